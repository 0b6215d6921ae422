/*
 * Holds the arguments of one InfoListScreen.updateEmoticonPack call and repeats that call each
 * time it is invoked with a Composer, so the pack content can be composed again with the same pack
 * id, role model, hash id, view model and handler. The second invoke argument is unboxed but not
 * used. The flags passed on come from the stored flags field instead.
 */
package app.emoticon.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.article.EventHandler;
import reactions.InfoListScreen;
import forum.ForumRoleModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.viewmodel.SylelinDetailViewModel;

public final class EmoticonPackUpdateLambda implements Function2 {
    public final long packId;
    public final ForumRoleModel pack;
    public final String hashId;
    public final SylelinDetailViewModel state;
    public final EventHandler scope;
    /**
     * Changed flags from the original call; invoke combines them with 1 each time rather than
     * changing this field.
     */
    public final int flags;

    public EmoticonPackUpdateLambda(long j10, ForumRoleModel forumRoleModel, String str, SylelinDetailViewModel sylelinDetailViewModel, EventHandler eventHandler, int i10) {
        this.packId = j10;
        this.pack = forumRoleModel;
        this.hashId = str;
        this.state = sylelinDetailViewModel;
        this.scope = eventHandler;
        this.flags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        ((Number) obj2).intValue();
        EventHandler eventHandler = this.scope;
        // The low bit is always set before the call to updateChangedFlags, so 2 becomes 3.
        int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long j10 = this.packId;
        String str = this.hashId;
        SylelinDetailViewModel sylelinDetailViewModel = this.state;
        // Unlike EmoticonDialogLambda, hashId is not null-checked before this call.
        InfoListScreen.updateEmoticonPack(j10, this.pack, str, sylelinDetailViewModel, eventHandler, composeScope, updateFlags);
        return Unit.INSTANCE;
    }
}
