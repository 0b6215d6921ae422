/*
 * RecyclerView holder for one row of the liked-by list. It keeps the row binding so
 * LikeUserAdapter can fill the row's views, and it uses the binding's root ConstraintLayout as the
 * item view.
 */
package app.forum.article;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import emoticon.EmoticonPackInstallBinding;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    public final EmoticonPackInstallBinding binding;

    public ArticleViewHolder(EmoticonPackInstallBinding emoticonPackInstallBinding) {
        super((ConstraintLayout) emoticonPackInstallBinding.root);
        this.binding = emoticonPackInstallBinding;
    }
}
