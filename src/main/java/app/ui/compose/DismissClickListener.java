package app.ui.compose;

import android.content.Context;
import android.content.Intent;

import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.ui.setting.account.AccountSetting;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * The emoticon picker's two taps that leave it: kind 0 (the page of custom emoticons while the
 * e-mail address is unconfirmed) opens the account settings, kind 1 (the tab row's trailing item)
 * opens the emoticon manager.
 */
public final class DismissClickListener implements Function0 {
    public final Context context;
    public final int kind;

    public DismissClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Class<?> screen = kind == 0 ? AccountSetting.class : EmoticonManagerActivity.class;
        context.startActivity(new Intent(context, screen));
        return Unit.INSTANCE;
    }
}
