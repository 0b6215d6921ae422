/*
 * Runs one action on the NotificationSetting screen for a settings row, chosen by actionIndex.
 * Index 0 opens the system notification settings and index 7 opens the email settings screen.
 * Every other index stores the row's status into one notification preference, so the caller must
 * update the ItemData's status before invoking. Every branch returns Unit, as a Kotlin Function1
 * needs.
 */
package app.ui.items;

import kotlin.Unit;

import android.content.Intent;

import com.sylelin.android.kotlin.ui.setting.NotificationSetting;
import com.sylelin.android.ui.setting.EmailNotificationSetting;

import kotlin.jvm.functions.Function1;

import app.core2.DeferredAction;

public final class NotificationSettingCallback implements Function1 {
    public final int actionIndex;
    public final NotificationSetting setting;

    public NotificationSettingCallback(NotificationSetting notificationSetting, int actionIndex) {
        this.actionIndex = actionIndex;
        this.setting = notificationSetting;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NotificationSetting notificationSetting = this.setting;
        // The cast runs for every index, so even the branches that ignore the item need an
        // ItemData or null. A null item then fails in the status branches.
        ItemData item = (ItemData) obj;
        switch (this.actionIndex) {
            case 0:
                // Standard Android intent that opens the system notification page for the package
                // named in the extra.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", notificationSetting.getPackageName());
                notificationSetting.startActivity(intent);
                return unit;
            case 1:
                notificationSetting.getNotificationSetting().setNotiNewFriend(item.status);
                return unit;
            case 2:
                notificationSetting.getNotificationSetting().setNotiNewPrivateSylelin(item.status);
                return unit;
            case 3:
                notificationSetting.getNotificationSetting().setNotiResponded(item.status);
                return unit;
            case 4:
                notificationSetting.getNotificationSetting().setNotiLiked(item.status);
                return unit;
            case 5:
                notificationSetting.getNotificationSetting().setNotiReplurked(item.status);
                return unit;
            case 6:
                notificationSetting.getNotificationSetting().setNotiMentioned(item.status);
                return unit;
            case 7:
                Intent emailIntent = new Intent();
                // The activity itself serves as the Context for this explicit intent.
                emailIntent.setClass(notificationSetting, EmailNotificationSetting.class);
                notificationSetting.startActivity(emailIntent);
                // Replaces the default transition with a slide in from the right and a slide out
                // to the left.
                notificationSetting.overridePendingTransition(com.sylelin.android.R.anim.slide_in_right, com.sylelin.android.R.anim.slide_out_left);
                return unit;
            case 8:
                notificationSetting.getNotificationSetting().setNotiSwitch(item.status);
                // Posted rather than run inline, so DeferredAction runs after this call returns,
                // on the handler's looper.
                notificationSetting.handler.post(new DeferredAction(1, notificationSetting));
                return unit;
            case 9:
                notificationSetting.getNotificationSetting().setNotiSound(item.status);
                return unit;
            default:
                // Index 10 and any other unmatched index, negatives included, set the vibration
                // preference.
                notificationSetting.getNotificationSetting().setNotiVibra(item.status);
                return unit;
        }
    }
}
