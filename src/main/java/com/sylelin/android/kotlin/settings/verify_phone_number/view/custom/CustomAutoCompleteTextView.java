/*
 * Material auto-complete text field that reports each time its suggestion dropdown is shown.
 * showDropDown first lets the superclass open the popup, then runs an optional Function0 callback
 * that callers set through the listener property.
 */
package com.sylelin.android.kotlin.settings.verify_phone_number.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function0;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class CustomAutoCompleteTextView extends MaterialAutoCompleteTextView {
    public Function0 onShowDropDownListener;

    public CustomAutoCompleteTextView(Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so the attribute set reaching the superclass is null.
        this(context, null, 6);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear (4 & 2 = 0), so the given attributeSet is passed through.
        this(context, attributeSet, 4);
    }

    // Bit 2 of the mask means the attribute set falls back to its default (null).
    public CustomAutoCompleteTextView(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public final Function0 getOnShowDropDownListener() {
        return this.onShowDropDownListener;
    }

    public final void setOnShowDropDownListener(Function0 callback) {
        this.onShowDropDownListener = callback;
    }

    @Override
    public final void showDropDown() {
        super.showDropDown();
        Function0 callback = this.onShowDropDownListener;
        if (callback != null) {
            callback.invoke();
        }
    }
}
