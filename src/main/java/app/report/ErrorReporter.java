package app.report;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.reactions.ClickedUserEntity;
import app.reactions.EmoticonEntity;
import app.reactions.ReactionEntity;
import app.reactions.ReactionsSummaryEntity;
import app.reactions.SummaryEntity;
import app.reactions.dto.ClickedUserDto;
import app.reactions.dto.ReactionDto;
import app.reactions.dto.ReactionSummaryDto;
import app.reactions.dto.SummaryDto;

import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.util.SylelinIconFontTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared static helpers: icon-font labels, the ad SDK's error reports (written to the log, as the
 * SDK's report server can't be reached), keyboard, view and screen helpers, the intent that opens a
 * plurk's responses, and the reactions summary mapping.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** icon drawn in the icon font at iconSize sp, then text; extraSpace dp is added below the line. */
    public static SpannableStringBuilder iconText(int iconSize, int extraSpace, String icon, String text) {
        return SylelinIconFontTool.buildIconText(text, iconSize, icon, extraSpace);
    }

    // The callers name the same label builder in several ways.
    public static SpannableStringBuilder buildIconText(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder createIconText(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder formatIconText(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder iconSpan(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder createIconSpan(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder iconString(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder styledText(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder buildIcon(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder buildLabel(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder buildIconLabel(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder buildText(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    public static SpannableStringBuilder create(int iconSize, int extraSpace, String icon, String text) {
        return iconText(iconSize, extraSpace, icon, text);
    }

    /** An ad SDK error: which unit and ad it came from, what happened and the exception's kind. */
    public static void report(String unitId, String adId, String message, String type) {
        Log.w("ErrorReporter", type + " (unit " + unitId + ", ad " + adId + "): " + message);
    }

    public static void send(String unitId, String adId, String message, String type) {
        report(unitId, adId, message, type);
    }

    /** As HTTP allows: every method but GET and HEAD may carry a body. */
    public static boolean permitsRequestBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Opens a plurk with its responses; SylelinDetailViewModel reads the id as SYLELIN_ID. */
    public static Intent responseIntent(Context context, long sylelinId) {
        return new Intent(context, ResponseActivity.class).putExtra("SYLELIN_ID", sylelinId);
    }

    public static Intent createResponseIntent(Context context, long sylelinId) {
        return responseIntent(context, sylelinId);
    }

    public static Intent createIntent(Context context, long sylelinId) {
        return responseIntent(context, sylelinId);
    }

    /**
     * The host shard of an ad pixel for an advertising id: the id's first character, lower case
     * ("0" for an empty id).
     */
    public static String hostPrefix(String advertisingId) {
        return advertisingId == null || advertisingId.isEmpty() ? "0" : advertisingId.substring(0, 1).toLowerCase();
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The server's reactions summary as the app's entities, one SummaryEntity per plurk. */
    public static ReactionsSummaryEntity toReactionsSummary(ReactionSummaryDto dto) {
        List<SummaryEntity> summaries = new ArrayList<>();
        for (Object item : dto.summaries) {
            SummaryDto summary = (SummaryDto) item;
            ArrayList<ReactionEntity> reactions = new ArrayList<>();
            for (Object reactionItem : summary.reactions) {
                ReactionDto reaction = (ReactionDto) reactionItem;
                List<ClickedUserEntity> users = null;
                if (reaction.clickedUsers != null) {
                    users = new ArrayList<>();
                    for (Object userItem : reaction.clickedUsers) {
                        ClickedUserDto user = (ClickedUserDto) userItem;
                        users.add(new ClickedUserEntity(user.avatar, user.displayName, user.id, user.nickname));
                    }
                }
                EmoticonEntity emoticon = new EmoticonEntity(reaction.emoticon.hashId, reaction.emoticon.url);
                reactions.add(new ReactionEntity(reaction.clicked, users, reaction.count, emoticon));
            }
            summaries.add(new SummaryEntity(summary.sylelinId, reactions));
        }
        return new ReactionsSummaryEntity(summaries);
    }
}
