/*
 * Applies flow emissions from the response screen's view models to a ResponseActivity. The sylelin
 * branch caches the owner in Plurkers, stores sylelinInfo and sylelinOwner, and redraws the
 * header, adapter and input view. It then either masks porn content or, for a new sylelin id,
 * refreshes and loads responses and may mark a two-member private plurk. Other branches toggle the
 * header divider, answer action results and loading commands, show reaction errors, or open the
 * emoticon sheet and the bone manager. Lateinit activity properties are read on each emit, so
 * collection must start after the activity sets them.
 */
package app.response2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import app.adapter.DialogUtils;
import app.article.ArticleMarkCoroutine;
import app.article.DeleteSylelinFailure;
import app.article.DeleteSylelinSuccess;
import app.article.FetchBookmarkFailure;
import app.article.SylelinActionResult;
import app.article.SylelinDetailViewModel;
import app.article.SylelinUnavailable;
import app.article.SendGiftCheckSuccess;
import app.article.SendGiftError;
import app.article.SendGiftRetry;
import app.article.SendGiftSuccess;
import app.article.SetBookmarkFailure;
import app.article.SetBookmarkSuccess;
import app.article.Start;
import app.article.Stop;
import app.article.UiCommand;
import app.article.UpdateBookmarkFailure;
import app.article.UpdateBookmarkSuccess;
import app.binding.ResponseViewBinding;
import binding.ResponseHeaderBinding;
import app.callback.EmoticonSelectListener;
import post.PostWrapper;
import app.editor.PosterInputView;
import app.editor.ResponseBinder;
import app.editor.input2.ThemeColors2;
import app.emoticon.EmoticonSheetDialogFragment;
import app.feed.flow.SylelinRepository;
import app.model5.MaskVisibility;
import app.sylelin.reaction.EmailNotConfirmed;
import app.sylelin.reaction.ItemHolder;
import app.sylelin.reaction.OpenBoneManager;
import app.sylelin.reaction.ReactionError;
import app.sylelin.reaction.ShowEmoticonsSelector;
import app.profile.model.SylelinEntity;
import reactions.ReactionsAction;
import app.sheet.BonesSylelinPanel;
import app.util3.AppUtils;
import ui.holder.ResponseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.util.view.SylelinTextButton;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector type serves several flows, and kind picks how the emitted value is cast: 0 is a
 * nullable PostWrapper, 1 a Boolean, 2 a SylelinActionResult, 3 a UiCommand, 4 a ReactionError,
 * and anything else an ItemHolder. Pairing a kind with the wrong flow throws ClassCastException on
 * the first emit.
 */
public final class ResponseStateCollector implements FlowCollector {
    public final int kind;
    /**
     * The target of every branch. The sylelinInfo and sylelinOwner values written here are read
     * again by SylelinActionHandler.
     */
    public final ResponseActivity activity;

    public ResponseStateCollector(ResponseActivity responseActivity, int i) {
        this.kind = i;
        this.activity = responseActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Returned by every branch once the value is handled, including the early exit inside the
        // private-plurk check.
        Unit unit = Unit.INSTANCE;
        final ResponseActivity responseActivity = this.activity;
        switch (this.kind) {
            case 0:
                PostWrapper sylelinWithOwner = (PostWrapper) obj;
                // A null emission is skipped and only returns unit, leaving the previous sylelin
                // on screen.
                if (sylelinWithOwner != null) {
                    Plurker owner = Plurker.from(sylelinWithOwner.user);
                    responseActivity.sylelinOwner = owner;
                    // The owner goes into the shared Plurkers cache first so that the lookup by
                    // plurkerId below can find it. sylelinOwner ends up as that lookup's result,
                    // which is null if the cache holds no plurker for that id.
                    Plurkers.instance.put(owner);
                    // The post must be non-null, because its fields are read below without a
                    // check.
                    SylelinEntity newSylelin = sylelinWithOwner.post;
                    SylelinEntity sylelinEntity = responseActivity.sylelinInfo;
                    // Compared before sylelinInfo is overwritten. sameSylelin decides further down
                    // whether responses are reloaded.
                    boolean sameSylelin = sylelinEntity != null && sylelinEntity.id == newSylelin.id;
                    responseActivity.sylelinInfo = newSylelin;
                    Plurker plurker = Plurkers.instance.get(newSylelin.plurkerId);
                    responseActivity.sylelinOwner = plurker;
                    boolean isPorn = newSylelin.isPorn;
                    // With no cached plurker, the avatar, name, porn icon, name colour and
                    // qualifier keep their old state, but the header, adapter, mask and loading
                    // steps below still run.
                    if (plurker != null) {
                        String str = plurker.bigImageUrl;
                        // Throws if the cached plurker's bigImageUrl is null.
                        Intrinsics.checkNotNullExpressionValue(str, "bigImageUrl");
                        ResponseViewBinding viewBinding = responseActivity.viewBinding;
                        // viewBinding is lateinit, so reading it before the activity assigns it
                        // throws UninitializedPropertyAccessException, and the throw null after
                        // that call is never reached.
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        ImageView avatarView = viewBinding.avatarView;
                        // Glide shows ic_item_token until the circle-cropped avatar loads into
                        // avatarView, and it ties the request to the activity's lifecycle.
                        Glide.with(responseActivity).load(str).circleCrop().placeholder(R.drawable.ic_item_token).into(avatarView);
                        ResponseViewBinding viewBinding2 = responseActivity.viewBinding;
                        if (viewBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        // displayName is set as is, and only its colour below depends on
                        // nameColor.
                        viewBinding2.nameView.setText(plurker.displayName);
                        ResponseViewBinding viewBinding3 = responseActivity.viewBinding;
                        if (viewBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        // 0 is View.VISIBLE and 8 is View.GONE, as in every setVisibility call in
                        // this class.
                        viewBinding3.pornIcon.setVisibility(isPorn ? 0 : 8);
                        String str2 = plurker.nameColor;
                        // The theme foreground is the fallback colour when nameColor is null,
                        // empty or 000000.
                        int color = ThemeColors2.theme.getColor("sylelinContent.foreground");
                        ResponseViewBinding viewBinding4 = responseActivity.viewBinding;
                        if (viewBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        if (str2 != null && !str2.equals("000000") && !str2.equals("")) {
                            // Example: nameColor "ff6600" becomes "#ff6600" and parses to that
                            // colour. A string that Color.parseColor cannot read throws
                            // IllegalArgumentException out of emit.
                            color = Color.parseColor("#" + str2);
                        }
                        viewBinding4.nameView.setTextColor(color);
                        ResponseViewBinding viewBinding5 = responseActivity.viewBinding;
                        if (viewBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        SylelinTextButton sylelinTextButton = viewBinding5.qualifierButton;
                        sylelinTextButton.setRoundBackgroundRadius(0.5f);
                        String str3 = newSylelin.qualifier;
                        // Example: qualifier "likes" shows qualifierTranslated tinted by
                        // ThemeColors2.getThemeColor("likes"). An empty qualifier, ":" or
                        // "freestyle" hides the button instead.
                        if (str3.length() != 0 && !str3.equals(":") && !str3.equals("freestyle")) {
                            sylelinTextButton.setText(newSylelin.qualifierTranslated);
                            sylelinTextButton.applyColor(ThemeColors2.getThemeColor(str3));
                            sylelinTextButton.setVisibility(0);
                        } else {
                            sylelinTextButton.setVisibility(8);
                        }
                    }
                    // headerViewController, adapter and responseEditorLayoutController are
                    // lateinit too, and each throws the same way when unset.
                    ResponseBinder responseBinder = responseActivity.headerViewController;
                    if (responseBinder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                        throw null;
                    }
                    // The header gets its sylelin field set before bindSylelin runs.
                    responseBinder.sylelin = newSylelin;
                    // user is kept for the getUser call in the private-plurk check further down.
                    User user = User.INSTANCE;
                    user.getUserObject();
                    ResponseBinder responseBinder2 = responseActivity.headerViewController;
                    if (responseBinder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                        throw null;
                    }
                    responseBinder2.bindSylelin(newSylelin);
                    ResponseAdapter responseAdapter = responseActivity.adapter;
                    if (responseAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The adapter header is replaced and every row is redrawn through
                    // notifyDataSetChanged, since no narrower change is reported.
                    responseAdapter.header = newSylelin;
                    responseAdapter.notifyDataSetChanged();
                    PosterInputView posterInputView = responseActivity.responseEditorLayoutController;
                    if (posterInputView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                        throw null;
                    }
                    // The input view gets the commentStatus of each emission, so a changed status
                    // is applied even when the id is the same.
                    posterInputView.updateCommentStatus(newSylelin.commentStatus);
                    long sylelinId = newSylelin.id;
                    // Porn plurks stay masked unless the porn setting is SHOWING or the id is in
                    // seenIds. isLoading is set while the mask is up.
                    if (isPorn && responseActivity.pornSetting != MaskVisibility.SHOWING && !((SylelinRepository) responseActivity.getViewModel().sylelinRepositoryHolder).seenIds.contains(sylelinId)) {
                        ResponseViewBinding viewBinding6 = responseActivity.viewBinding;
                        if (viewBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding6.maskView.setVisibility(0);
                        // isLoading is set together with the mask, and the loading branch below is
                        // skipped for this emission.
                        responseActivity.isLoading = true;
                    }
                    // This is the exact opposite of the mask test, and it applies only to a new
                    // sylelin id. A masked sylelin is never loaded, and a re-emission of the same
                    // sylelin rebinds the header without refreshing or reloading responses.
                    if (!sameSylelin && (!isPorn || responseActivity.pornSetting == MaskVisibility.SHOWING || ((SylelinRepository) responseActivity.getViewModel().sylelinRepositoryHolder).seenIds.contains(sylelinId))) {
                        // refreshSylelin and loadInitialResponses run once per change of sylelin
                        // id, in this order.
                        responseActivity.refreshSylelin();
                        responseActivity.loadInitialResponses();
                        SylelinDetailViewModel viewModel = responseActivity.getViewModel();
                        Plurker plurker2 = Plurkers.instance.get(newSylelin.plurkerId);
                        // This is false when the owner is not cached or has no nickName, so such
                        // plurks are not excluded from the check.
                        boolean isSylelinAccount = plurker2 != null && plurker2.nickName != null && qd.s_2.a0(plurker2.nickName, "sylelin", true);
                        // Applies only to private plurks limited to two members whose owner is not
                        // flagged by isSylelinAccount, and only when the current user is one of the
                        // members.
                        if (!newSylelin.limitedToMembers.isEmpty() && newSylelin.limitedToCount == 2 && !isSylelinAccount) {
                            // A null current user skips the marking.
                            Plurker currentUser = user.getUser();
                            if (currentUser != null) {
                                long userId = currentUser.id;
                                // Boxed to Long because contains uses equals, which matches only
                                // Long elements; an Integer of the same value would not match.
                                Long boxedUserId = userId;
                                List limitedToMembers = newSylelin.limitedToMembers;
                                if (limitedToMembers.contains(boxedUserId)) {
                                    // Pick the first member that is not the current user.
                                    Iterator iterator = limitedToMembers.iterator();
                                    Object other;
                                    // Example: for members [7, 9] with user 7, next gives 7, which
                                    // equals the user, so the loop goes on, and then 9 ends it.
                                    // For [7, 7] the iterator runs out and other stays null.
                                    do {
                                        if (!iterator.hasNext()) {
                                            other = null;
                                            break;
                                        }
                                        other = iterator.next();
                                    } while (((Number) other).longValue() == userId);
                                    // A null result, which happens when every member is the
                                    // current user, launches nothing.
                                    Number number = (Long) other;
                                    if (number != null) {
                                        // ArticleMarkCoroutine runs in the view model's scope with
                                        // the other member's id, and emit does not wait for it.
                                        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ArticleMarkCoroutine(viewModel, number.longValue(), null), 3);
                                    }
                                    // Returns the same unit as the fall-through, so this early
                                    // exit changes nothing for the flow.
                                    return unit;
                                }
                            }
                        }
                    }
                }
                return unit;
            // Unboxing the Boolean means a null emission throws NullPointerException here.
            case 1:
                boolean booleanValue = (Boolean) obj;
                ResponseBinder responseBinder3 = responseActivity.headerViewController;
                if (responseBinder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                    throw null;
                }
                ResponseHeaderBinding searchViewAnimator = responseBinder3.binding;
                // A missing header binding or divider makes this step do nothing rather than raise
                // an error.
                if (searchViewAnimator != null) {
                    View dividerView = (ConstraintLayout) searchViewAnimator.dividerView;
                    if (dividerView != null) {
                        dividerView.setVisibility(booleanValue ? 0 : 8);
                    }
                }
                return unit;
            case 2:
                // Results that carry data are matched with instanceof, and singleton results are
                // matched with Intrinsics.areEqual against their INSTANCE.
                SylelinActionResult sylelinActionResult = (SylelinActionResult) obj;
                if (sylelinActionResult instanceof SetBookmarkSuccess) {
                    int i2 = ResponseActivity.EMPTY_REQUEST;
                    // Set and update bookmark results are handled alike: success closes the
                    // bookmark menu, and failure shows the set_bookmark_fail toast.
                    responseActivity.dismissBookmarkMenu();
                } else if (sylelinActionResult instanceof SetBookmarkFailure) {
                    DialogUtils.showToast(responseActivity, responseActivity.getResources().getString(R.string.set_bookmark_fail), 1);
                } else if (sylelinActionResult instanceof UpdateBookmarkSuccess) {
                    int i3 = ResponseActivity.EMPTY_REQUEST;
                    responseActivity.dismissBookmarkMenu();
                } else if (sylelinActionResult instanceof UpdateBookmarkFailure) {
                    DialogUtils.showToast(responseActivity, responseActivity.getResources().getString(R.string.set_bookmark_fail), 1);
                } else if (Intrinsics.areEqual(sylelinActionResult, SendGiftSuccess.INSTANCE)) {
                    // All gift results go to sendGiftWindow, which is lateinit and throws when
                    // unset rather than being skipped.
                    BonesSylelinPanel bonesSylelinPanel = responseActivity.sendGiftWindow;
                    if (bonesSylelinPanel != null) {
                        bonesSylelinPanel.showSuccessToast();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(sylelinActionResult, SendGiftRetry.INSTANCE)) {
                    BonesSylelinPanel bonesSylelinPanel2 = responseActivity.sendGiftWindow;
                    if (bonesSylelinPanel2 != null) {
                        bonesSylelinPanel2.showRetryMessage();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
                        throw null;
                    }
                } else if (sylelinActionResult instanceof SendGiftCheckSuccess) {
                    BonesSylelinPanel bonesSylelinPanel3 = responseActivity.sendGiftWindow;
                    if (bonesSylelinPanel3 != null) {
                        // Only this gift result carries data, and its checkResult is passed to
                        // showBonesState.
                        bonesSylelinPanel3.showBonesState(((SendGiftCheckSuccess) sylelinActionResult).checkResult);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(sylelinActionResult, SendGiftError.INSTANCE)) {
                    BonesSylelinPanel bonesSylelinPanel4 = responseActivity.sendGiftWindow;
                    if (bonesSylelinPanel4 != null) {
                        bonesSylelinPanel4.showErrorMessage();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
                        throw null;
                    }
                } else if (sylelinActionResult instanceof DeleteSylelinSuccess) {
                    int i4 = ResponseActivity.EMPTY_REQUEST;
                    // A deleted sylelin leaves the screen through finishToMain without a toast.
                    responseActivity.finishToMain();
                } else if (sylelinActionResult instanceof DeleteSylelinFailure) {
                    DialogUtils.showToast(responseActivity, responseActivity.getResources().getString(R.string.delete_sylelin_fail), 1);
                } else if (sylelinActionResult instanceof FetchBookmarkFailure) {
                    DialogUtils.showToast(responseActivity, responseActivity.getResources().getString(R.string.cannot_find_sylelin), 1);
                } else if (Intrinsics.areEqual(sylelinActionResult, SylelinUnavailable.INSTANCE)) {
                    // Shows the same toast as FetchBookmarkFailure, but the screen is also left.
                    DialogUtils.showToast(responseActivity, responseActivity.getResources().getString(R.string.cannot_find_sylelin), 1);
                    int i5 = ResponseActivity.EMPTY_REQUEST;
                    responseActivity.finishToMain();
                } else {
                    // Any other result type throws NoWhenBranchMatchedException, so a new
                    // SylelinActionResult subtype needs its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 3:
                UiCommand uiCommand = (UiCommand) obj;
                if (uiCommand instanceof Start) {
                    // Start shows the loading view only when isShowLoading is set and otherwise
                    // leaves the view as it was. Stop always hides it.
                    if (((Start) uiCommand).isShowLoading) {
                        ResponseViewBinding viewBinding7 = responseActivity.viewBinding;
                        if (viewBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding7.loadingView.setVisibility(0);
                    }
                } else if (Intrinsics.areEqual(uiCommand, Stop.INSTANCE)) {
                    ResponseViewBinding viewBinding8 = responseActivity.viewBinding;
                    if (viewBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    viewBinding8.loadingView.setVisibility(8);
                } else {
                    // Any UiCommand other than Start and Stop throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 4:
                ReactionError reactionError = (ReactionError) obj;
                if (reactionError instanceof EmailNotConfirmed) {
                    ReactionsAction reactionType = ((EmailNotConfirmed) reactionError).action;
                    // A null action gives -1. Otherwise the ordinal indexes ReactionTypeSwitchMap;
                    // for example, an ordinal of 1 reads 2 and opens "upvote_reaction", while an
                    // ordinal whose slot was never filled reads 0.
                    int reactionCase = reactionType != null ? ReactionTypeSwitchMap.$SwitchMap$ReactionType[reactionType.ordinal()] : -1;
                    // Cases 1, 2 and 3 map to the add, upvote and revoke names. Anything else,
                    // including -1 and 0, gives an empty dialog name.
                    DialogUtils.showScreenDialog(responseActivity, "sylelin", reactionCase != 1 ? reactionCase != 2 ? reactionCase != 3 ? "" : "revoke_reaction" : "upvote_reaction" : "add_reaction", null, null);
                } else {
                    Handler handler = DialogUtils.mainHandler;
                    // Errors other than EmailNotConfirmed show their own message through
                    // showReactionError.
                    DialogUtils.showReactionError(responseActivity, reactionError.getMessage());
                }
                return unit;
            default:
                ItemHolder event = (ItemHolder) obj;
                if (event instanceof ShowEmoticonsSelector) {
                    // The listener, kind 18, holds the activity and the event, and the sheet is
                    // shown with a null tag.
                    new EmoticonSheetDialogFragment(new EmoticonSelectListener(18, responseActivity, event)).show(responseActivity.getSupportFragmentManager(), null);
                } else {
                    // Events other than ShowEmoticonsSelector and OpenBoneManager throw
                    // NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(event, OpenBoneManager.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // OpenBoneManager starts BoneManagerActivity with an explicit Intent and no
                    // extras.
                    responseActivity.startActivity(new Intent(responseActivity, BoneManagerActivity.class));
                }
                return unit;
        }
    }
}
