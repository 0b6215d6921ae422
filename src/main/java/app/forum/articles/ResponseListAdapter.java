/*
 * Binds forum responses to RecyclerView rows. Items are ResponseEntity values diffed through the
 * shared DIFF_CALLBACK. onCreateViewHolder looks up each row's child views and stores them in a
 * ShapeAppearanceHolder, which it hands to a ResponseViewHolder along with the action handler,
 * click handler and page key that all rows share. onBindViewHolder then fills the row either as a
 * full response or, for one response type, as a stripped placeholder, using the viewer's forum
 * role taken from member. selectedPosition marks one selected row, or none at -1, and is passed to
 * the holder on every bind.
 */
package app.forum.articles;

import app.binding.ShapeAppearanceHolder;

import app.blocklist.DispatchListener;

import app.editor.input2.ThemeColors2;

import app.sylelin.poll.PollClickListener;

import app.response2.ResponseActionHandler;

import app.response2.SpanTouchListener;

import app.timeline3.TimelineDiffCallback;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.util.view.SylelinTextButton;

import id.k;

import prefs.AppPreferences;

import loader.BitmapLoader;

import app.report.ErrorReporter;

import response.ResponseClickListener;
import response.ResponseOptionsClickListener;
import response.ResponseToggleListener;
import response.ResponseTypeSwitchMap;
import response.ResponseViewHolder;

public final class ResponseListAdapter extends ListAdapter {
    /**
     * Because this is static, every adapter of this class shares the same diffing instance.
     */
    public static final TimelineDiffCallback DIFF_CALLBACK = new TimelineDiffCallback(12);
    public final DispatchListener clickHandler;
    public final ResponseActionHandler listener;
    /**
     * May stay null, in which case binding treats the viewer as ForumRole.GUEST. Assigning it does
     * not rebind rows by itself.
     */
    public MemberEntity member;
    public final ForumArticleKey pageKey;
    /**
     * Adapter position of the selected row. -1 means no row is selected, since no adapter position
     * is negative.
     */
    public int selectedPosition;

    public ResponseListAdapter(ResponseActionHandler responseActionHandler, ForumArticleKey forumArticleKey) {
        super(DIFF_CALLBACK);
        this.listener = responseActionHandler;
        this.pageKey = forumArticleKey;
        this.selectedPosition = -1;
        // Created once per adapter with this adapter as an argument, and shared by every view
        // holder created below.
        this.clickHandler = new DispatchListener(15, this);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ForumRole role;
        ResponseViewHolder responseViewHolder = (ResponseViewHolder) viewHolder;
        k.f(responseViewHolder, "holder");
        Object item = getItem(position);
        k.e(item, "getItem(...)");
        ResponseEntity response = (ResponseEntity) item;
        MemberEntity member = this.member;
        // A missing member and a member with no role both fall back to GUEST, so the options menu
        // always receives a non-null role.
        if (member == null || (role = member.getRole()) == null) {
            role = ForumRole.GUEST;
        }
        k.f(role, "userForumRole");
        ShapeAppearanceHolder shapeAppearanceHolder = responseViewHolder.binding;
        ((LinearLayout) shapeAppearanceHolder.topLeftCorner).setBackgroundColor(responseViewHolder.backgroundColor);
        ResponseEnumType type = response.getType();
        // A null type maps to -1 and takes the full-response branch, as does every type whose
        // switch-map slot is not 1. Only slot 1 gets the placeholder layout.
        int typeCase = type == null ? -1
                : ResponseTypeSwitchMap.$SwitchMap$com$sylelin$android$kotlin$new_data_layer$forum$model$api_enum$ResponseEnumType[type.ordinal()];
        if (typeCase != 1) {
            TextView topEdge = (TextView) shapeAppearanceHolder.topEdge;
            TextView bottomRightCornerSize = (TextView) shapeAppearanceHolder.bottomRightCornerSize;
            ImageView bottomEdge = (ImageView) shapeAppearanceHolder.bottomEdge;
            LinearLayout topRightCorner = (LinearLayout) shapeAppearanceHolder.topRightCorner;
            SylelinTextButton bottomLeftCorner = (SylelinTextButton) shapeAppearanceHolder.bottomLeftCorner;
            SylelinTextButton bottomRightCorner = (SylelinTextButton) shapeAppearanceHolder.bottomRightCorner;
            TextView bottomLeftCornerSize = (TextView) shapeAppearanceHolder.bottomLeftCornerSize;
            ImageView cMenu = (ImageView) shapeAppearanceHolder.rightEdge;
            int foregroundColor = responseViewHolder.foregroundColor;
            String displayColor = response.getDisplayColor();
            int nameColor;
            // "000000" counts as no custom colour
            if (displayColor != null && displayColor.length() != 0 && !k.a(response.getDisplayColor(), "000000")) {
                // Color.parseColor throws IllegalArgumentException for text that is not a valid
                // colour, so a non-default displayColor must be six or eight hex digits without
                // the leading #.
                nameColor = Color.parseColor("#" + response.getDisplayColor());
            } else {
                nameColor = foregroundColor;
            }
            bottomLeftCornerSize.setTextColor(nameColor);
            bottomLeftCornerSize.setText(response.getDisplayName());
            bottomLeftCornerSize.setOnClickListener(new ResponseClickListener(responseViewHolder, response, 0));
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. Every view the placeholder branch
            // hides is shown again in this branch, so a row recycled from a placeholder displays
            // fully.
            bottomLeftCorner.setVisibility(0);
            Long userId = response.getUserId();
            Plurker userInfo = User.INSTANCE.getUser();
            // True when the response's user ID and the signed-in user's ID pass k.a. With nobody
            // signed in, the right-hand side is null.
            boolean isOwnResponse = k.a(userId, userInfo != null ? Long.valueOf(userInfo.id) : null);
            cMenu.setOnClickListener(new ResponseOptionsClickListener(responseViewHolder, cMenu, response, isOwnResponse, role));
            bottomRightCorner.setRoundBackgroundColor(ThemeColors2.linkColor);
            // A zero or negative coin count hides the coin button. Otherwise the button shows the
            // icon glyph followed by " x " and the count, for example " x 3".
            if (response.getCoinCount() > 0) {
                bottomRightCorner.setText(ErrorReporter.iconText(10, 0, "\uf03f", " x " + response.getCoinCount()));
                bottomRightCorner.setVisibility(0);
            } else {
                bottomRightCorner.setVisibility(8);
            }
            SylelinContent content = new SylelinContent(response.getContent(), responseViewHolder.itemView.getContext(), null);
            topEdge.setTextColor(foregroundColor);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size from
            // BitmapLoader.contentTextSize() follows the user's font scale.
            topEdge.setTextSize(2, BitmapLoader.contentTextSize());
            responseViewHolder.contentController.setContentObject(content);
            // LinkMovementMethod makes link spans in the content respond to taps.
            // SpanTouchListener is attached afterwards on the same view.
            topEdge.setMovementMethod(LinkMovementMethod.getInstance());
            topEdge.setOnTouchListener(new SpanTouchListener(topEdge, responseViewHolder, 1));
            bottomEdge.setVisibility(0);
            String avatar = response.getAvatar();
            // A null avatar becomes an empty string so Glide still runs and shows the placeholder.
            // DiskCacheStrategy.NONE keeps these avatars out of Glide's disk cache.
            com.bumptech.glide.Glide.with(bottomEdge).load(avatar != null ? avatar : "").diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).centerCrop().placeholder(2131230996).into(bottomEdge);
            topRightCorner.setOnClickListener(new ResponseClickListener(responseViewHolder, response, 1));
            bottomRightCornerSize.setOnClickListener(new PollClickListener(bottomRightCornerSize, responseViewHolder, response, 6));
            bottomRightCornerSize.setVisibility(0);
            responseViewHolder.itemView.setOnClickListener(new ResponseToggleListener(shapeAppearanceHolder, responseViewHolder, response, 1));
        } else {
            int foregroundColor = responseViewHolder.foregroundColor;
            TextView bottomLeftCornerSize2 = (TextView) shapeAppearanceHolder.bottomLeftCornerSize;
            ImageView cMenu2 = (ImageView) shapeAppearanceHolder.rightEdge;
            SylelinTextButton bottomLeftCorner2 = (SylelinTextButton) shapeAppearanceHolder.bottomLeftCorner;
            SylelinTextButton bottomRightCorner2 = (SylelinTextButton) shapeAppearanceHolder.bottomRightCorner;
            TextView topEdge2 = (TextView) shapeAppearanceHolder.topEdge;
            ImageView bottomEdge2 = (ImageView) shapeAppearanceHolder.bottomEdge;
            LinearLayout topRightCorner2 = (LinearLayout) shapeAppearanceHolder.topRightCorner;
            TextView bottomRightCornerSize2 = (TextView) shapeAppearanceHolder.bottomRightCornerSize;
            // The placeholder row shows fixed text, hides the avatar, coin and name buttons, and
            // clears the listeners the full branch sets, so a recycled row cannot act on the
            // previous response.
            bottomLeftCornerSize2.setText("\ud83d\ude48");
            bottomLeftCornerSize2.setTextColor(foregroundColor);
            bottomLeftCornerSize2.setOnClickListener(null);
            cMenu2.setImageTintList(ColorStateList.valueOf(foregroundColor));
            // The options menu stays tappable here through a PollClickListener built with 5.
            cMenu2.setOnClickListener(new PollClickListener(responseViewHolder, cMenu2, response, 5));
            bottomRightCorner2.setVisibility(8);
            bottomLeftCorner2.setVisibility(8);
            topEdge2.setText(topEdge2.getContext().getResources().getString(2131887165));
            topEdge2.setTextColor(foregroundColor);
            topEdge2.setOnTouchListener(null);
            bottomEdge2.setVisibility(8);
            topRightCorner2.setOnClickListener(null);
            bottomRightCornerSize2.setOnClickListener(null);
            responseViewHolder.itemView.setOnClickListener(null);
            bottomRightCornerSize2.setVisibility(8);
            // The row tap is set again last, with ResponseToggleListener built with 0 instead of
            // the full branch's 1.
            responseViewHolder.itemView.setOnClickListener(new ResponseToggleListener(shapeAppearanceHolder, responseViewHolder, response, 0));
        }
        // Selection is matched by position, so if items shift, the highlight follows the index
        // rather than the response until selectedPosition changes. The item is fetched again and
        // passed to bind after the branch-specific setup.
        boolean isSelected = this.selectedPosition == position;
        Object item2 = getItem(position);
        k.e(item2, "getItem(...)");
        responseViewHolder.bind(isSelected, (ResponseEntity) item2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        k.f(parent, "parent");
        // The returned root is cast to LinearLayout below, so the row layout's root must be one.
        View view = n2_2.d(parent, 2131492935, parent, false);
        // id always holds the resource ID being looked up, so when a lookup returns null, the
        // exception names the first missing child.
        int id = 2131296493;
        // Children are checked one at a time in a fixed order, and any null ends the chain and
        // falls through to the throw.
        SylelinTextButton sylelinTextButton = (SylelinTextButton) AppPreferences.findChildView(view, 2131296493);
        if (sylelinTextButton != null) {
            id = 2131296612;
            TextView textView = (TextView) AppPreferences.findChildView(view, 2131296612);
            if (textView != null) {
                id = 2131296730;
                LinearLayout linearLayout = (LinearLayout) AppPreferences.findChildView(view, 2131296730);
                if (linearLayout != null) {
                    id = 2131296939;
                    ImageView imageView = (ImageView) AppPreferences.findChildView(view, 2131296939);
                    if (imageView != null) {
                        id = 2131297041;
                        ConstraintLayout constraintLayout = (ConstraintLayout) AppPreferences.findChildView(view, 2131297041);
                        if (constraintLayout != null) {
                            id = 2131297177;
                            TextView textView2 = (TextView) AppPreferences.findChildView(view, 2131297177);
                            if (textView2 != null) {
                                id = 2131297225;
                                TextView textView3 = (TextView) AppPreferences.findChildView(view, 2131297225);
                                if (textView3 != null) {
                                    id = 2131297240;
                                    ImageView imageView2 = (ImageView) AppPreferences.findChildView(view, 2131297240);
                                    if (imageView2 != null) {
                                        id = 2131297242;
                                        TextView textView4 = (TextView) AppPreferences.findChildView(view, 2131297242);
                                        if (textView4 != null) {
                                            id = 2131297243;
                                            SylelinTextButton sylelinTextButton2 = (SylelinTextButton) AppPreferences.findChildView(view, 2131297243);
                                            if (sylelinTextButton2 != null) {
                                                id = 2131297587;
                                                TextView textView5 = (TextView) AppPreferences.findChildView(view, 2131297587);
                                                if (textView5 != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    // onBindViewHolder reads these same slots, for
                                                    // example topEdge as the content TextView and
                                                    // rightEdge as the options ImageView, so both
                                                    // methods must agree on this mapping.
                                                    ShapeAppearanceHolder shapeAppearanceHolder = new ShapeAppearanceHolder(0);
                                                    shapeAppearanceHolder.topLeftCorner = root;
                                                    shapeAppearanceHolder.bottomRightCorner = sylelinTextButton;
                                                    shapeAppearanceHolder.topLeftCornerSize = textView;
                                                    shapeAppearanceHolder.topRightCorner = linearLayout;
                                                    shapeAppearanceHolder.rightEdge = imageView;
                                                    shapeAppearanceHolder.leftEdge = constraintLayout;
                                                    shapeAppearanceHolder.topRightCornerSize = textView2;
                                                    shapeAppearanceHolder.bottomRightCornerSize = textView3;
                                                    shapeAppearanceHolder.bottomEdge = imageView2;
                                                    shapeAppearanceHolder.bottomLeftCornerSize = textView4;
                                                    shapeAppearanceHolder.bottomLeftCorner = sylelinTextButton2;
                                                    shapeAppearanceHolder.topEdge = textView5;
                                                    return new ResponseViewHolder(shapeAppearanceHolder, this.listener, this.clickHandler, this.pageKey);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing. getResourceName turns the remembered ID
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
