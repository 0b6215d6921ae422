/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The selector fixed at
 * construction picks a branch of the switch in onClick, and that branch casts the payload to the
 * one type it needs. Most branches read the clicked view's id to choose a sub-action, then call
 * into the payload's activity, fragment, view or helper. Cases 5, 12 and 17 pass this instance
 * into the callback objects they build, so those callbacks receive the same dispatcher.
 */
package app.ads;

import app.photo.browser.PhotoPager;

import app.common2.TabStateHelper;

import app.forum.action.MonthYearPickerView;
import app.forum.action.SearchPageFragment;
import app.forum.action.SearchBarController;

import app.tabbar.TabBar;

import app.bones.BoneHelpFragment;

import app.store.BoneStoreFragment;

import app.adapter.SearchSuggestView;
import app.adapter.MenuPanelHolder;
import app.adapter.DialogUtils;

import app.delegate.TaggedDelegate;

import app.net.ModeActionRequest;
import app.net.UserActionRequest;

import app.emoticon2.EmptyEmoticonFragment;

import pagefetch.ActivityHolder;

import app.dispatch4.Dispatcher;

import app.profile.more.ProfileMoreFragment;

import app.dispatch.ThunkInvoker;

import app.profile.model.SylelinEntity;

import app.photo.browser.PhotoHistoryLoader;
import app.photo.browser.PhotoStreamLoader;
import app.photo.browser.BrowserViewModel;

import app.blocklist.SlideTransitionActivity;
import app.blocklist.PersonalPageAdapter;
import app.blocklist.TagsHolder;
import app.blocklist.AdSettingsAdapter;

import app.callbacks.NotificationParams;

import app.editor.input.ArticleInputView;

import app.editor.input2.ImMode;
import app.editor.input2.SelectionListener;
import app.editor.input2.SelectionTable;

import keyboard.EmoticonKeyboardHelper;

import app.editor.privacy.EditorTextController;

import app.provider2.TraceSerializer;

import app.text.PlatformEncoder;

import app.core.HashHelper;

import app.report.ErrorReporter;

import nativead.NativeAdListener;

import yd.z_2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.ui.account.AccountManagerActivity;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.ui.friend.ReadFriendQrcodeActivity;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;
import com.sylelin.android.ui.setting.PersonalPage;
import com.sylelin.android.ui.setting.PreferenceSetting;
import com.sylelin.android.ui.setting.TimelineSetting;
import com.sylelin.android.ui.setting.account.AccountSetting;
import com.sylelin.android.ui.timeline.PasteViewer;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Locale;


/**
 * Shared click listener: the selector picks the handler, the payload is the object it acts on.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction and never changed, so one instance keeps one behaviour. Values with no
     * case of their own, including negative ones, go to the default branch.
     */
    public final int selector;
    /**
     * The object the chosen branch acts on. Its runtime type must match what that selector's
     * branch casts to.
     */
    public final Object payload;

    /**
     * Stores the pair without validation, so a mismatched selector and payload only fail later,
     * when onClick casts.
     */
    public ClickDispatcher(int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Copied to a local once, so every branch casts the same reference.
        Object target = payload;
        // Each selector expects one payload type, and the payload is cast to it without a check,
        // so a mismatched pair throws ClassCastException on the first click. Any selector without a
        // case of its own (10, 14 and 18 are the libraries' own; 16 is in ClickDispatcherInternals)
        // falls to the default branch, which needs a SelectionTable.
        switch (selector) {
            case 0: {
                AdVideoController controller = (AdVideoController) target;
                // Passes the controller's current volumeOn value to setMuted. The click carries no
                // state of its own, so a repeated click makes the same call with whatever volumeOn
                // holds at that moment.
                controller.setMuted(controller.volumeOn);
                break;
            }
            case 1: {
                // Opens the ad's last recorded URL in an outside app and then records the click.
                // Any exception is turned into an error report instead of propagating, so this
                // click never throws past the listener.
                ImpressionTracker offer = (ImpressionTracker) target;
                String destination = offer.lastUrl;
                String fallback = "No Data";
                String deviceDetails;
                String deviceType;

                try {
                    // A null lastUrl makes Uri.parse throw, and that lands in the generic catch
                    // below.
                    Uri parsed = Uri.parse(destination);
                    Intent intent = new Intent(Intent.ACTION_VIEW, parsed);
                    // NEW_TASK is required when offer.context is not an Activity; without it,
                    // startActivity from a non-activity context throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    offer.context.startActivity(intent);

                    // Tracking runs only after startActivity returns, so a launch that fails
                    // records no click event, only a report.
                    offer.buildUrl(2, "");
                    offer.trackEvent(2);
                    offer.sendPendingUrls();

                    // The listener is optional. When it is null the click is still tracked, but no
                    // callback fires.
                    NativeAdListener listener = offer.config;
                    if (listener != null) {
                        listener.onNativeAdClick();
                    }
                } catch (ActivityNotFoundException e) {
                    // No installed app could handle the URL. The report is built the same way as
                    // in the generic catch and differs only in its final type label.
                    String unitId = offer.adUnitId;
                    // An empty id is replaced with "0" and written back to the offer, so later
                    // reports from the same offer also carry "0".
                    if (unitId.length() < 1) {
                        unitId = "0";
                        offer.adUnitId = unitId;
                    }

                    String ad = offer.advertisingId;
                    if (ad.length() < 1) {
                        ad = "0";
                        offer.advertisingId = ad;
                    }

                    // A missing or empty device name becomes the "No Data" placeholder.
                    deviceType = PlatformEncoder.getDeviceName();
                    if (deviceType == null || deviceType.length() < 1) {
                        deviceType = "No Data";
                    }

                    String androidVersion = Build.VERSION.RELEASE;
                    if (androidVersion == null || androidVersion.length() < 0) {
                        androidVersion = fallback;
                    }

                    // The details put the advertising id, placement, device and OS on labelled
                    // lines, ending with a separator line that the stack trace follows.
                    deviceDetails = HashHelper.buildDetails(
                            HashHelper.buildPrefix(
                                    "ADID=", ad,
                                    "\nP=", offer.adData.destination.placementId,
                                    "\nSDK=3.7.0\nDevice="),
                            deviceType,
                            "\nOS=", androidVersion,
                            "\n<-------------------->\n");

                    // Attach the stack trace to the device details for the report
                    CharArrayWriter stackWriter = new CharArrayWriter();
                    PrintWriter printWriter = new PrintWriter(stackWriter);
                    e.printStackTrace(printWriter);
                    // Closing flushes the PrintWriter, so stackWriter holds the whole trace before
                    // toString reads it.
                    printWriter.close();

                    String stackTrace = n2_2.g(deviceDetails, "\n", stackWriter.toString());
                    // The last argument tells which catch produced the report.
                    ErrorReporter.report(unitId, ad, stackTrace, "ActivityNotFoundException");
                } catch (Exception e) {
                    // Catches everything else, including a null lastUrl and failures in the
                    // tracking calls. A tracking failure is therefore reported even though the
                    // page already opened.
                    String unitId = offer.adUnitId;
                    if (unitId.length() < 1) {
                        unitId = "0";
                        offer.adUnitId = unitId;
                    }

                    String ad = offer.advertisingId;
                    if (ad.length() < 1) {
                        ad = "0";
                        offer.advertisingId = ad;
                    }

                    deviceType = PlatformEncoder.getDeviceName();
                    if (deviceType == null || deviceType.length() < 1) {
                        deviceType = "No Data";
                    }

                    String androidVersion = Build.VERSION.RELEASE;
                    if (androidVersion == null || androidVersion.length() < 0) {
                        androidVersion = fallback;
                    }

                    deviceDetails = HashHelper.buildDetails(
                            HashHelper.buildPrefix(
                                    "ADID=", ad,
                                    "\nP=", offer.adData.destination.placementId,
                                    "\nSDK=3.7.0\nDevice="),
                            deviceType,
                            "\nOS=", androidVersion,
                            "\n<-------------------->\n");

                    CharArrayWriter stackWriter = new CharArrayWriter();
                    PrintWriter printWriter = new PrintWriter(stackWriter);
                    e.printStackTrace(printWriter);
                    printWriter.close();

                    String stackTrace = n2_2.g(deviceDetails, "\n", stackWriter.toString());
                    ErrorReporter.report(unitId, ad, stackTrace, "Exception");
                }
                break;
            }
            case 2: {
                // The clicked view's id is used directly as the page index, so each tab view's id
                // must equal its page position. For example, the view with id 2 scrolls smoothly
                // to page 2. With no pager attached the click does nothing.
                int id = view.getId();
                TabBar host = (TabBar) target;
                ViewPager pager = host.viewPager;
                if (pager != null) {
                    pager.setCurrentItem(id, true);
                }
                break;
            }
            case 3: {
                BoneHelpFragment fragment = (BoneHelpFragment) target;
                // Assumes the fragment is attached to a BoneManagerActivity. Of the ids, one
                // closes the activity, another opens the product page, and any other id does
                // nothing.
                BoneManagerActivity activity = (BoneManagerActivity) fragment.getActivity();
                int id = view.getId();
                if (id == 2131296487) {
                    activity.finish();
                } else if (id == 2131297512) {
                    activity.showProductPage();
                }
                break;
            }
            case 4: {
                BoneStoreFragment fragment = (BoneStoreFragment) target;
                BoneManagerActivity activity = (BoneManagerActivity) fragment.getActivity();

                // Both display languages are rendered in the default locale and name only the
                // language, not its script or region. So any Chinese locale matches: zh_CN and
                // zh_TW both give zh=1, and any other language gives 0.
                Locale locale = Locale.getDefault();
                String language = locale.getDisplayLanguage();
                String chineseName = Locale.TRADITIONAL_CHINESE.getDisplayLanguage();
                String zhFlag = language.equals(chineseName) ? "1" : "0";

                // The query always carries from_app=1 plus the language flag; for example, a
                // Traditional Chinese default locale yields from_app=1&zh=1.
                String query = "from_app=1&zh=" + zhFlag;
                String base = "https://www.microblog.example/coin/faq";
                StringBuilder url = new StringBuilder(base);
                url.append('?').append(query);
                String result = url.toString();

                // When customTabsIntent is set, its stored Intent is reused, and its data is
                // overwritten on every click. Otherwise the page opens in the in-app browser.
                TraceSerializer source = activity.customTabsIntent;
                if (source != null) {
                    Uri uri = Uri.parse(result);
                    Intent intent = (Intent) source.target;
                    intent.setData(uri);
                    activity.startActivity(intent, null);
                } else {
                    WebBrowserActivity.openUrl(activity, result);
                }
                break;
            }
            case 5: {
                // The sub-action is chosen by the clicked view's id. Ids without a case do
                // nothing.
                int id = view.getId();
                SearchSuggestView view2 = (SearchSuggestView) target;
                switch (id) {
                    case 2131296451: {
                        // Hides the action bar and divider and marks the input container
                        // activated, but only when both the container and the action bar exist.
                        // The last id branch below undoes this.
                        View dismissView = view2.inputContainer;
                        if (dismissView != null) {
                            View actionBar = view2.actionBar;
                            if (actionBar != null) {
                                actionBar.setVisibility(View.GONE);
                                View divider = view2.divider;
                                divider.setVisibility(View.GONE);
                                View clearView = view2.inputContainer;
                                clearView.setActivated(true);
                            }
                        }
                        break;
                    }
                    case 2131296583: {
                        // Sends the edited text only when the view is not already expanded and the
                        // text differs from initialData.first, ignoring case. For example, an
                        // initial "Cats" with input "cats" just dismisses. After sending, the view
                        // is marked expanded, so the next click dismisses instead of sending
                        // again.
                        String query = view2.searchInput.getText().toString();

                        // initialData.first must be a non-null String, or the cast or
                        // equalsIgnoreCase throws.
                        String canonical = (String) view2.initialData.first;

                        if (!view2.isExpanded && !canonical.equalsIgnoreCase(query)) {
                            canonical = (String) view2.initialData.first;
                            f0_2 callback = new f0_2(20, this, query, false);
                            Context context = view2.context;
                            new UserActionRequest(context, canonical, query, callback, 5).execute();
                            SearchSuggestView.setExpanded(view2, true);
                        } else {
                            view2.dismiss();
                        }
                        break;
                    }
                    case 2131296502: {
                        // The mode request is sent at most once while expanded, because the
                        // expanded flag set right after it blocks repeats. Unlike the first id
                        // branch, this leaves the divider's visibility as it is.
                        if (!view2.isExpanded) {
                            String key = (String) view2.initialData.first;
                            TaggedDelegate callback = new TaggedDelegate(3, this);
                            Context context = view2.context;
                            new ModeActionRequest(context, key, callback, 2).execute();
                            SearchSuggestView.setExpanded(view2, true);

                            View clear = view2.inputContainer;
                            if (clear != null) {
                                View ab = view2.actionBar;
                                if (ab != null) {
                                    ab.setVisibility(View.GONE);
                                    View cv = view2.inputContainer;
                                    cv.setActivated(true);
                                }
                            }
                        }
                        break;
                    }
                    case 2131297413: {
                        // Restores the collapsed layout: it deactivates the input container and
                        // shows the divider and action bar again, again only when both the
                        // container and the action bar exist.
                        View clear = view2.inputContainer;
                        if (clear != null) {
                            View ab = view2.actionBar;
                            if (ab != null) {
                                clear.setActivated(false);
                                View afterDivider = view2.divider;
                                afterDivider.setVisibility(View.VISIBLE);
                                View afterAction = view2.actionBar;
                                afterAction.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case 6: {
                EmptyEmoticonFragment fragment = (EmptyEmoticonFragment) target;
                Context ctx = fragment.getContext();
                // Opens account settings through the slide-transition launcher with false as its
                // flag, where case 15 passes true.
                SlideTransitionActivity.launchActivity(ctx, AccountSetting.class, false);
                break;
            }
            case 7: {
                ActivityHolder binding = (ActivityHolder) target;
                ReadFriendQrcodeActivity activity = (ReadFriendQrcodeActivity) binding.activity;
                // The menu is anchored to the share button only when checkPermission(350) returns
                // true; otherwise the click has no effect here.
                if (activity.checkPermission(350)) {
                    MenuPanelHolder holder = (MenuPanelHolder) binding.menuHolder;
                    holder.attachAnchor((TextView) binding.shareButton);
                }
                break;
            }
            case 8: {
                ReadFriendQrcodeActivity activity = (ReadFriendQrcodeActivity) target;
                activity.finish();
                break;
            }
            case 9: {
                CliqueInfoManageActivity activity = (CliqueInfoManageActivity) target;
                // Acts as a back button. When pageType and viewMode are both 1, it leaves that
                // mode by resetting the header title and text and refreshing the list instead of
                // closing. Because viewMode is then 0, the next click finishes the activity.
                if (activity.pageType == 1 && activity.viewMode == 1) {
                    activity.viewMode = 0;
                    activity.header.setTitle(activity.cliqueDisplayName);
                    activity.header.titleView.setText(activity.getString(2131886413));
                    activity.refreshList();
                } else {
                    activity.finish();
                }
                break;
            }
            case 11: {
                int id = view.getId();
                ProfileMoreFragment fragment = (ProfileMoreFragment) target;
                // Three menu entries by view id: open preference settings, open the account
                // manager, or share the profile address as plain text through a chooser. Other ids
                // do nothing.
                if (id == 2131297330) {
                    Context ctx = fragment.getContext();
                    int index = PreferenceSetting.DEFAULT_INDEX;
                    Intent intent = new Intent();
                    intent.setClass(ctx, PreferenceSetting.class);
                    ctx.startActivity(intent);
                } else if (id == 2131296314) {
                    Activity activity = fragment.getActivity();
                    Class<?> requestCode = AccountManagerActivity.class;
                    Intent intent = new Intent(activity, AccountManagerActivity.class);
                    activity.startActivity(intent);
                } else if (id == 2131297337) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    String profileUrl = fragment.userObject.plurker.nickName;
                    // The share text is a fixed site prefix plus the user's nickName, so
                    // userObject and its plurker must be set.
                    String shareText = "https://www.microblog.example/" + profileUrl;
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.setType("text/plain");
                    fragment.startActivity(Intent.createChooser(intent, null));
                }
                break;
            }
            case 12: {
                PhotoPager pager = (PhotoPager) target;
                // Nothing happens until the pager has a main post.
                if (pager.mainSylelin != null) {
                    int id = view.getId();
                    if (id == 2131296859) {
                        SylelinEntity post = pager.mainSylelin;
                        // Chooses the loader from the post's current favorite flag:
                        // PhotoHistoryLoader when it is already a favorite, PhotoStreamLoader
                        // otherwise. Each is handed, with the view model's scope, to z_2.w.
                        boolean liked = post.favorite;
                        Dispatcher callback = pager.callback;
                        if (liked) {
                            // callback.target must be the PhotoBrowserActivity that hosts this
                            // pager.
                            PhotoBrowserActivity activity = (PhotoBrowserActivity) callback.target;
                            BrowserViewModel viewModel = activity.getViewModel();

                            PhotoHistoryLoader loader = new PhotoHistoryLoader(viewModel, post, null);
                            z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, loader, 3);
                        } else {
                            PhotoBrowserActivity activity = (PhotoBrowserActivity) callback.target;
                            BrowserViewModel viewModel = activity.getViewModel();

                            PhotoStreamLoader loader = new PhotoStreamLoader(viewModel, post, null);
                            z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, loader, 3);
                        }
                        // Holders are rebound right after the loader is handed off, without
                        // waiting for it.
                        pager.rebindHolders();
                    } else if (id == 2131297216) {
                        SylelinEntity post = pager.mainSylelin;
                        // The other id passes the post and a ThunkInvoker wrapping this dispatcher
                        // to imageCache.show.
                        ThunkInvoker operation = new ThunkInvoker(26, this);
                        pager.imageCache.show(post, operation);
                    }
                }
                break;
            }
            case 13: {
                int id = view.getId();
                // Only this one id reacts. In delete mode the icon empties the input; otherwise it
                // shows a month-year picker.
                if (id == 2131297262) {
                    SearchBarController controller = (SearchBarController) target;
                    if (controller.clearIcon.deleteMode) {
                        controller.inputField.setText("");
                    } else {
                        SearchPageFragment fragment = (SearchPageFragment) controller.searchHost.target;

                        MonthYearPickerView picker = fragment.pickerView;
                        // The picker is created once and cached on the fragment, so later clicks
                        // reuse the same picker and its callback.
                        if (picker == null) {
                            Context ctx = fragment.requireContext();
                            Dispatcher callback = fragment.pickerCallback;
                            picker = new MonthYearPickerView(ctx, callback);
                        }

                        picker.show();
                        fragment.pickerView = picker;
                    }
                }
                break;
            }
            case 15: {
                // Opens the manager activity through the slide-transition launcher with true as
                // its flag.
                AdSettingsAdapter adapter = (AdSettingsAdapter) target;
                Context ctx = adapter.context;
                SlideTransitionActivity.launchActivity(ctx, BoneManagerActivity.class, true);
                break;
            }
            case 17: {
                TagsHolder holder = (TagsHolder) target;
                // Saves the holder's tags as filter keywords on the owning TimelineSetting,
                // passing this dispatcher wrapped in NotificationParams.
                TimelineSetting ts = (TimelineSetting) holder.owner.data;
                ts.user.updateFilterKeywords(ts, holder.tags, new NotificationParams(this));
                break;
            }
            case 19: {
                PasteViewer activity = (PasteViewer) target;
                activity.finish();
                break;
            }
            case 20: {
                // The same id-as-page-index switch as case 2, for a host that keeps its pager in a
                // field that must be cast to ViewPager.
                int id = view.getId();
                TabStateHelper host = (TabStateHelper) target;
                ViewPager pager = (ViewPager) host.pager;
                if (pager != null) {
                    pager.setCurrentItem(id, true);
                }
                break;
            }
            case 21: {
                // Lets any Runnable payload run on click.
                Runnable runner = (Runnable) target;
                runner.run();
                break;
            }
            case 22: {
                Toolbar toolbar = (Toolbar) target;
                // Collapses the expanded action view, if the toolbar has one.
                toolbar.collapseActionView();
                break;
            }
            case 23: {
                int id = view.getId();
                // One id deletes the character before the cursor. Any other view reacts only when
                // it is the input field itself.
                EmoticonKeyboardHelper helper = (EmoticonKeyboardHelper) target;
                if (id == 2131296395) {
                    // Delete the character before the cursor
                    EditorTextController controller = (EditorTextController) helper.textController;
                    TextView target2 = controller.editText;
                    int cursor = target2.getSelectionStart();
                    // getSelectionStart is -1 with no selection and 0 at the start of the text,
                    // and the check skips both. With the cursor at 5, the range 4 to 5 is deleted,
                    // removing one character.
                    if (cursor > 0) {
                        target2.getEditableText().delete(cursor - 1, cursor);
                    }
                } else {
                    EditText input = (EditText) helper.input;
                    if (view == input) {
                        // In mode 2 the host and input go to y_2.O; in mode 3 the helper switches
                        // to mode 2; any other mode ignores the click.
                        int state = helper.mode;
                        if (state == 2) {
                            Context host = (Context) helper.host;
                            y_2.O(host, input);
                        } else if (state == 3) {
                            helper.setMode(2);
                        }
                    }
                }
                break;
            }
            case 24: {
                int id = view.getId();
                // Handles the input bar's own buttons by id, then always forwards the click to
                // clickListener, so an outer listener sees every click, including ids handled
                // here.
                ArticleInputView view2 = (ArticleInputView) target;
                switch (id) {
                    case 2131297518: {
                        boolean available = view2.anonymousAvailable;
                        // The anonymous option reacts only when it is unavailable, by showing an
                        // explanatory dialog. When it is available, only the forward below
                        // happens.
                        if (!available) {
                            Context ctx = view2.getContext();
                            String title = ctx.getString(2131886082);
                            String message = view2.getContext().getString(2131886081);
                            String positive = view2.getContext().getString(2131886318);
                            DialogUtils.showSimpleDialog(ctx, title, message, positive);
                        }
                        break;
                    }
                    case 2131297521: {
                        ImMode mode = view2.imMode;
                        // Toggles the input method. Any mode other than Emotion, including Hide,
                        // switches to Emotion.
                        if (mode == ImMode.Emotion) {
                            mode = ImMode.Keyboard;
                        } else {
                            mode = ImMode.Emotion;
                        }
                        view2.setImMode(mode);
                        break;
                    }
                    case 2131297519:
                    case 2131297520:
                    case 2131297522:
                        // These three ids all hide the input panel.
                        view2.setImMode(ImMode.Hide);
                        break;
                }
                View.OnClickListener callback = view2.clickListener;
                if (callback != null) {
                    callback.onClick(view);
                }
                break;
            }
            default: {
                // Treats the view's id as the item index. Only a change of selection updates and
                // notifies, so clicking the already selected item does nothing. For example, with
                // 1 selected, clicking the view with id 3 sets selectedIndex to 3, runs
                // updateSelection and reports 3.
                int clicked = view.getId();
                SelectionTable table = (SelectionTable) target;
                int current = table.selectedIndex;
                if (current != clicked) {
                    table.selectedIndex = clicked;
                    table.updateSelection();
                    SelectionListener l = table.selectionListener;
                    if (l != null) {
                        // Reads selectedIndex again after updateSelection instead of reusing
                        // clicked.
                        l.onItemSelected(table.selectedIndex);
                    }
                }
                break;
            }
        }
    }
}
