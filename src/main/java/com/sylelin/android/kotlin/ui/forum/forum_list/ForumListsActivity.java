package com.sylelin.android.kotlin.ui.forum.forum_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

/**
 * The forum lists screen (the forums shortcut): holds one ForumListsFragment, which shows the
 * list of all forums and of the user's own forums in two tabs.
 */
public final class ForumListsActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void startPage(Context context) {
            context.startActivity(new Intent(context, ForumListsActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ForumListsFragment())
                    .commit();
        }
    }
}
