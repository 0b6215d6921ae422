/*
 * Empty class with no members; nothing reads or writes through it.
 */
package com.sylelin.android.preferences;

public class CachePreferences {
}
