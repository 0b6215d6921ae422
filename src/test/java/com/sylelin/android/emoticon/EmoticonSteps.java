package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.PopupLayout;
import app.emoticon2.EmoticonGridFragment;
import app.emoticon2.EmoticonManagerFragment;
import app.emoticon2.EmoticonPicker;
import app.emoticon2.EmoticonViewHolder;
import app.emoticon2.ToolbarItem;
import app.model5.SylelinApi;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;

import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.SylelinServer;

/** The emoticon job tests' shared steps: a member, the editor's picker and the emoticon manager it opens. */
final class EmoticonSteps {
    private EmoticonSteps() {
    }

    /** A member with a confirmed e-mail address, signed in. */
    static SylelinServer.Account signIn(SylelinServer server, Application app, String nick, boolean premium) throws Exception {
        SylelinServer.Account member = JobHost.account(server, nick, nick);
        member.settings.put("email_confirmed", "true");
        member.settings.put("premium", String.valueOf(premium));
        JobHost.signIn(app, member);
        return member;
    }

    /** An own emoticon as the server keeps it, its image served by the stand-in. */
    static JSONObject emoticon(String hash, String keyword) throws Exception {
        return new JSONObject().put("hash_id", hash).put("keyword", keyword)
                .put("url", SylelinApi.baseUrl + "/emos/" + hash + ".png");
    }

    /** The main screen's editor, with its emoticon panel open and loaded. */
    static SylelinEditorActivity openPicker(Application app) throws Exception {
        MainActivity main = JobHost.launchMain(app);
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(2).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        SylelinEditorActivity editor = Robolectric.buildActivity(SylelinEditorActivity.class, intent).setup().get();
        editor.findViewById(R.id.add_icon_bar_keyboard).performClick();
        EmoticonPicker picker = editor.editorLayoutController.getEmoticonSelector();
        waitFor(() -> picker.toolbar.items.size() > 0 && picker.container.getLayoutParams().height > 0);
        return editor;
    }

    /** The emoticon manager, opened by the last item of the picker's toolbar. */
    static EmoticonManagerActivity openManager(Application app, SylelinEditorActivity editor) throws Exception {
        EmoticonPicker picker = editor.editorLayoutController.getEmoticonSelector();
        ((ToolbarItem) picker.toolbar.items.get(picker.toolbar.items.size() - 1)).icon.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EmoticonManagerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EmoticonManagerActivity.class, intent).setup().get();
    }

    /** The manager's first tab, the own emoticons, once loaded. */
    static EmoticonManagerFragment ownTab(EmoticonManagerActivity manager) throws Exception {
        EmoticonManagerFragment[] tab = new EmoticonManagerFragment[1];
        waitFor(() -> (tab[0] = (EmoticonManagerFragment) manager.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && tab[0].loadingView.getVisibility() == 8 && tab[0].emoticonsByGroup != null);
        return tab[0];
    }

    /** The shown grid page of a pager's group position. */
    static EmoticonGridFragment page(FragmentManager fragments, int group) throws Exception {
        EmoticonGridFragment[] page = new EmoticonGridFragment[1];
        waitFor(() -> {
            page[0] = null;
            for (Fragment fragment : fragments.getFragments()) {
                if (fragment instanceof EmoticonGridFragment && ((EmoticonGridFragment) fragment).group == group
                        && fragment.isResumed()) {
                    page[0] = (EmoticonGridFragment) fragment;
                }
            }
            return page[0] != null && page[0].recyclerView.getChildCount() == page[0].emoticons.size();
        });
        return page[0];
    }

    /** The window of the popup that the activity shows last. */
    static View popup(Activity activity) throws Exception {
        waitFor(() -> window(activity) instanceof PopupLayout && JobHost.shownText(window(activity)).length() > 0);
        return window(activity);
    }

    /** The window that the activity shows last. */
    static View window(Activity activity) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return windows.get(windows.size() - 1);
    }

    /** The first view of this type in view and its children. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view with this text. */
    static TextView text(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the emoticon at index of a grid page once its image has loaded. */
    static void tap(EmoticonGridFragment page, int index) throws Exception {
        EmoticonViewHolder[] cell = new EmoticonViewHolder[1];
        waitFor(() -> (cell[0] = (EmoticonViewHolder) page.recyclerView.findViewHolderForAdapterPosition(index)) != null
                && cell[0].drawable != null);
        cell[0].imageView.performClick();
    }
}
