/*
 * Declares the timeline's remote calls in suspend form: each method takes a Continuation and
 * returns Object, so its result comes back either directly or later through that continuation.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.datasource;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult;
import com.sylelin.android.kotlin.new_data_layer.timeline.model.dto.AnonymousPermissionDto;
import com.sylelin.android.kotlin.new_data_layer.timeline.model.dto.UploadPhotoDto;

import java.io.File;

public interface TimelineRemoteDataSource {

    /**
     * Returns a Flow through the continuation; callers suspend until it is ready.
     */
    Object getAnonymousPermission(Continuation<? super Flow<AnonymousPermissionDto>> continuation);

    /**
     * Resumes with a RepositoryResult of UploadPhotoDto for the given pictureFile.
     */
    Object postPicture(File pictureFile, Continuation<? super RepositoryResult<UploadPhotoDto>> continuation);
}
