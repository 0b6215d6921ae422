/*
 * Turns each NavigationCommand emitted to it into a UI action on the EmoticonPackInstallActivity
 * it was built with: dialogs, a text share, a bottom sheet of menu options, a pack detail dialog,
 * a reload or a jump to BoneManagerActivity. emit tests the command against the singleton INSTANCE
 * commands with id.k.a and against the data-carrying commands with instanceof, in a fixed order.
 * It throws NoWhenBranchMatchedException for any command it does not know. Every handled command
 * returns kotlin.Unit.
 */
package app.emoticon;

import app.account2.NavigationCommand;
import app.account2.EmoticonPackInstallViewModel;
import app.account2.OpenBoneStore;
import app.account2.OpenDetail;
import app.account2.ShowMenuOptions;
import app.account2.OpenProfile;
import app.account2.PackLoadCoroutine;
import app.account2.ReloadEvent;
import app.account2.SharePack;
import app.account2.ShowExitDialog;
import app.account2.ShowSimpleDialog;
import app.adapter.DialogUtils;
import app.ui.sheets.MenuOptionsSheet;
import menu.list.MenuOptionsAdapter;
import app.support.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;
import com.sylelin.android.ui.bone.BoneManagerActivity;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class EmoticonPackEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final EmoticonPackInstallActivity activity;

    public EmoticonPackEventCollector(EmoticonPackInstallActivity emoticonPackInstallActivity) {
        this.activity = emoticonPackInstallActivity;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        NavigationCommand emoticonEvent = (NavigationCommand) obj;
        boolean isExitDialog = id.k.a(emoticonEvent, ShowExitDialog.INSTANCE);
        EmoticonPackInstallActivity emoticonPackInstallActivity = this.activity;
        if (isExitDialog) {
            Handler handler = DialogUtils.mainHandler;
            String string = emoticonPackInstallActivity.getString(2131887326);
            String string2 = emoticonPackInstallActivity.getString(2131886909);
            EmoticonPackInstallActivity dialogActivity = this.activity;
            // The listener of variant 1 finishes the activity when the dialog invokes it. The
            // ShowSimpleDialog branch below shows the same two strings with no listener.
            DialogUtils.showDialogWithClick(dialogActivity, null, string, string2, false, new EmoticonPackInstallClickListener(dialogActivity, 1));
        } else if (emoticonEvent instanceof SharePack) {
            AppUtils.shareText(emoticonPackInstallActivity, ((SharePack) emoticonEvent).url, null);
        } else if (emoticonEvent instanceof ShowMenuOptions) {
            // The activity fills both the second and third slots: EventActionHandler variant 0
            // uses the second for the clipboard and toast and the third for getString. The first
            // slot carries the command, so the handler can read the pack id when the item it
            // checks for is picked.
            EventActionHandler eventActionHandler = new EventActionHandler(emoticonEvent, emoticonPackInstallActivity, emoticonPackInstallActivity, 0);
            MenuOptionsSheet sheet = new MenuOptionsSheet(eventActionHandler);
            FragmentManager supportFragmentManager = emoticonPackInstallActivity.getSupportFragmentManager();
            id.k.e(supportFragmentManager, "getSupportFragmentManager(...)");
            ArrayList arrayList = ((ShowMenuOptions) emoticonEvent).items;
            ((MenuOptionsAdapter) sheet.adapter.getValue()).submitList(arrayList);
            sheet.show(supportFragmentManager, sheet.getTag());
        } else if (emoticonEvent instanceof OpenDetail) {
            EmoticonPacksFactory companion = EmoticonPackDialogFragment.Companion;
            EmoticonPackEntity emoticonPackEntity = ((OpenDetail) emoticonEvent).pack;
            companion.getClass();
            id.k.f(emoticonPackEntity, "entity");
            EmoticonPackDialogFragment emoticonPackDialogFragment = new EmoticonPackDialogFragment();
            Bundle bundle = new Bundle();
            // Passing the pack as a Parcelable in the arguments Bundle lets it survive fragment
            // recreation, which constructor parameters would not.
            bundle.putParcelable("EXTRA_EMOTICON_PACK", emoticonPackEntity);
            emoticonPackDialogFragment.setArguments(bundle);
            FragmentManager supportFragmentManager2 = emoticonPackInstallActivity.getSupportFragmentManager();
            id.k.e(supportFragmentManager2, "getSupportFragmentManager(...)");
            emoticonPackDialogFragment.show(supportFragmentManager2, emoticonPackDialogFragment.getTag());
        } else if (emoticonEvent instanceof OpenProfile) {
            com.bumptech.glide.d_2.z(emoticonPackInstallActivity, ((OpenProfile) emoticonEvent).pack.author.id);
        } else if (id.k.a(emoticonEvent, ShowSimpleDialog.INSTANCE)) {
            DialogUtils.showSimpleDialog(emoticonPackInstallActivity, null, emoticonPackInstallActivity.getString(2131887326), emoticonPackInstallActivity.getString(2131886909));
        } else if (id.k.a(emoticonEvent, ReloadEvent.INSTANCE)) {
            int marker = EmoticonPackInstallActivity.DEFAULT_TAB;
            EmoticonPackInstallViewModel viewModel = emoticonPackInstallActivity.getViewModel();
            viewModel.getClass();
            // Hands a new PackLoadCoroutine and the view model's viewModelScope to yd.z_2.w, then
            // shows the toast at once.
            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new PackLoadCoroutine(viewModel, null), 3);
            DialogUtils.showToast(emoticonPackInstallActivity, emoticonPackInstallActivity.getString(2131886637), 1);
        } else {
            // OpenBoneStore is the last known command. Anything else reaching here throws, so each
            // new NavigationCommand type needs its own branch above.
            if (!id.k.a(emoticonEvent, OpenBoneStore.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            emoticonPackInstallActivity.startActivity(new Intent(emoticonPackInstallActivity, BoneManagerActivity.class));
        }
        return kotlin.Unit.INSTANCE;
    }
}
