/*
 * Deferred lookup that, when invoked, returns AppUtilKt.resolvePackUrl for the stored pack id,
 * ForumRoleModel and hash id; unlike EmoticonHashLoader, it does not null-check hashId first.
 */
package app.emoticon.ui;

import forum.ForumRoleModel;
import kotlin.jvm.functions.Function0;
import app.util2.AppUtilKt;

public final class ForumRoleUrlLoader implements Function0 {
    public final long packId;
    public final ForumRoleModel role;
    public final String hashId;

    public ForumRoleUrlLoader(long j10, ForumRoleModel forumRoleModel, String str) {
        this.packId = j10;
        this.role = forumRoleModel;
        this.hashId = str;
    }

    @Override
    public final Object invoke() {
        return AppUtilKt.resolvePackUrl(this.packId, this.role, this.hashId);
    }
}
