/*
 * Deferred lookup that, when invoked, passes the stored pack id and hash id to
 * AppUtilKt.resolveHashUrl and returns its result; a null hashId throws before the lookup runs.
 */
package app.emoticon.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtilKt;

public final class EmoticonHashLoader implements Function0 {
    public final long packId;
    public final String hashId;

    public EmoticonHashLoader(long packId, String hashId) {
        this.packId = packId;
        this.hashId = hashId;
    }

    @Override
    public final Object invoke() {
        String hashId = this.hashId;
        Intrinsics.checkNotNullParameter(hashId, "$hashId");
        return AppUtilKt.resolveHashUrl(this.packId, hashId);
    }
}
