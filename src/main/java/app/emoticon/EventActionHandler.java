/*
 * Single-argument callback holding up to three captured values whose meaning depends on variant.
 * Variant 0 handles a picked MenuOptionItem: for one item id it base-62 encodes the pack id from a
 * ShowMenuOptions command, formats it into a URL, copies that to the clipboard and shows a toast.
 * Any other variant fills an events.EventBuilder: it passes the current time to a, then passes the
 * fixed screen name, the action in first and an optional key and value from second and third to b.
 */
package app.emoticon;

import app.account2.NavigationCommand;
import app.account2.ShowMenuOptions;
import app.adapter.DialogUtils;
import app.menu.MenuOptionItem;
import app.support.AppUtils;

import android.content.Context;

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class EventActionHandler implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public EventActionHandler(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                {
                    MenuOptionItem menuOptionItem = (MenuOptionItem) obj;
                    NavigationCommand emoticonEvent = (NavigationCommand) first;
                    id.k.f(emoticonEvent, "$event");
                    EmoticonPackInstallActivity emoticonPackInstallActivity = (EmoticonPackInstallActivity) second;
                    id.k.f(emoticonPackInstallActivity, "$context");
                    Context context = (EmoticonPackInstallActivity) third;
                    id.k.f(context, "this$0");
                    id.k.f(menuOptionItem, "item");
                    // Items with any other id do nothing and still return Unit.
                    if (menuOptionItem.getId() == 2131296921) {
                        long packId = ((ShowMenuOptions) emoticonEvent).pack.id;
                        String code;
                        // Zero is handled separately because the loop below would not run for it
                        // and would leave the code empty.
                        if (packId == 0L) {
                            code = "0";
                        } else {
                            // base-62 encoding of the pack id
                            StringBuilder builder = new StringBuilder();
                            long base;
                            // Digits come out least significant first, hence the reverse
                            // afterwards. For packId 656, 656 % 62 is 36, giving 'a'; then 656 /
                            // 62 is 10, giving 'A'. The builder holds "aA", and reversed reads
                            // "Aa" before swapCase.
                            for (; packId > 0L; packId /= base) {
                                // base is assigned inside the body, so it is set before the update
                                // step divides by it.
                                base = 62;
                                builder.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                                        .charAt((int) (packId % base)));
                            }
                            String reversed = builder.reverse().toString();
                            id.k.e(reversed, "toString(...)");
                            code = AppUtils.swapCase(reversed);
                        }
                        AppUtils.copyToClipboard(emoticonPackInstallActivity,
                                String.format("https://www.emoticon-share.example/e/%s", Arrays.copyOf(new Object[]{code}, 1)));
                        DialogUtils.showToast(emoticonPackInstallActivity, context.getString(2131886175), 1);
                    }
                    return unit;
                }
            default:
                {
                    events.EventBuilder params = (events.EventBuilder) obj;
                    String action = (String) first;
                    id.k.f(params, "$this$logEvent");
                    params.a(System.currentTimeMillis());
                    params.b("screen_name", "email_verification_alert");
                    params.b("from_action", action);
                    String key = (String) second;
                    // The extra pair is added only when both key and value are non-null; if either
                    // is null, the pair is dropped without notice.
                    if (key != null) {
                        String value = (String) third;
                        if (value != null) {
                            params.b(key, value);
                        }
                    }
                    return unit;
                }
        }
    }
}
