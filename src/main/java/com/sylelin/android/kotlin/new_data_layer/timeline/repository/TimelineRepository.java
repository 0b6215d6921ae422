/*
 * Repository contract for the timeline: getAnonymousPermission resumes with a Flow of
 * Result-wrapped AnonymousPermissionEntity values, and postPicture takes a photo Uri plus an int
 * maxSize and resumes with a Result of String.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.repository;

import com.sylelin.android.kotlin.new_data_layer.timeline.entity.AnonymousPermissionEntity;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import android.net.Uri;

public interface TimelineRepository {

    Object getAnonymousPermission(Continuation<? super Flow<Result<AnonymousPermissionEntity>>> continuation);

    Object postPicture(Uri photoUri, int maxSize, Continuation<? super Result<String>> continuation);

}
