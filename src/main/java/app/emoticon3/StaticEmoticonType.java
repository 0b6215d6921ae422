package app.emoticon3;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntriesKt;

import settings.EmoticonSettings;

/**
 * The built-in static emoticon sets, in emoticon-picker tab order: unlocked by karma, unlocked by
 * recruiting friends, the app's own set, and the random set. value is the type stored in the
 * emoticon database; index is the picker tab.
 */
public enum StaticEmoticonType {
    KARMA(0, 0),
    RECRUITED(1, 1),
    APP(2, 2),
    RANDOM(3, 3);

    // Kotlin's enum entries list, which the picker counts and iterates.
    public static final AbstractList entries = (AbstractList) EnumEntriesKt.enumEntries(values());
    public static final EmoticonSettings settings = new EmoticonSettings();

    public final int value;
    public final int index;

    StaticEmoticonType(int value, int index) {
        this.value = value;
        this.index = index;
    }
}
