/*
 * An empty final class that declares no fields or methods.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.repository;

public final class TimelineRepositoryKt {}
