package app.action

import app.response2.UiAction

/**
 * The article shown on its page was removed (RemoveArticleContinuation): the page tells the
 * forum's lists (ArticleRemovedEvent) and closes.
 */
object ArticleRemovedAction : UiAction()
