/*
 * Empty class with no members; nothing can be called through it.
 */
package com.sylelin.android.gcm;

public class GcmFriend {
}
