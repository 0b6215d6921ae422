/*
 * Stores every argument of one EmojiStickerDialog.EmoticonButton call and repeats that call each
 * time it is invoked with a Composer, so the button can be composed again with the same inputs.
 * The second invoke argument is unboxed and then ignored. The flags handed on are rebuilt from the
 * stored flags field instead. hashId and emoticonUrl are null-checked on each call before the
 * button is composed.
 */
package app.emoticon.ui;

import app.article.EventHandler;
import dialog.EmojiStickerDialog;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import app.viewmodel.ItemListViewModel;

public final class EmoticonDialogLambda implements Function2 {
    public final boolean enabled;
    public final long packId;
    public final String hashId;
    public final String emoticonUrl;
    public final ItemListViewModel pack;
    public final EventHandler scope;
    public final KFunction colors;
    /**
     * Changed flags from the original call, kept as given and adjusted only inside invoke.
     */
    public final int flags;

    public EmoticonDialogLambda(boolean z4, long j10, String str, String str2, ItemListViewModel itemListViewModel, EventHandler eventHandler, KFunction colors, int i10) {
        this.enabled = z4;
        this.packId = j10;
        this.hashId = str;
        this.emoticonUrl = str2;
        this.pack = itemListViewModel;
        this.scope = eventHandler;
        this.colors = colors;
        this.flags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        ((Number) obj2).intValue();
        String hashId = this.hashId;
        // A null hashId or emoticonUrl throws here, so EmoticonButton never receives null for
        // either.
        Intrinsics.checkNotNullParameter(hashId, "$hashId");
        String emoticonUrl = this.emoticonUrl;
        Intrinsics.checkNotNullParameter(emoticonUrl, "$emoticonUrl");
        EventHandler eventHandler = this.scope;
        KFunction colors = this.colors;
        // The low bit is always forced on before the call to updateChangedFlags, so flags of 4 or 5 both become 5.
        int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long j10 = this.packId;
        boolean z4 = this.enabled;
        ItemListViewModel itemListViewModel = this.pack;
        // Arguments follow the constructor's order, with the Composer and the rebuilt flags
        // appended.
        EmojiStickerDialog.EmoticonButton(z4, j10, hashId, emoticonUrl, itemListViewModel, eventHandler, colors, composeScope, updateFlags);
        return Unit.INSTANCE;
    }
}
