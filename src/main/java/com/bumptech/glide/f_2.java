package com.bumptech.glide;

import android.app.Application;
import android.content.res.Resources;
import android.os.Trace;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import forum.ForumRoleModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.reflect.KClass;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.Qualifier;

import v9.SylelinInfoListItemViewUiState;

/**
 * App helpers that the minifier merged under this name (nothing of Glide's): the server's date
 * format, dp sizes, one-element lists, dependency keys and small utilities.
 */
public final class f_2 {
    /** How the server writes times, e.g. "Fri, 17 May 2024 08:30:00 GMT". */
    private static final String HTTP_DATE = "EEE, dd MMM yyyy HH:mm:ss z";

    private f_2() {
    }

    private static SimpleDateFormat httpDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(HTTP_DATE, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /** A server time, or null when text is not one. */
    public static Date E(String text) {
        try {
            return httpDateFormat().parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** date in the server's time format (the paging offset), or null for no date. */
    public static String D(Date date) {
        return date == null ? null : httpDateFormat().format(date);
    }

    /** dp in whole pixels of the device's density. */
    public static int p(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A list of the one element (listOf). */
    public static <T> List<T> C(T element) {
        return Collections.singletonList(element);
    }

    /** The key of a definition of type under its qualifier and scope (Koin's indexKey). */
    public static String y(KClass<?> type, Qualifier scopeQualifier, Qualifier qualifier) {
        return BeanDefinitionKt.indexKey(type, qualifier, scopeQualifier);
    }

    /**
     * The language code under which the server keys its per-language data: "en" for English, and
     * for Chinese the country too ("zh_TW"), since the two scripts differ.
     */
    public static String v(Locale locale) {
        String language = locale.getLanguage();
        if ("zh".equals(language) && !locale.getCountry().isEmpty()) {
            return language + "_" + locale.getCountry();
        }
        return language;
    }

    /** The row of a known user in a post's info list page, or null when the user is not loaded. */
    public static SylelinInfoListItemViewUiState h(Application application, ForumRoleModel role, Plurkers plurkers, long userId) {
        Plurker plurker = plurkers.get(userId);
        if (plurker == null) {
            return null;
        }
        String displayName = plurker.getDisplayName();
        if (displayName == null || displayName.isEmpty()) {
            displayName = plurker.getNickName();
        }
        return new SylelinInfoListItemViewUiState(role.name() + "_" + userId, plurker.getAvatarUrl(), displayName, plurker.getNickName());
    }

    /** A channel of that capacity with the default overflow (suspend) and no undelivered handler. */
    public static <E> Channel<E> a(int capacity, int defaultsMask, Object unused) {
        return ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    /** Starts a trace section of that name (ended by Trace.endSection). */
    public static void f(String sectionName) {
        Trace.beginSection(sectionName);
    }

    /** Hilt's view model factory for the fragment, over its default one (DefaultViewModelFactories). */
    public static androidx.lifecycle.ViewModelProvider.Factory o(androidx.fragment.app.Fragment fragment,
            androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** Hilt's view model factory for the activity, over its default one (DefaultViewModelFactories). */
    public static androidx.lifecycle.ViewModelProvider.Factory k(androidx.activity.ComponentActivity activity,
            androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    /** A tab of the emoticon picker (app.ui.compose.EmoticonPicker.emoticonTab). */
    public static void c(emoticon.EmoticonTabUiState state, boolean selected, androidx.compose.runtime.Composer composer, int changed) {
        app.ui.compose.EmoticonPicker.emoticonTab(state, selected, composer, changed);
    }
}
