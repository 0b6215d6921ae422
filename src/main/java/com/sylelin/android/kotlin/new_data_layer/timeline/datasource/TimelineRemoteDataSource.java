package com.sylelin.android.kotlin.new_data_layer.timeline.datasource;

import app.flow.Flow2;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.repository.RepositoryResult;
import com.sylelin.android.kotlin.new_data_layer.timeline.model.dto.UploadPhotoDto;

import java.io.File;

public interface TimelineRemoteDataSource {

    /**
     * Returns a Flow2 through the continuation; callers suspend until it is ready.
     */
    Object getAnonymousPermission(Continuation<? super Flow2> continuation);

    /**
     * Uploads the given file; the outcome comes back wrapped in a RepositoryResult.
     */
    Object postPicture(File pictureFile, Continuation<? super RepositoryResult<UploadPhotoDto>> continuation);
}
