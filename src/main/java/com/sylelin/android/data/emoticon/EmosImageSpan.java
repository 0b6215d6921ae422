/*
 * An ImageSpan that draws the given drawable and also stores an emoticon id string, returned
 * unchanged by getEmosId.
 */
package com.sylelin.android.data.emoticon;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmosImageSpan extends ImageSpan {

    private final String emosId;

    public EmosImageSpan(String emos, Drawable d) {
        super(d);
        this.emosId = emos;
    }

    public String getEmosId(){
        return this.emosId;
    }
}
