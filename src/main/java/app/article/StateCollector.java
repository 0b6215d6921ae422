package app.article;

import loader.BitmapLoader;
import app.model3.PublicProfileEntity;
import post.PostWrapper;
import app.profile.model.SylelinEntity;
import app.profile.model.UserAccount;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Behaviour is picked by constructor. The one-argument form (classId 0) handles profile results,
 * and the scope form (classId 1) handles sylelin updates.
 */
public final class StateCollector implements FlowCollector {
    public final int classId;
    public final /* synthetic */ SylelinDetailViewModel this$0;

    public StateCollector(SylelinDetailViewModel sylelinDetailViewModel, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.classId = 1;
        this.this$0 = sylelinDetailViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.classId;
        SylelinDetailViewModel sylelinDetailViewModel = this.this$0;
        switch (i) {
            case 0:
                Object obj3 = ((Sc.m_2) obj).t;
                // When the result is not a Result.Failure, it is read as a profile. loadingFlow then gets
                // true only when areFriends is exactly FALSE, and a null areFriends gives false.
                boolean z = obj3 instanceof kotlin.Result.Failure;
                Bd.w0_2 loadingFlow = sylelinDetailViewModel.loadingFlow;
                if (!z) {
                    Boolean notFriends = Intrinsics.areEqual(((PublicProfileEntity) obj3).areFriends, Boolean.FALSE);
                    loadingFlow.p(null, notFriends);
                }
                // Whenever Sc.m_2.a returns non-null, false is pushed.
                if (Sc.m_2.a(obj3) != null) {
                    Boolean bool3 = Boolean.FALSE;
                    loadingFlow.p(null, bool3);
                }
                break;
            default:
                SylelinEntity sylelinEntity = (SylelinEntity) obj;
                // With an existing state, only its sylelin is replaced and the rest is kept.
                PostWrapper sylelinDetailState = (PostWrapper) sylelinDetailViewModel.uiState.getValue();
                Bd.w0_2 actionFlow = sylelinDetailViewModel.actionFlow;
                if (sylelinDetailState != null) {
                    PostWrapper sylelinDetailState2 = PostWrapper.withPost(sylelinDetailState, sylelinEntity);
                    actionFlow.p(null, sylelinDetailState2);
                } else {
                    Plurker plurker;
                    UserAccount userAccount;
                    // Without a state, one is built only if sylelinEntity is non-null and its
                    // plurker is found in Plurkers. Otherwise the emission is dropped.
                    if (sylelinEntity != null && (plurker = Plurkers.instance.get(sylelinEntity.plurkerId)) != null) {
                        userAccount = BitmapLoader.toUserAccount(plurker);
                    } else {
                        userAccount = null;
                    }
                    if (userAccount != null) {
                        PostWrapper sylelinDetailState3 = new PostWrapper(sylelinEntity, userAccount);
                        actionFlow.p(null, sylelinDetailState3);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public StateCollector(SylelinDetailViewModel sylelinDetailViewModel) {
        this.classId = 0;
        this.this$0 = sylelinDetailViewModel;
    }
}
