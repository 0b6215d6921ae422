package app.emoticon.api;

import Ne.a_2;
import Ne.o_2;

import Sc.z_2;

import Wc.Continuation;

import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult;

import emoticon2.EmoticonEverythingApiRequest;

import emoticon.dto.EmoticonEverythingDto;

/**
 * The Continuation parameter makes this a Kotlin suspend call returning a DataSourceResult.
 */
public interface EmoticonsEverythingService {
    @o_2("APP/UserEmoticons/getEverything")
    Object getEverything(@a_2 EmoticonEverythingApiRequest request, Continuation<? super DataSourceResult<EmoticonEverythingDto, z_2>> continuation);
}
