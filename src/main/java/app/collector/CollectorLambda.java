package app.collector;

import app.profile.model.SylelinEntity;
import app.timeline7.PlurkerTimelineResult;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The merge step of SylelinLoader.loadFromResult (kind 1): the loaded timeline result again, with
 * the sylelin list and the pinned sylelin as the loader gives them back (their reactions added).
 */
public final class CollectorLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final PlurkerTimelineResult result;

    public CollectorLambda(int kind, PlurkerTimelineResult result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public Object invoke(Object mergedList, Object anchor) {
        return new PlurkerTimelineResult((SylelinEntity) anchor, (List) mergedList,
                result.plurkerWithProfile, result.alias, result.isToParsePlurker);
    }
}
