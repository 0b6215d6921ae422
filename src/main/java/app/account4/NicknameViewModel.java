/*
 * Holds the nickname step's observable state: the current NicknameState, a list of suggested
 * nicknames and the nickname text. ResultCollector writes both flows from validation results and
 * reads nickname when it builds a Checked state. The constructor also stores the
 * DefaultDispatcherHolder and ConversationRemoteSource it receives.
 */
package app.account4;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.conversation.ConversationRemoteSource;
import app.validation2.DefaultDispatcherHolder;

public final class NicknameViewModel extends AndroidViewModel {
    public final Application application;
    public final MutableStateFlow<NicknameState> nicknameState;
    public final MutableStateFlow<NicknameState> nicknameStateFlow;
    public String nickname;
    public final DefaultDispatcherHolder registrationApi;
    public final ConversationRemoteSource settings;
    public final MutableStateFlow<List<String>> suggestionsState;
    public final MutableStateFlow<List<String>> suggestionsStateFlow;

    public NicknameViewModel(Application application, DefaultDispatcherHolder defaultDispatcherHolder, ConversationRemoteSource conversationRemoteSource) {
        super(application);
        this.application = application;
        this.registrationApi = defaultDispatcherHolder;
        this.settings = conversationRemoteSource;
        // nicknameState and nicknameStateFlow share this one flow, so writes through either field
        // reach readers of both.
        MutableStateFlow<NicknameState> nicknameFlow = StateFlowKt.MutableStateFlow(EmptyNicknameState.empty);
        this.nicknameState = nicknameFlow;
        this.nicknameStateFlow = nicknameFlow;
        // Suggestions start as Kotlin's empty list, cast to List<String>; ResultCollector later
        // replaces the list with a validation entity's suggestions or empties it again.
        MutableStateFlow<List<String>> suggestionsFlow = StateFlowKt.MutableStateFlow((List<String>) (List) EmptyList.INSTANCE);
        this.suggestionsState = suggestionsFlow;
        this.suggestionsStateFlow = suggestionsFlow;
        this.nickname = "";
    }
}
