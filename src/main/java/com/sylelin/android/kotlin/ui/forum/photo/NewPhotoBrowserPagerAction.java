package com.sylelin.android.kotlin.ui.forum.photo;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The type of value depends on caseIndex: 0 needs a PagerState for the current page, and any other value
 * needs a List whose photos are counted.
 */
public final class NewPhotoBrowserPagerAction implements Function0 {
    public final int caseIndex;
    public final Object value;

    public NewPhotoBrowserPagerAction(int i, Object obj) {
        this.caseIndex = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // A value of the wrong type fails here with ClassCastException.
                return ((PagerState) this.value).getCurrentPage();
            default:
                return ((List) this.value).size();
        }
    }
}
