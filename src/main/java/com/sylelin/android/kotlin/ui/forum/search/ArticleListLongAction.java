/*
 * Binds a fragment and two boxed Long values into a no-argument Kotlin function. Index 0 runs
 * banMember and any other index runs unbanMember, and both get the values in constructor order,
 * firstValue then secondValue.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import kotlin.jvm.functions.Function0;

public final class ArticleListLongAction implements Function0 {
    public final int caseIndex;
    public final ArticleListChildFragment fragment;
    public final Long firstValue;
    public final Long secondValue;

    public ArticleListLongAction(ArticleListChildFragment fragment, Long firstValue, Long secondValue, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return ArticleListChildFragment.banMember(this.fragment, this.firstValue, this.secondValue);
            default:
                return ArticleListChildFragment.unbanMember(this.fragment, this.firstValue, this.secondValue);
        }
    }
}
