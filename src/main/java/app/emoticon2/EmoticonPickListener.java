/*
 * Receives a picked emoticon's text symbol and its drawable icon.
 */
package app.emoticon2;

import android.graphics.drawable.Drawable;

public interface EmoticonPickListener{
    public void onEmoticonPicked(String symbol, Drawable icon);
}
