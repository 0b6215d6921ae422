/*
 * Shows a topic's timeline under a header built in code from the topic metadata. Two view models
 * are resolved lazily: a TopicTimelineViewModel in the fragment's own store and a
 * TopicInfoViewModel in the host activity's store. onViewCreated launches FetchMetaDataJob in the
 * view model's scope and starts four observer jobs on the view lifecycle. createContentView builds
 * the header views when it gets no view, and on every call it copies whatever metadata is present
 * into the stored views.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import app.timeline3.TimelineFragment;

import com.bumptech.glide.c_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.kotlin.topic_timeline.model.entity.TopicMetaDataEntity;

import compat.ViewCompat;

import coroutines.BuildersKt;

import loader.BitmapLoader;

import java.util.WeakHashMap;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import topic.timeline.FetchMetaDataJob;
import topic.timeline.TopicTimelineViewModel;

public final class TopicTimelineFragment extends TimelineFragment {
    public static final int NO_INDEX = 0;
    /**
     * The header views stay null until createContentView is called with a null view, and until
     * then each update step there skips them.
     */
    public RelativeLayout container;
    public ImageView topImage;
    public ImageView bannerImage;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Holds the lazy wrapper, not the view model, so read it only through getTopicViewModel.
     */
    public final Object topicViewModel;
    public final Object sharedViewModel;

    public TopicTimelineFragment() {
        // ViewModelProvider kind 1 takes its store from the fragment held by HostProvider, which
        // here is this fragment, and resolves a TopicTimelineViewModel.
        ViewModelProvider viewModelProvider = new ViewModelProvider(1, this, new HostProvider(this, 1));
        // With LazyThreadSafetyMode.NONE the lazies do no locking, so their first access must not
        // come from two threads at once.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.topicViewModel = BitmapLoader.lazy(lazyMode, viewModelProvider);
        // Kind 0 with a kind-0 HostProvider resolves a TopicInfoViewModel in the host activity's
        // store, so resolving it before attach throws from requireActivity.
        this.sharedViewModel = BitmapLoader.lazy(lazyMode, new ViewModelProvider(0, this, new HostProvider(this, 0)));
    }

    @Override
    public final View createContentView(View view) {
        View containerView;
        RelativeLayout relativeLayout = null;
        if (view == null) {
            WeakHashMap viewPropertyAnimatorMap = ViewCompat.viewPropertyAnimatorMap;
            // The generated id is given to the text column below, so the background image can
            // align to that column.
            int id = View.generateViewId();
            float f = getResources().getDisplayMetrics().density;
            // This is 10 dp in pixels, truncated; at density 2.0 it is 20 px. It is used for the
            // column padding and the text top margins.
            int i2 = (int) (10.0f * f);
            ImageView imageView2 = new ImageView(requireContext());
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
            // Rule 8 is RelativeLayout.ALIGN_BOTTOM, so the background image ends where the column
            // ends, and FIT_XY stretches the picture to fill that area.
            layoutParams2.addRule(8, id);
            imageView2.setLayoutParams(layoutParams2);
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            this.topImage = imageView2;
            ImageView imageView3 = new ImageView(requireContext());
            // The banner is full width and 160 dp high, and gravity 1 centres it horizontally.
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, (int) (f * 160.0f));
            layoutParams3.gravity = 1;
            imageView3.setLayoutParams(layoutParams3);
            imageView3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            this.bannerImage = imageView3;
            TextView textView5 = new TextView(requireContext());
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams4.topMargin = i2;
            textView5.setLayoutParams(layoutParams4);
            textView5.setGravity(1);
            // Unit 1 is dp, so the title is 18 dp and the subtitle 12 dp, and color -1 is opaque
            // white.
            textView5.setTextSize(1, 18.0f);
            textView5.setTextColor(-1);
            this.titleView = textView5;
            TextView textView6 = new TextView(requireContext());
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams5.topMargin = i2;
            textView6.setLayoutParams(layoutParams5);
            textView6.setGravity(1);
            textView6.setTextSize(1, 12.0f);
            textView6.setTextColor(-1);
            this.subtitleView = textView6;
            LinearLayout linearLayout = new LinearLayout(requireContext());
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            linearLayout.setOrientation(1);
            linearLayout.setPadding(i2, i2, i2, i2);
            linearLayout.setId(id);
            linearLayout.addView(this.bannerImage);
            linearLayout.addView(this.titleView);
            linearLayout.addView(this.subtitleView);
            RelativeLayout relativeLayout2 = new RelativeLayout(requireContext());
            relativeLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            // The image is added before the column, so the column is drawn over it.
            relativeLayout2.addView(this.topImage);
            relativeLayout2.addView(linearLayout);
            this.container = relativeLayout2;
            relativeLayout = relativeLayout2;
        }
        // Each block below re-reads metaData from the view model. When view is not null, these
        // steps only refresh views made by an earlier call.
        TopicMetaDataEntity topicMetaDataEntity = getTopicViewModel().metaData;
        if (topicMetaDataEntity != null && (containerView = this.container) != null) {
            containerView.setBackgroundColor(topicMetaDataEntity.backgroundColor);
        }
        ImageView imageView4 = this.topImage;
        if (imageView4 != null) {
            TopicMetaDataEntity topicMetaDataEntity2 = getTopicViewModel().metaData;
            // With no metadata, or a null or empty background URL, the top image is set to GONE
            // (8). Otherwise Glide loads the URL and the image is made visible.
            if (topicMetaDataEntity2 == null) {
                imageView4.setVisibility(8);
            } else {
                String str2 = topicMetaDataEntity2.backgroundImgUrl;
                if (str2 != null && str2.length() > 0) {
                    RequestManager with2 = Glide.with(requireContext());
                    TopicMetaDataEntity topicMetaDataEntity3 = getTopicViewModel().metaData;
                    with2.load(topicMetaDataEntity3 != null ? topicMetaDataEntity3.backgroundImgUrl : null).into(imageView4);
                    imageView4.setVisibility(0);
                } else {
                    imageView4.setVisibility(8);
                }
            }
        }
        ImageView imageView5 = this.bannerImage;
        if (imageView5 != null) {
            TopicMetaDataEntity topicMetaDataEntity4 = getTopicViewModel().metaData;
            // Unlike the top image, the banner is never hidden: without metadata or a logo URL it
            // keeps whatever it showed before.
            if (topicMetaDataEntity4 != null) {
                String logoUrl = topicMetaDataEntity4.logoImgUrl;
                if (logoUrl != null && logoUrl.length() > 0) {
                    RequestManager with = Glide.with(requireContext());
                    TopicMetaDataEntity topicMetaDataEntity5 = getTopicViewModel().metaData;
                    with.load(topicMetaDataEntity5 != null ? topicMetaDataEntity5.logoImgUrl : null).into(imageView5);
                }
            }
        }
        TextView textView7 = this.titleView;
        if (textView7 != null) {
            TopicMetaDataEntity topicMetaDataEntity6 = getTopicViewModel().metaData;
            // Null metadata gives null text, which clears the title, and the subtitle below works
            // the same way.
            textView7.setText(topicMetaDataEntity6 != null ? topicMetaDataEntity6.subject : null);
        }
        TextView textView8 = this.subtitleView;
        if (textView8 != null) {
            TopicMetaDataEntity topicMetaDataEntity7 = getTopicViewModel().metaData;
            textView8.setText(topicMetaDataEntity7 != null ? topicMetaDataEntity7.description : null);
        }
        // Returns the new header only when one was built in this call, and returns null when a
        // view was passed in.
        return relativeLayout;
    }

    @Override
    public final String getTitle() {
        return "topic";
    }

    @Override
    public final String getSubtitle() {
        TopicMetaDataEntity topicMetaDataEntity = getTopicViewModel().metaData;
        // Returns null while the view model holds no metadata.
        return topicMetaDataEntity != null ? topicMetaDataEntity.eventName : null;
    }

    @Override
    public final Plurker findPlurker(long j) {
        // Looks the id up in the static Plurkers.instance.
        return Plurkers.instance.get(j);
    }

    public final TopicTimelineViewModel getTopicViewModel() {
        // Every call reads through the lazy field, and the cast throws ClassCastException if it
        // holds anything other than a LazyHolder.
        return (TopicTimelineViewModel) ((LazyHolder) this.topicViewModel).getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TopicTimelineViewModel topicViewModel = getTopicViewModel();
        // The fetch runs in viewModelScope, so it follows the view model's lifetime rather than
        // the view's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(topicViewModel), null, null, new FetchMetaDataJob(topicViewModel, null), 3);
        // Each observer job gets this fragment and is paired with the view's lifecycle owner.
        // getViewLifecycleOwner throws if no view exists, and here one always does.
        c_2.B(getViewLifecycleOwner(), new ObserveFirstStateJob(this, null));
        c_2.B(getViewLifecycleOwner(), new ObserveMStateJob(this, null));
        c_2.B(getViewLifecycleOwner(), new ObserveKStateJob(this, null));
        c_2.B(getViewLifecycleOwner(), new ObserveStateDJob(this, null));
    }
}
