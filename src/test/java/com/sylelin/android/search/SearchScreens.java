package com.sylelin.android.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelin.android.MainActivity;
import com.sylelin.android.start.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** What the search and bookmark job tests share: the start from the launcher, and the shown texts. */
public final class SearchScreens {
    private SearchScreens() {
    }

    /** The launcher's start, signed in, up to the main screen. */
    public static MainActivity launch(Application app) {
        shadowOf(app).clearNextStartedActivities();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Whether a shown TextView under view holds text. */
    public static boolean shows(View view, String text) {
        return find(view, text, false) != null;
    }

    /** The shown TextView under view whose text is text. */
    public static View find(View view, String text) {
        return find(view, text, true);
    }

    public static View find(View view, String text, boolean whole) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (whole ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, whole);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
