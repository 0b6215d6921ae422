/*
 * Clickable header row used by two screens, with kind fixed by the constructor: 0 for a
 * HotEmoticonsFragment cell, 1 for a ChatPagerFragment row built from an ImageTitleBinding.
 * onClick casts fragment according to kind, so each kind must stay paired with its constructor.
 */
package app.emoticon2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.G0_2;

import com.bumptech.glide.Glide;
import com.sylelin.android.R;
import com.sylelin.android.ui.setting.account.AccountSetting;

import app.binding.ImageTitleBinding;
import app.blocklist.SlideTransitionActivity;
import app.editor.input2.ThemeColors2;
import app.notification.feed.ChatPagerFragment;

public final class EmoticonHeaderViewHolder extends G0_2 implements View.OnClickListener
{
    public final int kind;
    public final Fragment fragment;

    public EmoticonHeaderViewHolder(HotEmoticonsFragment fragment, FrameLayout cell)
    {
        super(cell);
        this.kind = 0;
        this.fragment = fragment;
        TextView titleView = (TextView)cell.findViewById(30001);
        cell.setOnClickListener(this);
    }

    public void onClick(View view)
    {
        switch(this.kind) {
            // Passing false keeps the loaded items, so the next page is requested from the current
            // item count.
            case 0:{
                ((HotEmoticonsFragment) this.fragment).loadEmoticons(false);
                break;
            }
            default: {
                // Kind 1 rows open the account settings screen.
                SlideTransitionActivity.launchActivity(((ChatPagerFragment) this.fragment).requireContext(), AccountSetting.class, false);
            }
        }
    }

    public EmoticonHeaderViewHolder(ChatPagerFragment fragment, ImageTitleBinding binding) {
        super(binding.root);
        this.kind = 1;
        this.fragment = fragment;
        this.itemView.setOnClickListener(this);
        // Colors are read from the current theme when the holder is built, so a later theme change
        // needs new holders.
        this.itemView.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
        int color = ThemeColors2.theme.getColor("table.item.foreground");
        TextView textView2 = binding.title;
        textView2.setTextColor(color);
        // The your_to_chat string is filled with the current user's display name through
        // String.format.
        textView2.setText(String.format(fragment.getString(R.string.your_to_chat), new Object[]{fragment.currentUser.plurker.displayName}));
        AppCompatImageView imageView= binding.imageview;
        Glide.with(imageView).load(R.drawable.avatar_gray).placeholder(R.drawable.avatar_error).into(imageView);

    }
}
