package app.common2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The Java-callable form of androidx.compose.runtime.Updater.set (its JVM name, set-impl, can't be
 * named from Java): hands value to block on the current node when the node is new or the value
 * differs from the one remembered for it.
 */
public final class Updater {

    private Updater() {
    }

    public static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * The step that set takes for a node's compound key hash once the caller has found it new:
     * remembers hash, then hands value to block on the current node.
     */
    public static void updateKeyHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}
