/*
 * Receives Sc.m_2 values, reads their t field and posts AnonymousPermission events to the owning
 * TimelineViewModel's eventFlow through p. If t is not a kotlin.Result.Failure, it is posted as
 * its own entity. A NotEligible event is posted whenever Sc.m_2.a returns non-null for t. emit
 * returns Unit on every path that completes.
 */
package app.flow.pages;

import Bd.w0_2;

import kotlin.Unit;

import com.sylelin.android.kotlin.new_data_layer.timeline.entity.AnonymousPermissionEntity;

/**
 * 權限流程收集器
 * 
 * @property viewModel 時間流視圖模型
 */
public final class PermissionFlowCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final TimelineViewModel viewModel;

    public PermissionFlowCollector(TimelineViewModel timelineViewModel) {
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // The value must be an Sc.m_2, or this cast throws ClassCastException.
        Object outcome = ((Sc.m_2) value).t;

        if (!(outcome instanceof kotlin.Result.Failure)) {
            // Any outcome that is not a failure must be an AnonymousPermissionEntity, or this cast
            // throws ClassCastException.
            AnonymousPermissionEntity anonymousPermissionEntity = (AnonymousPermissionEntity) outcome;
            AnonymousPermission event = new AnonymousPermission(anonymousPermissionEntity);
            TimelineViewModel timelineViewModel = this.viewModel;
            w0_2 collectableFlow = timelineViewModel.eventFlow;
            // getClass() dereferences eventFlow, so a null flow throws NullPointerException here
            // rather than inside p.
            collectableFlow.getClass();
            collectableFlow.p(null, event);
        }
        // a failed result falls back to "not eligible"
        if (Sc.m_2.a(outcome) != null) {

            // Wraps the single NotEligible.INSTANCE, so every fallback event holds the same entity
            // object.
            AnonymousPermission event2 = new AnonymousPermission(AnonymousPermissionEntity.NotEligible.INSTANCE);
            TimelineViewModel viewModel = this.viewModel;
            w0_2 collectableFlow2 = viewModel.eventFlow;
            collectableFlow2.getClass();
            collectableFlow2.p(null, event2);
        }
        return Unit.INSTANCE;
    }
}
