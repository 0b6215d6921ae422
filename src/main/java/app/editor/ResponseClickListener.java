/*
 * Routes clicks from the response header views to their actions, with the constructor's type
 * choosing the mode. Type 0 switches on the clicked view's id. It then calls into the
 * ResponseActivity held by the owner's responseListener, opens a list through
 * ResponseBinder.openSylelinAction, or shows a cached menu panel. Any other type, used by
 * MenuTabAdapter with 1, flips the owner's showTotalCount and rebuilds the activity's response
 * list to match: narrowed to the sylelin owner's responses when on, the full list when off.
 * Reading a lateinit field of the activity before it is set throws
 * UninitializedPropertyAccessException.
 */
package app.editor;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.ContentViewHolder;
import app.adapter.MenuPanelHolder;
import binding.ResponseHeaderBinding;
import app.binding.ResponseViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;
import app.locale.DeviceConfig;
import app.profile.model.SylelinEntity;
import app.response.GetResponses;
import response.RequestMode;
import app.response2.ResponseCallback;
import app.response2.ResponseEditorActionListener;
import app.support.AppUtils;
import forum.ForumRoleModel;
import app.util3.CollectionUtils;
import app.util3.EmptyList;
import kotlin.collections.EmptySet;
import prefs.AppPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sylelin.android.data.sylelin.ResponseComparator;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import ui.holder.ResponseAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeSet;

public final class ResponseClickListener implements View.OnClickListener {

    /**
     * 0 dispatches by view id; every other value runs the showTotalCount toggle.
     */
    public final int type;
    public final ResponseBinder owner;

    public ResponseClickListener(ResponseBinder responseBinder, int i) {
        this.type = i;
        this.owner = responseBinder;
    }
    
    @Override
    public final void onClick(View view) {
        // Filled only in the wallet case, with the logged-in user's id when a user exists.
        Long l = null;
        ResponseBinder responseBinder = this.owner;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(responseBinder, "this$0");
                int id = view.getId();
                ResponseEditorActionListener responseListener = responseBinder.responseListener;
                // Each case is picked by the clicked view's resource id, so one listener can serve
                // many header views. Unknown ids reach default and do nothing, and cases that need
                // responseListener do nothing when it is null.
                switch (id) {
                    case 2131296416:
                        if (responseListener != null) {
                            responseListener.showBookmarkMenu();
                        }
                        return;
                    case 2131296494:
                        if (responseListener != null) {
                            ResponseActivity responseActivity2 = responseListener.activity;
                            Plurker sylelinOwner = responseActivity2.sylelinOwner;
                            // Both ids are boxed, so a missing owner or a missing user yields null
                            // instead of failing.
                            Long valueOf = sylelinOwner != null ? Long.valueOf(sylelinOwner.id) : null;
                            Plurker user = User.INSTANCE.getUser();
                            if (user != null) {
                                l = Long.valueOf(user.id);
                            }
                            // Opens the wallet log for this sylelin when the two ids compare equal
                            // as boxed Longs.
                            if (Intrinsics.areEqual(valueOf, l)) {
                                // The view model's sylelinId is formatted into the page address,
                                // which WebBrowserActivity.openUrl opens with the activity as
                                // context.
                                WebBrowserActivity.openUrl(responseActivity2, String.format("https://www.microblog.example/m/wallet/log?sylelin_id=%s&from_app=1", Arrays.copyOf(new Object[]{Long.valueOf(responseActivity2.getViewModel().sylelinId)}, 1)));
                                return;
                            }
                            return;
                        }
                        return;
                    case 2131296850:
                        if (responseListener != null) {
                            int i = ResponseActivity.EMPTY_REQUEST;
                            ResponseActivity responseActivity = responseListener.activity;
                            responseActivity.getClass();
                            // The layout is inflated without a parent, so its root becomes the
                            // dialog's content view; the root is cast to ConstraintLayout.
                            View inflate = LayoutInflater.from(responseActivity).inflate(2131492967, null, false);
                            ImageView imageView = (ImageView) AppPreferences.findChildViewById(inflate, 2131297622);
                            // The image view is required: when the layout lacks it, the code
                            // throws a NullPointerException naming that resource.
                            if (imageView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                Dialog dialog = new Dialog(responseActivity);
                                dialog.setContentView(constraintLayout);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so
                                    // the dialog spans the window width and fits its content
                                    // height.
                                    window.setLayout(-1, -2);
                                }
                                Window window2 = dialog.getWindow();
                                if (window2 != null) {
                                    // ColorDrawable(0) is fully transparent, so the window draws
                                    // no background of its own behind the layout.
                                    window2.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                RequestManager requestManager = Glide.with(responseActivity);
                                DeviceConfig deviceConfig = (DeviceConfig) AppUtils.getKoinInstance(responseActivity).get(Reflection.getOrCreateKotlinClass(DeviceConfig.class), null, null);
                                // The locale is the first entry of the list read from the system
                                // configuration, falling back to Locale.getDefault when that entry
                                // is null.
                                Locale locale = com.bumptech.glide.d_2.t(Resources.getSystem().getConfiguration()).a.get(0);
                                if (locale == null) {
                                    locale = Locale.getDefault();
                                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                                }
                                // Traditional Chinese (Taiwan) gets its own experiment image
                                requestManager.load(Intrinsics.areEqual(locale.getLanguage(), "zh") && Intrinsics.areEqual(locale.getCountry(), "TW")
                                        ? 2131231069 : 2131231068).transform(new RoundedCorners(com.bumptech.glide.f_2.p(32))).into(imageView);
                                // Glide loads the image asynchronously, so the dialog may appear
                                // before the picture is drawn.
                                dialog.show();
                                return;
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131297622)));
                        }
                        return;
                    // The favorers, reactions and replurkers cases share one guard and differ only
                    // in the ForumRoleModel passed to openSylelinAction.
                    case 2131296862: {
                        SylelinEntity sylelin = responseBinder.sylelin;
                        // Only a known, restricted sylelin blocks the list; a null sylelin still opens
                        // it.
                        if (sylelin != null && sylelin.isAnonymous) {
                            return;
                        }
                        responseBinder.openSylelinAction(ForumRoleModel.FAVORERS, null);
                        return;
                    }
                    // Both load-more ids call loadMoreResponses with 0; only the boolean differs,
                    // true for this id and false for the next.
                    case 2131296877:
                        if (responseListener != null) {
                            ResponseActivity.loadMoreResponses(responseListener.activity, 0, true);
                        }
                        return;
                    case 2131296879:
                        if (responseListener != null) {
                            ResponseActivity.loadMoreResponses(responseListener.activity, 0, false);
                        }
                        return;
                    case 2131297189: {
                        SylelinEntity sylelin = responseBinder.sylelin;
                        // The recipient list needs a known, unrestricted sylelin with at least one
                        // recipient.
                        if (sylelin != null && sylelin.isAnonymous || sylelin == null || sylelin.limitedToCount <= 0) {
                            return;
                        }
                        // Example: limitedToCount 0 returns early, while 3 on a non-anonymous
                        // sylelin opens the PRIVATE_MESSAGE_TO list.
                        responseBinder.openSylelinAction(ForumRoleModel.PRIVATE_MESSAGE_TO, null);
                        return;
                    }
                    case 2131297205: {
                        SylelinEntity sylelin = responseBinder.sylelin;
                        if (sylelin != null && sylelin.isAnonymous) {
                            return;
                        }
                        responseBinder.openSylelinAction(ForumRoleModel.REACTIONS, null);
                        return;
                    }
                    case 2131297222: {
                        SylelinEntity sylelin = responseBinder.sylelin;
                        if (sylelin != null && sylelin.isAnonymous) {
                            return;
                        }
                        responseBinder.openSylelinAction(ForumRoleModel.REPLURKERS, null);
                        return;
                    }
                    case 2131297227: {
                        SylelinEntity sylelin = responseBinder.sylelin;
                        // Nothing happens when the sylelin is null or has no responses.
                        if (sylelin != null && sylelin.responseCount != 0) {
                            // The menu panel is built once, on the first click, around the clicked
                            // view and the owner's photoLoader adapter, then cached in
                            // reactionBinder so later clicks reuse it.
                            if (responseBinder.reactionBinder == null) {
                                MenuTabAdapter menuAdapter = responseBinder.photoLoader;
                                responseBinder.reactionBinder = new MenuPanelHolder(view, menuAdapter);
                            }
                            // Reading the field again after the lazy assignment gives the same
                            // panel on the first click and on later ones.
                            MenuPanelHolder menuPanelHolder = responseBinder.reactionBinder;
                            if (menuPanelHolder != null) {
                                // Each click anchors the cached panel to the view that was
                                // clicked.
                                menuPanelHolder.showAt(view);
                            }
                        }
                        return;
                    }
                    default:
                        return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(responseBinder, "this$0");
                // The cached panel from the menu case, when one exists, is reset before the mode
                // flips.
                ContentViewHolder contentViewHolder = responseBinder.reactionBinder;
                if (contentViewHolder != null) {
                    contentViewHolder.reset();
                }
                // showTotalCount flips on every call, false to true and true to false, so the
                // block below always runs.
                boolean z = responseBinder.showTotalCount;
                boolean z2 = !z;
                if (z != z2) {
                    responseBinder.showTotalCount = z2;
                    ResponseHeaderBinding searchViewAnimator = responseBinder.binding;
                    // 8 is GONE; the nav button is hidden after a flip in either direction.
                    if (searchViewAnimator != null) {
                        ((TextView) searchViewAnimator.navButton).setVisibility(8);
                    }
                    // Without a responseListener only the flag and the nav button change, and the
                    // list stays as it was.
                    ResponseEditorActionListener responseEditorActionListener = responseBinder.responseListener;
                    if (responseEditorActionListener != null) {
                        boolean z3 = responseBinder.showTotalCount;
                        ResponseActivity responseActivity7 = responseEditorActionListener.activity;
                        // Turning the flag on tries three sources in order: a cached
                        // sortedResponses, a local filter in SINGLE_REQUEST mode, or a fetch when
                        // pageOffset is 0. All three end by collapsing the header.
                        if (z3) {
                            TreeSet treeSet = responseActivity7.sortedResponses;
                            Object emptySet = EmptySet.INSTANCE;
                            // A sortedResponses built on an earlier toggle is reused without
                            // filtering again.
                            if (treeSet != null) {
                                ResponseBinder responseBinder2 = responseActivity7.headerViewController;
                                if (responseBinder2 != null) {
                                    // The header count and the adapter both come from the same
                                    // set, so they show the same number; emptySet only covers a
                                    // null field.
                                    responseBinder2.updateResponseCount(treeSet.size());
                                    ResponseAdapter responseAdapter = responseActivity7.adapter;
                                    if (responseAdapter != null) {
                                        TreeSet treeSet2 = responseActivity7.sortedResponses;
                                        responseAdapter.updateResponses(CollectionUtils.toList((Iterable) (treeSet2 != null ? treeSet2 : emptySet)));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                                    throw null;
                                }
                            } else if (responseActivity7.requestMode == RequestMode.SINGLE_REQUEST) {
                                ResponseComparator paramComparator = new ResponseComparator();
                                // The TreeSet orders entries by ResponseComparator, and keeps only
                                // one of any two entries the comparator rates equal.
                                TreeSet treeSet3 = new TreeSet(paramComparator);
                                // Iteration follows the activity's responses collection, but the
                                // resulting order comes only from the comparator.
                                Iterator it = responseActivity7.responses.iterator();
                                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                                // keep only the responses written by the sylelin's owner
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                    ResponseSylelin responseSylelin = (ResponseSylelin) next;
                                    Plurker sylelinOwner2 = responseActivity7.sylelinOwner;
                                    Plurker sylelinOwner;
                                    // A named owner matches by plurkerId against the owner's id,
                                    // an anonymous owner matches by handleName against the owner's
                                    // displayName, and with no owner nothing is kept. Example:
                                    // owner id 42 with responses from ids 42, 7 and 42 keeps the
                                    // two from 42, so the count is 2 when the comparator keeps
                                    // them apart.
                                    if (sylelinOwner2 == null || sylelinOwner2.isAnonymousUser() || (sylelinOwner = responseActivity7.sylelinOwner) == null || responseSylelin.plurkerId != sylelinOwner.id) {
                                        Plurker sylelinOwner3 = responseActivity7.sylelinOwner;
                                        if (sylelinOwner3 == null || !sylelinOwner3.isAnonymousUser()) {
                                            continue;
                                        }
                                        Plurker sylelinOwner4 = responseActivity7.sylelinOwner;
                                        if (!Intrinsics.areEqual(responseSylelin.handleName, sylelinOwner4 != null ? sylelinOwner4.displayName : null)) {
                                            continue;
                                        }
                                    }
                                    treeSet3.add(responseSylelin);
                                }
                                // The set is cached in sortedResponses, so the next time the flag
                                // is turned on the first branch takes it.
                                responseActivity7.sortedResponses = treeSet3;
                                ResponseBinder responseBinder3 = responseActivity7.headerViewController;
                                if (responseBinder3 != null) {
                                    responseBinder3.updateResponseCount(treeSet3.size());
                                    ResponseAdapter responseAdapter2 = responseActivity7.adapter;
                                    if (responseAdapter2 != null) {
                                        TreeSet treeSet4 = responseActivity7.sortedResponses;
                                        responseAdapter2.updateResponses(CollectionUtils.toList((Iterable) (treeSet4 != null ? treeSet4 : emptySet)));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                                    throw null;
                                }
                            } else if (responseActivity7.pageOffset == 0) {
                                ResponseAdapter responseAdapter3 = responseActivity7.adapter;
                                if (responseAdapter3 != null) {
                                    // The list is cleared before the fetch, and it stays empty
                                    // when sylelinInfo is null.
                                    responseAdapter3.updateResponses(EmptyList.INSTANCE);
                                    SylelinEntity sylelinEntity = responseActivity7.sylelinInfo;
                                    if (sylelinEntity != null) {
                                        // ResponseCallback type 2 receives the fetched page. The
                                        // value execute() returns becomes the new pageOffset,
                                        // which the check above reads on the next toggle.
                                        ResponseCallback responseCallback = new ResponseCallback(responseActivity7, 2);
                                        long j = sylelinEntity.id;
                                        responseActivity7.pageOffset = new GetResponses(responseActivity7, j, responseCallback).execute();
                                        ResponseViewBinding viewBinding = responseActivity7.viewBinding;
                                        if (viewBinding != null) {
                                            // 0 is VISIBLE, so the progress bar appears once the
                                            // fetch has started.
                                            viewBinding.progressBar.setVisibility(0);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                            }
                            // setExpanded(false) runs even when none of the list sources applied.
                            ResponseBinder responseBinder4 = responseActivity7.headerViewController;
                            if (responseBinder4 != null) {
                                responseBinder4.setExpanded(false);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                                throw null;
                            }
                        }
                        // Turning the flag off expands the header unless isFirstLoad is set, then
                        // shows the complete responses list without filtering; sortedResponses is
                        // kept for the next time.
                        ResponseBinder responseBinder5 = responseActivity7.headerViewController;
                        if (responseBinder5 != null) {
                            responseBinder5.setExpanded(!responseActivity7.isFirstLoad);
                            ResponseAdapter responseAdapter4 = responseActivity7.adapter;
                            if (responseAdapter4 != null) {
                                responseAdapter4.updateResponses(CollectionUtils.toList(responseActivity7.responses));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
                        throw null;
                    }
                    return;
                }
                return;
            }
        }
    }
}
