/*
 * Reads values stored under fixed keys in the U_2 object passed in, then exposes forum info,
 * thread, comments, error and navigation through pairs of fields in which each public field is the
 * same object as its mutable twin. The article and response ids are resolved once, in the
 * constructor, and default to -1. loadForum, loadArticle and loadWithId each build a task that
 * receives this view model and pass it to C_2.m. getForumId reads the id out of the current forum
 * info.
 */
package com.sylelin.android.kotlin.ui.forum;

import kotlin.jvm.internal.Intrinsics;

import app.flow2.UserShortcutRepository;

import text.StringParsing;

import androidx.lifecycle.F_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.W_2;
import androidx.lifecycle.b0_2;

import forum.ForumNavigation;
import forum.LoadArticleTask;
import forum.LoadForumTask;
import forum.LoadWithIdTask;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;

import kotlinx.coroutines.C_2;

public final class ForumActivityViewModel extends b0_2 {
    public final ArticleEntity article;
    public final long articleId;
    public final F_2 comments;
    public final F_2 error;
    public final F_2 forumInfo;
    public final String forumNameSuffix;
    public final ForumRepository forumRepository;
    public boolean hasLoaded;
    public final F_2 mutableComments;
    public final F_2 mutableError;
    public final F_2 mutableForumInfo;
    public final F_2 mutableNavigation;
    public final F_2 mutableThread;
    public final F_2 navigation;
    public final long responseId;
    public final UserShortcutRepository shortcutRepository;
    public final F_2 thread;

    public ForumActivityViewModel(U_2 state, ForumRepository forumRepository, UserShortcutRepository shortcutRepository) {
        Long parsedArticleId;
        Long parsedResponseId;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(forumRepository, "forumRepository");
        Intrinsics.checkNotNullParameter(shortcutRepository, "shortcutRepository");
        this.forumRepository = forumRepository;
        this.shortcutRepository = shortcutRepository;
        String suffix = (String) state.b("forumName_suffix");
        // A missing suffix becomes the empty string, so forumNameSuffix is never null.
        this.forumNameSuffix = suffix == null ? "" : suffix;
        long id = -1;
        // Falls back to the string key when the numeric one is absent
        Long storedArticleId = (Long) state.b("articleId");
        // Only an absent (null) articleId reaches the pid branch. A stored value of any type other
        // than Long fails the cast above.
        if (storedArticleId == null) {
            String pid = (String) state.b("pid");
            if (pid != null) {
                parsedArticleId = StringParsing.toLongOrNull(pid);
            } else {
                parsedArticleId = null;
            }
            // If neither key yields a value, id keeps its -1 default. A stored articleId always
            // wins over pid, even when pid is also present.
            if (parsedArticleId != null) {
                id = parsedArticleId.longValue();
            }
        } else {
            id = storedArticleId.longValue();
        }
        this.articleId = id;
        // This reset is required because id still holds the article id here. Without it, a missing
        // response id would take that value instead of -1.
        id = -1;
        // Same lookup as for the article id, with responseID first and rid as the string fallback.
        // The numeric check is written the other way round here, testing for non-null first.
        Long storedResponseId = (Long) state.b("responseID");
        if (storedResponseId != null) {
            id = storedResponseId.longValue();
        } else {
            String rid = (String) state.b("rid");
            if (rid != null) {
                parsedResponseId = StringParsing.toLongOrNull(rid);
            } else {
                parsedResponseId = null;
            }
            if (parsedResponseId != null) {
                id = parsedResponseId.longValue();
            }
        }
        this.responseId = id;
        // There is no default here, so article is null when the key is absent.
        this.article = (ArticleEntity) state.b("article");
        this.mutableForumInfo = new F_2();
        this.forumInfo = this.mutableForumInfo;
        this.mutableThread = new F_2();
        this.thread = this.mutableThread;
        this.mutableComments = new F_2();
        this.comments = this.mutableComments;
        this.mutableError = new F_2();
        this.error = this.mutableError;
        this.mutableNavigation = new F_2();
        this.navigation = this.mutableNavigation;
    }

    /**
     * Static, so the view model is passed in explicitly. It builds a LoadWithIdTask from the id
     * and the model and passes it on through the same calls that loadForum and loadArticle use.
     */
    public static final void loadWithId(ForumActivityViewModel model, long id) {
        C_2.m(W_2.h(model), null, 0, new LoadWithIdTask(id, model, null), 3);
    }

    // Returns -1 when no forum info has been loaded yet
    public final long getForumId() {
        // Also returns -1 when info is loaded but its forum, or that forum's id, is null. Each
        // level is checked before it is dereferenced.
        ForumInfoEntity entity = (ForumInfoEntity) this.forumInfo.d();
        if (entity != null) {
            ForumEntity forum = entity.getForum();
            if (forum != null) {
                Long forumId = forum.getForumId();
                if (forumId != null) {
                    return forumId;
                }
            }
        }
        return -1L;
    }

    public final void loadForum() {
        C_2.m(W_2.h(this), null, 0, new LoadForumTask(this, null), 3);
    }

    public final void loadArticle() {
        C_2.m(W_2.h(this), null, 0, new LoadArticleTask(this, null), 3);
    }

    public final void navigate(ForumNavigation event) {
        // The event goes to mutableNavigation, which is the very object exposed as navigation.
        this.mutableNavigation.j(event);
    }
}
