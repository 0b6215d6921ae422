/*
 * Reads the user preferences on a fresh app, where unset values return their defaults, then writes
 * credentials and a date and reads them back.
 */
package com.sylelin.android.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Using the plain Application class keeps the app's own start-up code from running before the
 * preferences are read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPreferencesTest {
    @Test
    public void signInKeepsCredentialsAndUnsetValuesHaveTheirDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // Each unset value has its own default: the access key is null, the user is an empty
        // string, and the friend update date is time 0.
        assertNull(UserPreferences.getAccessKey(context));
        assertEquals("", UserPreferences.getUser(context));
        assertEquals(0, UserPreferences.getFriendUpdateDate(context).getTime());

        UserPreferences.setAccessKey(context, "key");
        UserPreferences.setAccessSecret(context, "secret");
        // The date goes in as 1234 milliseconds and comes back from getTime as the same 1234.
        UserPreferences.setFriendUpdateDate(context, new Date(1234));
        assertEquals("key", UserPreferences.getAccessKey(context));
        assertEquals("secret", UserPreferences.getAccessSecret(context));
        assertEquals(1234, UserPreferences.getFriendUpdateDate(context).getTime());
    }
}
