package app.reactions2;

import app.emoticon.SelectedEmoticon;
import app.feed.flow.SylelinRepository;
import app.profile.model.SylelinEntity;

import kotlin.Unit;

import events.EventBuilder;
import kotlin.jvm.functions.Function1;

/**
 * Fills the add_reaction event's params. (R8 had merged a second action into this class under
 * another kind, ForumHomeFragment's abuse report menu option; ForumHomeFragment.kt runs that
 * option itself, so it is not repeated here.)
 */
public final class ReactionAnalyticsAction implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object deps;
    public final long sylelinId;

    public ReactionAnalyticsAction(Object arg1, Object arg2, long arg3, int i) {
        this.kind = i;
        this.owner = arg1;
        this.deps = arg2;
        this.sylelinId = arg3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Adds the add-reaction params. is_anonymous is "false" when getSylelin finds no sylelin.
            default: {
                EventBuilder params = (EventBuilder) obj;
                params.b("emoticon_url", ((SelectedEmoticon) this.owner).url);
                params.b("target", "sylelin");
                SylelinEntity sylelin = ((SylelinRepository) ((ReactionDependencies) this.deps).api).getSylelin(this.sylelinId);
                params.b("is_anonymous", String.valueOf(sylelin != null && sylelin.isAnonymous));
                return Unit.INSTANCE;
            }
        }
    }
}
