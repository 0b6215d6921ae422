package com.sylelin.android.premium;

import static com.sylelin.android.JobHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.more.ProfileMoreFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.ui.setting.PreferenceSetting;

import org.robolectric.Robolectric;

import server.PremiumRoutes;
import server.SylelinServer;

/** The way the premium jobs' tests take from the launcher, and what they read on the screens. */
final class PremiumSteps {
    private PremiumSteps() {
    }

    /** Signs in, starts the launcher and opens the more tab, once the launch has refreshed the member. */
    static ProfileMoreFragment moreTab(Application app, SylelinServer.Account me) throws Exception {
        JobHost.signIn(app, me);
        MainActivity main = JobHost.launchMain(app);
        waitFor(() -> User.INSTANCE.getUserObject().freeBoneCounts == PremiumRoutes.bones(me));
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(4).performClick();
        ProfileMoreFragment more = (ProfileMoreFragment) main.tabPager.currentFragment;
        waitFor(() -> more.editButton != null && more.editButton.isShown());
        return more;
    }

    /** From the launcher to the settings list (the more tab's settings button), then its row named row. */
    static <T extends Activity> T settingsRow(Application app, SylelinServer.Account me, String row, Class<T> opens)
            throws Exception {
        ProfileMoreFragment more = moreTab(app, me);
        more.editButton.performClick();
        PreferenceSetting settings = Robolectric.buildActivity(PreferenceSetting.class,
                shadowOf(more.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView list = settings.findViewById(2131297183);
        waitFor(() -> find(list, row) != null);
        ((View) find(list, row).getParent()).performClick();
        return Robolectric.buildActivity(opens, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** The Play Store app, as a device with Play has it (it serves no billing here). */
    static void installPlayStore(Application app) {
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        play.applicationInfo = new ApplicationInfo();
        play.applicationInfo.packageName = play.packageName;
        play.applicationInfo.nonLocalizedLabel = "Google Play Store";
        shadowOf(app.getPackageManager()).installPackage(play);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
