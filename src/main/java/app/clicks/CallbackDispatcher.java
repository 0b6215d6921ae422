/*
 * Routes one Function1 callback to one of many handlers, picked by the integer kind, with target
 * holding the object that handler works on, such as a fragment, adapter, view holder, sheet or
 * stored callback. invoke casts both its argument and target to the types that kind expects, so a
 * dispatcher whose target does not match its kind fails with ClassCastException on first call.
 * Several kinds render state objects into views: phone-verification events, response-editor
 * progress, ignore-list updates, and photo picker and selector states. Others forward menu,
 * emoticon or tap events to listeners. Any kind without its own case is handled as a photo
 * selector state update.
 */
package app.clicks;

import app.emoticon.EmoticonSheetDialogFragment;
import app.emoticon.EmoticonSheetListener;
import app.emoticon.SelectedEmoticon;

import phonenumber.FetchUserInfoSuccess;
import phonenumber.ResendVerifyCodeFailed;
import phonenumber.VerifyCodeState;
import phonenumber.VerifyPhoneNumberFailed;
import phonenumber.VerifyEvent;

import binding.ActivityPhotoSelectorBinding;
import app.order.ForumOrder;


import emoticon.EmoticonImageUiState;

import app.binding.ResponseEditorBinding;
import databinding.VerifyPhoneBinding;

import app.adapter.DialogUtils;
import app.adapter.MultiTypeAdapter;



import kotlin.Lazy;
import kotlin.Unit;

import app.util3.AppUtils;
import app.util3.CollectionUtils;
import app.util3.EmptyList;

import app.timeline3.TimelineFragment;


import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import app.emoticon2.EmoticonViewHolder;

import app.sylelin.cell.ItemActionClickListener;
import app.sylelin.cell.PlurkerItemViewHolder;

import app.profile.model.SylelinEntity;

import app.sheet.SylelinMenuOption;

import app.menu.MenuOptionsListItem;
import menu.list.MenuOptionsAdapter;
import app.ui.sheets.MenuOptionsSheet;

import app.response2.ResponseEditorFragment;
import app.response2.ResponseFailed;
import app.response2.ResponseItem;
import app.response2.ResponseItemAction;
import app.response2.ResponseLoading;

import app.editor.PosterInputView;

import app.blocklist.ItemAdapter;

import app.photopicker.AlbumInfo;
import app.photopicker.AlbumsShowing;
import app.photopicker.PhotoAdapter;
import app.photopicker.PhotoPickerFragment;
import app.photopicker.PhotoSelectorFragment;
import app.photopicker.PhotoSelectorState;
import app.photopicker.PhotoSelectorUiModel;
import app.photopicker.PhotosLoading;
import app.photopicker.PhotosShowing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.binding.ItemUserBinding;





import app.report.ErrorReporter;

import compat.FontCompatHelper;

import forum.ActivityViewModel;
import forum.ResponseUpdatedEvent;

import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListFragment;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListUiState;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragmentUiState;
import com.sylelin.android.kotlin.view.SylelinLoadingView;
import com.sylelin.android.ui.setting.IgnoreListActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * Both fields are final and set only in the constructor, so one dispatcher always runs the same
 * branch against the same target.
 */
public final class CallbackDispatcher implements Function1 {

    // Selects which callback body invoke() runs.
    public final int kind;
    /**
     * Receiver of the chosen branch; its runtime type must match what that kind casts it to, for
     * example VerifyPhoneFragment for kind 0, a Function0 for kind 15 or PlurkerItemViewHolder for
     * kind 16.
     */
    public final Object target;

    public CallbackDispatcher(int value, Object obj) {
        this.kind = value;
        this.target = obj;
    }

    /**
     * Most kinds return Unit. Kind 6 returns null, kind 14
     * returns the created view, and kinds 17 to 23 pass through the delegate's result.
     */
    @Override
    public final Object invoke(Object obj) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // Stays null unless the verify branch reads a phone number, so a null user formats the
        // phone text with a null argument.
        String string = null;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // Renders one verification event into the phone-verify screen; checkNotNull
                // rejects a null event with a NullPointerException before any view is touched.
                VerifyEvent verifyState = (VerifyEvent) obj;
                FontCompatHelper fontCompatHelper = VerifyPhoneFragment.companion;
                VerifyPhoneFragment fragment = (VerifyPhoneFragment) obj2;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(verifyState);
                VerifyPhoneBinding binding = fragment.getBinding();
                // Hides the progress view first (8 is View.GONE), so only VERIFY_SENT, which sets
                // it back to VISIBLE (0), leaves it shown; every other event ends with it hidden.
                binding.progressView.setVisibility(8);
                if (verifyState.equals(VerifyCodeState.VERIFY_SENT)) {
                    binding.progressView.setVisibility(0);
                } else if (verifyState instanceof FetchUserInfoSuccess) {
                    FetchUserInfoSuccess fetchUserInfoSuccess = (FetchUserInfoSuccess) verifyState;
                    Plurker plurker = fetchUserInfoSuccess.user.getUser();
                    // A null user takes the same path as a user with a number, so the text is
                    // shown with a null argument; only a loaded user without a number gets the
                    // toast and closes the activity.
                    if (plurker == null ? true : plurker.hasPhoneNumber()) {
                        VerifyPhoneBinding binding2 = fragment.getBinding();
                        if (plurker != null) {
                            string = plurker.phoneNumberWithCountryCode;
                        }
                        binding2.phoneNumberText.setText(fragment.getString(2131886948, string));
                    } else {
                        DialogUtils.showToastRes(fragment.getContext(), 2131886945, 1);
                        fragment.requireActivity().finish();
                    }
                } else if (verifyState.equals(VerifyCodeState.FETCH_USER_FAILED)) {
                    // A failed user fetch closes the screen after a toast, while VERIFY_FAILED
                    // below closes it with no message.
                    DialogUtils.showToastRes(fragment.getContext(), 2131887326, 1);
                    fragment.requireActivity().finish();
                } else if (verifyState.equals(VerifyCodeState.VERIFY_FAILED)) {
                    fragment.requireActivity().finish();
                } else if (verifyState instanceof VerifyPhoneNumberFailed) {
                    // Branches on the failure's enum ordinal: ordinal 0 is the only one that also
                    // closes the activity, 1 to 5 just show a toast, and any other ordinal throws
                    // NoWhenBranchMatchedException, so reordering or extending that enum changes
                    // or breaks these messages.
                    switch (((VerifyPhoneNumberFailed) verifyState).error.ordinal()) {
                        case 0:
                            DialogUtils.showToastRes(fragment.getContext(), 2131886392, 1);
                            fragment.requireActivity().finish();
                            break;
                        case 1:
                            DialogUtils.showToastRes(fragment.getContext(), 2131886399, 1);
                            break;
                        case 2:
                            DialogUtils.showToastRes(fragment.getContext(), 2131886411, 1);
                            break;
                        case 3:
                            // requireContext throws IllegalStateException when the fragment is not
                            // attached, whereas the sibling branches pass getContext, which may be
                            // null.
                            DialogUtils.showToastRes(fragment.requireContext(), 2131886393, 1);
                            break;
                        case 4:
                            DialogUtils.showToastRes(fragment.getContext(), 2131886400, 1);
                            break;
                        case 5:
                            DialogUtils.showToastRes(fragment.getContext(), 2131886950, 1);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else if (verifyState.equals(VerifyCodeState.VERIFY_SUCCESS)) {
                    // Success only shows a toast; the activity stays open.
                    DialogUtils.showToastRes(fragment.getContext(), 2131887159, 0);
                } else {
                    // Anything reaching here must be ResendVerifyCodeFailed; an unknown event type
                    // throws instead of being ignored, so a new event class needs its own branch
                    // above.
                    if (!(verifyState instanceof ResendVerifyCodeFailed)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Same ordinal scheme as verification failures, again with only ordinal 0
                    // closing the activity; ordinals 0 and 1 reuse the verify path's messages
                    // while 2 and 3 have their own, and an ordinal above 3 throws.
                    switch (((ResendVerifyCodeFailed) verifyState).error.ordinal()) {
                        case 0:
                            DialogUtils.showToastRes(fragment.getContext(), 2131886392, 1);
                            fragment.requireActivity().finish();
                            break;
                        case 1:
                            DialogUtils.showToastRes(fragment.getContext(), 2131886399, 1);
                            break;
                        case 2:
                            DialogUtils.showToastRes(fragment.getContext(), 2131886407, 1);
                            break;
                        case 3:
                            DialogUtils.showToastRes(fragment.getContext(), 2131887158, 1);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
            case 1:
                // Emoticon tap: the sheet is dismissed before the listener is told, and with no
                // listener set the pick is dropped after the sheet closes.
                EmoticonImageUiState emoticonImageUiState = (EmoticonImageUiState) obj;
                EmoticonSheetDialogFragment emoticonSheetDialogFragment = (EmoticonSheetDialogFragment) obj2;
                Intrinsics.checkNotNullParameter(emoticonSheetDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(emoticonImageUiState, "it");
                emoticonSheetDialogFragment.dismiss();
                EmoticonSheetListener emoticonSheetListener = emoticonSheetDialogFragment.listener;
                if (emoticonSheetListener != null) {
                    emoticonSheetListener.onEmoticonSelected(new SelectedEmoticon(emoticonImageUiState.hashId, emoticonImageUiState.keyword, emoticonImageUiState.url, emoticonImageUiState.isEnabled));
                }
                return unit;
            case 6:
                ((EmoticonViewHolder) obj2).drawable = (Drawable) obj;
                return null;
            case 14:
                // Returns whatever createContentView builds from the given View, so the caller
                // uses the result rather than Unit.
                TimelineFragment timelineFragment = (TimelineFragment) obj2;
                FontCompatHelper fontCompatHelper2 = TimelineFragment.companion;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                return timelineFragment.createContentView((View) obj);
            case 15:
                // Ignores the argument and runs the stored no-argument callback, adapting a
                // Function0 to the Function1 shape.
                Function0 callback = (Function0) obj2;
                Intrinsics.checkNotNullParameter(callback, "$onTapped");
                callback.invoke();
                return unit;
            case 16:
                SylelinMenuOption sylelinMenuOption = (SylelinMenuOption) obj;
                PlurkerItemViewHolder plurkerItemViewHolder = (PlurkerItemViewHolder) obj2;
                // Taken once from the item view and reused by the dialog, clipboard and toast
                // branches below.
                Context context = plurkerItemViewHolder.itemView.getContext();
                // Dispatches on the option's ordinal, so reordering SylelinMenuOption changes the
                // action. Ordinal 0 does nothing, and ordinals past 9 throw IllegalStateException.
                switch (sylelinMenuOption.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        String sylelinUrl = AppUtils.getSylelinUrl(plurkerItemViewHolder.sylelinItem);
                        // Plain-text share of the sylelin URL, started from the item view's context.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", sylelinUrl);
                        intent.setType("text/plain");
                        plurkerItemViewHolder.itemView.getContext().startActivity(intent);
                        break;
                    case 2:
                        // Refresh, bookmark, reload and unfavorite options are forwarded to the
                        // holder's actions together with the current item, or in the reload case
                        // with nothing.
                        plurkerItemViewHolder.actions.onItemRefreshed(plurkerItemViewHolder.sylelinItem);
                        break;
                    case 3:
                        plurkerItemViewHolder.actions.openBookmarkEditor(plurkerItemViewHolder.sylelinItem);
                        break;
                    case 4:
                        // Nothing else happens until the user answers the dialog; its click is
                        // handled by ItemActionClickListener with action 0 on this holder.
                        DialogUtils.showDialog(context, null, context.getString(2131887367), context.getString(2131886318), new ItemActionClickListener(plurkerItemViewHolder, 0), context.getString(2131886262), null);
                        break;
                    case 5:
                        // When pinnedSylelinId is anything but -1, confirm through
                        // ItemActionClickListener action 1. Otherwise onItemRead is called at once
                        // with the item id.
                        if (User.INSTANCE.getUserObject().pinnedSylelinId != -1L) {
                            DialogUtils.showDialog(context, null, context.getString(2131887365), context.getString(2131886318), new ItemActionClickListener(plurkerItemViewHolder, 1), context.getString(2131886262), null);
                            break;
                        }
                        plurkerItemViewHolder.actions.onItemRead(plurkerItemViewHolder.sylelinItem.id);
                        break;
                    case 6:
                        plurkerItemViewHolder.actions.onRefresh();
                        break;
                    case 7:
                        {
                            SylelinEntity sylelinItem = plurkerItemViewHolder.sylelinItem;
                            ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", AppUtils.getSylelinUrl(sylelinItem)));
                            DialogUtils.showToast(context, context.getString(2131886175), 1);
                            break;
                        }
                    case 8:
                        {
                            String content = plurkerItemViewHolder.sylelinItem.contentRaw;
                            ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", content));
                            DialogUtils.showToast(context, context.getString(2131886174), 1);
                            break;
                        }
                    case 9:
                        plurkerItemViewHolder.actions.onItemUnfavorited(plurkerItemViewHolder.sylelinItem);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + sylelinMenuOption);
                }
                return unit;
            // Kinds 19 and 21 delegate to static helpers on their fragments and return whatever
            // those produce instead of Unit.
            case 19:
                return ForumListFragment.bindUiState((ForumListFragment) obj2, (ForumListUiState) obj);
            case 21:
                return RoleListFragment.render((RoleListFragment) obj2, (RoleListFragmentUiState) obj);
            case 24:
                // Drives the response editor from the edit's progress: Loading shows the spinner
                // and locks input, Failed and success both hide it and unlock input, and only
                // success also leaves the screen.
                ResponseItem responseItem = (ResponseItem) obj;
                ResponseEditorFragment responseEditorFragment = (ResponseEditorFragment) obj2;
                Intrinsics.checkNotNullParameter(responseEditorFragment, "this$0");
                if (responseItem instanceof ResponseLoading) {
                    // binding and the input controller are checked like Kotlin lateinit
                    // properties, so this callback must not run before the fragment has set them;
                    // otherwise an UninitializedPropertyAccessException names the missing one.
                    ResponseEditorBinding showToastEvent = responseEditorFragment.binding;
                    if (showToastEvent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SylelinLoadingView) showToastEvent.loadingView).setVisibility(0);
                    PosterInputView posterInputView = responseEditorFragment.responseEditorLayoutController;
                    if (posterInputView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                        throw null;
                    }
                    posterInputView.setInputEnabled(false);
                } else if (responseItem instanceof ResponseFailed) {
                    // The edit failed: hide the spinner, enable input again and say so.
                    ResponseEditorBinding failedBinding = responseEditorFragment.binding;
                    if (failedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SylelinLoadingView) failedBinding.loadingView).setVisibility(8);
                    PosterInputView failedInputView = responseEditorFragment.responseEditorLayoutController;
                    if (failedInputView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                        throw null;
                    }
                    failedInputView.setInputEnabled(true);
                    DialogUtils.showToast(responseEditorFragment.requireActivity(), responseEditorFragment.getString(R.string.errTxtFatalError), 1);
                } else {
                    // Any other item type throws, so a new ResponseItem subtype needs its own
                    // branch here.
                    if (!(responseItem instanceof ResponseItemAction)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ResponseEditorBinding showToastEvent2 = responseEditorFragment.binding;
                    if (showToastEvent2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SylelinLoadingView) showToastEvent2.loadingView).setVisibility(8);
                    PosterInputView posterInputView2 = responseEditorFragment.responseEditorLayoutController;
                    if (posterInputView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                        throw null;
                    }
                    posterInputView2.setInputEnabled(true);
                    DialogUtils.showToast(responseEditorFragment.requireActivity(), responseEditorFragment.getString(2131886274), 1);
                    ((ActivityViewModel) ((Lazy) responseEditorFragment.activityViewModelLazy).getValue()).globalEvents.post(new ResponseUpdatedEvent(((ResponseItemAction) responseItem).response));
                    // Leaves the editor as if the back button were pressed, which runs any back
                    // callbacks registered on the activity.
                    responseEditorFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return unit;
            case 25:
                // The listener runs before dismiss, so it sees the sheet still shown; with no
                // listener the sheet just closes.
                MenuOptionsListItem menuOptionsListItem = (MenuOptionsListItem) obj;
                MenuOptionsSheet menuOptionsSheet = (MenuOptionsSheet) obj2;
                Intrinsics.checkNotNullParameter(menuOptionsSheet, "this$0");
                Intrinsics.checkNotNullParameter(menuOptionsListItem, "item");
                Function1 function1 = menuOptionsSheet.listener;
                if (function1 != null) {
                    function1.invoke(menuOptionsListItem);
                }
                menuOptionsSheet.dismiss();
                return unit;
            case 26:
                MenuOptionsListItem menuOptionsListItem2 = (MenuOptionsListItem) obj;
                MenuOptionsAdapter menuOptionsAdapter = (MenuOptionsAdapter) obj2;
                Intrinsics.checkNotNullParameter(menuOptionsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(menuOptionsListItem2, "it");
                // Forwards the clicked row straight to the adapter's click listener; this kind
                // does nothing else with it.
                menuOptionsAdapter.clickListener.invoke(menuOptionsListItem2);
                return unit;
            case 27:
                // Hands the new list to the ListAdapter, whose submitList diffs it against the
                // current one; the adapter field must already be set or an
                // UninitializedPropertyAccessException is thrown.
                List list = (List) obj;
                int i = IgnoreListActivity.DEFAULT_INDEX;
                IgnoreListActivity ignoreListActivity = (IgnoreListActivity) obj2;
                Intrinsics.checkNotNullParameter(ignoreListActivity, "this$0");
                ListAdapter blockUserEntityAdapter = ignoreListActivity.blockUserAdapter;
                if (blockUserEntityAdapter != null) {
                    blockUserEntityAdapter.submitList(list);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("blockUserEntityAdapter");
                throw null;
            case 28:
                // Only PhotosShowing is handled; any other state returns Unit and leaves the pager
                // untouched.
                PhotoSelectorState photoSelectorState = (PhotoSelectorState) obj;
                PhotoPickerFragment photoPickerFragment = (PhotoPickerFragment) obj2;
                Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
                if (photoSelectorState instanceof PhotosShowing) {
                    PhotoSelectorUiModel photoSelectorUiModel = ((PhotosShowing) photoSelectorState).model;
                    // Looks up the selected album and falls back to the default album when
                    // selectedAlbumId has no entry in the map.
                    AlbumInfo albumInfo = (AlbumInfo) photoSelectorUiModel.albums.get(photoSelectorUiModel.selectedAlbumId);
                    if (albumInfo == null) {
                        albumInfo = photoSelectorUiModel.defaultAlbum;
                    }
                    MultiTypeAdapter multiTypeAdapter = photoPickerFragment.photoAdapter;
                    if (multiTypeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoPagerAdapter");
                        throw null;
                    }
                    // Taken before the data swap: it tells whether this is the first batch of
                    // photos, which decides below whether to jump to a starting page.
                    boolean hadPhotos = ((List) multiTypeAdapter.data).size() != 0;
                    MultiTypeAdapter multiTypeAdapter2 = photoPickerFragment.photoAdapter;
                    if (multiTypeAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoPagerAdapter");
                        throw null;
                    }
                    List list2 = albumInfo.photos;
                    Intrinsics.checkNotNullParameter(list2, "photos");
                    // Replaces the whole list and rebinds everything through notifyDataSetChanged,
                    // so no diffing or item animations apply.
                    multiTypeAdapter2.data = list2;
                    multiTypeAdapter2.notifyDataSetChanged();
                    ItemUserBinding binding3 = photoPickerFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The title is an icon span from ErrorReporter.iconSpan followed by a space
                    // and the album name.
                    SpannableStringBuilder iconSpan = ErrorReporter.iconSpan(20, 0, "\uf04e", "");
                    iconSpan.append(" " + albumInfo.albumName);
                    ((TextView) binding3.rootView).setText(iconSpan);
                    // Only on the first fill does the pager jump to the "key_index" argument, e.g.
                    // 5 shows page 5 at once since false skips the scroll animation; with no
                    // arguments it uses 0, and later updates keep the user's current page.
                    if (!hadPhotos) {
                        BaseBundle arguments = photoPickerFragment.getArguments();
                        ((ViewPager2) binding3.contentView).setCurrentItem(arguments != null ? arguments.getInt("key_index") : 0, false);
                    }
                    // Called last, after the data and current page are in place.
                    photoPickerFragment.updateSelectionIcon();
                }
                return unit;
            default:
                // Reached by every kind without its own case, all of which are treated as photo
                // selector state updates on a PhotoSelectorFragment.
                PhotoSelectorState photoSelectorState2 = (PhotoSelectorState) obj;
                PhotoSelectorFragment photoSelectorFragment = (PhotoSelectorFragment) obj2;
                Intrinsics.checkNotNullParameter(photoSelectorFragment, "this$0");
                // Each of the four state branches decides spinner and list visibility; Loading
                // shows only the spinner, with both lists INVISIBLE (4) so they keep their layout
                // space.
                if (photoSelectorState2 instanceof PhotosLoading) {
                    ActivityPhotoSelectorBinding emoticonPackInstallBinding = photoSelectorFragment.binding;
                    if (emoticonPackInstallBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SylelinLoadingView) emoticonPackInstallBinding.loadingView).setVisibility(0);
                    ((RecyclerView) emoticonPackInstallBinding.photoRecycler).setVisibility(4);
                    ((RecyclerView) emoticonPackInstallBinding.albumRecycler).setVisibility(4);
                } else if (photoSelectorState2 instanceof PhotosShowing) {
                    PhotoSelectorUiModel photoSelectorUiModel2 = ((PhotosShowing) photoSelectorState2).model;
                    // Same fallback as the picker: a selectedAlbumId missing from the map shows
                    // the default album.
                    AlbumInfo shownAlbum = (AlbumInfo) photoSelectorUiModel2.albums.get(photoSelectorUiModel2.selectedAlbumId);
                    AlbumInfo defaultAlbum = photoSelectorUiModel2.defaultAlbum;
                    if (shownAlbum == null) {
                        shownAlbum = defaultAlbum;
                    }
                    PhotoAdapter photoAdapter = photoSelectorFragment.photoAdapter;
                    if (photoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoListAdapter");
                        throw null;
                    }
                    // The header is shown only when the default album is displayed; albumId values
                    // are compared with a null-safe equals, so when the fallback above fires, the
                    // ids match and hasHeader becomes true.
                    boolean areEqual = Intrinsics.areEqual(shownAlbum.albumId, defaultAlbum.albumId);
                    List list3 = shownAlbum.photos;
                    Intrinsics.checkNotNullParameter(list3, "photos");
                    Set set = photoSelectorUiModel2.selectedPhotos;
                    Intrinsics.checkNotNullParameter(set, "selectedPhotos");
                    // All three adapter fields are set before the single notifyDataSetChanged, so
                    // the rebind sees a matching header flag, photo list and selection set.
                    photoAdapter.hasHeader = areEqual;
                    photoAdapter.items = list3;
                    photoAdapter.selectedUris = set;
                    photoAdapter.notifyDataSetChanged();
                    ActivityPhotoSelectorBinding emoticonPackInstallBinding2 = photoSelectorFragment.binding;
                    if (emoticonPackInstallBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SylelinLoadingView) emoticonPackInstallBinding2.loadingView).setVisibility(8);
                    ((RecyclerView) emoticonPackInstallBinding2.photoRecycler).setVisibility(0);
                    ((RecyclerView) emoticonPackInstallBinding2.albumRecycler).setVisibility(4);
                    // Title is the album name, a space, then a trailing icon span, the reverse
                    // order of the picker's title.
                    SpannableStringBuilder iconSpan2 = new SpannableStringBuilder(shownAlbum.albumName).append((CharSequence) " ").append(ErrorReporter.iconSpan(12, 0, "\uf00f", ""));
                    ((TextView) emoticonPackInstallBinding2.albumsTitle).setText(iconSpan2);
                    ((TextView) emoticonPackInstallBinding2.selectedCount).setText(photoSelectorFragment.getString(2131886954, Integer.valueOf(set.size())));
                } else if (photoSelectorState2 instanceof AlbumsShowing) {
                    // Albums are ordered by CollectionUtils.sortedBy with ForumOrder(28) before
                    // display, so the map's own iteration order does not reach the list.
                    List sortedBy = CollectionUtils.sortedBy((Iterable) ((AlbumsShowing) photoSelectorState2).model.albums.values(), new ForumOrder(28));
                    ItemAdapter itemAdapter = photoSelectorFragment.albumAdapter;
                    if (itemAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("albumListAdapter");
                        throw null;
                    }
                    itemAdapter.data = sortedBy;
                    itemAdapter.notifyDataSetChanged();
                    ActivityPhotoSelectorBinding emoticonPackInstallBinding3 = photoSelectorFragment.binding;
                    if (emoticonPackInstallBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SylelinLoadingView) emoticonPackInstallBinding3.loadingView).setVisibility(8);
                    ((RecyclerView) emoticonPackInstallBinding3.photoRecycler).setVisibility(4);
                    ((RecyclerView) emoticonPackInstallBinding3.albumRecycler).setVisibility(0);
                } else {
                    ActivityPhotoSelectorBinding emoticonPackInstallBinding4 = photoSelectorFragment.binding;
                    if (emoticonPackInstallBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SylelinLoadingView) emoticonPackInstallBinding4.loadingView).setVisibility(8);
                }
                return unit;
        }
    }
}
