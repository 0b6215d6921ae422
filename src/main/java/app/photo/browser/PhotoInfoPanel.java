/*
 * Builds one info overlay from an inflated layout and fills it for a page through bind. The
 * constructor wires up the avatar, name, badge, a scrolling text view with tappable links, and
 * like and replurk buttons that both send clicks to the pager's delayedTask. bind copies the
 * content's fields into those views, shows counts only for the pager's main sylelin, and shifts
 * the overlay right by one screen width per position. That shift lets every overlay share one
 * container that the pager slides.
 */
package app.photo.browser;

import app.widget.ActionButtonBase;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.ClickDispatcher;
import app.drawable.CircleBackgroundDrawable;
import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;

import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.ui.photo.SylelinContentObject;

import app.report.ErrorReporter;

/**
 * Overlay at the bottom of one pager page. It shows the author, a badge, the text and, for the
 * main sylelin only, like and replurk stats. It can be rebound through bind.
 */
public final class PhotoInfoPanel {
  public final ViewGroup root;

  public final TextView nameView;

  public final TextView badgeView;

  public final ImageLoader avatarView;

  public final ScrollView scrollView;

  public final ViewGroup statsContainer;

  public final TextView statsView;

  public final ActionButtonBase likeButton;

  public final ActionButtonBase commentButton;

  public SylelinContentObject content;

  public final SylelinCellContentController contentController;

  /**
   * Page position this panel is bound to. The constructor sets it to -1, which marks the panel
   * unbound and makes bind stop before touching any view.
   */
  public int position;

  public final PhotoPager this$0;

  public PhotoInfoPanel(PhotoPager callback, Context context) {
    this.this$0 = callback;
    this.content = null;
    this.position = -1;
    Resources res = context.getResources();
    // Unit 1 is dp, so these hold 4 dp and 2 dp in truncated pixels, for example 8 and 4 at
    // density 2.0.
    int marginHor = (int) TypedValue.applyDimension(1, 4.0f, res.getDisplayMetrics());
    int marginVer = (int) TypedValue.applyDimension(1, 2.0f, res.getDisplayMetrics());
    this.root = (ViewGroup) LayoutInflater.from(context).inflate(2131493148, null);
    // Each panel is one screen wide and wraps its height, and gravity 80 pins it to the bottom of
    // its FrameLayout parent.
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(this$0.screenWidth, -2);
    lp.gravity = 80;
    this.root.setLayoutParams(lp);
    this.root.setPadding(marginHor, 0, marginHor, 0);
    ImageView imageView = (ImageView) this.root.findViewById(2131297074);
    this.nameView = (TextView) this.root.findViewById(2131297078);
    this.badgeView = (TextView) this.root.findViewById(2131297079);
    this.avatarView = new ImageLoader(imageView);
    this.scrollView = (ScrollView) this.root.findViewById(2131297296);
    CircleBackgroundDrawable bg = new CircleBackgroundDrawable(context);
    // -1 is opaque white for both colours, drawn at 60% fill opacity behind the text.
    bg.setColors(-1, -1);
    bg.fillAlpha = 0.6f;
    this.scrollView.setBackground(bg);
    this.scrollView.setPadding(0, marginVer, 0, marginVer);
    TextView contentView = (TextView) this.root.findViewById(2131296510);
    contentView.setTextSize(1, 10f);
    contentView.setMovementMethod(LinkMovementMethod.getInstance());
    this.statsContainer = (ViewGroup) this.root.findViewById(2131297042);
    this.statsView = (TextView) this.statsContainer.findViewById(2131296521);
    SpannableStringBuilder favoriteLabel = ErrorReporter.buildIconText(11, 0, "\uf01c", "   ");
    favoriteLabel.append(res.getString(2131886652));
    SpannableStringBuilder replurkLabel = ErrorReporter.buildIconText(11, 0, "\uf02f", "   ");
    replurkLabel.append(res.getString(2131887135));
    this.likeButton = new ActionButtonBase(this.statsContainer, 2131296859, favoriteLabel, null, -1555395);
    ClickDispatcher delayedTask = this$0.delayedTask;
    this.likeButton.setOnClickListener(delayedTask);
    this.commentButton = new ActionButtonBase(this.statsContainer, 2131297216, replurkLabel, null, -12210113);
    this.commentButton.setOnClickListener(delayedTask);
    this.contentController = new SylelinCellContentController(contentView, this$0.holderFactory);
    // -16777216 is opaque black (0xFF000000), which keeps the text dark on the light background.
    contentView.setTextColor(-16777216);
  }

  public final void bind(SylelinContentObject content, int position) {
    int offsetX;
    StringBuilder text;
    int[] counts;
    int count;
    int idx;
    int n;
    this.content = content;
    // Content and position are stored before the early return, so a null or -1 call still marks
    // the panel unbound while its views keep showing the previous content.
    this.position = position;
    if (content == null || position == -1)
      return;
    String avatarUrl = content.thumbnailUrl;
    this.avatarView.load(avatarUrl, true);
    this.nameView.setText(content.mediaUrl);
    String[] enumObj = new String[2];
    enumObj[0] = content.previewUrl;
    enumObj[1] = content.linkUrl;
    String emotion = enumObj[0];
    String feeling = enumObj[1];
    // The badge shows only for a non-empty preview value other than ":" and "freestyle". Its text
    // is the link value, and its colour comes from the theme colour for the preview value, so its
    // background must be a GradientDrawable.
    if (!(emotion.length() == 0) && !emotion.equals(":") && !emotion.equals("freestyle")) {
      this.badgeView.setText(feeling);
      ((GradientDrawable) this.badgeView.getBackground()).setColor(ThemeColors2.getThemeColor(emotion));
      this.badgeView.setVisibility(View.VISIBLE);
    } else {
      this.badgeView.setVisibility(View.GONE);
    }
    SylelinContent sylelinContent = content.content;
    this.contentController.setContentObject(sylelinContent);
    // Any exception while filling the stats hides the stats row instead of failing the whole bind.
    try {
      // stats are only shown for the main sylelin
      if (this.this$0.mainSylelin == null || content.contentId != this.this$0.mainSylelin.id) {
        this.statsContainer.setVisibility(View.GONE);
      } else {
        this.likeButton.setChecked(this.this$0.mainSylelin.favorite);
        // Replurk is enabled only for a sylelin not added by the current user that allows
        // replurking.
        this.commentButton.setEnabled(this.this$0.mainSylelin.isAddFromMyself == false && this.this$0.mainSylelin.replurkable);
        this.commentButton.setChecked(this.this$0.mainSylelin.replurked);
        counts = new int[3];
        counts[0] = this.this$0.mainSylelin.favoriteCount;
        counts[1] = this.this$0.mainSylelin.replurkersCount;
        counts[2] = this.this$0.mainSylelin.responseCount;
        text = new StringBuilder();
        // Each count appears only when positive. Favourites 3, replurkers 0 and responses 5 give
        // the favourite count and label, three spaces, then the response count and label. With all
        // counts zero the row shows empty text but stays visible.
        count = counts[0];
        if (count > 0) {
          text.append(String.valueOf(count));
          text.append(" " + root.getResources().getString(2131886652));
          text.append("   ");
        }
        n = counts[1];
        if (n > 0) {
          text.append(String.valueOf(n));
          text.append(" " + root.getResources().getString(2131887135));
          text.append("   ");
        }
        idx = counts[2];
        if (idx > 0) {
          text.append(String.valueOf(idx));
          text.append(" " + root.getResources().getString(2131887169));
          text.append("  ");
        }
        this.statsView.setText(text);
        this.statsContainer.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      this.statsContainer.setVisibility(View.GONE);
    }
    // With screen width 1080 and position 2 the left margin is 2160, which the pager's translation
    // of -2160 for index 2 brings back to the screen edge.
    offsetX = this.this$0.screenWidth * position;
    ((FrameLayout.LayoutParams) this.root.getLayoutParams()).setMargins(offsetX, 0, 0, 0);
  }
}
