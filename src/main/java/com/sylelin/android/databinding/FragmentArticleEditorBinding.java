package com.sylelin.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.sylelin.android.R;

/**
 * The views of the article onboarding dialog (layout fragment_article_editor) that
 * OnBoardingDialogFragment uses: the pager of the pages and its two buttons.
 */
public final class FragmentArticleEditorBinding {
    public final LinearLayout root;
    public final ViewPager2 pager;
    public final TextView leftButton;
    public final TextView rightButton;

    public FragmentArticleEditorBinding(LinearLayout root, ViewPager2 pager, TextView leftButton, TextView rightButton) {
        this.root = root;
        this.pager = pager;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    /** Binds the views of an inflated fragment_article_editor. */
    public static FragmentArticleEditorBinding bind(View view) {
        LinearLayout root = (LinearLayout) view;
        return new FragmentArticleEditorBinding(root, root.findViewById(R.id.onboarding_pager),
                root.findViewById(R.id.onboarding_action_button), root.findViewById(R.id.onboarding_pager_button));
    }
}
