package reactions;

import androidx.compose.runtime.Composer;

import app.article.EventHandler;

import com.sylelin.android.kotlin.plurkinfolist.view.SylelinInfoListActivity;

import forum.ForumRoleModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of the info list screen (SylelinInfoListActivity): the lists of page for the sylelin
 * sylelinId, opened at reactionsPage when it is set. The view model is left to the list screen to
 * resolve (null); a user picked in a list opens that user's timeline (EventHandler kind 7).
 */
public final class ReactionsPageContent implements Function2 {
    public final long sylelinId;
    public final ForumRoleModel page;
    public final String reactionsPage;
    public final SylelinInfoListActivity activity;

    public ReactionsPageContent(long sylelinId, ForumRoleModel page, String reactionsPage, SylelinInfoListActivity activity) {
        this.sylelinId = sylelinId;
        this.page = page;
        this.reactionsPage = reactionsPage;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips when nothing changed and the composer allows skipping.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InfoListScreen.updateEmoticonPack(sylelinId, page, reactionsPage, null, new EventHandler(7, activity), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
