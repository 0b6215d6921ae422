/*
 * A slide-up window showing one member's avatar and a greeting with their display name. The
 * constructor inflates item_forum_member and checks that the avatar card, image and text views
 * exist. It then loads the avatar URL into the image with Glide, formats the name into the
 * hello_font string and attaches a MemberListClickListener to the avatar card. The root
 * LinearLayout becomes the window's content, and the background uses the high_emphasis_night
 * color.
 */
package app.forum.article;

import app.loading.ItemForumMemberBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.sheet.SlideUpWindow;
import prefs.AppPreferences;
import com.sylelin.android.R;
import id.k;
import response.IgnoreUserActions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import java.util.Arrays;

public final class MemberAvatarView extends SlideUpWindow {
    public final Object dispatchItem;
    public final IgnoreUserModel item;
    public final ItemForumMemberBinding binding;

    @NonNull
    public final LinearLayout root;

    public MemberAvatarView(@NonNull Context context, IgnoreUserActions dispatchItem, IgnoreUserModel item) {
        super(context);
        this.dispatchItem = dispatchItem;
        this.item = item;
        @NonNull View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_forum_member, null, false);
        // id always holds the view being looked up, so the throw names the first missing one.
        // Example: a missing image view reports R.id.image.
        int id = R.id.avatar;
        @Nullable CardView avatar = AppPreferences.findOptionalView(rootView, R.id.avatar);
        if (avatar != null) {
            id = R.id.image;
            @Nullable ImageView image = AppPreferences.findOptionalView(rootView, R.id.image);
            if (image != null) {
                id = R.id.text;
                @Nullable TextView text = AppPreferences.findOptionalView(rootView, R.id.text);
                if (text != null) {
                    // The cast requires the root of item_forum_member to be a LinearLayout.
                    LinearLayout rootView2 = (LinearLayout) rootView;
                    this.binding = new ItemForumMemberBinding(rootView2, avatar, image, text);
                    String avatarUrl = item.avatar;
                    k.f(avatarUrl, "avatarUrl");
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(image)
                        .load(avatarUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .centerCrop()).placeholder(R.drawable.account_circle))
                        .into(image);
                    // The string resource serves as a format pattern, and the display name is its
                    // only argument.
                    text.setText(String.format(text.getContext().getResources()
                            .getString(R.string.hello_font), Arrays.copyOf(new Object[]{item.displayName}, 1)));
                    avatar.setOnClickListener(new MemberListClickListener(27, this));
                    // binding.root is the same view as rootView2, and it is kept as the content
                    // view.
                    LinearLayout root2 = (LinearLayout) this.binding.root;
                    k.e(root2, "getRoot(...)");
                    root = root2;
                    return;
                }
            }
        }
        // Reached only when one of the three required views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ViewGroup getContentView() {
        return root;
    }

    @Override
    public int getBackgroundColor() {
        // Resources.getColor(int) resolves the color without a theme.
        return context.getResources().getColor(R.color.high_emphasis_night);
    }
}
