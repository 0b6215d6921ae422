package forum

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity

/**
 * An event on the forum screen's stream (ActivityViewModel.events): ForumActivity shows the
 * loading view, swaps the fragments or shows a message; the forum home reloads or prompts.
 */
abstract class ForumHomeViewEvent

/** The forum is being looked up: ForumActivity shows its loading view (ForumLoading). */
open class ShowLoadingEvent : ForumHomeViewEvent()

/** The forum and the member are known: the screens set their views up. */
object SetupViewEvent : ForumHomeViewEvent()

/** There is no forum to look up: ForumActivity shows the setup screen (ForumIdle). */
open class ShowSetupFragmentEvent : ForumHomeViewEvent()

object ShowHomeEvent : ForumHomeViewEvent()

/** Opens one article, scrolled to responseId. */
class ShowArticleEvent(@JvmField val articleId: Long, @JvmField val responseId: Long) : ForumHomeViewEvent()

/** Opens the article editor: on article to edit it, on null to write a new one. */
class ShowNewArticleEvent(@JvmField val article: ArticleEntity?) : ForumHomeViewEvent()

/** The forum (its title) could not be loaded. */
object ShowTitleErrorEvent : ForumHomeViewEvent()

object ShowErrorEvent : ForumHomeViewEvent()

object ShowNetworkErrorEvent : ForumHomeViewEvent()

/** The user joined: the join prompt closes. */
object CloseJoinDialogEvent : ForumHomeViewEvent()

object ReloadArticlesEvent : ForumHomeViewEvent()

object NewArticleEditorEvent : ForumHomeViewEvent()

/** Posting needs membership: the join prompt opens. */
object JoinForumEvent : ForumHomeViewEvent()

/** Posting needs a verified email. */
object VerifyEmailEvent : ForumHomeViewEvent()

object ErrorToastEvent : ForumHomeViewEvent()

object ShowErrorToastEvent : ForumHomeViewEvent()

object InfoToastEvent : ForumHomeViewEvent()

/** Offers to turn the forum's notifications on. */
object EnableNotificationDialogEvent : ForumHomeViewEvent()

/**
 * A change that every open forum list applies to its copy (ActivityViewModel.globalEvent): new,
 * edited, removed and coin-changed articles and responses, ignored users.
 */
abstract class ForumGlobalEvent

class NewArticleGlobalEvent(val article: ArticleEntity) : ForumGlobalEvent()

class ArticleUpdatedEvent(val article: ArticleEntity) : ForumGlobalEvent() {
    val updatedArticle: ArticleEntity get() = article
}

/** coinCount coins were added to the article. */
class ArticleCoinChangedEvent(val articleId: Long, val coinCount: Int) : ForumGlobalEvent() {
    val amount: Int get() = coinCount
    val coinAmount: Int get() = coinCount
    val coins: Int get() = coinCount
}

/** amount coins were added to one response of the article. */
class ResponseCoinAddedEvent(val articleId: Long, val responseId: Long, val amount: Int) : ForumGlobalEvent() {
    val coins: Int get() = amount
}

class ResponseUpdatedEvent(val response: ResponseEntity) : ForumGlobalEvent()

/** The article was removed from its page (ArticleRemovedAction): the lists drop it. */
class ArticleRemovedEvent(val articleId: Long) : ForumGlobalEvent()

/** The user userId is ignored; senderName names the screen that sent it, which skips its echo. */
class IgnoreUserGlobalEvent(val userId: Long, val senderName: String) : ForumGlobalEvent() {
    val ignoreUserId: Long get() = userId
    val sourceName: String get() = senderName
}

/**
 * The names ForumActivity sends the first two events under, on ActivityViewModel.uiState (the
 * event stream that it observes).
 */
object ForumIdle : ShowSetupFragmentEvent()

object ForumLoading : ShowLoadingEvent()
