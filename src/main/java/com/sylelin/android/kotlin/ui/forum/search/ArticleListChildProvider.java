/*
 * Exposes two ArticleListChildFragment static methods as no-argument Kotlin functions: index 0
 * returns parentViewModelOwner's result and any other index returns onRetry's.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import kotlin.jvm.functions.Function0;

public final class ArticleListChildProvider implements Function0 {
    /**
     * Chosen once at construction; only zero versus non-zero is told apart.
     */
    public final int caseIndex;
    public final ArticleListChildFragment fragment;

    public ArticleListChildProvider(ArticleListChildFragment articleListChildFragment, int i) {
        this.caseIndex = i;
        this.fragment = articleListChildFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return ArticleListChildFragment.parentViewModelOwner(this.fragment);
            default:
                return ArticleListChildFragment.onRetry(this.fragment);
        }
    }
}
