/*
 * Settings screen that sets its layout and puts a new ContactUsFragment into the layout's
 * container with a replace transaction, so that fragment supplies all of the screen's content.
 */
package com.sylelin.android.kotlin.settings.contact_us.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity;

import app.contactus.ContactUsFragment;

public final class ContactUsSettingsActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492898);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        ContactUsFragment fragment = new ContactUsFragment();
        // A null tag means this fragment can't be found later by tag, only by container id.
        t.replace(2131296508, fragment, null);
        t.commit();
    }
}
