package app.reactions2;

import app.feed.flow.SylelinRepository;
import app.profile.model.SylelinEntity;
import app.reactions.ReactionEntity;

import kotlin.Unit;

import events.EventBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Fills analytics params for a reaction event on a sylelin. Both kinds write the same keys and
 * values.
 */
public final class ReactionAnalyticsTracker implements Function1 {
    public final int kind;
    public final ReactionEntity reaction;
    public final ReactionsUpdater counter;
    public final long sylelinId;

    public ReactionAnalyticsTracker(ReactionEntity reactionEntity, ReactionsUpdater reactionsUpdater, long j, int i) {
        this.kind = i;
        this.reaction = reactionEntity;
        this.counter = reactionsUpdater;
        this.sylelinId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EventBuilder params = (EventBuilder) obj;
        switch (i) {
            // If getSylelin returns null, is_anonymous is "false", the same as for a sylelin that is
            // not anonymous. The two cases can't be told apart.
            case 0: {
                params.b("emoticon_url", this.reaction.emoticon.url);
                params.b("target", "sylelin");
                SylelinEntity sylelin = ((SylelinRepository) this.counter.api).getSylelin(this.sylelinId);
                params.b("is_anonymous", String.valueOf(sylelin != null && sylelin.isAnonymous));
                return Unit.INSTANCE;
            }
            default: {
                params.b("emoticon_url", this.reaction.emoticon.url);
                params.b("target", "sylelin");
                SylelinEntity sylelin = ((SylelinRepository) this.counter.api).getSylelin(this.sylelinId);
                params.b("is_anonymous", String.valueOf(sylelin != null && sylelin.isAnonymous));
                return Unit.INSTANCE;
            }
        }
    }
}
