/*
 * RecyclerView adapter with two modes, chosen by the constructor. In mode 0, made from a
 * ChangPasswordSetting, it shows four fixed rows: three password fields and a submit row. In mode
 * 1, made from NotificationParams, it lists albums from a List kept in data, each with a cover
 * thumbnail, a name and a photo count. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all switch on the same viewType field.
 */
package app.blocklist;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.photopicker.AlbumInfo;
import app.photopicker.MemberViewHolder;
import app.photopicker.PhotoInfo;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import app.callbacks.NotificationParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.ui.setting.ChangPasswordSetting;
import app.ui2.Dispatcher;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import prefs.AppPreferences;
import theme.ThemeColors;
import base.BaseActivity;
import app.util3.AppUtils;
import app.util3.CollectionUtils;
import app.util3.EmptyList;

import java.util.List;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * 0 for the password form and 1 for the album list. It is fixed at construction.
     */
    public final int viewType;
    /**
     * Holds the ChangPasswordSetting in mode 0 and the album List in mode 1, so the cast each
     * method makes depends on the mode.
     */
    public Object data;
    public final Object host;

    public ItemAdapter(NotificationParams notificationParams) {
        super();
        this.viewType = 1;
        this.host = notificationParams;
        // The list starts empty, so the album mode shows no rows until data is replaced.
        this.data = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            // Always four rows in mode 0, whatever the contents of data.
            case 0: return 4;
            default: return ((List) data).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 0:break ;
            default:return super.getItemViewType(i);
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                PasswordRowHolder passwordRowHolder = (PasswordRowHolder) viewHolder;
                // Password holders get the position, which tells them which of the four rows they
                // are.
                passwordRowHolder.bind(position);
                return;
            default:
                if (viewHolder instanceof MemberViewHolder) {
                    MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
                    Object obj = ((List) this.data).get(position);
                    memberViewHolder.album = (AlbumInfo) obj;
                    List list = memberViewHolder.album.photos;
                    // The album's first photo is the cover. An empty album loads no image, but its
                    // name and a count of 0 are still set.
                    PhotoInfo photoInfo = (PhotoInfo) CollectionUtils.firstOrNull(list);
                    Dispatcher binding = memberViewHolder.binding;
                    if (photoInfo != null) {
                        Uri uri = photoInfo.uri;
                        int size = com.bumptech.glide.f_2.p(120);
                        RequestManager requestManager = Glide.with(memberViewHolder.itemView);
                        // RGB_565 decoding is used for both bitmaps and GIFs. It takes two bytes
                        // per pixel, where ARGB_8888 takes four.
                        BaseRequestOptions requestOptions = new RequestOptions().set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565);
                        // The image is decoded to a square of the computed size and center-cropped
                        // into the image view.
                        RequestBuilder requestBuilder = (RequestBuilder) requestManager.applyDefaultRequestOptions((RequestOptions) requestOptions).load(uri).override(size, size);
                        ((RequestBuilder) requestBuilder.centerCrop()).into((ImageView) binding.pending);
                    }
                    ((TextView) binding.ready).setText(memberViewHolder.album.albumName);
                    ((TextView) binding.cache).setText(String.valueOf(list.size()));
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        switch (this.viewType) {
            case 0: {
                // In mode 0 data must be the ChangPasswordSetting passed to the second
                // constructor.
                BaseActivity baseActivity = (ChangPasswordSetting) this.data;
                float density = baseActivity.getResources().getDisplayMetrics().density;
                int dimensionPixelSize = baseActivity.getResources().getDimensionPixelSize(2131167175);
                // A 14 dp text size in pixels, which is why setTextSize below passes unit 0, raw
                // pixels.
                int textSize = (int) (density * 14.0F);
                PasswordRowHolder holder;
                // Positions 0 to 2 get password fields and position 3 gets the submit row.
                if (position != 0 && position != 1 && position != 2) {
                    RelativeLayout layout = AppUtils.createTableRow(baseActivity);
                    layout.setPadding(0, 0, 0, 0);
                    TextView textView = new TextView(baseActivity);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    textView.setGravity(17);
                    textView.setPadding(0, dimensionPixelSize, 0, dimensionPixelSize);
                    textView.setTextSize(0, textSize);
                    // The fixed id lets the submit holder find its text view inside the row
                    // layout.
                    textView.setId(2131297499);
                    layout.addView(textView);
                    holder = new PasswordSubmitHolder(this, layout);
                } else {
                    RelativeLayout layout = AppUtils.createTableRow(baseActivity);
                    EditText editText = new EditText(baseActivity);
                    editText.setId(2131296776);
                    editText.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    // text input with the web password variation
                    editText.setInputType(225);
                    editText.setTextSize(0, textSize);
                    editText.setPadding(0, dimensionPixelSize, 0, dimensionPixelSize);
                    editText.setTextColor(ThemeColors.current.getColor("table.item.foreground"));
                    editText.setHintTextColor(ThemeColors.current.getColor("table.item.action.foreground"));
                    // Index 0 puts the field first among the row's children.
                    layout.addView(editText, 0);
                    holder = new PasswordFieldHolder(this, layout);
                }
                return holder;
            }

            default: {
                RecyclerView.ViewHolder memberViewHolder;
                View view = n2_2.d(viewGroup, 2131493141, viewGroup, false);
                // i2 always holds the id being looked up, so the exception names the first child
                // view that the inflated layout lacks.
                int i2 = 2131296759;
                ImageView imageView = (ImageView) AppPreferences.findChildViewById(view, 2131296759);
                if (imageView != null) {
                    i2 = 2131297392;
                    TextView textView = (TextView) AppPreferences.findChildViewById(view, 2131297392);
                    if (textView != null) {
                        i2 = 2131297499;
                        TextView textView2 = (TextView) AppPreferences.findChildViewById(view, 2131297499);
                        if (textView2 != null) {
                            // All three children were found, so the inflated root is wrapped with
                            // them into one binding for the holder.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            memberViewHolder = new MemberViewHolder(new Dispatcher(constraintLayout, imageView, textView, textView2), (NotificationParams) this.host);
                            return memberViewHolder;
                        }
                    }
                }

                // Reached only when one of the three required children is missing from the
                // inflated layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
            }
        }
    }

    public ItemAdapter(ChangPasswordSetting changePasswordSetting) {
        super();
        this.viewType = 0;
        this.data = changePasswordSetting;
        // In this mode host is a three-element String array whose entries all start as null.
        this.host = new String[3];
    }
}
