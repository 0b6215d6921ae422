/*
 * Replays one ReactionsPage.emoticonListOrEmpty call with the captured enabled flag, pack id, page
 * state, two function references and handler, each time it is invoked with a Composer. The
 * caller's own flag argument is unboxed and dropped. The flags handed on are always derived from
 * the stored flags field.
 */
package app.emoticon.ui;

import app.article.EventHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import v9.ReactionsPageViewUiState;
import kotlin.reflect.KFunction;
import reactions.ReactionsPage;

public final class EmoticonStateLambda implements Function2 {
    public final boolean enabled;
    public final long packId;
    public final ReactionsPageViewUiState state;
    public final KFunction colors;
    public final EventHandler scope;
    /**
     * Passed as the sixth argument, after scope, while colors goes fourth; the two have the same
     * type, so swapping them would not be caught at compile time.
     */
    public final KFunction textColors;
    public final int flags;

    public EmoticonStateLambda(boolean z4, long j10, ReactionsPageViewUiState reactionsPageViewUiState, KFunction colors, EventHandler eventHandler, KFunction textColors, int i10) {
        this.enabled = z4;
        this.packId = j10;
        this.state = reactionsPageViewUiState;
        this.colors = colors;
        this.scope = eventHandler;
        this.textColors = textColors;
        this.flags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        ((Number) obj2).intValue();
        ReactionsPageViewUiState reactionsPageViewUiState = this.state;
        // A null state throws here, before anything is composed.
        Intrinsics.checkNotNullParameter(reactionsPageViewUiState, "$state");
        KFunction colors = this.colors;
        EventHandler eventHandler = this.scope;
        KFunction textColors = this.textColors;
        // Example: stored flags 6 become 7 before updateChangedFlags; stored flags 7 stay 7.
        int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean z4 = this.enabled;
        long j10 = this.packId;
        ReactionsPage.emoticonListOrEmpty(z4, j10, reactionsPageViewUiState, colors, eventHandler, textColors, composeScope, updateFlags);
        return Unit.INSTANCE;
    }
}
