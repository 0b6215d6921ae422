package app.bones;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sylelin.android.ui.bone.BoneManagerActivity;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsClient;

import app.editor.input2.ThemeColors2;

import app.provider2.TraceSerializer;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.browser.customtabs.CustomTabsServiceConnection;

import androidx.browser.customtabs.CustomTabsSession;

/**
 * Once the custom tabs service binds, this builds the custom tab intent and stores it on the activity.
 * It clears that intent again on disconnect.
 */
public final class CustomTabsConnection extends CustomTabsServiceConnection {

    public final BoneManagerActivity activity;

    public CustomTabsConnection(BoneManagerActivity boneManagerActivity) {
        super();
        this.activity = boneManagerActivity;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        client.warmup(0L);
        // A null session (the browser refused one) builds the intent without a package or session
        // binder.
        CustomTabsSession session = client.newSession(null);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
        // OR-ing 0xFF000000 forces full opacity, e.g. 0x336699 becomes 0xFF336699.
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(ThemeColors2.theme.getColor("header.background") | 0xFF000000).build());
        builder.setShowTitle(true);
        // A non-null customTabsIntent on the activity means the service is connected and the
        // intent is ready.
        this.activity.customTabsIntent = new TraceSerializer(2, builder.build().intent);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Cleared so the activity never uses an intent from a dropped connection.
        this.activity.customTabsIntent = null;
    }
}
