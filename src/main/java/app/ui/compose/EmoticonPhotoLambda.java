/*
 * Holds the arguments for one of two composables and replays them with a composer. The constructor
 * used sets kind. The emoticon form stores an EmoticonImageUiState and a CallbackDispatcher, and
 * the photo form stores two Function0 callbacks. Both forms reuse the shared subject and handler
 * fields.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;

import app.clicks.CallbackDispatcher;

import emoticon.EmoticonImageUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilKt;

public final class EmoticonPhotoLambda implements Function2 {

    /**
     * Fixed by the constructor: 0 for the emoticon form and 1 for the photo form. Invoke treats
     * any non-zero value as the photo form.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the emoticon state in kind 0 and the onTapped callback in kind 1. Handler likewise
     * holds the click dispatcher or onError.
     */
    public final Object subject;
    public final String photo;
    public final Function handler;
    public final int changed;

    public EmoticonPhotoLambda(Modifier modifier, EmoticonImageUiState emoticon, String photo, CallbackDispatcher onEmoticonClick, int changed) {
        kind = 0;
        this.modifier = modifier;
        subject = emoticon;
        this.photo = photo;
        handler = onEmoticonClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    EmoticonImageUiState emoticon = (EmoticonImageUiState) subject;
                    // Only the emoticon is null-checked here. Photo is passed on as it is, whereas
                    // the kind 1 branch rejects a null photo.
                    Intrinsics.checkNotNullParameter(emoticon, "$emoticon");
                    CallbackDispatcher onEmoticonClick = (CallbackDispatcher) handler;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    com.bumptech.glide.c_2.b(modifier, emoticon, this.photo, onEmoticonClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    String photo = this.photo;
                    // All three captured values are checked for null before the call, and each
                    // failure names its captured parameter.
                    Intrinsics.checkNotNullParameter(photo, "$photo");
                    Function0 onTapped = (Function0) subject;
                    Intrinsics.checkNotNullParameter(onTapped, "$onTapped");
                    Function0 onError = (Function0) handler;
                    Intrinsics.checkNotNullParameter(onError, "$onError");
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppUtilKt.photoWithErrorState(modifier, photo, onTapped, onError, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    public EmoticonPhotoLambda(Modifier modifier, String photo, Function0 onTapped, Function0 onError, int changed) {
        kind = 1;
        this.modifier = modifier;
        this.photo = photo;
        subject = onTapped;
        handler = onError;
        this.changed = changed;
    }
}
