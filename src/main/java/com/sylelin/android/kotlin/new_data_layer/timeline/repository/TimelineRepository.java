package com.sylelin.android.kotlin.new_data_layer.timeline.repository;

import app.flow.Flow2;

import common.DepthFilteredList;

import kotlin.coroutines.Continuation;

import android.net.Uri;

public interface TimelineRepository {

    Object getAnonymousPermission(Continuation<? super Flow2> continuation);

    /**
     * Takes a content Uri, unlike the remote data source's postPicture, which takes a File.
     */
    Object postPicture_0E7RQCE(Uri photoUri, int maxSize, Continuation<? super DepthFilteredList> continuation);

}
