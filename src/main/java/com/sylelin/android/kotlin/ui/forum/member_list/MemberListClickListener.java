/*
 * Routes clicks for many unrelated screens through one View.OnClickListener class. Each instance
 * holds an int type and a target object, and onClick switches on the type, casts the target to the
 * class that case expects and runs that screen's action. The actions range from back navigation
 * and starting activities to reading the post editor's controllers and starting a post request.
 * Instances share no state; each case reads and writes only fields of its own target. If a type is
 * paired with a target of another class, the cast fails with a ClassCastException when the view is
 * clicked, not when the listener is built.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.method.PasswordTransformationMethod;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.M_2;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.plurker.PlurkerBirthday;
import com.sylelin.android.data.plurker.PlurkerCountry;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.editor.view.PollEditorActivity;
import com.sylelin.android.kotlin.official_timeline.view.OfficialTimelineActivity;
import com.sylelin.android.kotlin.settings.verify_phone_number.view.PhoneNumberSettingsActivity;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment;
import androidx.fragment.app.Fragment;
import com.sylelin.android.ui.setting.IgnoreListActivity;
import com.sylelin.android.ui.setting.PersonalPage;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import app.response2.ResponseEditorFragment;

import app.blocklist.EditFieldHolder;
import app.blocklist.PersonalPageAdapter;
import app.blocklist.BoundingBox;
import personalpage.PersonalPageSaveCallback;
import personalpage.PersonalPageRowHolder;

import app.ui.sheets.DatePickerSheet;

import dateselect.DateSelectListener;

import app.photopicker.AlbumInfo;
import app.photopicker.MemberViewHolder;
import app.photopicker.PhotoAdapter;
import app.photopicker.PhotoSelectorFragment;
import app.photopicker.PhotoSelectorUiModel;
import app.photopicker.PhotoTaking;
import app.photopicker.PhotosShowing;
import app.photopicker.PhotoSelectorState;
import app.photopicker.PhotoPickerViewModel;

import app.callbacks.NotificationParams;

import loader.BitmapLoader;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list3.SearchHistoryViewHolder;

import app.analytics.AnalyticsHelper;

import sequence.AnalyticsLambda;

import app.editor.privacy.SylelinEditorView;
import app.editor.privacy.PrivacySelector;
import app.editor.privacy.AdultContentState;

import app.editor.input2.EditorInputHost;
import app.editor.input2.ImMode;

import sylelin.editor.callbacks.PostConfirmListener;
import sylelin.editor.callbacks.PollData;

import app.article.EventHandler;

import app.flow.pages.LoadSearchPagesCoroutine;
import app.flow.pages.TimelineViewModel;

import app.adapter.TextMenuAdapter;
import app.privacy.ui.PrivacyAdapter;

import app.text.span.StyledText;

import app.adapter.DialogUtils;
import app.adapter.QualifierPicker;
import app.adapter.MenuPanelHolder;
import app.adapter.DialogButtonHandler;

import app.ui.handlers.ClickDispatcher;

import app.sheet.ReportSylelinView;
import app.sheet.TagSelectorView;
import app.sheet.TagSelectorListener;
import app.sheet.ItemListView;
import app.sheet.SylelinMenuOption;
import app.sheet.SylelinActionSheet;

import app.profile.model.SylelinEntity;

import app.contactus.ContactUsFragment;

import app.forum.article.SylelinContentCell;
import app.forum.article.MemberAvatarView;
import app.forum.article.IgnoreUserModel;
import app.forum.article.AnchoredPopup;
import app.forum.article.ForumInfoFragment;

import response.IgnoreUserActions;

import kotlin.jvm.functions.Function1;

import yd.z_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Click listener shared by several screens; {@code type} selects which handler runs for {@code target}.
 */
public final class MemberListClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick, so it must match the class of target; it is final, so
     * one instance always runs the same handler.
     */
    public final int type;
    /**
     * Cast in onClick to the class the chosen case needs; it is held as a plain Object so that one
     * listener class can serve every screen.
     */
    public final Object target;

    /**
     * Stores both values without checking them; a wrong pairing only shows up on the first click.
     */
    public MemberListClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 to 28 each have a case (2 and 19 to 21 are in MemberListClickListenerInternals);
        // any other value, including a negative one, falls to the default and treats target as a
        // ForumInfoFragment.
        switch (this.type) {
            case 0:
                // Hands the header holder and the clicked view to the holder's static handler,
                // which does the rest.
                MemberListHeaderViewHolder.handleSubtitleClick((MemberListHeaderViewHolder) this.target, view);
                return;
            case 1:
                RoleListFragment._init_$lambda2((RoleListFragment) this.target, view);
                return;
            case 3:
                // A back button: SearchFragment's, and the forum response editor's.
                ((Fragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                // Acts like case 3 but requires the target to be a ResponseEditorFragment, so the
                // cast fails for any other fragment.
                ResponseEditorFragment responseEditorFragment = (ResponseEditorFragment) this.target;
                responseEditorFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5:
                OfficialTimelineActivity officialTimelineActivity = (OfficialTimelineActivity) this.target;
                // An activity owns its back dispatcher, so no requireActivity lookup is needed
                // here.
                officialTimelineActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 6:
                IgnoreListActivity ignoreListActivity = (IgnoreListActivity) this.target;
                // Calls the activity's onBackPressed directly rather than going through the
                // dispatcher as cases 3 to 5 do.
                ignoreListActivity.onBackPressed();
                return;
            case 7:
                PersonalPageAdapter personalPageAdapter = (PersonalPageAdapter) this.target;
                // The date picker is built once and cached in dataSource, so only the first click
                // seeds it from the stored birthday; later clicks reuse the same sheet.
                if (personalPageAdapter.dataSource == null) {
                    Calendar calendar = Calendar.getInstance();
                    PlurkerBirthday birth = personalPageAdapter.page.birthday;
                    int year = birth.year;
                    int month = birth.month;
                    // Calendar months start at zero, so a stored month of 3 is set as index 2
                    // (March) while year and day are used as stored.
                    calendar.set(year, month - 1, birth.day);
                    personalPageAdapter.dataSource = new DatePickerSheet(calendar, new DateSelectListener(3, personalPageAdapter));
                }
                DatePickerSheet datePickerSheet = personalPageAdapter.dataSource;
                PersonalPage personalPage = personalPageAdapter.page;
                FragmentManager supportFragmentManager = personalPage.getSupportFragmentManager();
                datePickerSheet.show(supportFragmentManager, datePickerSheet.getTag());
                // Marks the page as changed on every open, even if the sheet is then closed
                // without a new date.
                personalPage.changed = true;
                return;
            case 8:
                PersonalPageRowHolder personalPageRowHolder = (PersonalPageRowHolder) this.target;
                PersonalPageAdapter personalPageAdapter2 = personalPageRowHolder.adapter;
                PersonalPage personalPage2 = personalPageAdapter2.page;
                // The shared ItemListView is created lazily, once per page, from the context of
                // the first clicked view.
                if (personalPage2.pendingSettings == null) {
                    Context context = view.getContext();
                    personalPage2.pendingSettings = new ItemListView(context);
                }
                int rowType = personalPageRowHolder.rowType;
                PersonalPage personalPage3 = personalPageAdapter2.page;
                // Only row types 4, 6 and 7 show a list; each writes the current choice into
                // countryOptions, sets maxY to 1, 2 or 3 and passes a callback tagged 0, 1 or 2,
                // and every other row type returns without showing anything.
                if (rowType != 4) {
                    if (rowType != 6) {
                        if (rowType == 7) {
                            BoundingBox countryOptions = personalPage3.countryOptions;
                            PlurkerCountry country = personalPage3.country;
                            // minY becomes the country's index in the pointD list, or 0 when no
                            // country is set; a country missing from the list gives -1.
                            countryOptions.minY = country != null ? ((ArrayList) personalPage3.countryOptions.pointD).indexOf(country) : 0;
                            personalPage3.countryOptions.maxY = 3;
                            personalPage3.pendingSettings.showItems(personalPage3.countryOptions, new PersonalPageSaveCallback(personalPageRowHolder, 2));
                            return;
                        }
                        return;
                    }
                    BoundingBox countryOptions2 = personalPage3.countryOptions;
                    String relationship = personalPage3.relationship;
                    // Stores the index plus one, so a relationship at index 0 becomes 1, and a
                    // value not found in pointB (index -1) becomes 0.
                    countryOptions2.maxX = ((ArrayList) personalPage3.countryOptions.pointB).indexOf(relationship) + 1;
                    personalPage3.countryOptions.maxY = 2;
                    personalPage3.pendingSettings.showItems(personalPage3.countryOptions, new PersonalPageSaveCallback(personalPageRowHolder, 1));
                    return;
                }
                BoundingBox countryOptions3 = personalPage3.countryOptions;
                int gender = personalPage3.gender;
                // Maps the stored gender to a position: 0 becomes 1, 1 becomes 0, and any other
                // value becomes 2.
                countryOptions3.minX = gender == 0 ? 1 : gender == 1 ? 0 : 2;
                personalPage3.countryOptions.maxY = 1;
                personalPage3.pendingSettings.showItems(personalPage3.countryOptions, new PersonalPageSaveCallback(personalPageRowHolder, 0));
                return;
            case 9:
                // Requests focus on the holder's input, makes it focusable in touch mode, then
                // passes the view's context and the field to y_2.O.
                EditText editText = ((EditFieldHolder) this.target).input;
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                com.google.android.gms.internal.play_billing.y_2.O(view.getContext(), editText);
                return;
            case 10:
                MemberViewHolder memberViewHolder = (MemberViewHolder) this.target;
                AlbumInfo albumInfo = memberViewHolder.album;
                NotificationParams notificationParams = memberViewHolder.listener;
                String albumId = albumInfo.albumId;
                // Reaches the PhotoSelectorFragment through the holder listener's target, so that
                // target must be that fragment.
                PhotoPickerViewModel viewModel = ((PhotoSelectorFragment) notificationParams.target).getViewModel();
                M_2 liveData = viewModel.mutableState;
                Object currentState = liveData.d();
                // Takes the current PhotoSelectorState from mutableState, copies its model with
                // the clicked album's id and passes a PhotosShowing wrapping that copy to j.
                liveData.j(new PhotosShowing(PhotoSelectorUiModel.copy$default(((PhotoSelectorState) currentState).getModel(), albumId, null, null, 27)));
                return;
            case 11:
                PhotoAdapter photoAdapter = (PhotoAdapter) this.target;
                PhotoSelectorFragment photoSelectorFragment = (PhotoSelectorFragment) photoAdapter.listener.target;
                Context requireContext = photoSelectorFragment.requireContext();
                // Names the new image after the click time in yyyyMMdd_HHmmss form, formatted in
                // the default locale.
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                Uri uri = BitmapLoader.createImageUri(requireContext, format, null);
                PhotoPickerViewModel viewModel2 = photoSelectorFragment.getViewModel();
                M_2 liveData2 = viewModel2.mutableState;
                Object currentState2 = liveData2.d();
                // The new image uri is stored in the model as PhotoTaking before the capture
                // intent starts.
                liveData2.j(new PhotoTaking(PhotoSelectorUiModel.copy$default(((PhotoSelectorState) currentState2).getModel(), null, null, uri, 15)));
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", uri);
                PackageManager packageManager = requireContext.getPackageManager();
                // Grants the uri to the package of every activity that resolves the capture
                // intent, so whichever camera app answers may use it; the intent also carries the
                // uri as its output extra.
                Iterator iterator = packageManager.queryIntentActivities(intent, 65536).iterator();
                while (iterator.hasNext()) {
                    String packageName = ((ResolveInfo) iterator.next()).activityInfo.packageName;
                    requireContext.grantUriPermission(packageName, uri, 3);
                }
                // Starts the camera from the fragment with request code 0.
                photoSelectorFragment.startActivityForResult(intent, 0);
                return;
            case 12:
                RecyclerView.ViewHolder phoneNumberViewHolder = (RecyclerView.ViewHolder) this.target;
                Context context2 = phoneNumberViewHolder.itemView.getContext();
                Intent intent2 = new Intent(context2, PhoneNumberSettingsActivity.class);
                // Passes navigation type 1, while case 13 starts the same activity with 0; this
                // extra is the only difference between the two cases.
                intent2.putExtra("EXTRA_NAVIGATION_TYPE", 1);
                context2.startActivity(intent2);
                return;
            case 13:
                Context context3 = ((LinearLayout) this.target).getContext();
                Intent intent3 = new Intent(context3, PhoneNumberSettingsActivity.class);
                intent3.putExtra("EXTRA_NAVIGATION_TYPE", 0);
                context3.startActivity(intent3);
                return;
            case 14:
                SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) this.target;
                // Reads the holder's adapter position at click time, so the delete request names
                // the row's current place in the list rather than the place it had when the
                // listener was set.
                searchHistoryViewHolder.listener.onDeleteButtonClick(searchHistoryViewHolder.getBindingAdapterPosition());
                return;
            case 15:
                WebBrowserActivity webBrowserActivity = (WebBrowserActivity) this.target;
                // Dispatches on the clicked view's id: one id finishes the activity, one anchors
                // the popup menu to the view, one reloads the web view, and any other id does
                // nothing.
                int id = view.getId();
                if (id != 2131296392) {
                    if (id != 2131297040) {
                        if (id == 2131297211) {
                            webBrowserActivity.webView.reload();
                            return;
                        }
                        return;
                    }
                    webBrowserActivity.popupMenu.attachAnchor(view);
                    return;
                }
                webBrowserActivity.finish();
                return;
            case 16:
                SylelinEditorView sylelinEditorView = (SylelinEditorView) this.target;
                // Logs the click event before showing the dialog for the editor's screen name.
                AnalyticsHelper.logEventWith(new AnalyticsLambda(3), "button_click");
                String screenName = sylelinEditorView.screenName;
                DialogUtils.showScreenDialog(sylelinEditorView.activity, screenName, "sylelin_editor_email_verification_hint_verify_now", null, null);
                return;
            case 17:
                EditorInputHost editorInputHost = (EditorInputHost) this.target;
                // This id works as a delete key: it removes the one character before the cursor,
                // so a cursor at 5 deletes the range 4 to 5; at position 0, or -1 when there is no
                // selection, nothing changes.
                if (view.getId() == 2131296395) {
                    TextView textView = editorInputHost.getInputController().editText;
                    int selectionStart = textView.getSelectionStart();
                    if (selectionStart > 0) {
                        textView.getEditableText().delete(selectionStart - 1, selectionStart);
                        return;
                    }
                    return;
                }
                // For any other view, y_2.O is called only when the input mode is Keyboard.
                if (editorInputHost.imMode == ImMode.Keyboard) {
                    com.google.android.gms.internal.play_billing.y_2.O(editorInputHost.getContext(), editorInputHost.getEditText());
                    return;
                }
                return;
            case 18:
                SylelinEditorActivity sylelinEditorActivity = (SylelinEditorActivity) this.target;
                // Dispatches on the clicked view's id; an id without a case returns without any
                // action.
                switch (view.getId()) {
                    case 2131296487:
                        EditorInputHost editorLayoutController = sylelinEditorActivity.editorLayoutController;
                        String content = editorLayoutController.getEditText().getText().toString();
                        // Non-empty text opens a two-button dialog whose positive action is
                        // ClickDispatcher(13) and negative action DialogButtonHandler(12); empty
                        // text finishes the activity at once.
                        if (content != null && content.length() > 0) {
                            DialogUtils.showDialogOnMainThread(sylelinEditorActivity, null, sylelinEditorActivity.getString(2131887512), false, sylelinEditorActivity.getString(2131886572), new ClickDispatcher(13, sylelinEditorActivity), sylelinEditorActivity.getString(2131886325), new DialogButtonHandler(12), null, null, null, 1800);
                            return;
                        } else {
                            sylelinEditorActivity.finish();
                            return;
                        }
                    case 2131297325:
                        AnalyticsHelper.logEventWith(new AnalyticsLambda(6), "button_click");
                        EditorInputHost editorLayoutController2 = sylelinEditorActivity.editorLayoutController;
                        String postContent = editorLayoutController2.getEditText().getText().toString();
                        SylelinEditorView editorLayoutController3 = sylelinEditorActivity.editorLayoutController;
                        QualifierPicker qualifierPopup = editorLayoutController3.getQualifierPopup();
                        String qualifier = qualifierPopup.qualifier;
                        // The whispersOnly flag replaces whatever qualifier was picked with
                        // "whispers".
                        if (qualifierPopup.whispersOnly) {
                            qualifier = "whispers";
                        }
                        SylelinEditorView editorLayoutController4 = sylelinEditorActivity.editorLayoutController;
                        String language = editorLayoutController4.getQualifierPopup().language;
                        PrivacySelector privacySelector = sylelinEditorActivity.settingListController;
                        PrivacyAdapter privacyAdapter = privacySelector.optionsAdapter;
                        int sortMode = privacyAdapter.sortMode;
                        // Maps the adapter's sortMode to the privacy value sent: 0 stays 0, 1
                        // becomes 2, and any other value becomes 1.
                        int privacyMode = sortMode == 0 ? 0 : sortMode == 1 ? 2 : 1;
                        int selection = privacyAdapter.selection;
                        SparseArray itemsById = privacyAdapter.itemsById;
                        int italicState;
                        // italicState is -1 when the adapter has no entry for that key, 1 when the
                        // entry is italic, and 0 when it is not italic or is null.
                        if (itemsById.indexOfKey(2131887137) >= 0) {
                            StyledText styledText = (StyledText) itemsById.get(2131887137);
                            italicState = styledText != null ? styledText.italic ? 1 : 0 : 0;
                        } else {
                            italicState = -1;
                        }
                        AdultContentState adultContentState = sylelinEditorActivity.adultContentValue;
                        // adultState is -1 when the porn option is not visible, otherwise 1 if
                        // enabled and 0 if not.
                        int adultState = adultContentState.pornVisible ? (adultContentState.enabled ? 1 : 0) : -1;
                        // When the text is empty and no poll is attached, the click is ignored; a
                        // poll alone is enough to continue.
                        if (postContent == null || postContent.length() != 0 || sylelinEditorActivity.mediaController != null) {
                            // Option 0 sends directly here; every other option goes through
                            // PostConfirmListener and may ask for confirmation first.
                            if (sylelinEditorActivity.option == 0) {
                                PollData pollData = sylelinEditorActivity.mediaController;
                                // A poll whose endTime in epoch milliseconds is at or before now
                                // blocks the post with a toast; having no poll passes this check.
                                if (pollData == null || pollData.endTime > new Date().getTime()) {
                                    // Send is disabled before the request starts, while the chosen
                                    // values are gathered.
                                    sylelinEditorActivity.setSendEnabled(false);
                                    PrivacySelector privacySelector2 = sylelinEditorActivity.settingListController;
                                    LinkedList privacyUserIds = privacySelector2.getPrivacyUserIds();
                                    PrivacySelector privacySelector3 = sylelinEditorActivity.settingListController;
                                    LinkedList selectedFriendIds = privacySelector3.getSelectedFriendIds();
                                    TimelineViewModel viewModel3 = sylelinEditorActivity.getViewModel();
                                    if (postContent == null) {
                                        postContent = "";
                                    }
                                    EditorInputHost editorLayoutController5 = sylelinEditorActivity.editorLayoutController;
                                    HashSet selectedMemberIds = editorLayoutController5.getInputController().uris;
                                    // Copies the input controller's uri set, so later edits to
                                    // that set do not change what this request carries.
                                    HashSet memberIds = new HashSet(selectedMemberIds);
                                    PrivacySelector privacySelector4 = sylelinEditorActivity.settingListController;
                                    boolean dirty = privacySelector4.dirty;
                                    boolean ready = privacySelector4.ready;
                                    // Bundles every value gathered above, plus the poll, into one
                                    // LoadSearchPagesCoroutine and passes it to z_2.w in the view
                                    // model's scope.
                                    z_2.w(ViewModelKt.getViewModelScope(viewModel3), null, null, new LoadSearchPagesCoroutine(viewModel3, postContent, qualifier, language, privacyMode, privacyUserIds, selectedFriendIds, memberIds, selection, dirty, ready, italicState, adultState, sylelinEditorActivity.mediaController, null), 3);
                                    return;
                                }
                                Toast.makeText(sylelinEditorActivity, 2131887004, 0).show();
                                return;
                            }
                            boolean isPremium = User.INSTANCE.isPremium();
                            PostConfirmListener postConfirmListener = new PostConfirmListener(sylelinEditorActivity, isPremium, postContent, privacyMode, selection, italicState, adultState);
                            PrivacySelector privacySelector5 = sylelinEditorActivity.settingListController;
                            LongSparseArray extraFriends = privacySelector5.extraFriends;
                            // With no extra friends the post goes straight to the listener with no
                            // dialog.
                            if (extraFriends.size() > 0) {
                                // Ask for confirmation if any extra friend is not among the selected ones
                                boolean hasUnselectedFriend = false;
                                for (int index = 0; index < extraFriends.size(); index++) {
                                    if (!privacySelector5.selectedFriends.contains((Friend) extraFriends.valueAt(index))) {
                                        hasUnselectedFriend = true;
                                        break;
                                    }
                                }
                                int firstItemId = privacySelector5.optionsAdapter.getFirstItemId();
                                // A dialog appears if any extra friend is missing from
                                // selectedFriends, or if the first option item is not the one that
                                // resource id names; its positive button runs postConfirmListener.
                                if (hasUnselectedFriend || firstItemId != 2131886341) {
                                    DialogUtils.showDialogOnMainThread(sylelinEditorActivity, sylelinEditorActivity.getString(2131886808), sylelinEditorActivity.getString(2131886809), false, sylelinEditorActivity.getString(2131886318), postConfirmListener, sylelinEditorActivity.getString(2131886262), null, null, null, null, 1800);
                                    return;
                                }
                            }
                            // Runs the listener as a confirmed click, with a null dialog and 0 as
                            // the button.
                            postConfirmListener.onClick(null, 0);
                            return;
                        }
                        return;
                    case 2131297519:
                        sylelinEditorActivity.launchPhotoSelector();
                        return;
                    case 2131297522:
                        // With a poll attached, the click opens the poll menu; without one it
                        // opens PollEditorActivity through cameraLauncher.
                        if (sylelinEditorActivity.mediaController != null) {
                            if (sylelinEditorActivity.sharedState == null) {
                                Context applicationContext = sylelinEditorActivity.getApplicationContext();
                                // The menu is built once and cached in sharedState; its items come
                                // from the poll_menu_items array and each pick goes to
                                // EventHandler(1, activity).
                                sylelinEditorActivity.sharedState = new MenuPanelHolder(view, new TextMenuAdapter(applicationContext, applicationContext.getResources().getStringArray(com.sylelin.android.R.array.poll_menu_items), null, new EventHandler(1, sylelinEditorActivity)::invoke));
                            }
                            MenuPanelHolder menuPanelHolder = sylelinEditorActivity.sharedState;
                            if (menuPanelHolder != null) {
                                menuPanelHolder.attachAnchor(view);
                                return;
                            }
                            return;
                        }
                        sylelinEditorActivity.cameraLauncher.launch(new Intent(sylelinEditorActivity, PollEditorActivity.class));
                        return;
                    default:
                        return;
                }
            case 22:
                TagSelectorView tagSelectorView = (TagSelectorView) this.target;
                EditText editText3 = tagSelectorView.inputView;
                String input = editText3.getText().toString();
                // The text is passed through F0 before the length test, and only a non-empty
                // result becomes a tag.
                String trimmed = qd.l_2.F0(input).toString();
                ArrayList selectedTags = tagSelectorView.selectedTags;
                if (trimmed.length() > 0) {
                    Tag tag = new Tag(trimmed);
                    // A tag already in the list per contains is not added again, but the input is
                    // still cleared.
                    if (!selectedTags.contains(tag)) {
                        selectedTags.add(tag);
                    }
                    TextView textView4 = tagSelectorView.inputView;
                    textView4.setText(new SpannableStringBuilder());
                }
                // The same selectedTags list, with any new tag added, is handed to whichever save
                // callback runs below.
                Number bookmarkId = tagSelectorView.bookmarkId;
                TagSelectorListener tagSelectorListener = tagSelectorView.listener;
                // bookmarkId takes precedence over sylelin; with neither set nothing is saved and
                // the loading view stays hidden.
                if (bookmarkId != null) {
                    long longValue = bookmarkId.longValue();
                    View view2 = tagSelectorView.loadingGif;
                    view2.setVisibility(0);
                    tagSelectorListener.onTagsSaved(longValue, selectedTags);
                    return;
                }
                SylelinEntity sylelinEntity = tagSelectorView.sylelin;
                if (sylelinEntity != null) {
                    View view3 = tagSelectorView.loadingGif;
                    view3.setVisibility(0);
                    tagSelectorListener.onSylelinTagsSaved(sylelinEntity, selectedTags);
                    return;
                }
                return;
            case 23:
                SylelinActionSheet sylelinActionSheet = (SylelinActionSheet) this.target;
                SylelinMenuOption menuOption = null;
                // Maps the clicked row's id to a menu option; the bookmark and pin rows pick the
                // add or remove option from the sheet's current state.
                switch (view.getId()) {
                    case 2131296350:
                        if (!sylelinActionSheet.isFavorited()) {
                            menuOption = SylelinMenuOption.BOOKMARK;
                            break;
                        } else {
                            menuOption = SylelinMenuOption.BOOKMARK_REMOVE;
                            break;
                        }
                    case 2131296351:
                        if (!sylelinActionSheet.isPinned()) {
                            menuOption = SylelinMenuOption.PIN;
                            break;
                        } else {
                            menuOption = SylelinMenuOption.PIN_REMOVE;
                            break;
                        }
                    case 2131296518:
                        menuOption = SylelinMenuOption.COPY_CONTENT;
                        break;
                    case 2131296519:
                        menuOption = SylelinMenuOption.COPY_LINK;
                        break;
                    case 2131297228:
                        menuOption = SylelinMenuOption.REPORT;
                        break;
                    case 2131297326:
                        menuOption = SylelinMenuOption.SEND_GIFT;
                        break;
                    case 2131297329:
                        menuOption = SylelinMenuOption.SET_AS_READ;
                        break;
                    case 2131297336:
                        menuOption = SylelinMenuOption.SHARE;
                        break;
                    default:
                        break;
                }
                // An id without a mapping, or a missing callback, skips the callback, but the
                // sheet is dismissed in every case.
                if (menuOption != null) {
                    Function1 onActionSelected = sylelinActionSheet.getOnActionSelected();
                    if (onActionSelected != null) {
                        onActionSelected.invoke(menuOption);
                    }
                }
                sylelinActionSheet.dismiss();
                return;
            case 24:
                ReportSylelinView reportSylelinView = (ReportSylelinView) this.target;
                // Switches the report view to its input scene using the framework
                // TransitionManager with an AutoTransition; case 26 uses androidx's
                // TransitionManager with its default transition.
                android.transition.TransitionManager.go(reportSylelinView.inputScene, new android.transition.AutoTransition());
                return;
            case 25:
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                contactUsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 26:
                SylelinContentCell sylelinContentCell = (SylelinContentCell) this.target;
                androidx.transition.TransitionManager.go(sylelinContentCell.sceneB);
                return;
            case 27:
                MemberAvatarView memberAvatarView = (MemberAvatarView) this.target;
                // Ignores the user recorded in the item with its display name through
                // dispatchItem, which must be an IgnoreUserActions, then dismisses the view.
                IgnoreUserModel ignoreUserModel = memberAvatarView.item;
                long userId = ignoreUserModel.userId;
                ((IgnoreUserActions) memberAvatarView.dispatchItem).ignoreUser(userId, ignoreUserModel.displayName);
                memberAvatarView.dismiss();
                return;
            case 28:
                AnchoredPopup anchoredPopup = (AnchoredPopup) this.target;
                // The listener is notified before the popup is dismissed.
                anchoredPopup.listener.onJoinButtonClick();
                anchoredPopup.dismiss();
                return;
            default:
                // Any type without its own case lands here, so its target must be a
                // ForumInfoFragment.
                ForumInfoFragment forumInfoFragment = (ForumInfoFragment) this.target;
                forumInfoFragment.dismiss();
                return;
        }
    }
}
