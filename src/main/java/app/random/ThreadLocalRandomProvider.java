/*
 * Returns the Random held in a ThreadLocalHolder created with argument 3; getRandom throws when
 * the holder yields null and otherwise casts the value to Random.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import concurrent.ThreadLocalHolder;

import java.util.Random;

public final class ThreadLocalRandomProvider extends BaseRandomProvider {
    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(3);

    @Override
    public final Random getRandom() {
        Object value = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(
                value,
                "get(...)"
        );
        return (Random) value;
    }
}
