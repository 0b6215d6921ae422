/*
 * Runnable that runs one of two deferred actions, chosen by kind, on a target cast to the type
 * that action needs. Kind 0 is ForegroundTracker's background timeout: it stores the current time
 * under APP_PAUSE_TO_BACKGROUND_TIME and marks the tracker as in the background. Any other kind
 * rebuilds a NotificationSetting's items and refreshes its adapter.
 */
package app.core2;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import prefs.AppPreferences;

import com.sylelin.android.kotlin.ui.setting.NotificationSetting;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {
    /**
     * 0 needs a ForegroundTracker target and every other value needs a NotificationSetting. A
     * mismatched target throws ClassCastException in run.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(int i,Object obj){

        this.kind=i;
        this.target=obj;
    }

    @Override
    public final void run() {
        Object target=this.target;
        switch(this.kind){
            case 0:{
                ForegroundTracker foregroundTracker=(ForegroundTracker)target;
                Intrinsics.checkNotNullParameter(foregroundTracker, "this$0");
                // remember when the app went to the background
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = AppPreferences.prefs;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("APP_PAUSE_TO_BACKGROUND_TIME", currentTimeMillis);
                // apply updates the in-memory preferences at once, so a later getLong in
                // onActivityResumed sees this time.
                editor.apply();
                // With this flag set, the next onActivityResumed compares against the stored time
                // instead of cancelling the timeout.
                foregroundTracker.inBackground = true;
                return;

            }
            default:{

                int i = NotificationSetting.defaultValue;
                NotificationSetting notificationSetting=(NotificationSetting)target;
                Intrinsics.checkNotNullParameter(notificationSetting, "this$0");
                notificationSetting.buildItems();
                RecyclerView.Adapter f02=notificationSetting.adapter;
                // A null adapter throws UninitializedPropertyAccessException, so this branch must
                // not run before NotificationSetting has set its adapter.
                if(f02==null){
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                f02.notifyDataSetChanged();
                return;
            }

        }
    }
}
