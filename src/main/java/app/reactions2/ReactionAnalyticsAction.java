package app.reactions2;

import app.emoticon.SelectedEmoticon;
import app.feed.flow.SylelinRepository;
import app.profile.model.SylelinEntity;

import Sc.z_2;

import com.sylelin.android.kotlin.ui.forum.home.ForumHomeFragment;

import app.di2.u_2;

/**
 * One callable that serves two actions, chosen by kind. How owner and deps are cast depends on
 * that kind.
 */
public final class ReactionAnalyticsAction implements hd.c_2 {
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
            case 0: {
                E5.b_2 params = (E5.b_2) obj;
                params.b("emoticon_url", ((SelectedEmoticon) this.owner).url);
                params.b("target", "sylelin");
                SylelinEntity sylelin = ((SylelinRepository) ((ReactionDependencies) this.deps).api).getSylelin(this.sylelinId);
                params.b("is_anonymous", String.valueOf(sylelin != null && sylelin.isAnonymous));
                return z_2.a;
            }
            // Any other kind reads obj as an Integer menu item and forwards it to the forum
            // abuse-report handler.
            default: {
                int intValue = (Integer) obj;
                u_2 holder = (u_2) this.deps;
                long sylelinId = this.sylelinId;
                return ForumHomeFragment.onAbuseReportMenuItem((ForumHomeFragment) this.owner, holder, sylelinId, intValue);
            }
        }
    }
}
