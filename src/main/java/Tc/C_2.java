package Tc;

import app.profile.model.SylelinEntity;
import app.util3.AppUtils;
import kotlin.collections.MapsKt;

/** A bag of helpers that R8 merged with kotlin.collections.MapsKt. */
public final class C_2 {
    private C_2() {
    }

    /** mapCapacity: a HashMap capacity that holds expectedSize entries without resizing. */
    public static int A(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** The entity with the reaction items shown under it (AppUtils.withReactions). */
    public static SylelinEntity a(SylelinEntity entity, boolean withText, Long userId) {
        return AppUtils.withReactions(entity, withText, userId);
    }

    /** Whether the sylelin is private: limited to some members. */
    public static boolean y(SylelinEntity entity) {
        return entity.limitedToCount > 0;
    }

    /** value.sp: a Compose TextUnit of value scaled pixels, packed in a long (unit Sp, float bits). */
    public static long u(int value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }
}
