/*
 * Describes one selectable creature (id, image resource, karma cost, premium flag) plus a mutable
 * selected flag, with value-style equals, hashCode and toString.
 */
package app.ui.items;

public final class CreatureItem {
    public final int creatureId;
    public final int imageResId;
    public final int karmaValue;
    public final boolean premiumOnly;
    /**
     * Left out of equals and hashCode, so selecting an item never changes how it matches in sets
     * or maps.
     */
    public boolean selected;
    /**
     * Fixed at 1.0f for every instance, so its part in equals never tells two items apart.
     */
    public final float sizeOffset = 1.0f;

    public CreatureItem(int id, int imgResId, int karmaValue, boolean isPremiumUserOnly) {
        this.creatureId = id;
        this.imageResId = imgResId;
        this.karmaValue = karmaValue;
        this.premiumOnly = isPremiumUserOnly;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreatureItem)) {
            return false;
        }
        CreatureItem creatureItem = (CreatureItem) other;
        return this.creatureId == creatureItem.creatureId && this.imageResId == creatureItem.imageResId && this.karmaValue == creatureItem.karmaValue && this.premiumOnly == creatureItem.premiumOnly && Float.compare(this.sizeOffset, creatureItem.sizeOffset) == 0;
    }

    @Override
    public final int hashCode() {
        // Chains the same fields as equals with multiplier 31. For item 0 (0, 0, 0, false) the
        // chain gives 1237 * 31 = 38347, and adding floatToIntBits(1.0f) = 1065353216 gives
        // 1065391563.
        return Float.floatToIntBits(this.sizeOffset) + ((((((this.creatureId * 31) + this.imageResId) * 31) + this.karmaValue) * 31) + (this.premiumOnly ? 1231 : 1237)) * 31;
    }

    @Override
    public final String toString() {
        // The labels use the constructor parameter names, not the field names.
        return "CreatureItem(id=" + this.creatureId + ", imgResId=" + this.imageResId + ", karmaValue=" + this.karmaValue + ", isPremiumUserOnly=" + this.premiumOnly + ", sizeOffset=" + this.sizeOffset + ")";
    }
}
