/*
 * Turns five ArticleListChildFragment static handlers into one-argument Kotlin functions, picked
 * by the constructor's index, so one class can be handed to each of the fragment's observers. The
 * argument is cast to the type the chosen handler takes.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity;

import java.util.List;

import forum.ForumGlobalEvent;

import kotlin.jvm.functions.Function1;

public final class ArticleListChildCallback implements Function1 {
    public final int caseIndex;
    public final ArticleListChildFragment fragment;

    public ArticleListChildCallback(ArticleListChildFragment articleListChildFragment, int i) {
        this.caseIndex = i;
        this.fragment = articleListChildFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // 0 takes a List, 1 an ArticleListViewEvent, 2 a String keyword, 3 a ForumGlobalEvent, and
        // 4 or any other index a MemberEntity; a value of another type throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return ArticleListChildFragment.onArticlesChanged(this.fragment, (List) p0);
            case 1:
                return ArticleListChildFragment.observeViewEvent(this.fragment, (ArticleListViewModel.ArticleListViewEvent) p0);
            case 2:
                return ArticleListChildFragment.onKeywordChanged(this.fragment, (String) p0);
            case 3:
                return ArticleListChildFragment.onGlobalEvent(this.fragment, (ForumGlobalEvent) p0);
            default:
                return ArticleListChildFragment.onMemberChanged(this.fragment, (MemberEntity) p0);
        }
    }
}
