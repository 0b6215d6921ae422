package extensions;

import android.content.Context;

import com.sylelin.android.kotlin.topic_timeline.view.TopicSylelinTimelineActivity;

import java.util.Locale;

/** Helpers that open screens and name things for the user. */
public final class AndroidContextExtensions {
    private AndroidContextExtensions() {
    }

    /** Opens the timeline of a topic (#topic), url being its page. */
    public static void openTopicTimeline(Context context, String topicName, String url) {
        TopicSylelinTimelineActivity.start(context, topicName, url);
    }

    /** A language's name in that language, capitalised: "ja" gives "日本語", "en" "English". */
    public static String getLanguageDisplayName(String language) {
        Locale locale = Locale.forLanguageTag(language);
        String name = locale.getDisplayLanguage(locale);
        if (name.isEmpty()) {
            return language;
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
