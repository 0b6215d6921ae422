/*
 * A click handler shared by two screens, where the constructor decides which branch onClick takes:
 * the forum constructor sets kind 0 and the theme constructor sets kind 1. In the forum branch, a
 * nonzero position opens a slide-up option list, with one option when the Long value is present
 * and two when it is null. In the theme branch, a click on a selected creature item starts a
 * creature update, unless that creature is already current or another update is pending.
 */
package app.response2;

import android.content.Context;
import android.view.View;

import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;

import java.util.List;

import app.blocklist.DispatchListener;
import app.forum.article.BottomSheetOptions;
import app.forum.article.OptionListView;
import app.sheet.SylelinSlideUpWindow;
import app.ui.items.CreatureItem;
import app.ui.items.ThemeTableAdapter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MenuClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed by the constructor that was used. onClick treats any kind other than 0 as the theme
     * case.
     */
    public final int kind;
    /**
     * Holds the Long for kind 0 and the ThemeTableAdapter for kind 1. onClick casts it according
     * to the kind.
     */
    public final Object value;
    public final int position;
    /**
     * Holds the ForumSylelinFragment for kind 0 and the ThemeSetting for kind 1.
     */
    public final Object host;

    public MenuClickListener(int i, Long l, ForumSylelinFragment forumSylelinFragment) {
        this.kind = 0;
        this.position = i;
        this.value = l;
        this.host = forumSylelinFragment;
    }

    public MenuClickListener(ThemeTableAdapter themeTableAdapter, int i, ThemeSetting themeSetting) {
        this.kind = 1;
        this.value = themeTableAdapter;
        this.position = i;
        this.host = themeSetting;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        Object host = this.host;
        Object value = this.value;
        switch (i) {
            case 0:
                ForumSylelinFragment forumSylelinFragment = (ForumSylelinFragment) host;
                Intrinsics.checkNotNullParameter(forumSylelinFragment, "this$0");
                // Position 0 does nothing, and any other position opens a menu.
                if (i2 != 0) {
                    if (((Long) value) != null) {
                        // The callback gets the ref before the window exists. The ref is filled in
                        // just before show, so the callback can see the window only once it has
                        // been set.
                        Ref.ObjectRef windowRef = new Ref.ObjectRef();
                        BottomSheetOptions bottomSheetOptions = new BottomSheetOptions(new ForumFragmentCallback(forumSylelinFragment, windowRef, 0), forumSylelinFragment.getString(2131887390));
                        List list = com.bumptech.glide.f_2.C(bottomSheetOptions);
                        Context contextRequireContext = forumSylelinFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                        OptionListView sylelinSlideUpWindow = new OptionListView(contextRequireContext, null, list);
                        windowRef.element = sylelinSlideUpWindow;
                        sylelinSlideUpWindow.show();
                        break;
                    } else {
                        // A null value gives two options whose callbacks share one window ref and
                        // are told apart by their trailing kinds, 1 and 2.
                        Ref.ObjectRef windowRef2 = new Ref.ObjectRef();
                        ForumFragmentCallback forumFragmentCallback = new ForumFragmentCallback(forumSylelinFragment, windowRef2, 1);
                        BottomSheetOptions bottomSheetOptions2 = new BottomSheetOptions(forumFragmentCallback, forumSylelinFragment.getString(2131887257));
                        ForumFragmentCallback forumFragmentCallback2 = new ForumFragmentCallback(forumSylelinFragment, windowRef2, 2);
                        List list2 = ArraysKt.toList(new BottomSheetOptions[]{bottomSheetOptions2, new BottomSheetOptions(forumFragmentCallback2, forumSylelinFragment.getString(2131887254))});
                        Context contextRequireContext2 = forumSylelinFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                        OptionListView sylelinSlideUpWindow2 = new OptionListView(contextRequireContext2, null, list2);
                        windowRef2.element = sylelinSlideUpWindow2;
                        sylelinSlideUpWindow2.show();
                        break;
                    }
                }
                break;
            default:
                ThemeTableAdapter themeTableAdapter = (ThemeTableAdapter) value;
                Intrinsics.checkNotNullParameter(themeTableAdapter, "this$0");
                ThemeSetting themeSetting = (ThemeSetting) host;
                Intrinsics.checkNotNullParameter(themeSetting, "this$1");
                // The position indexes the adapter's item array directly, so it must be within
                // that array's bounds.
                CreatureItem creatureItem = themeTableAdapter.items[i2];
                if (creatureItem.selected) {
                    // Example: with current creature 5, clicking a selected item with creature 7
                    // and no pending index starts an update. Clicking item 5 does nothing.
                    int currentCreatureId = themeSetting.getCreatureId();
                    int creatureId = creatureItem.creatureId;
                    // Only one creature update may be pending at a time.
                    if (currentCreatureId != creatureId && themeSetting.getLastMonsterIndex() == -1) {
                        // Stores the value that updateCreature returns. While that value is not
                        // -1, later clicks skip the update.
                        themeSetting.setLastMonsterIndex(User.INSTANCE.updateCreature(themeSetting, creatureId, new DispatchListener(28, themeSetting)));
                    }
                }
                break;
        }
    }
}
