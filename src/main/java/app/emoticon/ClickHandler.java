/*
 * One click listener shared by five screens. kind picks the behaviour, item is cast to that
 * behaviour's owner, and position carries an integer whose meaning depends on kind. Kind 0 steps a
 * count in EmoticonPackDialogFragment up to a ceiling, and kind 1 opens a like-users dialog with a
 * count. Kinds 2 and 3 forward the position to an option's callback, and any other kind reports it
 * as a selected item to a TextMenuAdapter's listener.
 */
package app.emoticon;

import android.content.Context;
import android.view.View;

import app.dispatch5.LambdaDispatcher;
import app.forum.article.BottomSheetOptions;
import app.forum.article.SylelinBottomSheetOptions;
import app.forum.article.LikeUsersDialog;
import app.adapter.TextMenuAdapter;
import app.response2.ForumSylelinFragment;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final int position;

    /**
     * item must match the type the chosen kind casts to, or onClick throws ClassCastException.
     */
    public ClickHandler(Object item, int position, int kind) {
        this.kind = kind;
        this.item = item;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object item = this.item;
        switch (this.kind) {
            case 0:
                EmoticonPackDialogFragment emoticonPackDialogFragment = (EmoticonPackDialogFragment) item;
                id.k.f(emoticonPackDialogFragment, "this$0");
                EmoticonPacksFactory emoticonPacksFactory = EmoticonPackDialogFragment.Companion;
                // Text that is not an integer counts as 1, and position here is the ceiling; with
                // a ceiling of 5, "3" becomes "4" and "5" stays unchanged.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(emoticonPackDialogFragment.getViewBinding().countText.getText().toString());
                int intValue = parsed != null ? parsed.intValue() : 1;
                if (intValue < position) {
                    int next = intValue + 1;
                    emoticonPackDialogFragment.getViewBinding().countText.setText(String.valueOf(next));
                    return;
                }
                return;
            case 1:
                ForumSylelinFragment forumSylelinFragment = (ForumSylelinFragment) item;
                id.k.f(forumSylelinFragment, "this$0");
                // The dialog is created once and cached on the fragment, so later clicks reuse it
                // and only update likeCount.
                if (forumSylelinFragment.forumListController == null) {
                    Context context = forumSylelinFragment.requireContext();
                    id.k.e(context, "requireContext(...)");
                    LambdaDispatcher dispatch = new LambdaDispatcher(15, (Object) forumSylelinFragment);
                    forumSylelinFragment.forumListController = new LikeUsersDialog(context, forumSylelinFragment, dispatch);
                }
                LikeUsersDialog forumListController = forumSylelinFragment.forumListController;
                if (forumListController != null) {
                    forumListController.likeCount = position;
                }
                if (forumListController != null) {
                    forumListController.show();
                    return;
                }
                return;
            case 2:
                SylelinBottomSheetOptions option = (SylelinBottomSheetOptions) item;
                id.k.f(option, "$item");
                Function1 callback = option.onClick;
                // An option with no callback ignores the click.
                if (callback != null) {
                    callback.invoke(position);
                }
                return;
            case 3:
                BottomSheetOptions option2 = (BottomSheetOptions) item;
                id.k.f(option2, "$item");
                Function1 callback2 = option2.clickCallback;
                if (callback2 != null) {
                    callback2.invoke(position);
                }
                return;
            default:
                TextMenuAdapter adapter = (TextMenuAdapter) item;
                id.k.f(adapter, "this$0");
                Integer selected = position;
                adapter.listener.onItemSelected(selected);
                return;
        }
    }
}
