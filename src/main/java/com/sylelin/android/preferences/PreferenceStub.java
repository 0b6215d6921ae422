/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.sylelin.android.preferences;

public final class PreferenceStub {}
