/*
 * Holds a fixed lookup table from creature id to its CreatureItem, built once when the class
 * loads.
 */
package app.ui.items;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * Ids 1 to 12 cost 0, 40 or 60 karma and have no premium flag, ids 50 to 59 cost nothing but are
 * premium-only, and id 0 has image resource 0. Kotlin's mapOf keeps insertion order, so iteration
 * follows the listed order rather than id order. Keys are boxed Integers equal to each item's
 * creatureId, and the field is typed Object, so callers must cast it to a Map.
 */
public abstract class CreatureCatalog {
    // Creature id to its item
    public static final Object creatureMap = MapsKt.mapOf(new Pair(1, new CreatureItem(1, 2131230956, 0, false)), new Pair(4, new CreatureItem(4, 2131230962, 40, false)), new Pair(5, new CreatureItem(5, 2131230963, 40, false)), new Pair(10, new CreatureItem(10, 2131230957, 40, false)), new Pair(11, new CreatureItem(11, 2131230958, 40, false)), new Pair(2, new CreatureItem(2, 2131230960, 40, false)), new Pair(3, new CreatureItem(3, 2131230961, 60, false)), new Pair(6, new CreatureItem(6, 2131230984, 60, false)), new Pair(7, new CreatureItem(7, 2131230985, 60, false)), new Pair(8, new CreatureItem(8, 2131230986, 60, false)), new Pair(9, new CreatureItem(9, 2131230987, 60, false)), new Pair(12, new CreatureItem(12, 2131230959, 60, false)), new Pair(50, new CreatureItem(50, 2131230964, 0, true)), new Pair(51, new CreatureItem(51, 2131230966, 0, true)), new Pair(52, new CreatureItem(52, 2131230968, 0, true)), new Pair(53, new CreatureItem(53, 2131230970, 0, true)), new Pair(54, new CreatureItem(54, 2131230972, 0, true)), new Pair(55, new CreatureItem(55, 2131230974, 0, true)), new Pair(56, new CreatureItem(56, 2131230976, 0, true)), new Pair(57, new CreatureItem(57, 2131230978, 0, true)), new Pair(58, new CreatureItem(58, 2131230980, 0, true)), new Pair(59, new CreatureItem(59, 2131230982, 0, true)), new Pair(0, new CreatureItem(0, 0, 0, false)));
}
