package app.feed2;

import app.profile.model.SylelinEntity;

import events.EventBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The parameters of a timeline's like (kind 0) or unlike (kind 1) event: the sylelin's id and the
 * action.
 */
public final class LikeEventParams implements Function1<Object, Object> {
    public final int kind;
    public final SylelinEntity sylelin;

    public LikeEventParams(int kind, SylelinEntity sylelin) {
        this.kind = kind;
        this.sylelin = sylelin;
    }

    @Override
    public Object invoke(Object builder) {
        EventBuilder params = (EventBuilder) builder;
        params.put("item_id", String.valueOf(this.sylelin.id));
        params.put("action", this.kind == 0 ? "like" : "unlike");
        return Unit.INSTANCE;
    }
}
