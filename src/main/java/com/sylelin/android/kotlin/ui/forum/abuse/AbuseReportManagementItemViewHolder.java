/*
 * Binds one abuse report entity to a list row: the reporter's avatar and name, the reason, the
 * report time, a status badge, and the reported author and content. bind must be called for each
 * item shown, and it rewrites every view it touches, including clearing images and click
 * listeners, so a recycled row keeps nothing from its previous item. Clicks go through
 * AbuseReportItemClickListener into the static click methods here, which pass only the entity on
 * to the AbuseReportManagementItemListener given at construction. The date format and the two
 * status lookup maps are built lazily on first use and shared by all holders through Companion.
 */
package com.sylelin.android.kotlin.ui.forum.abuse;

import databinding.AbuseReportManagementItemBinding;

import theme.ThemeColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.AbuseStatusEnum;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.UserEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * ViewHolder for AbuseReportEntity
 */
public final class AbuseReportManagementItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Single shared instance whose getters force the class's static Lazy values.
     */
    public static final Companion Companion = new Companion();

    /**
     * 報告時間格式化
     */
    private static final Lazy<SimpleDateFormat> REPORTED_TIME_FORMATTER =
            LazyKt.lazy(AbuseReportManagementItemViewHolder::createReportedTimeFormatter);

    /**
     * Maps the raw status string to a background resource ID for the status text; the keys are the
     * exact lowercase strings active, rejected and solved.
     */
    private static final Lazy<Map<String, Integer>> STATUS_BACKGROUND_MAPPING =
            LazyKt.lazy(AbuseReportManagementItemViewHolder::createStatusBackgroundMapping);

    /**
     * Uses the same keys as the background map and gives a color resource ID, which bind applies
     * as the status text's hint color.
     */
    private static final Lazy<Map<String, Integer>> STATUS_TEXT_COLOR_MAPPING =
            LazyKt.lazy(AbuseReportManagementItemViewHolder::createStatusTextColorMapping);

    private final AbuseReportManagementItemBinding binding;
    private final AbuseReportManagementItemListener itemListener;

    /**
     * Theme colors read once in the constructor; a holder reuses the colors from its creation time
     * on every bind.
     */
    private final int backgroundColor;
    private final int textColor;

    /**
     * Renders the reported post or response text into binding.content; it receives a new
     * SylelinContent on each bind whose content is not deleted.
     */
    private final SylelinCellContentController contentController;

    /**
     * Struck-through placeholder name shown when a reporter or reportee is missing; it is created
     * on first need and then reused by this holder.
     */
    private final Lazy<SpannableStringBuilder> _deletedUserName;

    public AbuseReportManagementItemViewHolder(
            AbuseReportManagementItemBinding binding,
            AbuseReportManagementItemListener itemListener
    ) {
        super(binding.root);
        this.binding = binding;
        this.itemListener = itemListener;

        backgroundColor = ThemeColors.current.getColor("sylelinContent.background");
        textColor = ThemeColors.current.getColor("sylelinContent.foreground");

        this.contentController = new SylelinCellContentController(binding.content, null);
        this._deletedUserName = LazyKt.lazy(AbuseReportManagementItemViewHolder::createDeletedUserNameText);
        this.contentController.releaseAllResources();
    }

    /**
     * hh gives a 12-hour clock and a gives the AM/PM marker; Locale.getDefault() is read once,
     * when the shared Lazy first creates the formatter.
     */
    private static SimpleDateFormat createReportedTimeFormatter() {
        return new SimpleDateFormat(
                "yyyy/MM/dd hh:mm a",
                Locale.getDefault()
        );
    }

    private static Map<String, Integer> createStatusBackgroundMapping() {
        return MapsKt.mapOf(
                new Pair<>("active", 2131230839),
                new Pair<>("rejected", 2131230840),
                new Pair<>("solved", 2131230841)
        );
    }

    private static Map<String, Integer> createStatusTextColorMapping() {
        return MapsKt.mapOf(
                new Pair<>("active", 2131099674),
                new Pair<>("rejected", 2131099676),
                new Pair<>("solved", 2131099678)
        );
    }

    private static SpannableStringBuilder createDeletedUserNameText() {
        SpannableStringBuilder name = new SpannableStringBuilder("Deleted User");
        // The span runs from 0 to the full text length, so the whole name is struck through.
        name.setSpan(
                new StrikethroughSpan(),
                0,
                name.length(),
                33
        );
        return name;
    }

    // 供 AbuseReportItemClickListener 呼叫
    public static void clickReporterAvatar(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        onReporterAvatarClick(holder, item, view);
    }

    public static void clickReporterName(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        onReporterNameClick(holder, item, view);
    }

    public static void clickStatusLabel(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        onStatusLabelClick(holder, item, view);
    }

    public static void clickStatusIcon(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        onStatusIconClick(holder, item, view);
    }

    public static void clickReportedContent(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        onReportedContentClick(holder, item, view);
    }

    public static void clickReporteeAvatar(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        onReporteeAvatarClick(holder, item, view);
    }

    public static void clickReporteeName(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        onReporteeNameClick(holder, item, view);
    }

    /**
     * Both reporter views end in onReporterClick, both status views in onStatusClick and both
     * reportee views in onReporteeClick; the clicked View is not forwarded, only the entity.
     */
    private static void onReporterAvatarClick(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        holder.itemListener.onReporterClick(item);
    }

    private static void onReporterNameClick(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        holder.itemListener.onReporterClick(item);
    }

    private static void onStatusLabelClick(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        holder.itemListener.onStatusClick(item);
    }

    private static void onStatusIconClick(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        holder.itemListener.onStatusClick(item);
    }

    private static void onReportedContentClick(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        holder.itemListener.onReportedContentClick(item);
    }

    private static void onReporteeAvatarClick(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        holder.itemListener.onReporteeClick(item);
    }

    private static void onReporteeNameClick(AbuseReportManagementItemViewHolder holder, AbuseReportEntity item, View view) {
        holder.itemListener.onReporteeClick(item);
    }

    /**
     * Returns the localized label for a status string, or an empty string when status is null.
     * AbuseStatusEnum.Companion.get first turns the raw string into the enum, and each of Active,
     * Rejected and Solved selects its own string resource; any other enum value throws
     * NoWhenBranchMatchedException.
     */
    private final String getAbuseStatus(String status) {
        if (status != null) {
            int statusStringId;
            Context context = itemView.getContext();

            AbuseStatusEnum abuseStatus = AbuseStatusEnum.Companion.get(status);

            switch (abuseStatus) {
                case Active -> statusStringId = 2131886511;
                case Rejected -> statusStringId = 2131886513;
                case Solved -> statusStringId = 2131886514;
                default -> throw new NoWhenBranchMatchedException();
            }
            String text = context.getString(statusStringId);
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    private final SpannableStringBuilder get_deletedUserName() {
        return _deletedUserName.getValue();
    }

    // 報告者頭像
    // 報告者名稱
    // 檢舉原因
    // 檢舉時間
    // 檢舉狀態
    // 被檢舉內容
    // 被檢舉者頭像
    // 被檢舉者名稱
    public final void bind(AbuseReportEntity item) {
        // Each section below sets both the filled and the empty case for its views, because this
        // holder is reused for other items and any value left unset would still show the previous
        // item's data.
        AbuseReportManagementItemBinding binding = this.binding;

        binding.root.setBackgroundColor(backgroundColor);

        UserEntity reporter = item.getReporter();

        // 報告者頭像
        {
            ImageView reporterAvatar = binding.reporterAvatar;

            if (reporter != null) {
                // A null avatar URL is passed to Glide as an empty string; the image is
                // circle-cropped, and the placeholder resource shows until the load finishes.
                String imageUrl = reporter.getAvatar();
                if (imageUrl == null) {
                    imageUrl = "";
                }
                ((RequestBuilder) ((RequestBuilder) Glide.with(reporterAvatar).load(imageUrl).circleCrop()).placeholder(2131230996))
                        .into(reporterAvatar);

                // A new listener is created on each bind so that a click acts on this item, not on
                // the one the view showed before.
                reporterAvatar.setOnClickListener(
                        new AbuseReportItemClickListener(this, item, 0)
                );
            } else {
                // Clearing the Glide target first cancels any load still running for a previous
                // item, which could otherwise replace the placeholder when it completes.
                Glide.with(reporterAvatar).clear(reporterAvatar);
                reporterAvatar.setImageResource(2131230996);
                reporterAvatar.setOnClickListener(null);
            }
        }

        // 報告者名稱
        {
            TextView reporterName = binding.reporterName;

            if (reporter != null) {
                String displayName = reporter.getDisplayName();
                reporterName.setText(displayName == null ? "" : displayName);
                String displayColor = reporter.getDisplayColor();
                // A custom color is used only when it is non-empty and not 000000. For example,
                // ff8800 becomes Color.parseColor("#ff8800"), while null, empty or 000000 all give
                // the theme text color.
                reporterName.setTextColor(displayColor != null && displayColor.length() != 0
                        && !Objects.equals(reporter.getDisplayColor(), "000000")
                        ? Color.parseColor("#" + reporter.getDisplayColor())
                        : this.textColor);

                reporterName.setOnClickListener(
                        new AbuseReportItemClickListener(this, item, 1)
                );
            } else {
                // A missing reporter shows the struck-through Deleted User text in a fixed color
                // resource and has no click action.
                reporterName.setText(get_deletedUserName());
                reporterName.setTextColor(reporterName.getResources().getColor(2131099727));
                reporterName.setOnClickListener(null);
            }
        }

        // 檢舉原因
        {
            String reportReason = item.getReason();
            if (reportReason == null) {
                reportReason = "";
            }
            TextView reason = binding.reason;
            reason.setText(reportReason);
            reason.setTextColor(textColor);
        }

        // 檢舉時間
        {
            String reportedTime;
            // posted holds seconds since the epoch, so it is multiplied by 1000 to give the
            // milliseconds Date expects; for example, 90 becomes 90000. A null posted leaves the
            // time blank.
            Long posted = item.getPosted();
            if (posted != null) {
                reportedTime = Companion.getREPORTED_TIME_FORMATTER()
                        .format(
                                new Date(posted * 1000L)
                        );
            } else {
                reportedTime = "";
            }
            TextView reportedTimeTextView = binding.reportedTime;
            reportedTimeTextView.setText(reportedTime);
            reportedTimeTextView.setTextColor(textColor);
        }

        // 檢舉狀態
        {
            // 點擊狀態文字或圖標皆交由 onStatusClick 處理
            TextView statusLabel = binding.statusLabel;
            statusLabel.setTextColor(textColor);
            statusLabel.setOnClickListener(new AbuseReportItemClickListener(this, item, 2));
            {
                // The icon is tinted with the same theme text color as the label, and both views
                // share the status click path.
                ColorStateList colorStateList = ColorStateList.valueOf(textColor);
                ImageView statusIcon = binding.statusIcon;
                statusIcon.setImageTintList(colorStateList);
                statusIcon.setOnClickListener(
                        new AbuseReportItemClickListener(this, item, 3)
                );
            }

            // A null status gives an empty label.
            String text = getAbuseStatus(item.getStatus());

            TextView textViewStatus = binding.statusText;
            textViewStatus.setText(text);

            textViewStatus.setTextColor(textColor);

            Companion companion = Companion;
            // Both the text and the background look the status up in the shared maps. A null
            // status, or any string other than active, rejected or solved, falls back to the same
            // IDs as the active entries. The mapped color goes to the hint color, while the
            // visible text keeps the theme color set just above.
            Map<String, Integer> textColorMapping = companion.getSTATUS_TEXT_COLOR_MAPPING();
            String status = item.getStatus();
            Integer statusTextColorId = textColorMapping.get(status);
            textViewStatus.setHintTextColor(textViewStatus.getResources().getColor(statusTextColorId != null ? statusTextColorId : 2131099674));

            Map<String, Integer> backgroundMapping = companion.getSTATUS_BACKGROUND_MAPPING();
            status = item.getStatus();
            Integer statusBackgroundId = backgroundMapping.get(status);
            textViewStatus.setBackgroundResource(statusBackgroundId != null ? statusBackgroundId : 2131230839);
        }

        // 被檢舉內容
        {
            // The content box is tinted with the theme background color, and clicking it goes to
            // onReportedContentClick through listener kind 4.
            ColorStateList backgroundTintList = ColorStateList.valueOf(backgroundColor);

            View reportedContent = binding.reportedContent;
            reportedContent.setBackgroundTintList(backgroundTintList);

            reportedContent.setOnClickListener(
                    new AbuseReportItemClickListener(this, item, 4)
            );
        }

        // 被檢舉者資料
        {
            // Deletion is judged from the response if there is one, otherwise from the post. A
            // response of type DELETED counts as deleted, and so does a null response together
            // with a null sylelin. A response that is present and not DELETED counts as live even
            // when sylelin is null.
            UserEntity reportee = item.getReportee();
            ArticleEntity sylelin = item.getSylelin();
            ResponseEntity response = item.getResponse();

            // 有回應時看回應是否已刪除，否則看噗文是否還在
            boolean isDeleted = response != null
                    ? response.getType() == ResponseEnumType.DELETED
                    : sylelin == null;

            // 訊息已刪除
            if (isDeleted) {
                // 頭像
                ImageView reporteeAvatar = binding.reporteeAvatar;
                // For deleted content the avatar is hidden, and the content view gets a fixed
                // string resource directly, without going through contentController. The other
                // branch sets the avatar back to VISIBLE in both of its cases, because a recycled
                // row may arrive here hidden.
                reporteeAvatar.setVisibility(View.GONE);
                reporteeAvatar.setOnClickListener(null);

                // 名稱
                TextView reporteeName = binding.reporteeName;
                // Fixed placeholder text in the theme color, with no click action.
                reporteeName.setText("\uD83D\uDE48");
                reporteeName.setTextColor(this.textColor);
                reporteeName.setOnClickListener(null);

                // 內容
                this.binding.content.setText(itemView.getContext().getString(2131887152));
            } else {
                // 頭像
                ImageView reporteeAvatar = binding.reporteeAvatar;
                // Live content with a null reportee shows the placeholder avatar with no click
                // action, after any pending Glide load is cancelled.
                if (reportee == null) {
                    reporteeAvatar.setVisibility(View.VISIBLE);
                    Glide.with(reporteeAvatar).clear(reporteeAvatar);
                    reporteeAvatar.setImageResource(2131230996);
                    reporteeAvatar.setOnClickListener(null);
                } else {
                    reporteeAvatar.setVisibility(View.VISIBLE);
                    String imageUrl = reportee.getAvatar();
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    ((RequestBuilder) ((RequestBuilder) Glide.with(reporteeAvatar).load(imageUrl).circleCrop()).placeholder(2131230996))
                            .into(reporteeAvatar);

                    reporteeAvatar.setOnClickListener(
                            new AbuseReportItemClickListener(this, item, 5)
                    );
                }

                // 名稱
                TextView reporteeName = binding.reporteeName;
                // A missing reportee gets the same struck-through placeholder and fixed color as a
                // missing reporter.
                if (reportee == null) {
                    reporteeName.setText(get_deletedUserName());
                    reporteeName.setTextColor(reporteeName.getResources().getColor(2131099727));
                    reporteeName.setOnClickListener(null);
                } else {
                    String displayName = reportee.getDisplayName();
                    reporteeName.setText(displayName == null ? "" : displayName);
                    String displayColor = reportee.getDisplayColor();
                    // Same color rule as for the reporter: only a non-empty value other than
                    // 000000 is parsed as a hex color, and the theme text color is used otherwise.
                    reporteeName.setTextColor(displayColor != null && displayColor.length() != 0
                            && !Objects.equals(reportee.getDisplayColor(), "000000")
                            ? Color.parseColor("#" + reportee.getDisplayColor())
                            : this.textColor);

                    // Kind 6 reaches the default branch of AbuseReportItemClickListener, which
                    // calls clickReporteeName.
                    reporteeName.setOnClickListener(
                            new AbuseReportItemClickListener(this, item, 6)
                    );
                }

                // 內容：優先取回應內容，沒有時改用噗文內容
                String content = null;
                // Content comes from the response first, then from the post, then an empty string.
                // For example, with no response and a post whose content is X, the row shows X.
                if (response != null) {
                    content = response.getContent();
                }
                // A response whose content is null falls back to the sylelin content, even though a
                // response exists.
                if (content == null && sylelin != null) {
                    content = sylelin.getContent();
                }
                if (content == null) {
                    content = "";
                }
                // A new SylelinContent is built on each bind and handed to contentController,
                // which renders it into binding.content; the text color is then set to the theme
                // color.
                SylelinContent sylelinContent = new SylelinContent(content, itemView.getContext(), null);
                this.contentController.setContentObject(sylelinContent);
                this.binding.content.setTextColor(this.textColor);
            }
        }
    }

    /**
     * Each getter forces its Lazy, which creates the value on the first call and returns the same
     * instance afterwards, so all holders share one formatter and one copy of each map.
     */
    public static final class Companion {

        private Companion() {}

        private SimpleDateFormat getREPORTED_TIME_FORMATTER() {
            return REPORTED_TIME_FORMATTER.getValue();
        }

        private Map<String, Integer> getSTATUS_BACKGROUND_MAPPING() {
            return STATUS_BACKGROUND_MAPPING.getValue();
        }

        private Map<String, Integer> getSTATUS_TEXT_COLOR_MAPPING() {
            return STATUS_TEXT_COLOR_MAPPING.getValue();
        }
    }
}
