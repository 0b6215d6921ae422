/*
 * Callback receiving the emoticon tapped in an EmoticonSelector grid.
 */
package com.sylelin.android.ui.emoticon;

import com.sylelin.android.data.emoticon.Emoticon;

public interface EmoticonSelectorListener
{
    void onEmoticonSelect(Emoticon emoticon);
}
