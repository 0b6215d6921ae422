/*
 * Routes view clicks to one of six NewArticleEditorFragment static handlers, chosen by the int
 * given at construction, so one listener class serves several buttons. Each handler receives the
 * fragment and the clicked view.
 */
package com.sylelin.android.kotlin.ui.forum.new_article;

import android.view.View;

public final class NewArticleClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final NewArticleEditorFragment fragment;

    public NewArticleClickListener(NewArticleEditorFragment newArticleEditorFragment, int i) {
        this.caseIndex = i;
        this.fragment = newArticleEditorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View p1) {
        // Indexes 0 to 4 each have their own handler; 5 and any other value, negatives included,
        // fall through to onForumRulesClick.
        switch (caseIndex) {
            case 0:
                NewArticleEditorFragment.onEditPhotoButtonClick(this.fragment, p1);
                return;
            case 1:
                NewArticleEditorFragment.onEditArticleSubmitClick(this.fragment, p1);
                return;
            case 2:
                NewArticleEditorFragment.onPhotoButtonClick(this.fragment, p1);
                return;
            case 3:
                NewArticleEditorFragment.onAddArticleClick(this.fragment, p1);
                return;
            case 4:
                NewArticleEditorFragment.onNewArticleCloseClick(this.fragment, p1);
                return;
            default:
                NewArticleEditorFragment.onForumRulesClick(this.fragment, p1);
                return;
        }
    }
}
