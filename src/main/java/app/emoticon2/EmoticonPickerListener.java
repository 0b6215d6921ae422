/*
 * Host contract for emoticon grids: supplies a group's list and receives taps and reorders as
 * group, from and to.
 */
package app.emoticon2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.sylelin.android.data.emoticon.Emos;

import java.util.List;

public interface EmoticonPickerListener {
    List getEmoticon(int num);

    void onEmoticonClick(View view, int num, Emos emos, Drawable drawable);

    void onEmoticonOrderChange(int num, int i, int i2);
}
