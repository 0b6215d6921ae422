package actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import api.request.CurrentUserRequest;

import com.sylelin.android.SylelinApplication;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;

import app.common.LoadCustomEmosGroups;
import app.common.LoadEmosByGroupIds;
import app.api.QualifiersOrRegistrationRequest;
import app.common.TaskRunnable;
import app.editor.input2.ThemeColors2;
import app.emoticon2.EmoticonDbFetcher;
import app.tabbar.TabBar;

import coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A Runnable posted to a handler or a view, running one fixed action chosen by kind on target.
 * Each kind casts target to the type it expects; the callers of every kind construct it with that
 * type. A kind with no action here fails when run.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // Posted by EmoticonDbFetcher.fetchEmoticons to its fetch thread: reads the custom
                // groups (pending) and the emoticons of each, keyed by the group's position (cache),
                // then hands both to the main thread (TaskRunnable kind 0 shows them).
                EmoticonDbFetcher fetcher = (EmoticonDbFetcher) this.target;
                fetcher.pending = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadCustomEmosGroups(2, null));
                fetcher.cache = new LinkedHashMap((Map) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new LoadEmosByGroupIds(fetcher.pending, null)));
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(0, fetcher));
                return;
            }
            case 4: {
                // Posted by QualifiersOrRegistrationRequest once a language's qualifiers are fetched
                // and kept: their colours (the qualifier badges') take effect at once.
                QualifiersOrRegistrationRequest request = (QualifiersOrRegistrationRequest) this.target;
                ThemeColors2.loadColors((JSONObject) request.qualifiersJson);
                return;
            }
            case 15: {
                // Posted by CurrentUserRequest after a successful reply: the account's user object
                // takes the fresh data, in memory and in the stored account data.
                CurrentUserRequest request = (CurrentUserRequest) this.target;
                try {
                    request.user.updateUserDataAndPreference(SylelinApplication.instance, new JSONObject(request.response));
                } catch (JSONException e) {
                    // parseResponse has already parsed this reply.
                    throw new IllegalStateException(e);
                }
                return;
            }
            case 16: {
                // Posted by TabBar once its views are laid out: the indicator takes the width of
                // one tab, which the page-scroll handler moves it by.
                TabBar tabBar = (TabBar) this.target;
                View firstTab = tabBar.tabStrip.getChildAt(0);
                if (firstTab != null && firstTab.getWidth() > 0) {
                    tabBar.indicatorWidth = firstTab.getWidth();
                    ViewGroup.LayoutParams params = tabBar.indicator.getLayoutParams();
                    params.width = tabBar.indicatorWidth;
                    tabBar.indicator.setLayoutParams(params);
                }
                return;
            }
            case 23: {
                // Posted by MultiFriendSelectorActivity when the picked names change: their scroll
                // view shows the last of them.
                MultiFriendSelectorActivity selector = (MultiFriendSelectorActivity) this.target;
                selector.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            }
            default:
                throw new IllegalStateException("No delayed action of kind " + this.kind);
        }
    }
}
