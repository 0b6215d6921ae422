/*
 * Settings screen that reads an int Intent extra to choose between a phone-number entry fragment
 * and a verification fragment, then puts that one fragment into the layout's container with a
 * replace transaction. Each case commits its own transaction and returns, so at most one fragment
 * is added for each onCreate call.
 */
package com.sylelin.android.kotlin.settings.verify_phone_number.view;

import app.clicks.PhoneNumberFragment;
import app.clicks.VerifyPhoneFragment;


import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity;

public final class PhoneNumberSettingsActivity extends BaseActivity {
    /**
     * Matches the value the switch treats as its first case, which shows PhoneNumberFragment.
     */
    public static final int DEFAULT_NAVIGATION_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492904);
        // A missing extra reads as 0 and shows PhoneNumberFragment. 1 shows
        // VerifyPhoneFragment. Any other value returns with no fragment added, leaving
        // the layout empty.
        switch (getIntent().getIntExtra("EXTRA_NAVIGATION_TYPE", 0)) {
            case 0: {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(2131296508, new PhoneNumberFragment(), null);
                // commit() schedules the transaction to run later on the main thread rather than
                // running it at once.
                transaction.commit();
                return;
            }
            case 1: {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(2131296508, new VerifyPhoneFragment(), null);
                transaction.commit();
                return;
            }
            default:
                return;
        }
    }
}
