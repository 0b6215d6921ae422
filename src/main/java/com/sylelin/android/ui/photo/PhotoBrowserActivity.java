package com.sylelin.android.ui.photo;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.adapter.DialogUtils;
import app.adapter.ItemSelectListener;
import app.adapter.MenuPanelHolder;
import app.adapter.TextMenuAdapter;
import app.core.TaggedLambda;
import app.dispatch4.Dispatcher;
import app.glide.ClickHandler;
import app.photo.browser.AdLoadedListener;
import app.photo.browser.BrowserFactory;
import app.photo.browser.BrowserViewModel;
import app.photo.browser.PhotoFirstFlowCollector;
import app.photo.browser.PhotoPagerAdapter;
import app.photo.browser.PhotoSecondFlowCollector;
import app.photo.browser.SavePhotoAction;
import app.profile.model.SylelinEntity;
import app.report.ErrorReporter;
import app.tabbar.PageChangeDispatcher;

import base.BaseActivity;

import binding.PhotoBrowserBinding;

import com.sylelin.android.R;
import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;

import yd.z_2;

/**
 * Full-screen pager over the photos of a post and of its responses. Each post's info panel (author,
 * text and, for the main post, its counts) follows the pages below the photos; a tap on a photo
 * hides or shows the top bar and the foot. The options menu saves, copies or shares the photo shown.
 */
public final class PhotoBrowserActivity extends BaseActivity implements ItemSelectListener {

    /** The posts to show, handed from start() to onCreate(). */
    public static ArrayList<SylelinContentObject> photoList;

    /** The request code of the storage permission asked before a save, the only one asked here. */
    private static final int PERMISSION_FOR_IMAGE_DOWNLOAD = 0;

    public PhotoBrowserBinding viewBinding;

    /** The URLs of every post's photos, in page order. */
    public ArrayList<String> photos;

    public ArrayList<SylelinContentObject> sylelinContents;

    /** The page of each post's first photo. */
    public int[] firstPositionInPlurks;

    /** The page shown first: the selected photo of the selected post. */
    public int startPosition;

    public MenuPanelHolder optionsPopupWindow;

    /** The info panels' pager reads this activity back through its target. */
    public final Dispatcher pagerCallback = new Dispatcher(12, this);

    public final AdLoadedListener adTaskListener = new AdLoadedListener(this);

    public final LazyHolder viewModel$delegate = new LazyHolder(LazyThreadSafetyMode.NONE, new TaggedLambda(29, this));

    public final LazyHolder viewPager$delegate = new LazyHolder(LazyThreadSafetyMode.NONE, new BrowserFactory(this, 0));

    public final LazyHolder adManager$delegate = new LazyHolder(LazyThreadSafetyMode.NONE, new BrowserFactory(this, 1));

    /**
     * Opens the browser on the photoIndex-th photo of the post selectedSylelinId, over the photos of
     * sylelin (the main post) and of the responses that have photos.
     */
    public static void start(Context context, long selectedSylelinId, int photoIndex, SylelinEntity sylelin, List<? extends ResponseSylelin> responses) {
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        ArrayList<SylelinContentObject> items = new ArrayList<>();
        if (sylelin != null && sylelin.contentObject != null && sylelin.contentObject.getAllPhotoUrl() != null) {
            SylelinContentObject item = newItem(0, sylelin.id, sylelin.contentHtml, sylelin.plurkerId,
                    sylelin.qualifier, sylelin.qualifierTranslated, sylelin.contentObject.getAllPhotoUrl());
            item.hasThumbnail = sylelin.favorite;
            item.hasPreview = sylelin.replurked;
            item.width = sylelin.responseCount;
            item.height = sylelin.favoriteCount;
            item.count = sylelin.replurkersCount;
            items.add(item);
            // Only set when the main post is shown; the view model then follows that post.
            intent.putExtra("MAIN_SYLELIN_ID", sylelin.id);
        }
        if (responses != null) {
            for (ResponseSylelin response : responses) {
                items.add(newItem(1, response.id, response.contentHtml, response.plurkerId,
                        response.qualifier, response.qualifierTranslated, response.getAllPhotoUrl()));
            }
        }
        intent.putExtra("SELECTED_SYLELIN_ID", selectedSylelinId);
        intent.putExtra("SELECTED_INDEX", photoIndex);
        photoList = items;
        context.startActivity(intent);
    }

    private static SylelinContentObject newItem(int type, long id, String contentHtml, long plurkerId,
            String qualifier, String qualifierTranslated, List<String> photoUrls) {
        SylelinContentObject item = new SylelinContentObject();
        item.contentType = type;
        item.contentId = id;
        item.contentText = contentHtml;
        item.userId = plurkerId;
        Plurker plurker = Plurkers.instance.get(plurkerId);
        if (plurker != null) {
            item.thumbnailUrl = plurker.getAvatarUrl();
            item.mediaUrl = plurker.getDisplayName();
        }
        item.previewUrl = qualifier;
        item.linkUrl = qualifierTranslated;
        // A post without photos keeps tags null and takes no page.
        if (photoUrls != null && !photoUrls.isEmpty()) {
            item.tags = photoUrls.toArray(new String[0]);
        }
        return item;
    }

    public final BrowserViewModel getViewModel() {
        return (BrowserViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The posts only come through start(); started any other way, or recreated after the
        // process died, there is nothing to show.
        if (photoList == null) {
            finish();
            return;
        }
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
        getWindow().setFlags(1024, 1024);
        Intent intent = getIntent();
        int selectedIndex = intent.getIntExtra("SELECTED_INDEX", 0);
        long selectedSylelinId = intent.getLongExtra("SELECTED_SYLELIN_ID", -1L);
        sylelinContents = new ArrayList<>(photoList);
        photos = new ArrayList<>();
        firstPositionInPlurks = new int[sylelinContents.size()];
        // For posts with 2, 3 and 1 photos the first positions are 0, 2 and 5; with the second
        // post selected and selectedIndex 1, the browser starts on page 3.
        int offset = 0;
        boolean foundSelected = false;
        for (int i = 0; i < sylelinContents.size(); i++) {
            SylelinContentObject item = sylelinContents.get(i);
            SylelinContent content = new SylelinContent(item.contentText, getApplicationContext(), null);
            content.setSylelinImageSpanScale(0.6f);
            item.content = content;
            String[] urls = item.tags != null ? item.tags : new String[0];
            firstPositionInPlurks[i] = photos.size();
            photos.addAll(Arrays.asList(urls));
            if (!foundSelected && item.contentId != selectedSylelinId) {
                offset += urls.length;
            } else {
                foundSelected = true;
            }
        }
        startPosition = offset + selectedIndex;

        viewBinding = PhotoBrowserBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.root);
        ClickHandler clickHandler = new ClickHandler(12, this);
        viewBinding.closeButton.setText(ErrorReporter.iconText(20, 0, "\uf009", ""));
        viewBinding.closeButton.setOnClickListener(clickHandler);
        viewBinding.optionsButton.setOnClickListener(clickHandler);
        optionsPopupWindow = new MenuPanelHolder(findViewById(android.R.id.content),
                new TextMenuAdapter(this, getResources().getStringArray(R.array.photo_option_items), null, this));

        // A tap on a photo toggles the chrome; a photo that fails to load shows a toast.
        viewBinding.viewPager.setAdapter(new PhotoPagerAdapter(this, photos, new BrowserFactory(this, 2), new BrowserFactory(this, 3)));
        viewBinding.viewPager.setCurrentItem(startPosition);
        viewBinding.viewPager.addOnPageChangeListener(new PageChangeDispatcher(4, this));
        viewBinding.pageIndicator.setText(getString(R.string.n_of_m, startPosition + 1, photos.size()));
        // Builds the info panels at the start page and has them follow the pager.
        viewPager$delegate.getValue();

        com.bumptech.glide.c_2.B(this, new PhotoFirstFlowCollector(this, null));
        com.bumptech.glide.c_2.B(this, new PhotoSecondFlowCollector(this, null));

        UserObject userObject = User.INSTANCE.getUserObject();
        if (userObject == null || !userObject.showAds) {
            viewBinding.adContainer.setVisibility(View.GONE);
        } else {
            ((AdManager) adManager$delegate.getValue()).initAdData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adManager$delegate.isInitialized()) {
            ((AdManager) adManager$delegate.getValue()).onDestroy();
        }
    }

    /** The options menu: 0 saves the photo shown, 1 copies its URL, 2 shares it. */
    @Override
    public void onItemSelected(int itemId) {
        optionsPopupWindow.dismiss();
        String url = photos.get(viewBinding.viewPager.getCurrentItem());
        switch (itemId) {
            case 0:
                if (checkStoragePermission()) {
                    savePhoto(url);
                }
                break;
            case 1: {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("label", url));
                DialogUtils.showToast(this, getString(R.string.copied_to_clipboard), 1);
                break;
            }
            case 2: {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, url);
                share.setType("text/plain");
                startActivity(share);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Storage permission is needed up to API 28 only. When it is asked for, this returns false and
     * the save resumes from onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_FOR_IMAGE_DOWNLOAD);
        return false;
    }

    /** Saves url in this screen's lifecycle scope, so leaving the screen cancels it. */
    private void savePhoto(String url) {
        z_2.w(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SavePhotoAction(this, url, null), 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savePhoto(photos.get(viewBinding.viewPager.getCurrentItem()));
        } else {
            DialogUtils.showToast(this, "Permission denied", 1);
        }
    }
}
