package app.emoticon.api;

import Ne.a_2;
import Ne.o_2;

import Sc.z_2;

import Wc.Continuation;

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
 * All four calls are Kotlin suspend calls returning DataSourceResult. Only installPack uses z_2
 * instead of EmoticonPackErrorDto as its error type.
 */
public interface EmoticonPackService {
    @o_2("APP/UserEmoticons/searchPack")
    Object searchPack(@a_2 SearchEmoPackApiRequest request, Continuation<? super DataSourceResult<EmoticonPackResultDto, EmoticonPackErrorDto>> continuation);

    @o_2("APP/UserEmoticons/installPack")
    Object installPack(@a_2 InstallEmoPackApiRequest request, Continuation<? super DataSourceResult<InstallEmoticonPackResultDto, z_2>> continuation);

    @o_2("APP/UserEmoticons/getPack")
    Object getPack(@a_2 EmoPackApiRequest request, Continuation<? super DataSourceResult<EmoticonPackDto, EmoticonPackErrorDto>> continuation);

    /**
     * hotPacks shares searchPack's result and error types.
     */
    @o_2("APP/UserEmoticons/hotEmopacks")
    Object hotPacks(@a_2 HotEmoPacksApiRequest request, Continuation<? super DataSourceResult<EmoticonPackResultDto, EmoticonPackErrorDto>> continuation);
}
