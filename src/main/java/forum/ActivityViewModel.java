package forum;

import androidx.lifecycle.F_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.flow.CollectableFlow;
import app.flow2.UserShortcutRepository;
import app.user.refresh.ApiRepository;
import app.user.refresh.UserSession;

import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRoleKt;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.NotificationLevel;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;
import com.sylelin.android.data.plurker.Plurker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

/**
 * The forum screen's shared view model (ForumActivity and its fragments): which forum is open (by
 * id, name or article, from the saved state), its info, the user's membership, and the forum and
 * global event streams. The work itself runs in the forum actions (JoinForumAction and the rest).
 */
public final class ActivityViewModel extends ViewModel {
    public final SavedStateHandle state;
    public final ForumRepository repository;
    public final UserShortcutRepository shortcutRepository;
    // The user session; its refresh flow runs while the forum screen is started.
    public final ApiRepository sourceImage;

    public final long forumId;
    public final String forumName;
    // The forum name as the forum links carry it (the "forumName_suffix" extra).
    public final String forumNameSuffix;
    // The forum name that forum links carry, which tells whether a link is to this forum.
    public final String forumKey;
    public final ArticleEntity article;
    public final long articleId;
    public final long responseId;

    public final F_2<ForumInfoEntity> forumInfo = new F_2<>();
    public final F_2<ForumInfoEntity> forumInfoLiveData = forumInfo;
    // The user's membership in the open forum; null until it is fetched.
    public final F_2<MemberEntity> memberInfo = new F_2<>();
    public final F_2<MemberEntity> member = memberInfo;
    public final F_2<MemberEntity> selectedMember = memberInfo;
    public final F_2<MemberEntity> memberSource = memberInfo;
    public final F_2<MemberEntity> initialLoadState = memberInfo;
    // Forum events (setup, reload, join prompts, results of the membership actions).
    public final F_2<Object> events = new F_2<>();
    public final F_2<Object> forumEvent = events;
    public final F_2<Object> mutableForumEvent = events;
    // ForumActivity sends the load's start here (ForumLoading, ForumIdle): the same stream.
    public final F_2<Object> uiState = events;
    // Events every forum list applies: new, edited and coin-changed articles, ignored users.
    public final F_2<Object> globalEvent = new F_2<>();
    public final F_2<Object> mutableGlobalEvent = globalEvent;
    public final F_2<Object> globalEvents = globalEvent;
    public final F_2<Object> ignoreUserEvents = globalEvent;
    public final F_2<Object> ignoreUserEvent = globalEvent;
    public final F_2<Object> articleEvents = globalEvent;
    public final F_2<Object> stateSource = globalEvent;
    public final F_2<Object> eventData = globalEvent;
    // Follow memberInfo.
    public final CollectableFlow<Boolean> isJoined = new CollectableFlow<>(Boolean.FALSE);
    public final CollectableFlow<NotificationLevel> notificationLevel = new CollectableFlow<>(null);
    // Whether the user may respond here (a member): the response page's notice and mask follow it.
    public final CollectableFlow<Boolean> verificationState = isJoined;
    public final CollectableFlow<Boolean> otherFlow = isJoined;
    // The signed-in user each time the session hands it out (the e-mail check may have changed).
    public final Flow<Object> pinnedFlow;
    // Whether the first member-info result has already set the view up.
    public boolean eventSent;

    private final Observer<MemberEntity> memberObserver = new Observer<MemberEntity>() {
        @Override
        public void onChanged(MemberEntity entity) {
            isJoined.setValue(entity != null && ForumRoleKt.isJoinedMember(entity.getRole()));
            notificationLevel.setValue(entity != null ? entity.getNotificationLevel() : null);
        }
    };

    public ActivityViewModel(SavedStateHandle state, ForumRepository repository, UserShortcutRepository shortcutRepository, ApiRepository sourceImage) {
        this.state = state;
        this.repository = repository;
        this.shortcutRepository = shortcutRepository;
        this.sourceImage = sourceImage;
        this.pinnedFlow = ((UserSession) sourceImage).eventFlow;
        String name = state.get("forumName_suffix");
        this.forumName = name == null ? "" : name;
        this.forumNameSuffix = this.forumName;
        this.forumKey = this.forumName;
        this.article = state.get("article");
        this.articleId = longArgument(state, "articleId", "pid");
        // ForumActivity reads the article to open (a forum link's) under this name: when there is
        // one, the forum is looked up by it (LoadForumByArticleId) and the article shown.
        this.forumId = this.articleId;
        this.responseId = longArgument(state, "responseID", "rid");
        memberInfo.observeForever(memberObserver);
    }

    // The long under key, else the number in the string under stringKey, else -1.
    private static long longArgument(SavedStateHandle state, String key, String stringKey) {
        Long value = state.get(key);
        if (value != null) {
            return value;
        }
        String text = state.get(stringKey);
        if (text != null) {
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                return -1L;
            }
        }
        return -1L;
    }

    /** The id of the loaded forum, or -1 before its info is loaded. */
    public final long timelineId() {
        ForumInfoEntity info = forumInfo.getValue();
        ForumEntity forum = info != null ? info.getForum() : null;
        Long id = forum != null ? forum.getForumId() : null;
        return id != null ? id : -1L;
    }

    public final long currentForumId() {
        return timelineId();
    }

    /** The signed-in user's id, or null when no one is signed in. */
    public final Long getCurrentUserId() {
        Plurker user = User.INSTANCE.getUser();
        return user != null ? Long.valueOf(user.id) : null;
    }

    /** The forum link that shared and copied article links are built on. */
    public final String getForumLink() {
        ForumInfoEntity info = forumInfo.getValue();
        ForumEntity forum = info != null ? info.getForum() : null;
        String name = forum != null ? forum.getName() : null;
        return name != null ? name : forumName;
    }

    public final String getForumUrl() {
        return getForumLink();
    }

    /** Loads the user's membership in the forum home once it is shown. */
    public final void start() {
        loadForumDetails(timelineId());
    }

    public final void loadForumDetails(final long forumId) {
        launch((scope, continuation) -> new FetchMemberInfo(forumId, this).run((Continuation) continuation));
    }

    /** Loads the user's membership again (after joining from an article page, say). */
    public final void refresh() {
        loadForumDetails(timelineId());
    }

    public final void joinForum() {
        launch((scope, continuation) -> new JoinForumAction(this).run((Continuation) continuation));
    }

    public final void requestJoin() {
        joinForum();
    }

    public final void leaveForum() {
        launch((scope, continuation) -> new LeaveForumAction(this).run((Continuation) continuation));
    }

    public final void onForumLeft() {
        leaveForum();
    }

    public final void deleteAllContent() {
        launch((scope, continuation) -> new RemoveAllContentAction(this).run((Continuation) continuation));
    }

    public final void updateNotificationLevel(final NotificationLevel level) {
        launch((scope, continuation) -> new SetNotificationLevelAction(this, level).run((Continuation) continuation));
    }

    /** Passes an article's or response's change (coins sent, edits) on to every forum list. */
    public final void setEventLogged(Object event) {
        globalEvent.j(event);
    }

    private void launch(Function2 block) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    protected void onCleared() {
        memberInfo.removeObserver(memberObserver);
    }
}
