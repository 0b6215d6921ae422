/*
 * Dialog listing the users who liked an article: a header text showing likeCount above a
 * RecyclerView backed by a LikeUserAdapter. createView inflates the layout, checks three required
 * children, and attaches the adapter plus a PaginationScrollListener that is given this dialog. It
 * then writes the count into the header. The dialog size is 80% of its bounds in each direction.
 */
package app.forum.article;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.forum.action.PaginationScrollListener;
import app.adapter.ContentViewHolder;
import app.dispatch5.LambdaDispatcher;
import app.response2.ForumSylelinFragment;
import app.dispatch2.MultiTypeHolder;
import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.Size;
import prefs.AppPreferences;

import java.util.Arrays;

public final class LikeUsersDialog extends ContentViewHolder {
    public MultiTypeHolder binding;
    public final LikeUserAdapter adapter;
    /**
     * Read only when createView runs, so it must be set before the view is created for the header
     * to show the right number.
     */
    public int likeCount;
    public final ForumSylelinFragment listener;
    public boolean isExpandable;
    public boolean isCancelable;

    public LikeUsersDialog(Context context, ForumSylelinFragment listener, LambdaDispatcher lambdaDispatcher) {
        super(context);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.adapter = new LikeUserAdapter(LikeUserAdapter.DIFF_CALLBACK);
        this.isExpandable = true;
        this.isCancelable = true;
        // The dispatcher is invoked once, at the end of construction, after the adapter and flags
        // are set.
        lambdaDispatcher.invoke();
    }

    @Override
    public final Size getSize() {
        Rect rect = this.bounds;
        // For example, bounds of 1000 by 2000 give an 800 by 1600 dialog. The cast to int drops
        // any fraction.
        return new Size((int) (rect.width() * 0.8d), (int) (rect.height() * 0.8d));
    }

    @Override
    public final View createView() {
        View inflate = LayoutInflater.from(this.context).inflate(2131492961, (ViewGroup) null, false);
        // i holds the id currently being checked, so the exception below can name the missing
        // view.
        int i = 2131297281;
        RecyclerView recyclerView = (RecyclerView) AppPreferences.findView(inflate, 2131297281);
        if (recyclerView != null) {
            i = 2131297499;
            TextView textView = (TextView) AppPreferences.findView(inflate, 2131297499);
            if (textView != null) {
                i = 2131297503;
                // The third child is only checked for presence. It is not kept in the binding.
                if (((LinearLayout) AppPreferences.findView(inflate, 2131297503)) != null) {
                    this.binding = new MultiTypeHolder((LinearLayout) inflate, recyclerView, textView);
                    recyclerView.setAdapter(this.adapter);
                    // The scroll listener is given both the list and this dialog.
                    recyclerView.addOnScrollListener(new PaginationScrollListener(recyclerView, this));
                    Context context = textView.getContext();
                    // The count goes in through the string resource's format arguments. The
                    // String.format call below has no further arguments to add.
                    String string = context.getResources().getString(2131886897, Integer.valueOf(this.likeCount));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    textView.setText(String.format(string, Arrays.copyOf(new Object[0], 0)));
                    MultiTypeHolder multiTypeHolder = this.binding;
                    // binding was assigned just above, so this branch is the normal return path.
                    if (multiTypeHolder != null) {
                        LinearLayout linearLayout = (LinearLayout) multiTypeHolder.value;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                        return linearLayout;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
