/*
 * Declares the Retrofit endpoints for searching, installing, fetching and listing hot emoticon
 * packs, each POSTing its request object as the body to a path under APP/UserEmoticons. searchPack
 * and hotPacks share EmoticonPackResultDto as their success type.
 */
package app.emoticon.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import emoticon2.EmoPackApiRequest;
import emoticon2.HotEmoPacksApiRequest;
import emoticon2.InstallEmoPackApiRequest;
import emoticon2.SearchEmoPackApiRequest;

import emoticon.dto.EmoticonPackDto;
import emoticon.dto.EmoticonPackErrorDto;
import emoticon.dto.EmoticonPackResultDto;
import emoticon.dto.InstallEmoticonPackResultDto;

/**
 * All four calls are Kotlin suspend calls returning DataSourceResult. Only installPack uses Unit
 * instead of EmoticonPackErrorDto as its error type.
 */
public interface EmoticonPackService {
    /**
     * The Object return and trailing Continuation are the Java form of a Kotlin suspend function;
     * the typed result is delivered through the continuation.
     */
    @POST("APP/UserEmoticons/searchPack")
    Object searchPack(@Body SearchEmoPackApiRequest request, Continuation<? super DataSourceResult<EmoticonPackResultDto, EmoticonPackErrorDto>> continuation);

    @POST("APP/UserEmoticons/installPack")
    Object installPack(@Body InstallEmoPackApiRequest request, Continuation<? super DataSourceResult<InstallEmoticonPackResultDto, Unit>> continuation);

    /**
     * getPack yields a single EmoticonPackDto rather than a result set.
     */
    @POST("APP/UserEmoticons/getPack")
    Object getPack(@Body EmoPackApiRequest request, Continuation<? super DataSourceResult<EmoticonPackDto, EmoticonPackErrorDto>> continuation);

    @POST("APP/UserEmoticons/hotEmopacks")
    Object hotPacks(@Body HotEmoPacksApiRequest request, Continuation<? super DataSourceResult<EmoticonPackResultDto, EmoticonPackErrorDto>> continuation);
}
