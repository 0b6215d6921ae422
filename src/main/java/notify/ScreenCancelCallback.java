package notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import app.core2.AppUtils;

import com.sylelin.android.R;
import com.sylelin.android.data.setting.NotificationSettings;

/**
 * The app's single notification channel ("notification"). From Android O on, the notification
 * sound and vibration are settings of the channel, taken from NotificationSettings when the channel
 * is created.
 */
public final class ScreenCancelCallback {
    public static final String CHANNEL_ID = "notification";

    // Set by prepareChannel for the next createChannel: null means a silent channel.
    private static Uri channelSound;
    private static boolean channelVibrates;

    private ScreenCancelCallback() {
    }

    /** Reads the sound and vibration settings that the next createChannel applies. */
    public static void prepareChannel() {
        Context context = AppUtils.getApplication();
        NotificationSettings settings = NotificationSettings.INSTANCE;
        channelSound = settings.getNotiSound()
                ? Uri.parse("android.resource://" + context.getPackageName() + '/' + R.raw.announcement)
                : null;
        channelVibrates = settings.getNotiVibra();
    }

    /** A new channel with the settings read by the last prepareChannel. */
    public static NotificationChannel createChannel() {
        Context context = AppUtils.getApplication();
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        channel.setSound(channelSound, attributes);
        channel.enableVibration(channelVibrates);
        return channel;
    }

    /** The app's channel as the system holds it, created first when it is missing. */
    public static NotificationChannel getNotificationChannel(NotificationManager notificationManager) {
        NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);
        if (channel == null) {
            prepareChannel();
            channel = createChannel();
            notificationManager.createNotificationChannel(channel);
        }
        return channel;
    }
}
