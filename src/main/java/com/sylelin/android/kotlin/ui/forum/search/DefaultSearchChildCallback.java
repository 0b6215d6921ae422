/*
 * Feeds the two LiveData observers of DefaultSearchChildFragment. Index 0 passes a history List to
 * submitSearchHistoryFromObserver, which hands it to the adapter; any other index passes a keyword
 * String to addSearchHistoryFromObserver, which records it.
 */
package com.sylelin.android.kotlin.ui.forum.search;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DefaultSearchChildCallback implements Function1 {
    public final int caseIndex;
    public final DefaultSearchChildFragment fragment;

    public DefaultSearchChildCallback(DefaultSearchChildFragment defaultSearchChildFragment, int i) {
        this.caseIndex = i;
        this.fragment = defaultSearchChildFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // setObserver builds index 0 for the history LiveData and index 1 for the parent model's
        // current keyword.
        switch (caseIndex) {
            case 0:
                return DefaultSearchChildFragment.submitSearchHistoryFromObserver(this.fragment, (List) p0);
            default:
                return DefaultSearchChildFragment.addSearchHistoryFromObserver(this.fragment, (String) p0);
        }
    }
}
