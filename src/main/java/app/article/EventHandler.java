/*
 * Runs one of several single-argument callbacks, chosen by the classId given at construction,
 * against the target object stored with it. The callbacks are: pushing a Long into a
 * MediatorLiveData, handling an editor option choice, starting Koin, matching a Tag, moving an
 * onboarding pager, rendering forum screen events, testing membership in a collection, handing a
 * URL to an activity, and reading an info-list item's viewKey. invoke casts both the argument and
 * target to the types its branch expects, so an instance only works with the pairing it was built
 * for. Most branches return Unit; cases 3 and 6 return a Boolean and the default branch returns a
 * key.
 */
package app.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ContentViewHolder;
import app.adapter.DialogUtils;
import app.di3.ModuleRegistry;
import app.editor.privacy.SylelinEditorView;
import app.forum.article.DialogClickListener;
import app.forum.article.OnBoardingDialogFragment;
import app.response2.ForumSylelinFragment;
import v9.SylelinInfoListItemViewUiState;
import androidx.activity.result.ActivityResultLauncher;
import icons.IconText;
import app.util2.AppUtilKt;
import com.sylelin.android.SylelinApplication;
import com.sylelin.android.R;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.editor.view.PollEditorActivity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.plurkinfolist.view.SylelinInfoListActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.home.ForumHomeFragment;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorFragment;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import forum.ActivityViewModel;
import forum.CloseJoinDialogEvent;
import forum.ForumHomeViewEvent;
import forum.SetupViewEvent;
import forum.ShowArticleEvent;
import forum.ShowErrorEvent;
import forum.ShowHomeEvent;
import forum.ShowLoadingEvent;
import forum.ShowNetworkErrorEvent;
import forum.ShowNewArticleEvent;
import forum.ShowSetupFragmentEvent;
import forum.ShowTitleErrorEvent;
import forum.ForumSetupFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.logger.Level;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class EventHandler implements Function1 {
    /**
     * Chooses the branch that invoke runs. It is fixed at construction, so one instance always
     * behaves the same way, and the values 0 to 7 each have their own case.
     */
    public final int classId;
    /**
     * The object the chosen branch acts on. Its required type depends on classId: MediatorLiveData
     * for 0, SylelinEditorActivity for 1, ForumActivity for 5, a Collection for 6. A wrong pairing
     * fails with ClassCastException inside invoke.
     */
    public final Object target;

    public EventHandler(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Returned by every branch that only has side effects. Cases 3 and 6 and the default
        // branch return other values instead.
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.target;
        // Any classId outside 0 to 7 reaches the default branch, which casts target to an
        // ArrayList of an info list's items and keys each by its viewKey.
        switch (this.classId) {
            case 0:
                Long it = (Long) obj;
                androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) obj3;
                // LiveData requires setValue to run on the main thread. The Long is passed through
                // unchanged, and a null argument is passed on as null.
                liveData.setValue(it);
                return unit;
            case 1:
                int intValue = ((Integer) obj).intValue();
                int i = SylelinEditorActivity.DEFAULT_OPTION;
                SylelinEditorActivity sylelinEditorActivity = (SylelinEditorActivity) obj3;
                // The shared holder is recycled and cleared before either choice is handled, so no
                // holder outlives a selection.
                ContentViewHolder contentViewHolder = sylelinEditorActivity.sharedState;
                if (contentViewHolder != null) {
                    contentViewHolder.recycle();
                }
                sylelinEditorActivity.sharedState = null;
                // Choice 0 opens PollEditorActivity through cameraLauncher. Any other value clears
                // mediaController and redraws anonymousButton with an icon.
                if (intValue == 0) {
                    ActivityResultLauncher selectionCallback = sylelinEditorActivity.cameraLauncher;
                    selectionCallback.launch(new Intent(sylelinEditorActivity, (Class<?>) PollEditorActivity.class));
                } else {
                    sylelinEditorActivity.mediaController = null;
                    SylelinEditorView sylelinEditorView = sylelinEditorActivity.editorLayoutController;
                    // The icon is two units larger than the editor text: a textSize of 14 builds
                    // it at 16.
                    SpannableStringBuilder spannableStringBuilder = IconText.build(sylelinEditorView.textSize + 2, 0, "\uf06c", "");
                    sylelinEditorView.anonymousButton.setText(spannableStringBuilder);
                }
                return unit;
            case 2:
                // Koin start: logger, the Android context module, then the app's modules
                org.koin.core.KoinApplication koinApplication = (org.koin.core.KoinApplication) obj;
                // The application also serves as the Android context handed to Koin on the next
                // lines.
                SylelinApplication sylelinApplication2 = (SylelinApplication) obj3;
                KoinExtKt.androidLogger(koinApplication, Level.INFO);
                KoinExtKt.androidContext(koinApplication, sylelinApplication2);
                // With INFO enabled this also logs how many definitions were started, and in how
                // many ms, counted after loading.
                koinApplication.modules(ModuleRegistry.allModules);
                return unit;
            case 3:
                Tag it2 = (Tag) obj;
                Tag tag = (Tag) obj3;
                // equals is called on the argument, so a null argument throws NullPointerException
                // instead of returning false. The result comes back as a boxed Boolean.
                return it2.equals(tag);
            case 4:
                Integer it3 = (Integer) obj;
                OnBoardingDialogFragment onBoardingDialogFragment = (OnBoardingDialogFragment) obj3;
                int intValue2 = it3.intValue();
                ((ViewPager2) onBoardingDialogFragment.binding.pager).setCurrentItem(intValue2 - 1, true);
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so step 1 is the only step that
                // hides the left button.
                if (it3.intValue() == 1) {
                    ((TextView) onBoardingDialogFragment.binding.leftButton).setVisibility(8);
                    ((TextView) onBoardingDialogFragment.binding.rightButton).setVisibility(0);
                    onBoardingDialogFragment.setupSecondButton();
                    onBoardingDialogFragment.setupFirstButton();
                } else if (it3.intValue() == 5) {
                    ((TextView) onBoardingDialogFragment.binding.leftButton).setVisibility(0);
                    ((TextView) onBoardingDialogFragment.binding.rightButton).setVisibility(0);
                    // Step 5 does not call the setup methods. It gives the left button the
                    // communityLeave label with DialogClickListener kind 2, and the right button
                    // the setting label with kind 3.
                    String string = onBoardingDialogFragment.getString(R.string.communityLeave);
                    TextView textView = (TextView) onBoardingDialogFragment.binding.leftButton;
                    textView.setText(string);
                    textView.setOnClickListener(new DialogClickListener(onBoardingDialogFragment, 2));
                    String string2 = onBoardingDialogFragment.getString(R.string.setting);
                    TextView textView2 = (TextView) onBoardingDialogFragment.binding.rightButton;
                    textView2.setText(string2);
                    textView2.setOnClickListener(new DialogClickListener(onBoardingDialogFragment, 3));
                } else {
                    ((TextView) onBoardingDialogFragment.binding.leftButton).setVisibility(0);
                    ((TextView) onBoardingDialogFragment.binding.rightButton).setVisibility(0);
                    onBoardingDialogFragment.setupSecondButton();
                    onBoardingDialogFragment.setupFirstButton();
                }
                return unit;
            case 5:
                ForumHomeViewEvent event = (ForumHomeViewEvent) obj;
                int i3 = ForumActivity.DEFAULT_INDEX;
                ForumActivity forumActivity = (ForumActivity) obj3;
                // The loading view is shown only for ShowLoadingEvent. SetupViewEvent and
                // ShowSetupFragmentEvent hide it, and the other fragment events leave it as it is.
                if (event instanceof ShowLoadingEvent) {
                    ((SylelinLoadingView) forumActivity.binding.loadingView).setVisibility(0);
                } else if (event instanceof SetupViewEvent) {
                    ((SylelinLoadingView) forumActivity.binding.loadingView).setVisibility(8);
                } else if (event instanceof ShowSetupFragmentEvent) {
                    ((SylelinLoadingView) forumActivity.binding.loadingView).setVisibility(8);
                    // Each fragment branch follows the same sequence: build a new a_2 over the
                    // support FragmentManager, call showFragmentExclusive into fragmentContainer
                    // with false, then call g(false) on the same a_2.
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(forumActivity.getSupportFragmentManager());
                    FragmentManager supportFragmentManager = forumActivity.getSupportFragmentManager();
                    int containerId = ((FragmentContainerView) forumActivity.binding.fragmentContainer).getId();
                    // The setup fragment gets an empty Bundle as its arguments.
                    Bundle bundle = new Bundle();
                    Fragment fragment = new ForumSetupFragment();
                    fragment.setArguments(bundle);
                    AppUtilKt.showFragmentExclusive(transaction, supportFragmentManager, containerId, fragment, false);
                    transaction.g(false);
                } else if (event instanceof ShowHomeEvent) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(forumActivity.getSupportFragmentManager());
                    AppUtilKt.showFragmentExclusive(transaction, forumActivity.getSupportFragmentManager(), ((FragmentContainerView) forumActivity.binding.fragmentContainer).getId(), ForumHomeFragment.Companion.newInstance(), false);
                    transaction.g(false);
                } else if (event instanceof ShowArticleEvent) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(forumActivity.getSupportFragmentManager());
                    FragmentManager supportFragmentManager = forumActivity.getSupportFragmentManager();
                    int containerId = ((FragmentContainerView) forumActivity.binding.fragmentContainer).getId();
                    ShowArticleEvent showArticleEvent = (ShowArticleEvent) event;
                    long articleId = showArticleEvent.articleId;
                    Bundle bundle = new Bundle();
                    bundle.putLong("article_id", articleId);
                    // The response id is taken from the same event as the article id, and both are
                    // stored as longs.
                    bundle.putLong("response_id", showArticleEvent.responseId);
                    Fragment fragment = new ForumSylelinFragment();
                    fragment.setArguments(bundle);
                    AppUtilKt.showFragmentExclusive(transaction, supportFragmentManager, containerId, fragment, false);
                    transaction.g(false);
                } else if (event instanceof ShowNewArticleEvent) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(forumActivity.getSupportFragmentManager());
                    // The article carried by the event is passed straight to the editor fragment's
                    // factory.
                    AppUtilKt.showFragmentExclusive(transaction, forumActivity.getSupportFragmentManager(), ((FragmentContainerView) forumActivity.binding.fragmentContainer).getId(), NewArticleEditorFragment.Companion.newInstance(((ShowNewArticleEvent) event).article), false);
                    transaction.g(false);
                } else {
                    // The remaining events only show messages. An event type not tested below
                    // passes through with no effect.
                    Object viewModelLazy = forumActivity.viewModelLazy;
                    if (event instanceof ShowTitleErrorEvent) {
                        String string3 = forumActivity.getString(R.string.chatroom_viemore_edittitle_error);
                        // The title falls back to an empty string when forumInfo has no value, its
                        // forum is null, or the title is null. In those cases the message is
                        // formatted with "" rather than "null".
                        String title = "";
                        ForumInfoEntity forumInfoEntity = (ForumInfoEntity) ((ActivityViewModel) ((Lazy) viewModelLazy).getValue()).forumInfo.d();
                        if (forumInfoEntity != null) {
                            ForumEntity forum = forumInfoEntity.getForum();
                            if (forum != null) {
                                String forumTitle = forum.getTitle();
                                if (forumTitle != null) {
                                    title = forumTitle;
                                }
                            }
                        }
                        // Arrays.copyOf wraps the title as the single format argument.
                        DialogUtils.showToast(forumActivity, String.format(string3, Arrays.copyOf(new Object[]{title}, 1)), 1);
                    } else if (event instanceof ShowErrorEvent) {
                        // The error and network-error dialogs show fixed strings with an OK button
                        // and use no forum data.
                        DialogUtils.showSimpleDialog(forumActivity, null, forumActivity.getString(R.string.information), forumActivity.getString(R.string.alert_dialog_ok));
                    } else if (event instanceof ShowNetworkErrorEvent) {
                        DialogUtils.showSimpleDialog(forumActivity, null, forumActivity.getString(R.string.chatroom_can_not_link_net), forumActivity.getString(R.string.alert_dialog_ok));
                    } else if (event instanceof CloseJoinDialogEvent) {
                        String string4 = forumActivity.getString(R.string.chatroom_join_message);
                        // This uses the same empty-string fallback as the title-error branch.
                        String title2 = "";
                        ForumInfoEntity forumInfoEntity2 = (ForumInfoEntity) ((ActivityViewModel) ((Lazy) viewModelLazy).getValue()).forumInfo.d();
                        if (forumInfoEntity2 != null) {
                            ForumEntity forum2 = forumInfoEntity2.getForum();
                            if (forum2 != null) {
                                String forumTitle2 = forum2.getTitle();
                                if (forumTitle2 != null) {
                                    title2 = forumTitle2;
                                }
                            }
                        }
                        DialogUtils.showToast(forumActivity, String.format(string4, Arrays.copyOf(new Object[]{title2}, 1)), 1);
                    }
                }
                return unit;
            case 6:
                // Tests whether the target Collection holds the argument, which may be of any
                // type, and returns a Boolean.
                return ((Collection) obj3).contains(obj);
            case 7:
                String url = (String) obj;
                SylelinInfoListActivity sylelinInfoListActivity = (SylelinInfoListActivity) obj3;
                // The URL and the activity are handed to d_2.A. Its return value is not used.
                com.bumptech.glide.d_2.A(sylelinInfoListActivity, url);
                return unit;
            default:
                int intValue3 = ((Integer) obj).intValue();
                // An index outside the list's bounds throws IndexOutOfBoundsException from
                // ArrayList.get.
                return ((SylelinInfoListItemViewUiState) ((ArrayList) obj3).get(intValue3)).viewKey;
        }
    }
}
