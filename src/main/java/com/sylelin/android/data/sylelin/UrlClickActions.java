/*
 * Opens the target of a tapped link. Each dispatch method forwards every argument unchanged to its
 * open method, and each open method checks its non-null arguments again before acting. The targets
 * are a nickname handed to d_2.A, activity intents for posts and pastes, a topic timeline through
 * a context extension, a forum article through AppPreferences, or an ACTION_VIEW intent for
 * outside URLs.
 */
package com.sylelin.android.data.sylelin;

import crash.CrashReporter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.d_2;
import com.sylelin.android.ui.timeline.PasteViewer;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import app.report.ErrorReporter;

// Default link handling used by SylelinUrlListener.DefaultImpls.
public abstract class UrlClickActions {

    /**
     * The dispatch methods only forward, so behavior changes belong in the open methods they call.
     */
    public static void dispatchPlurkerUrlClick(SylelinUrlListener listener, Context context, String plurkerNickName) {
        openPlurkerTimeline(listener, context, plurkerNickName);
    }

    public static void dispatchSylelinUrlClick(SylelinUrlListener listener, Context context, long sylelinId) {
        openSylelinUrl(listener, context, sylelinId);
    }

    public static void dispatchSylelinPasteUrlClick(SylelinUrlListener listener, Context context, String pasteId) {
        openSylelinPasteUrl(listener, context, pasteId);
    }

    public static void dispatchSylelinTopicUrlClick(SylelinUrlListener listener, Context context, String topicName, String url) {
        openTopicUrl(listener, context, topicName, url);
    }

    public static void dispatchSylelinExternalUrlClick(SylelinUrlListener listener, Context context, String url) {
        openSylelinExternalUrl(listener, context, url);
    }

    public static void dispatchForumArticleClick(SylelinUrlListener listener, Context context, String forumName, Long articleId, Long responseId) {
        openForumArticle(listener, context, forumName, articleId, responseId);
    }

    public static void dispatchExternalUrlClick(SylelinUrlListener listener, Context context, String url) {
        openExternalUrl(listener, context, url);
    }

    public static void openPlurkerTimeline(SylelinUrlListener listener, Context context, String plurkerNickName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(plurkerNickName, "plurkerNickName");
        d_2.A(context, plurkerNickName);
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, unlike openExternalUrl, so context must be one that
     * can start an activity without it, such as an Activity.
     */
    public static void openSylelinUrl(SylelinUrlListener listener, Context context, long sylelinId) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(ErrorReporter.responseIntent(context, sylelinId));
    }

    public static void openSylelinPasteUrl(SylelinUrlListener listener, Context context, String pasteId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pasteId, "pasteId");
        // The paste id travels in the PASTE_ID extra of an explicit intent aimed at PasteViewer.
        Intent intent = new Intent();
        intent.putExtra("PASTE_ID", pasteId);
        intent.setClass(context, PasteViewer.class);
        context.startActivity(intent);
    }

    public static void openTopicUrl(SylelinUrlListener listener, Context context, String topicName, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        Intrinsics.checkNotNullParameter(url, "url");
        extensions.AndroidContextExtensions.openTopicTimeline(context, topicName, url);
    }

    /**
     * When no app handles the ACTION_VIEW intent, ActivityNotFoundException is reported to
     * CrashReporter and otherwise swallowed, so the tap does nothing visible; other exceptions
     * still propagate. Uri.parse does not validate the string.
     */
    public static void openSylelinExternalUrl(SylelinUrlListener listener, Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Only context is checked; null forum name or ids go straight to
     * AppPreferences.openForumArticle.
     */
    public static void openForumArticle(SylelinUrlListener listener, Context context, String forumName, Long articleId, Long responseId) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppPreferences.openForumArticle(context, forumName, articleId, responseId);
    }

    /**
     * Same as openSylelinExternalUrl except for FLAG_ACTIVITY_NEW_TASK, which lets a non-activity
     * context start the viewer.
     */
    public static void openExternalUrl(SylelinUrlListener listener, Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK allows starting from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
