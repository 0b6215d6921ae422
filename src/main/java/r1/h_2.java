package r1;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

import com.sylelin.android.R;

/** The emoticon manager's header colour resolved with a theme (ResourcesCompat.getColor). */
public final class h_2 {
    private h_2() {
    }

    public static int a(Resources resources, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, R.color.emoticon_manager_header, theme);
    }
}
