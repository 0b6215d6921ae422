/*
 * Settings screen that sets a layout and builds an a_2 from the fragment manager, handing it a new
 * ShortcutSettingsFragment and the container id.
 */
package com.sylelin.android.kotlin.shortcut.view;

import app.settings.ShortcutSettingsFragment;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity;

public final class ShortcutSettingsActivity extends BaseActivity {
    public static final int DEFAULT_NAVIGATION_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout and container id as the contact-us settings screen.
        setContentView(2131492898);
        FragmentManager fm = getSupportFragmentManager();
        a_2 t = new a_2(fm);
        ShortcutSettingsFragment fragment = new ShortcutSettingsFragment();
        t.e(2131296508, fragment, null);
        t.g(false);
    }
}
