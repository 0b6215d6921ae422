/*
 * Dispatches one Function1 call on kind to one of four handlers. Kind 0 handles a pack menu item
 * and copies a link built from a base-62 form of the pack id. Kind 5 fills an event builder from a
 * user search. Kind 7 forwards a role index to RoleListFragment, and kind 11 adds rows for a list
 * to a LazyColumn scope. Each branch returns Unit except kind 7, which returns what
 * onIndexSelected returns, and any kind without a case throws IllegalStateException.
 */
package app.emoticon;

import app.forum.action.PlurkerSearchLoader;

import app.adapter.DialogUtils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import events.EventBuilder;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function4;
import sylelin.request.RedeemOrUserSearchRequest;
import kotlin.Unit;
import app.support.AppUtils;
import app.ui.compose.ItemContentLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.article.EventHandler;
import app.menu.MenuOptionItem;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 shared by several call sites. kind selects the branch, and the types of first and
 * second depend on it, so a mismatched pair throws ClassCastException. The kinds no caller
 * constructs are in SwitchActionLambdaInternals.
 */
public final class SwitchActionLambda implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public SwitchActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // The fields are copied to locals once, and each case applies its own casts to them.
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                MenuOptionItem item = (MenuOptionItem) p1;
                EmoticonPackEntity entity = (EmoticonPackEntity) first;
                Intrinsics.checkNotNullParameter(entity, "$entity");
                Fragment fragment = (EmoticonPacksFragment) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "item");
                // Any other menu item id returns Unit and does nothing.
                if (item.getId() == R.id.action_copy_link) {
                    long remaining = entity.id;
                    String encodedId;
                    // Zero is handled separately because the loop below ends at once for 0 and
                    // would leave no digits.
                    if (remaining == 0L) {
                        encodedId = "0";
                    } else {
                        // Base-62 encoding of the pack id
                        StringBuilder builder = new StringBuilder();
                        while (remaining > 0L) {
                            // Digits come out least significant first. Example: id 125 gives 125 %
                            // 62 = 1, then 2 % 62 = 2, so the builder holds "12", which checks out
                            // because 2 × 62 + 1 = 125.
                            builder.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt((int) (remaining % 62)));
                            remaining /= 62;
                        }

                        // Reversing puts the most significant digit first, so "12" becomes "21"
                        // for id 125, before swapCase is applied to the result.
                        String reversed = builder.reverse().toString();
                        Intrinsics.checkNotNullExpressionValue(reversed, "toString(...)");
                        encodedId = AppUtils.swapCase(reversed);
                    }

                    // The format string has a single %s slot, which receives the encoded id.
                    String link = String.format("https://www.share.example/e/%s", Arrays.copyOf(new Object[]{encodedId}, 1));
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AppUtils.copyToClipboard(context, link);
                    // The toast comes after the copy call has returned.
                    DialogUtils.showToast(fragment.requireContext(), fragment.getString(2131886175), 1);
                }

                return unit;
            }
            case 5: {
                EventBuilder builder = (EventBuilder) p1;
                RedeemOrUserSearchRequest searchQuery = (RedeemOrUserSearchRequest) first;
                Intrinsics.checkNotNullParameter(searchQuery, "$it");
                PlurkerSearchLoader loader = (PlurkerSearchLoader) second;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                String query = searchQuery.query;
                Intrinsics.checkNotNullExpressionValue(query, "query");
                builder.put("search_term", query);
                builder.put("type", "user");
                // load_more is the string "true" when pageIndex is above 0. For example, pageIndex
                // 0 gives "false" and pageIndex 2 gives "true".
                builder.put("load_more", String.valueOf(loader.pageIndex > 0));
                return unit;
            }
            case 7: {
                // Unboxing throws NullPointerException if p1 is null.
                int intValue = (Integer) p1;
                // Unlike the other cases, this returns onIndexSelected's result instead of Unit.
                return RoleListFragment.onIndexSelected((ObjectRef) first, (RoleListFragment) second, intValue);
            }
            case 11: {
                LazyListScope scope = (LazyListScope) p1;
                ArrayList list = (ArrayList) first;
                EventHandler handler = (EventHandler) second;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                // The row count is read once here, so the items call uses the list's size at this
                // moment.
                int size = list.size();
                EventHandler key = new EventHandler(8, list);
                ItemContentLambda content = new ItemContentLambda(2, list, handler);
                // EventHandler kind 8 over the list serves as the key function, the content-type
                // function returns null for every index, and ItemContentLambda kind 2 renders each
                // row with the handler.
                scope.items(size, key, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1277714381, true, content));
                return unit;
            }
        }
        // Kinds 1 to 4, 6, 8 to 10, 12 and the default are in SwitchActionLambdaInternals.
        throw new IllegalStateException("no function of kind " + this.kind);
    }
}
