package app.ui.handlers;

import android.content.DialogInterface;

import app.adapter.MultiTypeAdapter;
import app.shortcut4.TaggedCallback;

import com.sylelin.android.ui.setting.account.AccountSetting;

import holders.SettingsHolder;

import settings.EditorLayoutController;

/**
 * Kind 12 of ClickDispatcher: a confirmation on an account settings row (a SettingsHolder of the
 * AccountSetting list) that shows loading and runs an EditorLayoutController request. Nothing in
 * the app constructs this kind, and the holder, request and callback it names exist nowhere in
 * the tree; kept verbatim, it stays out of the build.
 */
public final class ClickDispatcherInternals implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcherInternals(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 12:
                {
                    SettingsHolder holder = (SettingsHolder) this.target;
                    MultiTypeAdapter multiTypeAdapter = holder.adapter;
                    ((AccountSetting) multiTypeAdapter.data).loadingBinding.root.setVisibility(0);
                    TaggedCallback callback = new TaggedCallback(8, holder);
                    AccountSetting accountSetting = (AccountSetting) multiTypeAdapter.data;
                    new EditorLayoutController(accountSetting, callback, 0).execute();
                    break;
                }
        }
    }
}
