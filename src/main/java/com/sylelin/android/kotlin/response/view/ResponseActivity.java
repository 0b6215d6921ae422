/*
 * Runs the screen that shows one sylelin's responses along with an editor for posting a new one.
 * onCreate binds the views, then builds the header controller, the input view and the adapter
 * around callback objects created once in the constructor. Loaded responses sit in a
 * comparator-ordered TreeSet. The paging methods read its first and last elements to request older
 * or newer pages. A nonzero loadRequestId marks a load in flight and blocks new ones, and
 * onDestroy cancels it. Main-thread EventBus events patch, prune or queue responses, while
 * onResume and onPause launch view-model coroutines and arm or disarm a delayed refresh.
 */
package com.sylelin.android.kotlin.response.view;

import app.glide.ColorDrawableHolder;
import app.glide.DispatchScrollListener;

import app.binding.CardInfoBinding;
import app.binding.ResponseViewBinding;

import app.adapter.DialogUtils;

import app.emoticon2.EmoticonPicker;
import app.emoticon2.EmoticonPickerListener;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.MainActivity;
import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.emoticon.Emos;
import com.sylelin.android.data.sylelin.GeneralSylelin;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.sylelin.ResponseComparator;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.editor.view.custom.CustomRootLayout;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.util.view.SylelinTextButton;

import app.response2.ResponseViewModelFactory;
import app.response2.ResponseCallback;
import app.response2.ResponseDelayedTask;
import response.RequestMode;
import app.response2.ResponseSylelinListener;
import app.response2.ResponseEditorActionListener;
import app.response2.TertiaryFlowCollector;
import app.response2.GroupFlowCollector;
import app.response2.ListFlowCollector;
import app.response2.ResponseScreenFactory;
import app.response2.ResponseActivityClickListener;
import app.response2.ResponseFinishCallback;
import app.response2.SylelinActionHandler;
import app.response2.PrimaryFlowCollector;
import app.response2.SecondaryFlowCollector;
import app.response2.LatestFlowCollector;

import kotlin.jvm.internal.Intrinsics;

import app.di2.Reflection;

import base.BaseActivity;

import app.article.ForumUpdatesCollector;
import app.article.ApiFetcher;
import app.article.BookmarkLoadContinuation;
import app.article.SylelinDetailViewModel;

import prefs.AppPreferences;

import app.profile.model.SylelinEntity;

import app.sheet.BonesSylelinPanel;
import app.sheet.SylelinSlideUpWindow;
import app.sheet.TagSelectorView;

import app.model5.MaskVisibility;

import app.editor.input2.ImMode;
import app.editor.input2.EditorInputHost;
import app.editor.input2.ThemeColors2;

import app.editor.ResponseBinder;
import app.editor.PosterInputView;

import ui.holder.ResponseAdapter;

import app.event.model.TimedEntry;

import app.reactions2.ReactionSubscriber;

import app.util3.CollectionUtils;

import floataction.VisibilityAnimatorListener;

import app.analytics.AnalyticsHelper;

import app.report.ErrorReporter;

import loader.BitmapLoader;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import app.support.AppUtils;

import kotlinx.coroutines.Job;
import coroutines.BuildersKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import itembinding.PosterInputBarBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements EmoticonPickerListener by forwarding to the picker owned by the input view, so these
 * callbacks work only after onCreate has stored that picker.
 */
public final class ResponseActivity extends BaseActivity implements EmoticonPickerListener {

    public static final int EMPTY_REQUEST = 0;

    /**
     * Null until the sylelin is known. While null, loadInitialResponses and refreshSylelin do
     * nothing, and updateEmailVerificationUi cannot treat the viewer as the author.
     */
    public SylelinEntity sylelinInfo;
    public int responseCount;

    public ResponseAdapter adapter;

    /**
     * Read only by onMessageEvent. While false, ids from code 0 events stay queued in
     * pendingSylelinIds and no follow-up load starts.
     */
    public boolean hasPendingReload;
    /**
     * Queue of response ids, boxed as Long, taken from code 0 events. It is pruned of ids already
     * loaded and sorted before a follow-up load.
     */
    public final LinkedList pendingSylelinIds;
    public ResponseViewBinding viewBinding;

    /**
     * Besides binding the header, its showTotalCount flag blocks loadMoreResponses and is cleared
     * by the back key in onKeyUp.
     */
    public ResponseBinder headerViewController;

    public PosterInputView responseEditorLayoutController;

    /**
     * Set in onCreate from the input view. getEmoticon and onEmoticonClick throw if they are
     * called before then.
     */
    public EmoticonPicker emoticonDelegateCallback;

    /**
     * getViewModel is the only reader of this holder. The view model it yields carries the
     * sylelinId used for every request here and the loadJob cancelled in onDestroy.
     */
    public final Object viewModelLazy;
    public final Object settingsLazy;
    /**
     * Id of the user signed in at onCreate, or -1 when there is none.
     */
    public long currentUserId;

    /**
     * dismissBookmarkMenu handles this field through a SylelinSlideUpWindow variable, so the panel
     * type is a SylelinSlideUpWindow and shares its isVisible and dismiss calls.
     */
    public TagSelectorView bookmarkEditorMenu;

    public BonesSylelinPanel sendGiftWindow;

    public TreeSet sortedResponses;
    public Plurker sylelinOwner;
    public MaskVisibility pornSetting;
    public ResponseDelayedTask delayedTask;
    public int pageOffset;
    /**
     * A value above 0 marks a request that onDestroy cancels and then resets to 0.
     */
    public int pendingRequestId;
    /**
     * Id of the running response load, where 0 means none. Each load starter in this class runs
     * only while it is 0 and stores the new id on success.
     */
    public int loadRequestId;
    /**
     * Records which initial-load strategy loadInitialResponses chose: SINGLE_REQUEST below 80
     * responses, MULTI_REQUEST from 80 up.
     */
    public RequestMode requestMode;
    // set once no newer responses are left to load
    public boolean isNewestLoaded;

    public boolean isFromTimeline;

    /**
     * While true, loadInitialResponses refuses to start even when loadRequestId is 0.
     */
    public boolean isLoading;

    public boolean isFirstLoad;

    /**
     * Main-looper handler used in this class only to post and remove the delayed refreshRunnable.
     */
    public final Handler mainHandler;
    public final ResponseDelayedTask refreshRunnable;

    /**
     * Scratch list of permissions that are still missing, emptied and refilled on every
     * requestPhotoPermissions call.
     */
    public final ArrayList pendingPermissions;
    /**
     * Responses in ResponseComparator order. loadMoreResponses pages from the first and last
     * elements. Two elements the comparator finds equal are stored once, so a response arriving
     * twice does not duplicate.
     */
    public final TreeSet responses;
    public final ArrayList pendingEvents;
    public final LazyValue layoutManagerLazy;
    public final LazyValue adManagerLazy;
    /**
     * These callbacks are built once per activity and handed to the header controller and the
     * adapter in onCreate, so both share the same instances.
     */
    public final ResponseCallback reloadCallback;
    public final ResponseLauncher adapterCallback;
    public final ResponseEditorActionListener headerCallback;

    public final SylelinActionHandler menuCallback;

    public final DispatchScrollListener keyboardCallback;


    public ResponseActivity() {
        // LazyThreadSafetyMode.NONE creates each value on first access without locking, so the two
        // view-model holders should be read from one thread. The next two holders use the overload
        // that takes no mode.
        LazyThreadSafetyMode anyLazyMode = LazyThreadSafetyMode.NONE;
        this.viewModelLazy = BitmapLoader.lazy(anyLazyMode, new ResponseViewModelFactory(this, 0));


        this.settingsLazy = BitmapLoader.lazy(anyLazyMode, new ResponseViewModelFactory(this, 1));

        this.mainHandler = new Handler(Looper.getMainLooper());
        // Posted by onResume and removed by onPause and onResume, so at most one delayed run is
        // queued from this class.
        this.refreshRunnable = new ResponseDelayedTask(this, 0);

        this.pendingPermissions = new ArrayList<>();
        // The comparator decides both the order that paging relies on and which entries count as
        // duplicates.
        this.responses = new TreeSet(new ResponseComparator());
        this.layoutManagerLazy = BitmapLoader.lazy(new ResponseScreenFactory(this, 0));

        this.isFirstLoad = true;
        this.pendingEvents = new ArrayList();

        this.pendingSylelinIds = new LinkedList();

        this.adManagerLazy = BitmapLoader.lazy(new ResponseScreenFactory(this, 1));

        // The integer picks a variant of the same callback class: 3 here for the shared reload
        // callback, 4 for the user update in onStart.
        this.reloadCallback = new ResponseCallback(this, 3);
        this.adapterCallback = new ResponseLauncher(this);
        this.headerCallback = new ResponseEditorActionListener(this);
        this.menuCallback = new SylelinActionHandler(this);
        this.keyboardCallback = new DispatchScrollListener(6, this);
    }

    // direction 0 loads older responses, any other value loads newer ones
    public static final void loadMoreResponses(ResponseActivity activity, int direction, boolean useResponseCount) {
        // All work is skipped while another load is in flight or the set is empty, so paging needs
        // at least one loaded response to measure from.
        if (activity.loadRequestId == 0) {
            TreeSet set = activity.responses;
            if (!set.isEmpty()) {
                ResponseBinder header = activity.headerViewController;
                GeneralSylelin sylelin = null;
                if (header == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                    throw null;
                }
                // A request starts only when the header is not in its total-count mode and, for
                // direction 1, newer responses are not marked exhausted. isNewestLoaded does not
                // block direction 0 or any value other than 1.
                if (!header.showTotalCount && (direction != 1 || !activity.isNewestLoaded)) {
                    Iterator iterator = set.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    if (direction == 0) {
                        // The older edge is the set's first element in comparator order. If its id
                        // is 500, the request starts at 499, one below the known edge.
                        long fromId = ((ResponseSylelin) iterator.next()).id - 1L;
                        int count;
                        // On this branch the count is negative, and on the newer branch it is a
                        // positive 40, so the sign travels with the direction. With
                        // useResponseCount and a sylelin of 120 responses the request asks for -120;
                        // without it, -40. A missing sylelinInfo gives 0.
                        if (useResponseCount) {
                            SylelinEntity sylelinEntity = activity.sylelinInfo;
                            count = -(sylelinEntity != null ? sylelinEntity.responseCount : 0);
                        } else {
                            count = -40;
                        }
                        // The returned id is stored at once, so a repeated call during this
                        // request sees a nonzero loadRequestId and returns. Variant 2 of the
                        // finish callback is used for the older page and 3 for the newer one.
                        activity.loadRequestId = ResponseSylelin.getResponsesById(activity, activity.getViewModel().sylelinId, fromId, count,
                                new ResponseFinishCallback(activity, 2));
                        ResponseBinder header1 = activity.headerViewController;
                        if (header1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                            throw null;
                        }
                        // Only the older-direction branch collapses the header after its request
                        // starts. The newer branch leaves the header as it is.
                        header1.setExpanded(false);
                    } else {
                        // This walks to the last element in comparator order. The set is non-empty
                        // here, so sylelin is never null and the 0L fallback is not reached.
                        while (iterator.hasNext()) {
                            sylelin = (ResponseSylelin) iterator.next();
                        }
                        // With a last id of 812, the newer request starts at 813 and asks for 40
                        // responses.
                        long fromId = (sylelin != null ? sylelin.id : 0L) + 1L;
                        activity.loadRequestId = ResponseSylelin.getResponsesById(activity, activity.getViewModel().sylelinId, fromId, 40,
                                new ResponseFinishCallback(activity, 3));
                    }
                }
            }
        }
    }

    public final SylelinDetailViewModel getViewModel() {
        // The first call creates the view model through factory variant 0, and later calls return
        // the same instance from the holder.
        return (SylelinDetailViewModel) ((LazyHolder) this.viewModelLazy).getValue();
    }

    public final void finishToMain() {
        // isTaskRoot is true when this screen is the bottom of its task. MainActivity is started
        // first in that case so finishing leaves a screen behind, and the slide animation runs
        // either way.
        if (isTaskRoot()) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
        }
        finish();
        overridePendingTransition(com.sylelin.android.R.anim.slide_in_left, com.sylelin.android.R.anim.slide_out_right);
    }

    /**
     * The author of the sylelin may always respond; anyone else needs a verified email. When input
     * is allowed, the compact info card shows only for an author whose email is still unverified.
     * Otherwise the verify prompt replaces the input.
     */
    public final void updateEmailVerificationUi() {
        SylelinEntity sylelinEntity = this.sylelinInfo;
        boolean isOwner = false;
        if (sylelinEntity != null) {
            Plurker user = User.INSTANCE.getUser();
            if (user != null && sylelinEntity.plurkerId == user.id) {
                isOwner = true;
            }
        }
        // isOwner stays false when sylelinInfo or the signed-in user is missing, so an unknown sylelin
        // is decided by the email check alone.
        if (isOwner || User.INSTANCE.isEmailVerified()) {


            PosterInputView posterInputView = this.responseEditorLayoutController;
            if (posterInputView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                throw null;
            }
            View input2EditorBinding = posterInputView.rootLayout2;
            if (input2EditorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                throw null;
            }
            input2EditorBinding.setVisibility(0);
            posterInputView.setInputEnabled(true);

            ResponseViewBinding view = this.viewBinding;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            view.verifyView.setVisibility(8);

            ResponseViewBinding binding = this.viewBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            // Worked cases: an author with an unverified email gets the input plus the compact
            // card; anyone whose email is verified gets the input and no card; a non-author with
            // an unverified email falls to the branch below.
            if (User.INSTANCE.isEmailVerified()) {
                binding.compactInfo.root.setVisibility(8);
                return;
            }
            binding.compactInfo.root.setVisibility(0);
            return;
        }


        PosterInputView posterInputView = this.responseEditorLayoutController;
        if (posterInputView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        View input2EditorBinding = posterInputView.rootLayout2;
        if (input2EditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
            throw null;
        }
        // Each branch sets the editor root, its enabled state, the verify prompt and the card.
        // Calling this again after the user or email state changes therefore switches the screen
        // fully either way.
        input2EditorBinding.setVisibility(8);
        posterInputView.setInputEnabled(false);

        ResponseViewBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.verifyView.setVisibility(0);

        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        binding.compactInfo.root.setVisibility(8);
    }

    public final void refreshSylelin() {
        SylelinEntity sylelinEntity = this.sylelinInfo;
        // Only bookmarked plurks are refreshed; a null sylelinInfo does nothing.
        if (sylelinEntity != null && sylelinEntity.isBookmark) {
            SylelinDetailViewModel viewModel = getViewModel();


            // The collector runs in the view model's scope, so its lifetime follows the view model
            // and not this activity instance.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ForumUpdatesCollector(viewModel, sylelinEntity.id, null), 3);
        }
    }

    public final void animateHeader(boolean visible) {
        ResponseViewBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        View headerView = binding.headerView;
        // Nothing happens when the header is already in the requested state, because visibility 0
        // is View.VISIBLE.
        if (visible == (headerView.getVisibility() == 0)) {
            return;
        }
        // The slide distance is 40 dp in pixels. At a density of 2.75 that gives 110 px, and
        // showing animates from that offset up to 0 over 300 ms.
        int offset = (int) (40 * getResources().getDisplayMetrics().density);
        if (visible) {
            headerView.setVisibility(0);
            ObjectAnimator showAnimator = ObjectAnimator.ofFloat(headerView, "translationY", new float[]{offset, 0.0F});
            showAnimator.setDuration(300L);
            showAnimator.start();
            return;
        }

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(headerView, "translationY", new float[]{0.0F, offset});
        objectAnimator1.setDuration(300L);

        // Hiding leaves the visibility untouched before the animation, so the header stays on
        // screen while it slides down. The listener gets the header and the false flag to settle
        // visibility.
        objectAnimator1.addListener(new VisibilityAnimatorListener(headerView, visible, 1));
        objectAnimator1.start();
    }

    public final void requestPhotoPermissions() {
        var arrayList = this.pendingPermissions;
        // The list is reused across calls and emptied first, so a permission granted in an earlier
        // round is not asked for again.
        arrayList.clear();


        // Checks depend on API level. On 30 with nothing granted the list holds
        // READ_EXTERNAL_STORAGE and CAMERA; on 28 it also holds WRITE_EXTERNAL_STORAGE; on 34 it
        // holds CAMERA and READ_MEDIA_IMAGES. Any result other than 0 (PERMISSION_GRANTED) counts
        // as missing.
        if (Build.VERSION.SDK_INT < 33 &&
                ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }



        if (Build.VERSION.SDK_INT <= 28 &&
                ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }


        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            arrayList.add("android.permission.CAMERA");
        }


        if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != 0) {
            arrayList.add("android.permission.READ_MEDIA_IMAGES");
        }

        if (!arrayList.isEmpty()) {
            var neededPermissions = arrayList;
            int length = neededPermissions.size();
            var permissionsArray = new String[length];
            String[] neededPermissionsArray = (String[]) neededPermissions.toArray(permissionsArray);
            // Uses request code 0. When all are granted, onRequestPermissionsResult calls this
            // method again, and that pass finds none missing and opens the picker.
            ActivityCompat.requestPermissions(this, neededPermissionsArray, 0);
        } else {
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("multi_selection", true);
            // Request code 1 and the multi_selection extra are matched by onActivityResult, which
            // passes the chosen photos to the editor.
            startActivityForResult(intent, 1);
        }
    }

    public final void loadInitialResponses() {
        // This returns without work while the sylelin is unknown or any load is running, so repeated
        // calls cannot start parallel initial loads.
        if (this.sylelinInfo == null || this.loadRequestId != 0 ||
                this.isLoading) {
            return;
        }

        ResponseViewBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // The loading view is made visible before either request is issued.
        binding.loadingView.setVisibility(0);

        int i = this.sylelinInfo != null ? this.sylelinInfo.responseCount : 0;

        // With 79 known responses this branch issues one getResponsesById call with start 0 and
        // count 0. With 80 or more, the code switches to getResponsesAroundSeen with a size of 40
        // and callback variant 1.
        if (i < 80) {
            this.requestMode = RequestMode.SINGLE_REQUEST;


            long l = getViewModel().sylelinId;




            var mainActivityCallback = new ResponseFinishCallback(this, 0);
            this.loadRequestId = ResponseSylelin.getResponsesById(this, l, 0L, 0, mainActivityCallback);
            return;
        }


        this.requestMode = RequestMode.MULTI_REQUEST;


        long l = getViewModel().sylelinId;


        int j = 40;


        var mainActivityCallback = new ResponseFinishCallback(this, 1);
        this.loadRequestId = ResponseSylelin.getResponsesAroundSeen(this, l, j, mainActivityCallback);
    }

    public final void dismissBookmarkMenu() {
        SylelinSlideUpWindow window = this.bookmarkEditorMenu;
        // The menu is dismissed only when it exists and is showing. onDestroy calls this, so a
        // visible menu is closed with the screen.
        if (window != null && window.isVisible()) {
            SylelinSlideUpWindow dialog = this.bookmarkEditorMenu;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarkEditorMenuWindow");
                throw null;
            }
        }
    }

    @Override
    public final List getEmoticon(int i) {
        EmoticonPicker emoticonFragment = this.emoticonDelegateCallback;
        if (emoticonFragment != null) {
            // Delegates to the input view's picker. A null list from it fails the Kotlin not-null
            // check instead of being returned.
            List emoticon = emoticonFragment.getEmoticon(i);
            Intrinsics.checkNotNullExpressionValue(emoticon, "getEmoticon(...)");
            return emoticon;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emoticonDelegateCallback");
        throw null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishToMain still runs, so a task-root screen opens
        // MainActivity and the slide-out animation is applied.
        finishToMain();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1 from requestPhotoPermissions with RESULT_OK (-1) and non-null data
        // is handled. A cancelled pick or a missing selected_photo list changes nothing.
        if (i == 1 && i2 == -1 && intent != null) {
            ArrayList stringArrayList = intent.getParcelableArrayListExtra("selected_photo");
            if (stringArrayList != null) {
                PosterInputView posterInputView = this.responseEditorLayoutController;
                if (posterInputView != null) {
                    posterInputView.addPictures(stringArrayList);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();

        // The status bar takes the theme's response background blended with a fixed color at a 0.2
        // factor.
        int blendedStatusBarColor = ThemeColors2.blendColors(-16777216, 0.2F, ThemeColors2.theme.getColor("responses.background"));
        window.setStatusBarColor(blendedStatusBarColor);
        User user = User.INSTANCE;
        Plurker currentUser = user.getUser();
        // -1 stands for no signed-in user.
        currentUserId = currentUser != null ? currentUser.id : -1L;
        // Paired with the unregister in onDestroy. Between the two, TimedEntry events reach
        // onMessageEvent on the main thread.
        EventBus.getDefault().register(this);
        // Inflating with a null parent and no attach gives a detached root, which setContentView
        // installs once every child is found.
        View viewOfInflatedView = getLayoutInflater().inflate(2131493195, null, false);

        // Before each lookup, i is set to the ID about to be looked up. If any lookup returns
        // null, the nested ifs fall through to the end, where i names the missing view in the
        // thrown exception.
        int i = 2131296387;
        ImageView imageView = (ImageView) AppPreferences.findChildViewById(viewOfInflatedView, 2131296387);

        if (imageView != null) {
            i = 2131296392;
            TextView textView = (TextView) AppPreferences.findChildViewById(viewOfInflatedView, 2131296392);

            if (textView != null) {
                i = 2131296394;
                LinearLayout linearLayout = (LinearLayout) AppPreferences.findChildViewById(viewOfInflatedView, 2131296394);

                if (linearLayout != null) {
                    i = 2131296395;
                    TextView textView2 = (TextView) AppPreferences.findChildViewById(viewOfInflatedView, 2131296395);

                    if (textView2 != null) {
                        i = 2131296618;
                        var wLayout = AppPreferences.findChildViewById(viewOfInflatedView, 2131296618);

                        if (wLayout != null) {
                            i = 2131296619;
                            FrameLayout frameLayout = (FrameLayout) AppPreferences.findChildViewById(viewOfInflatedView, 2131296619);

                            if (frameLayout != null) {
                                i = 2131296650;
                                FloatingActionButton floatingButton = (FloatingActionButton) AppPreferences.findChildViewById(viewOfInflatedView, 2131296650);

                                if (floatingButton != null) {
                                    // The inflated root itself is the CustomRootLayout, and it is
                                    // passed twice to the binding: as its root and as one of its
                                    // views.
                                    CustomRootLayout customRootLayout = (CustomRootLayout) viewOfInflatedView;

                                    i = 2131296854;
                                    View childView = (View) AppPreferences.findChildViewById(viewOfInflatedView, 2131296854);
                                    if (childView != null) {

                                        var cardInfoBinding = CardInfoBinding.bind(childView);
                                        i = 2131296883;
                                        SylelinLoadingView statusTextView = (SylelinLoadingView) AppPreferences.findChildViewById(viewOfInflatedView, 2131296883);

                                        if (statusTextView != null) {
                                            i = 2131296971;
                                            TextView tv1 = (TextView) AppPreferences.findChildViewById(viewOfInflatedView, 2131296971);

                                            if (tv1 != null) {
                                                i = 2131296991;
                                                TextView tv2 = (TextView) AppPreferences.findChildViewById(viewOfInflatedView, 2131296991);

                                                if (tv2 != null) {
                                                    i = 2131297085;
                                                    TextView footerTextView = (TextView) AppPreferences.findChildViewById(viewOfInflatedView, 2131297085);
                                                    if (footerTextView != null) {
                                                        i = 2131297087;
                                                        LinearLayout footerLayout = (LinearLayout) AppPreferences.findChildViewById(viewOfInflatedView, 2131297087);


                                                        if (footerLayout != null) {

                                                            i = 2131297172;
                                                            SylelinTextButton replyCountBtn = (SylelinTextButton) AppPreferences.findChildViewById(viewOfInflatedView, 2131297172);

                                                            if (replyCountBtn != null) {
                                                                i = 2131297173;
                                                                LinearLayout actionsLayout = (LinearLayout) AppPreferences.findChildViewById(viewOfInflatedView, 2131297173);

                                                                if (actionsLayout != null) {
                                                                    i = 2131297174;
                                                                    TextView actionTextView = (TextView) AppPreferences.findChildViewById(viewOfInflatedView, 2131297174);

                                                                    if (actionTextView != null) {
                                                                        i = 2131297193;
                                                                        ProgressBar loadingBar = (ProgressBar) AppPreferences.findChildViewById(viewOfInflatedView, 2131297193);

                                                                        if (loadingBar != null) {

                                                                            i = 2131297201;
                                                                            SylelinTextButton loadMoreBtn = (SylelinTextButton) AppPreferences.findChildViewById(viewOfInflatedView, 2131297201);

                                                                            if (loadMoreBtn != null) {
                                                                                i = 2131297226;
                                                                                View inputLayoutView = AppPreferences.findChildViewById(viewOfInflatedView, 2131297226);

                                                                                if (inputLayoutView != null) {

                                                                                    PosterInputBarBinding input2LayoutBinding = PosterInputBarBinding.bind(inputLayoutView);
                                                                                    i = 2131297245;
                                                                                    ObservableRecyclerView recyclerView = (ObservableRecyclerView) AppPreferences.findChildViewById(viewOfInflatedView, 2131297245);

                                                                                    if (recyclerView != null) {

                                                                                        i = 2131297482;
                                                                                        TextView emptyTextView = (TextView) AppPreferences.findChildViewById(viewOfInflatedView, 2131297482);

                                                                                        if (emptyTextView != null) {


                                                                                            i = 2131297503;
                                                                                            RelativeLayout emptyLayout = (RelativeLayout) AppPreferences.findChildViewById(viewOfInflatedView, 2131297503);

                                                                                            if (emptyLayout != null) {

                                                                                                i = 2131297630;
                                                                                                ViewPager viewPager = (ViewPager) AppPreferences.findChildViewById(viewOfInflatedView, 2131297630);

                                                                                                if (viewPager != null) {
                                                                                                    // The binding is assigned and the content view set
                                                                                                    // only after every required child was found. Nothing
                                                                                                    // below runs on a partial layout.
                                                                                                    this.viewBinding = new ResponseViewBinding(customRootLayout, imageView, textView, floatingButton, customRootLayout, cardInfoBinding, statusTextView, tv1, tv2, footerTextView, footerLayout, replyCountBtn, actionsLayout, actionTextView, loadMoreBtn, input2LayoutBinding, recyclerView, emptyTextView, emptyLayout);
                                                                                                    setContentView(customRootLayout);
                                                                                                    // Defaults to false when the launching intent lacks
                                                                                                    // the extra. The value goes to the header controller
                                                                                                    // built below.
                                                                                                    this.isFromTimeline = getIntent().getBooleanExtra("isFromTimeline", false);


                                                                                                    ResponseViewBinding binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    int backgroundColor = ThemeColors2.theme.getColor("responses.background");
                                                                                                    binding.contentRoot.setBackgroundColor(backgroundColor);


                                                                                                    binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The integer selects a variant of the click
                                                                                                    // listener. The eight views wired in onCreate use
                                                                                                    // variants 0 to 7, one each.
                                                                                                    ResponseActivityClickListener clickListener = new ResponseActivityClickListener(this, 3);
                                                                                                    binding.headerView.setOnClickListener(clickListener);


                                                                                                    UserObject userObject = user.getUserObject();
                                                                                                    // Null when the user has no user object.
                                                                                                    this.pornSetting = userObject != null ? userObject.getPorn() : null;


                                                                                                    binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ObservableRecyclerView recycler = binding.recyclerView;
                                                                                                    binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }


                                                                                                    FloatingActionButton fabButton = binding.fabButton;
                                                                                                    new ColorDrawableHolder(recycler, fabButton);


                                                                                                    binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    backgroundColor = ThemeColors2.theme.getColor("responses.background");
                                                                                                    View emptyLayoutView = binding.emptyLayout;

                                                                                                    emptyLayoutView.setBackgroundColor(backgroundColor);
                                                                                                    emptyLayoutView.setOnClickListener(new ResponseActivityClickListener(this, 0));

                                                                                                    binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }


                                                                                                    SpannableStringBuilder builder = ErrorReporter.buildIconText(18, 0, "\uf04e", "");
                                                                                                    TextView iconsText = binding.iconsText;

                                                                                                    iconsText.setText((CharSequence) builder);
                                                                                                    iconsText.setTextColor(ThemeColors2.theme.getColor("responses.foreground"));
                                                                                                    iconsText.setOnClickListener(new ResponseActivityClickListener(this, 1));


                                                                                                    binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }


                                                                                                    builder = ErrorReporter.buildIconText(16, 0, "\uf060", "");
                                                                                                    TextView arrowText = binding.arrowText;

                                                                                                    arrowText.setText((CharSequence) builder);
                                                                                                    arrowText.setVisibility(8);


                                                                                                    binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }


                                                                                                    clickListener = new ResponseActivityClickListener(this, 2);
                                                                                                    binding.toolbarButton.setOnClickListener(clickListener);


                                                                                                    // Both slide-up windows are built once here, and
                                                                                                    // onDestroy dismisses them if they are still
                                                                                                    // showing.
                                                                                                    this.bookmarkEditorMenu = new TagSelectorView(this, new SylelinActionHandler(this));


                                                                                                    ResponseSylelinListener sylelinListener = new ResponseSylelinListener(this);
                                                                                                    this.sendGiftWindow = new BonesSylelinPanel(this, sylelinListener);


                                                                                                    long sylelinId = getViewModel().sylelinId;
                                                                                                    boolean isFromTimeline = this.isFromTimeline;
                                                                                                    ResponseEditorActionListener headerListener = this.headerCallback;


                                                                                                    SylelinActionHandler menuListener = this.menuCallback;


                                                                                                    ResponseCallback reloadListener = this.reloadCallback;

                                                                                                    // The header controller must exist before the
                                                                                                    // adapter, which takes it as an argument. It
                                                                                                    // receives the shared callbacks from the constructor
                                                                                                    // plus isFromTimeline.
                                                                                                    this.headerViewController = new ResponseBinder(this, sylelinId, headerListener, isFromTimeline, menuListener, reloadListener);

                                                                                                    binding = this.viewBinding;
                                                                                                    if (binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                        throw null;
                                                                                                    }

                                                                                                    LinearLayout inputLayout = (LinearLayout) binding.inputLayoutBinding.rootLayout;

                                                                                                    // The input view owns the emoticon picker, which is
                                                                                                    // kept in emoticonDelegateCallback so the
                                                                                                    // EmoticonPickerListener methods can forward to it.
                                                                                                    PosterInputView inputView = new PosterInputView(this, inputLayout, "sylelin");
                                                                                                    inputView.mentionHelper = new ResponseEditorActionListener(this);
                                                                                                    this.responseEditorLayoutController = inputView;
                                                                                                    EmoticonPicker emoticonPicker = inputView.getEmoticonSelector();
                                                                                                    this.emoticonDelegateCallback = emoticonPicker;
                                                                                                    // This first read of the holder creates the
                                                                                                    // AdManager that the adapter receives and that
                                                                                                    // onDestroy later calls onDestroy on.
                                                                                                    AdManager adManager = (AdManager) this.adManagerLazy.getValue();
                                                                                                    ResponseBinder headerController = this.headerViewController;


                                                                                                    if (headerController != null) {
                                                                                                        ResponseLauncher launcher = this.adapterCallback;
                                                                                                        ResponseCallback callback = this.reloadCallback;
                                                                                                        this.adapter = new ResponseAdapter(this, adManager, headerController, launcher, callback);


                                                                                                        binding = this.viewBinding;
                                                                                                        if (binding == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                            throw null;
                                                                                                        }


                                                                                                        LinearLayoutManager layoutManager = (LinearLayoutManager) this.layoutManagerLazy.getValue();
                                                                                                        recycler = binding.recyclerView;
                                                                                                        recycler.setLayoutManager(layoutManager);

                                                                                                        // setHasFixedSize tells RecyclerView that adapter
                                                                                                        // changes do not change the list's own size, so item
                                                                                                        // updates need no full relayout of the view.
                                                                                                        recycler.setHasFixedSize(true);
                                                                                                        int recyclerColor = ThemeColors2.theme.getColor("responses.background");
                                                                                                        recycler.setBackgroundColor(recyclerColor);
                                                                                                        ResponseAdapter listAdapter = this.adapter;


                                                                                                        if (listAdapter != null) {
                                                                                                            recycler.setAdapter(listAdapter);

                                                                                                            binding = this.viewBinding;
                                                                                                            if (binding == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                                throw null;
                                                                                                            }

                                                                                                            backgroundColor = ThemeColors2.theme.getColor("responses.background");
                                                                                                            binding.messageLayout.setBackgroundColor(backgroundColor);


                                                                                                            binding = this.viewBinding;
                                                                                                            if (binding == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                                throw null;
                                                                                                            }

                                                                                                            int textColor = ThemeColors2.theme.getColor("responses.foreground");
                                                                                                            TextView messageTextView = binding.messageTextView;
                                                                                                            messageTextView.setTextColor(textColor);


                                                                                                            binding = this.viewBinding;
                                                                                                            if (binding == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            int accentColor = ThemeColors2.accentColor;
                                                                                                            SylelinTextButton posterButton = binding.posterButton;
                                                                                                            posterButton.applyColor(accentColor);
                                                                                                            posterButton.setRoundBackgroundRadius(1.0F);
                                                                                                            posterButton.setTextColor(-1);
                                                                                                            ResponseActivityClickListener posterBtnClickListener = new ResponseActivityClickListener(this, 4);
                                                                                                            posterButton.setOnClickListener(posterBtnClickListener);

                                                                                                            ResponseViewBinding binding2 = this.viewBinding;
                                                                                                            if (binding2 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                                throw null;
                                                                                                            }

                                                                                                            LinearLayout posterLayout = (LinearLayout) binding2.inputLayoutBinding.rootLayout;
                                                                                                            // The editor root, the verify prompt and the compact
                                                                                                            // card all start hidden. updateEmailVerificationUi
                                                                                                            // is the method here that later shows the editor or
                                                                                                            // the prompt.
                                                                                                            posterLayout.setVisibility(8);
                                                                                                            binding2 = this.viewBinding;
                                                                                                            if (binding2 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                                throw null;
                                                                                                            }

                                                                                                            View verifyTextView = binding2.verifyView;
                                                                                                            verifyTextView.setVisibility(8);
                                                                                                            verifyTextView.setOnClickListener(new ResponseActivityClickListener(this, 5));
                                                                                                            binding2 = this.viewBinding;
                                                                                                            if (binding2 == null) {
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                                                                                throw null;
                                                                                                            }

                                                                                                            CardInfoBinding compactInfo = binding2.compactInfo;
                                                                                                            compactInfo.root.setVisibility(8);
                                                                                                            ResponseActivityClickListener compactInfoClickLstener = new ResponseActivityClickListener(this, 6);
                                                                                                            compactInfo.summary.setOnClickListener(compactInfoClickLstener);
                                                                                                            ResponseActivityClickListener verifyClickLstener = new ResponseActivityClickListener(this, 7);
                                                                                                            compactInfo.value.setOnClickListener(verifyClickLstener);


                                                                                                            com.bumptech.glide.c_2.B(this, new PrimaryFlowCollector(this, null));
                                                                                                            com.bumptech.glide.c_2.B(this, new SecondaryFlowCollector(this, null));
                                                                                                            com.bumptech.glide.c_2.B(this, new LatestFlowCollector(this, null));
                                                                                                            com.bumptech.glide.c_2.B(this, new TertiaryFlowCollector(this, null));
                                                                                                            com.bumptech.glide.c_2.B(this, new GroupFlowCollector(this, null));
                                                                                                            com.bumptech.glide.c_2.B(this, new ListFlowCollector(this, null));
                                                                                                            return;
                                                                                                        }

                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                                                                        throw null;
                                                                                                    }

                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                                                                                                    throw null;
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
        }
        // Reached only when some lookup above returned null. The message carries the resource name
        // of the ID last stored in i.
        String errorMessage = "Missing required view with ID: ".concat(viewOfInflatedView.getResources().getResourceName(i));

        NullPointerException exception = new NullPointerException(errorMessage);
        throw exception;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        var eventBus = EventBus.getDefault();
        // Unregistering stops onMessageEvent from receiving events for a destroyed screen.
        eventBus.unregister(this);

        // The AdManager and the view model's load job are shut down with the screen. The job is
        // cancelled only when one is set.
        var adManager = (AdManager) this.adManagerLazy.getValue();
        adManager.onDestroy();

        Job job = getViewModel().loadJob;
        if (job != null) {
            job.cancel(null);
        }

        // Request ids above 0 mark live requests. pendingRequestId is cancelled and zeroed, while
        // loadRequestId is only cancelled.
        if (this.pendingRequestId > 0) {
            Sylelin.cancel(this.pendingRequestId);
            this.pendingRequestId = 0;
        }

        if (this.loadRequestId > 0) {
            Sylelin.cancel(this.loadRequestId);
        }

        // Both slide-up windows are dismissed only when visible, so one that is already closed is
        // left alone.
        dismissBookmarkMenu();
        SylelinSlideUpWindow window = this.sendGiftWindow;
        if (window != null && window.isVisible()) {
            window = this.sendGiftWindow;
            if (window != null) {
                window.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
                throw null;
            }
        }
    }


    @Override
    public final void onEmoticonClick(View view, int i, Emos emos, Drawable drawable) {
        // All three arguments are checked for null before the click is forwarded unchanged to the
        // picker.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(emos, "emoticon");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        EmoticonPicker emoticonPicker = this.emoticonDelegateCallback;
        if (emoticonPicker != null) {
            var emoticonFragment = emoticonPicker;
            emoticonFragment.onEmoticonClick(view, i, emos, drawable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emoticonDelegateCallback");
        throw null;
    }

    @Override
    public final void onEmoticonOrderChange(int i, int i2, int i3) {
        EmoticonPicker emoticonPicker = this.emoticonDelegateCallback;
        if (emoticonPicker != null) {
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emoticonDelegateCallback");
        throw null;
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Releasing the back key (code 4) first tries to hide the editor's input mode. A true
        // return from setImMode means something was hidden, so the key is consumed.
        if (i == 4) {
            EditorInputHost editorInputHost = this.responseEditorLayoutController;
            if (editorInputHost != null) {
                if (editorInputHost.setImMode(ImMode.Hide)) {
                    return true;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                throw null;
            }
        }
        // Next, the header's total-count mode is left, which also lets loadMoreResponses page
        // again. Only when neither layer was active does the default key handling run.
        if (i == 4) {
            ResponseBinder header = this.headerViewController;
            if (header != null) {
                if (header.showTotalCount) {
                    header.showTotalCount = false;
                    return true;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                throw null;
            }
        }
        return super.onKeyUp(i, keyEvent);
    }

    /**
     * Events arrive on the main thread, so the adapter and the response set can be touched
     * directly. An event whose startTime differs from this screen's sylelinId belongs to another
     * sylelin and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(TimedEntry responseEvent) {
        Intrinsics.checkNotNullParameter(responseEvent, "responseEvent");
        if (responseEvent.startTime != getViewModel().sylelinId) {
            return;
        }
        TreeSet responses = this.responses;
        int kind = responseEvent.code;
        // Only codes 0, 1 and 3 do work. Codes 1 and 3 return inside their branches, and any other
        // nonzero code returns at once, so code 0 alone falls through to the queueing step below.
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 3) {
                    ResponseAdapter listAdapter = this.adapter;
                    if (listAdapter != null) {
                        long endTime = responseEvent.endTime;
                        String title = responseEvent.title;
                        String url = responseEvent.url;
                        Date createdAt = responseEvent.createdAt;
                        // Code 3 searches the adapter's own responses for the entry whose id
                        // equals the event's endTime. The first match wins, and a miss ends the
                        // handler with no change.
                        Iterator it = listAdapter.responses.iterator();
                        Object responseSylelinObject = null;
                        ResponseSylelin responseSylelin;
                        while (true) {
                            if (!it.hasNext()) break;
                            var obj = it.next();
                            responseSylelin = (ResponseSylelin) obj;
                            if (responseSylelin.id == endTime) {
                                responseSylelinObject = obj;
                                break;
                            }
                        }
                        responseSylelin = (ResponseSylelin) responseSylelinObject;
                        if (responseSylelin != null) {
                            // The entry is edited in place: title and url set its content, and
                            // createdAt becomes its lastEdited time.
                            responseSylelin.setSylelinContent(listAdapter.activity, title, url);
                            responseSylelin.lastEdited = createdAt;
                            int index = listAdapter.items.indexOf(responseSylelin);
                            if (index != -1) {
                                // The notified adapter position is the items index plus one, so an
                                // entry at items index 4 refreshes position 5. An entry not in
                                // items (index -1) is updated in memory, but no row is redrawn.
                                listAdapter.notifyItemChanged(index + 1);
                                return;
                            }
                        }
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                // Code 1 drops every response whose id is 0 from the set, then gives the adapter a
                // list built from what remains.
                Iterator iterator = responses.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    ResponseSylelin it = (ResponseSylelin) next;
                    if (it.id == 0) {
                        iterator.remove();
                    }
                }
                ResponseAdapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    var arrayList = CollectionUtils.toList(responses);
                    listAdapter.updateResponses(arrayList);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
        LinkedList list = this.pendingSylelinIds;
        // The event's endTime is queued as a response id even when no load can start now. A later
        // code 0 event then handles it along with its own id.
        list.add(Long.valueOf(responseEvent.endTime));
        // The queue is acted on only when a reload is pending and no other load is running.
        // Otherwise the ids wait in the list.
        if (this.hasPendingReload && this.loadRequestId == 0) {
            // drop pending ids that are already loaded
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                long id = ((Number) iterator.next()).longValue();
                Iterator it = responses.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    Object obj = it.next();
                    if (((ResponseSylelin) obj).id == id) {
                        iterator.remove();
                        break;
                    }
                }
            }
            // Sorting puts the smallest id first. Pending [15, 9, 12] with 12 already loaded
            // becomes [15, 9], sorts to [9, 15], and the request starts at 9. An empty list starts
            // nothing.
            java.util.Collections.sort(list);
            if (!list.isEmpty()) {
                long lid = getViewModel().sylelinId;
                long lastId = ((Number) list.get(0)).longValue();
                int limit = 40;
                ResponseSylelinListener sylelinListener = new ResponseSylelinListener(this);


                // Unlike loadMoreResponses, the start id is passed with no one-step offset, with a
                // limit of 40 and a ResponseSylelinListener callback. The queued ids stay in the
                // list after the request starts.
                this.loadRequestId = ResponseSylelin.getResponsesById(this, lid, lastId, limit, sylelinListener);
            }
        }
    }

    @Override
    public final void onPause() {
        // Pausing launches BookmarkLoadContinuation in the view model scope with the sylelin id
        // and the registration id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), null, null, new BookmarkLoadContinuation(getViewModel(), getViewModel().sylelinId, BitmapLoader.getRegistrationId(), null), 3);
        // Removing the queued refresh keeps it from firing while the screen is not in front.
        // onResume arms it again.
        this.mainHandler.removeCallbacks(this.refreshRunnable);
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        // An empty grant array ends handling with no message and no retry.
        if (iArr.length == 0) {

            return;
        }
        int length = iArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            int grantResult = iArr[i2];
            // One denied entry (-1, PERMISSION_DENIED) shows a short toast and stops, so the
            // picker is not opened.
            if (grantResult == -1) {
                DialogUtils.showToast(this, "Permission denied", 0);
                return;
            }
        }

        // When everything is granted, the permission check runs again, and with nothing missing it
        // opens the photo picker.
        requestPhotoPermissions();
    }


    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        // Android calls this after onStart, so the input view built in onCreate is there to
        // restore its state.
        PosterInputView posterInputView = this.responseEditorLayoutController;
        if (posterInputView != null) {
            posterInputView.restoreState(bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();


        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logScreenView("sylelin", null);
        // Each resume logs the screen view and launches ApiFetcher in the view model scope with
        // the sylelin id and the registration id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), null, null, new ApiFetcher(getViewModel(), getViewModel().sylelinId, BitmapLoader.getRegistrationId(), null), 3);
        this.mainHandler.removeCallbacks(this.refreshRunnable);

        // Removing first keeps only one refresh queued. It fires after 600000 ms, that is 10
        // minutes, unless onPause removes it before then.
        this.mainHandler.postDelayed(this.refreshRunnable, 600000L);

    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        PosterInputView posterInputView = this.responseEditorLayoutController;
        if (posterInputView != null) {
            // The editor's state goes into the same bundle that onRestoreInstanceState later hands
            // back to restoreState.
            posterInputView.saveState(bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        EditorInputHost editorInputHost = this.responseEditorLayoutController;
        if (editorInputHost != null) {
            // The emoticon panel is hidden each time the screen starts, before the sylelin and the
            // user are refreshed.
            editorInputHost.hideEmoticons();


            SylelinEntity sylelinEntity = this.sylelinInfo;
            if (sylelinEntity != null) {
                ResponseBinder header = this.headerViewController;
                if (header != null) {
                    // The header controller gets the latest known sylelin entity at each start.
                    // With no entity yet, it keeps what it had.
                    header.sylelin = sylelinEntity;
                    User.INSTANCE.getUserObject();

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                    throw null;
                }
            }


            // Variant 4 of the callback, unlike the shared variant 3, is built fresh for each user
            // update.
            ResponseCallback callback = new ResponseCallback(this, 4);


            User.INSTANCE.updateUser(getApplicationContext(), false, callback);


            var entity = this.sylelinInfo;
            // Reactions are subscribed only for a sylelin that is already known and is not
            // anonymous.
            if (entity != null && !entity.isAnonymous) {

                var subscriber = (ReactionSubscriber) AppUtils.getKoinInstance(this).get(
                        Reflection.getOrCreateKotlinClass(ReactionSubscriber.class), null, null);
                var sylelinEntityId = com.bumptech.glide.f_2.C(entity.id);
                // The reaction subscriber is looked up from the Koin container by its Kotlin
                // class, and subscribes with a value derived from the entity id.
                subscriber.subscribeReactions(sylelinEntityId);
            }

            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
        throw null;
    }
}
