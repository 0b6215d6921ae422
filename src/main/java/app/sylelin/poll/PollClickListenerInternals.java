package app.sylelin.poll;

import android.view.View;

import com.sylelin.android.kotlin.ui.forum.home.ForumHomeFragment;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;

/**
 * Kind 1 of PollClickListener: the compiled click of forum home's category menu. ForumHomeFragment
 * (Kotlin) now sets that click up inline, so nothing builds this kind; it stays out of the build
 * (tools/left-out.txt).
 */
public final class PollClickListenerInternals implements View.OnClickListener {
    public final Object owner;
    public final Object argument;
    public final Object extra;

    public PollClickListenerInternals(Object holder, Object data, Object listener) {
        this.owner = holder;
        this.argument = data;
        this.extra = listener;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.argument;
        Object obj2 = this.extra;
        Object obj3 = this.owner;
        // forum home: category menu
        {
            // Here owner is the ArticleHolder, extra is the category list, and argument is the
            // fragment.
            ObjectRef articleHolder = (ObjectRef) obj3;
            ArrayList categories = (ArrayList) obj2;
            ForumHomeFragment.onCategoryMenuClick(articleHolder, (ForumHomeFragment) obj, categories, view);
            return;
        }
    }
}
