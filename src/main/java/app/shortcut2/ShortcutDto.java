/*
 * Shortcut record mapped to and from JSON by Gson through the SerializedName keys, with value
 * equality, hashing and a readable string form over all six fields. Title and image source are
 * required at construction, the key may be null, and the fields are read only through getters.
 */
package app.shortcut2;

import com.google.gson.annotations.SerializedName;

import app.core.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.n2_2;

public final class ShortcutDto {

    @SerializedName("image")
    private final String imageSource;
    @SerializedName("key")
    private final String keyValue;
    @SerializedName("pinned")
    private final boolean pinned;
    @SerializedName("title")
    private final String title;
    @SerializedName("type")
    private final int type;
    /**
     * Stored under the JSON key created, although the field and its getter call it the updated
     * time.
     */
    @SerializedName("created")
    private final long updatedTime;

    public ShortcutDto(long updatedTime, int type, String title, String imageSource, String keyValue, boolean pinned) {
        // A null title or imageSource throws here through the Kotlin null check; keyValue and the
        // primitive fields are not checked.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(imageSource, "imageSource");
        this.updatedTime = updatedTime;
        this.type = type;
        this.title = title;
        this.imageSource = imageSource;
        this.keyValue = keyValue;
        this.pinned = pinned;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortcutDto)) {
            return false;
        }
        ShortcutDto shortcutDto = (ShortcutDto) obj;
        if (this.updatedTime != shortcutDto.updatedTime) {
            return false;
        }
        if (this.type != shortcutDto.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, shortcutDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageSource, shortcutDto.imageSource)) {
            return false;
        }
        // keyValue is compared null-safely, so two shortcuts with null keys can still be equal.
        if (!Intrinsics.areEqual(this.keyValue, shortcutDto.keyValue)) {
            return false;
        }
        if (this.pinned != shortcutDto.pinned) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long time = this.updatedTime;
        // The long time is folded to an int by XOR of its two halves, mixed with type, then passed
        // through HashHelper.combine with title and imageSource; a null key adds 0. E.g. time
        // 0x100000002 folds to 1 ^ 2 = 3, and type 4 gives (3 * 31 + 4) * 31 = 3007 as the first
        // seed.
        int hash = (HashHelper.combine(this.imageSource, HashHelper.combine(this.title, ((((int) (time ^ (time >>> 32))) * 31) + this.type) * 31, 31), 31) + (this.keyValue == null ? 0 : this.keyValue.hashCode())) * 31;
        boolean isPinned = this.pinned;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return hash + (isPinned ? 1231 : 1237);
    }

    public final String toString() {
        long time = this.updatedTime;
        int type = this.type;
        String title = this.title;
        String image = this.imageSource;
        String key = this.keyValue;
        boolean isPinned = this.pinned;
        StringBuilder sb = new StringBuilder("ShortcutDto(updatedTime=");
        sb.append(time);
        sb.append(", type=");
        sb.append(type);
        n2_2.v(sb, ", title=", title, ", imageSource=", image);
        sb.append(", keyValue=");
        sb.append(key);
        sb.append(", isPinned=");
        sb.append(isPinned);
        sb.append(")");
        return sb.toString();
    }

    public final String getImageSource() {
        return this.imageSource;
    }

    public final String getKeyValue() {
        return this.keyValue;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final long getUpdatedTime() {
        return this.updatedTime;
    }
}
