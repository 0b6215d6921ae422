/*
 * Wraps an AnonymousPermissionEntity as a PermissionEvent. PermissionFlowCollector creates one for
 * each collected value, and uses AnonymousPermissionEntity.NotEligible as the fallback. Equality
 * compares the wrapped entity through id.k.a, and hashCode and toString delegate to the entity, so
 * the event behaves as a value only as far as the entity does.
 */
package app.flow.pages;

import com.sylelin.android.kotlin.new_data_layer.timeline.entity.AnonymousPermissionEntity;

/**
 * 匿名權限事件
 * 
 * @property permission 權限實體
 */
public final class AnonymousPermission extends PermissionEvent {

    public final AnonymousPermissionEntity permission;

    public AnonymousPermission(AnonymousPermissionEntity anonymousPermissionEntity) {
        super();
        id.k.f(anonymousPermissionEntity, "permission");
        this.permission = anonymousPermissionEntity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnonymousPermission)) return false;
        AnonymousPermission anonymousPermission = (AnonymousPermission) other;
        if (!id.k.a(this.permission, anonymousPermission.permission)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.permission.hashCode();
    }

    @Override
    public final String toString() {
        return "AnonymousPermission(permission=" + this.permission + ")";
    }
}
