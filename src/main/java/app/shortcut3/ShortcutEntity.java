/*
 * Holds one shortcut as an immutable value: update time, type, title, image source, an optional
 * key and a pinned flag, with equality over all six fields. Changes go through copy, which builds
 * a new entity and always keeps type and keyValue from the source. equals and hashCode read the
 * same fields, so two entities that are equal also hash alike and can serve as set or map keys.
 */
package app.shortcut3;

import app.core.HashHelper;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutEntity {
    public final String imageSource;
    public final String keyValue;
    public final boolean isPinned;
    public final long updatedTime;
    public final ShortcutType type;
    public final String title;

    public ShortcutEntity(long updatedTime, ShortcutType type, String title, String imageSource, String keyValue, boolean isPinned) {
        // title and imageSource must be non-null; keyValue may be null, and equals and hashCode
        // handle that.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageSource, "imageSource");
        this.updatedTime = updatedTime;
        this.type = type;
        this.title = title;
        this.imageSource = imageSource;
        this.keyValue = keyValue;
        this.isPinned = isPinned;
    }

    /** Copies the entity; bits of {@code mask} select which arguments are replaced by the entity's own values. */
    public static ShortcutEntity copy(ShortcutEntity shortcutEntity, long updatedTime, String title, String str, boolean z, int mask) {
        // Example: mask 33 sets bits 1 and 32, so the copy keeps the source's updatedTime and
        // isPinned and takes title and imageSource from the arguments; mask 0 uses all four
        // arguments. Bits 2 and 16 are never read, because type and keyValue always come from the
        // source.
        long j = (mask & 1) != 0 ? shortcutEntity.updatedTime : updatedTime;
        ShortcutType type = shortcutEntity.type;
        String str3 = (mask & 4) != 0 ? shortcutEntity.title : title;
        if ((mask & 8) != 0) {
            str = shortcutEntity.imageSource;
        }
        String imageSource = str;
        String str4 = shortcutEntity.keyValue;
        if ((mask & 32) != 0) {
            z = shortcutEntity.isPinned;
        }
        shortcutEntity.getClass();
        // These repeat the constructor's checks, so a null title or image source throws before any
        // entity is built.
        Intrinsics.checkNotNullParameter(str3, "title");
        Intrinsics.checkNotNullParameter(imageSource, "imageSource");
        return new ShortcutEntity(j, type, str3, imageSource, str4, z);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortcutEntity)) {
            return false;
        }
        ShortcutEntity shortcutEntity = (ShortcutEntity) other;
        // type is compared with ==, so two types match only when they are the same instance. The
        // strings and the nullable key go through areEqual, which treats two nulls as equal.
        return this.updatedTime == shortcutEntity.updatedTime && this.type == shortcutEntity.type && Intrinsics.areEqual(this.title, shortcutEntity.title) && Intrinsics.areEqual(this.imageSource, shortcutEntity.imageSource) && Intrinsics.areEqual(this.keyValue, shortcutEntity.keyValue) && this.isPinned == shortcutEntity.isPinned;
    }

    @Override // java.lang.Object
    public int hashCode() {
        long j = this.updatedTime;
        // The long time is folded into an int by xor of its high and low halves. Type, title and
        // image source are then mixed in with multiplier 31 before the key and the pinned flag.
        int hash = HashHelper.combine(this.imageSource, HashHelper.combine(this.title, (this.type.hashCode() + (((int) (j ^ (j >>> 32))) * 31)) * 31, 31), 31);
        String str = this.keyValue;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false; a null key adds 0.
        return ((hash + (str == null ? 0 : str.hashCode())) * 31) + (this.isPinned ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public String toString() {
        // Builds text of the form ShortcutEntity(updatedTime=..., type=..., ...), listing fields
        // in constructor order.
        StringBuilder builder = new StringBuilder("ShortcutEntity(updatedTime=");
        builder.append(this.updatedTime);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", imageSource=");
        builder.append(this.imageSource);
        builder.append(", keyValue=");
        builder.append(this.keyValue);
        builder.append(", isPinned=");
        return n2_2.k(builder, this.isPinned, ")");
    }
}
