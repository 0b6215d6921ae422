/*
 * Routes callbacks from several unrelated screens through one class: each instance holds a
 * receiver and a kind, and each callback casts the receiver to the type it expects and acts on it.
 * Only onFragmentResult and onItemClick branch on kind; onAction, onMatchChanged, onComplete and
 * onFinish have a single path and treat the receiver as ThemeSetting, SylelinEditorView,
 * UserNotificationRefresher and MainActivity. Whoever creates an instance must pair kind and
 * receiver correctly, since a mismatched receiver fails with ClassCastException at the cast.
 * Fragment results carry their text under KEY_MESSAGE and are pushed into the matching
 * registration view model.
 */
package app.register;

import app.account4.EmitTextCoroutine;
import app.account4.BirthdayViewModel;
import app.account4.ValidEmailState;
import app.account4.ValidNicknameState;
import app.account4.ValidPasswordState;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;


import com.sylelin.android.MainActivity;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.gcm.FcmIntentService;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.kotlin.ui.setting.NotificationSetting;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;
import com.sylelin.android.ui.bone.BoneManagerActivity;
import com.sylelin.android.ui.friend.FriendListActivity;
import com.sylelin.android.ui.setting.AdSetting;
import com.sylelin.android.ui.setting.AliasListSettingActivity;
import com.sylelin.android.ui.setting.FontSizeSetting;
import com.sylelin.android.ui.setting.GeneralSetting;
import com.sylelin.android.ui.setting.IgnoreListActivity;
import com.sylelin.android.ui.setting.PersonalPage;
import com.sylelin.android.ui.setting.PreferenceSetting;
import com.sylelin.android.ui.setting.PrivacySetting;
import com.sylelin.android.ui.setting.TimelineSetting;
import com.sylelin.android.ui.setting.about.AboutSetting;
import com.sylelin.android.ui.setting.account.AccountSetting;

import companion.BirthdayCompanion;
import app.core2.ToolbarView;
import app.core2.UserNotificationRefresher;
import coroutines.BuildersKt;
import crash.CrashReporter;
import app.adapter.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import app.event.model.ActionAddPage;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.friends.FriendCategory;
import app.ui.handlers.ClickDispatcher;
import app.ui.list2.ItemClickListener;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.blocklist.SlideTransitionActivity;
import prefs.AppPreferences;
import app.editor.privacy.AdultContentState;
import app.editor.privacy.OnMatchChangedListener;
import app.editor.privacy.SylelinEditorView;
import kotlin.jvm.internal.Intrinsics;
import app.ui.sheets.PublicTimelineLanguageSheet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.editor.input2.ActionListener;
import app.editor.input2.ThemeColors;
import app.editor.input2.ThemeColors2;
import app.util.HttpUtils;


import org.json.JSONException;

public final class EventRouter implements FragmentResultListener, OnFinishListener,
        ItemClickListener, OnCompleteListener,
        OnMatchChangedListener, ActionListener {

    /**
     * Selects the branch in onFragmentResult and onItemClick; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Held as Object because the class serves many screens; every branch casts it, so it must
     * match the type that branch expects.
     */
    public final Object receiver;

    public EventRouter(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void onFragmentResult(String s, Bundle bundle) {
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                {
                    BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
                    // Kind 0 is the pairing RegisterBirthdayFragment registers in onViewCreated
                    // for REQUEST_KEY_1ST.
                    RegisterBirthdayFragment fragment = (RegisterBirthdayFragment) receiver;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String string = bundle.getString("KEY_MESSAGE");
                    BirthdayViewModel viewModel = fragment.getViewModel();
                    // getClass() calls like this one only force a NullPointerException on a null
                    // reference; their result is unused.
                    viewModel.getClass();
                    // Only a non-empty message reaches the view model: a missing key or an empty
                    // string is dropped and no EmitTextCoroutine is launched.
                    if (string != null && string.length() != 0) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                new EmitTextCoroutine(viewModel, string, null), 3);
                    }
                    return;
                }
            case 1:
                {
                    RegisterEmailFragment.Companion companion = RegisterEmailFragment.Companion;
                    RegisterEmailFragment fragment = (RegisterEmailFragment) receiver;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String string = bundle.getString("KEY_MESSAGE");
                    MutableStateFlow emailState = fragment.getRegisterViewModel().emailState;
                    // Unlike kind 0 there is no empty check: the message, null if the key is
                    // absent, is wrapped as it is and becomes the new email state.
                    ValidEmailState state = new ValidEmailState(string);
                    emailState.getClass();
                    emailState.setValue(state);
                    return;
                }
            case 2:
                {
                    t6.b_2 companion = NicknameFragment.companion;
                    NicknameFragment fragment = (NicknameFragment) receiver;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String string = bundle.getString("KEY_MESSAGE");
                    MutableStateFlow nicknameState = fragment.getViewModel().nicknameState;
                    // As in the email branch, the message is stored unchecked, null included, as
                    // the nickname state.
                    ValidNicknameState state = new ValidNicknameState(string);
                    nicknameState.getClass();
                    nicknameState.setValue(state);
                    return;
                }
            default:
                {
                    common.Sink companion = RegisterPasswordFragment.viewBindingFactory;
                    RegisterPasswordFragment fragment = (RegisterPasswordFragment) receiver;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    String string = bundle.getString("KEY_MESSAGE");
                    MutableStateFlow passwordState = fragment.getRegisterViewModel().passwordState;
                    // The password branch likewise stores the message unchecked as the new
                    // password state.
                    ValidPasswordState state = new ValidPasswordState(string);
                    passwordState.getClass();
                    passwordState.setValue(state);
                    return;
                }
        }
    }

    @Override
    public void onAction() {
        // The receiver is cast to ThemeSetting whatever the kind.
        ThemeSetting setting = (ThemeSetting) this.receiver;
        Intrinsics.checkNotNullParameter(setting, "this$0");
        // currentThemeIndex is the theme being previewed, selectedThemeIndex the one saved.
        int selected = setting.getCurrentThemeIndex();
        // Nothing happens when the previewed theme is already the saved one, so confirming without
        // a change neither rewrites the preference nor restarts the app.
        if (selected != setting.getSelectedThemeIndex()) {
            // The previewed index picks an entry from getThemeNames; that name is both the file
            // loaded below and the value saved under THEME_FILE_NAME.
            String s = (String) setting.getThemeNames().get(selected);
            try {
                if (false) {
                    throw (JSONException) null;
                }
                // Both ThemeColors2.current and ThemeColors2.theme are assigned the same new
                // ThemeColors instance.
                ThemeColors2.current = ThemeColors2.theme = new ThemeColors(ThemeColors.loadThemeFile(setting, s));
                SharedPreferences.Editor editor = AppPreferences.preferences.edit();
                // The name is saved only after the theme file has loaded; if loading throws
                // JSONException, the preference write and the event below are skipped.
                editor.putString("THEME_FILE_NAME", s);
                editor.apply();
                EventBus.getDefault().post(new ActionAddPage(7));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // The relaunch sits outside the try, so it follows both a successful load and a caught
            // JSONException; without a launch intent from the package manager no restart happens.
            Intent launchIntentForPackage = setting.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(setting.getBaseContext().getPackageName());
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(32768);
                setting.startActivity(launchIntentForPackage);
            }
        }
    }

    /**
     * The match result becomes the adult-content flag, but only for a user who sees adult content
     * (pornVisible); for any other user the flag is left as it is.
     */
    @Override
    public void onMatchChanged(boolean z) {
        SylelinEditorView editor = (SylelinEditorView) this.receiver;
        Intrinsics.checkNotNullParameter(editor, "this$0");
        AdultContentState state = editor.adultSetting;
        if (state.pornVisible) {
            state.setEnabled(z);
        }
    }

    @Override
    public void onItemClick(int i) {
        Object receiver = this.receiver;
        switch (kind) {
            case 10:
                {
                    // Kind 10 serves GeneralSetting, where only position 5 reacts, by opening a
                    // PublicTimelineLanguageSheet; other positions are ignored.
                    FragmentActivity activity = (GeneralSetting) receiver;
                    activity.getClass();
                    if (i == 5) {
                        PublicTimelineLanguageSheet sheet = new PublicTimelineLanguageSheet();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");
                        sheet.show(supportFragmentManager, sheet.getTag());
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 10 treats the receiver as PreferenceSetting and maps
                    // list positions 0 to 18 to actions; any other position does nothing.
                    Context context = (PreferenceSetting) receiver;
                    context.getClass();
                    switch (i) {
                        case 0:
                            // Most entries open through SlideTransitionActivity.launchActivity
                            // with true; positions 4, 5 and 6 use a plain startActivity instead,
                            // and 13 goes through FriendListActivity.start.
                            SlideTransitionActivity.launchActivity(context, PersonalPage.class, true);
                            break;
                        case 1:
                            SlideTransitionActivity.launchActivity(context, AccountSetting.class, true);
                            break;
                        case 2:
                            SlideTransitionActivity.launchActivity(context, TimelineSetting.class, true);
                            break;
                        case 3:
                            SlideTransitionActivity.launchActivity(context, PrivacySetting.class, true);
                            break;
                        case 4:
                            context.startActivity(new Intent(context, EmoticonManagerActivity.class));
                            break;
                        case 5:
                            {
                                Intent intent = new Intent();
                                intent.setClass(context, BookmarkTimelineActivity.class);
                                context.startActivity(intent);
                                break;
                            }
                        case 6:
                            {
                                Intent intent = new Intent();
                                intent.setClass(context, TimeMachineActivity.class);
                                context.startActivity(intent);
                                break;
                            }
                        case 7:
                            SlideTransitionActivity.launchActivity(context, BoneManagerActivity.class, true);
                            break;
                        case 8:
                            SlideTransitionActivity.launchActivity(context, AdSetting.class, true);
                            break;
                        case 9:
                            SlideTransitionActivity.launchActivity(context, GeneralSetting.class, true);
                            break;
                        case 10:
                            SlideTransitionActivity.launchActivity(context, NotificationSetting.class, true);
                            break;
                        case 11:
                            SlideTransitionActivity.launchActivity(context, ThemeSetting.class, true);
                            break;
                        case 12:
                            SlideTransitionActivity.launchActivity(context, FontSizeSetting.class, true);
                            break;
                        case 13:
                            // Position 13 opens the friend list for the BLOCK category, with -1L
                            // as its last argument.
                            FriendListActivity.start(context, FriendCategory.BLOCK, -1L);
                            break;
                        case 14:
                            SlideTransitionActivity.launchActivity(context, AliasListSettingActivity.class, true);
                            break;
                        case 15:
                            SlideTransitionActivity.launchActivity(context, IgnoreListActivity.class, true);
                            break;
                        case 16:
                            {
                                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                try {
                                    context.startActivity(intent);
                                    break;
                                } catch (ActivityNotFoundException e1) {
                                    // When no activity can handle the link, the exception goes to
                                    // the crash reporter instead of ending the settings screen.
                                    CrashReporter.getInstance().report(e1);
                                    break;
                                }
                            }
                        case 17:
                            SlideTransitionActivity.launchActivity(context, AboutSetting.class, true);
                            break;
                        case 18:
                            {
                                // The current user's nickname is read at tap time and formatted
                                // into the dialog's message; one button gets a ClickDispatcher of
                                // kind 11 bound to the context and the other is given null.
                                String nickName = User.INSTANCE.getUser().nickName;
                                DialogUtils.showDialog(context, context.getString(2131886666),
                                        context.getString(2131887360, nickName), context.getString(2131886666),
                                        new ClickDispatcher(11, context), context.getString(2131886262), null);
                                break;
                            }
                        default:
                            break;
                    }
                    return;
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        Object receiver = this.receiver;
        switch (kind) {
            // With only a default branch, every kind takes this same path.
            default:
                {
                    UserNotificationRefresher refresher = (UserNotificationRefresher) receiver;
                    Intrinsics.checkNotNullParameter(refresher, "this$0");
                    Intrinsics.checkNotNullParameter(task, "task");
                    // A failed task is dropped without feedback; only a successful one passes its
                    // result, cast to String, to HttpUtils.showNotificationSettings with the
                    // refresher's context.
                    if (task.isSuccessful()) {
                        String s = (String) task.getResult();
                        HttpUtils.showNotificationSettings(refresher.context, s);
                    }
                    return;
                }
        }
    }

    @Override
    public void onFinish(SylelinRequest request) {
        Object receiver = this.receiver;
        // Every kind refreshes the main activity's toolbar, and only if the toolbar already exists.
        switch (kind) {
            default:
                {
                    MainActivity activity = (MainActivity) receiver;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ToolbarView tabNavigator = activity.tabNavigator;
                    if (tabNavigator != null) {
                        tabNavigator.refresh();
                    }
                    return;
                }
        }
    }

}
