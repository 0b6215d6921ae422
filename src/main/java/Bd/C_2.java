package Bd;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow that passes each value of upstream through one of the app's collectors
 * (app.flow.ActionCollector) before it reaches the collector downstream; extra is
 * that collector's own data. kind names the step: 5 makes each stored shortcut list the current
 * shortcuts of the ShortcutRepositoryImpl in extra and passes them on as a Result (ActionCollector
 * 5, fetchAllShortcuts); 8 turns each value into an image request built with the Context in extra
 * (ActionCollector 12); 9 keeps the sylelins of a successful SylelinResultEntity in the
 * RepositoryStore in extra, then passes the Result on (ActionCollector 13), as TimelineViewModel's
 * mark-all-read does; 12 keeps a newly posted sylelin of a successful Result in the sylelin cache
 * and sections of the DataSourceBundle in extra and subscribes to its reactions, then passes the
 * Result on (ActionCollector 23); 13 passes on, from each map of the repository's sylelins by id,
 * the one that extra (a SylelinDetailViewModel) shows, and nothing while the map lacks it.
 */
public final class C_2 implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Object extra;

    public C_2(int kind, Flow upstream, Object extra) {
        this.kind = kind;
        this.upstream = upstream;
        this.extra = extra;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        if (kind == 13) {
            long postId = ((app.viewmodel.SylelinDetailViewModel) extra).postId;
            return upstream.collect((FlowCollector) (value, cont) -> {
                Object sylelin = ((java.util.Map) value).get(postId);
                return sylelin == null ? kotlin.Unit.INSTANCE : collector.emit(sylelin, cont);
            }, continuation);
        }
        int collectorKind;
        switch (kind) {
            case 5:
                collectorKind = 5;
                break;
            case 8:
                collectorKind = 12;
                break;
            case 9:
                collectorKind = 13;
                break;
            case 12:
                collectorKind = 23;
                break;
            default:
                throw new IllegalArgumentException("No collector for flow kind " + kind);
        }
        return upstream.collect(new app.flow.ActionCollector(collectorKind, collector, extra), continuation);
    }
}
