/*
 * Combines a post list with the latest stored entity for each post id into a filtered list. invoke
 * copies its four inputs into a new instance and runs invokeSuspend at once. That method first
 * maps every post to its latest entity, with the post's replurker id and reactions applied. It
 * drops posts without a match and, when requested, read posts, then keeps only those matching
 * filterType. Nothing suspends; the list is returned directly and keeps the posts' order.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.profile.model.SylelinEntity;
import prefs.AppPreferences;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FilterPostsLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean onlyFresh;
    public Long cutoffTime;
    public Map latestById;
    public List posts;
    /**
     * 0 or any value outside 1 to 6 keeps every mapped entity; each of 1 to 6 selects by one flag.
     */
    public final int filterType;
    public final SharedStateViewModel owner;

    public FilterPostsLambda(SharedStateViewModel owner, int filterType, Continuation continuation) {
        super(5, continuation);
        this.owner = owner;
        this.filterType = filterType;
    }

    /**
     * Runs once per combination: the posts, the latest entity of each id, whether only unread
     * posts count, and the reactions cutoff time.
     */
    @Override
    public final Object invoke(Object posts, Object latestById, Object onlyFresh, Object cutoffTime, Object continuation) {
        FilterPostsLambda lambda = new FilterPostsLambda(this.owner, this.filterType, (Continuation) continuation);
        lambda.posts = (List) posts;
        lambda.latestById = (Map) latestById;
        // onlyFresh must be a non-null Boolean, since it is unboxed here; cutoffTime stays boxed
        // and may be null.
        lambda.onlyFresh = (Boolean) onlyFresh;
        lambda.cutoffTime = (Long) cutoffTime;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(arg1);
        Iterable items = this.posts;
        Map latestById = this.latestById;
        boolean onlyFresh = this.onlyFresh;
        Long cutoff = this.cutoffTime;
        ArrayList mapped = new ArrayList();
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            SylelinEntity entity = (SylelinEntity) iter.next();
            // Looks up by the post's id; a post with no entry in latestById is dropped.
            SylelinEntity filtered = (SylelinEntity) latestById.get(entity.id);
            if (filtered != null) {
                // The stored entity is copied with the post's replurkerId, then handed to
                // AppUtils.withReactions together with false and the cutoff time.
                filtered = AppUtils.withReactions(
                        SylelinEntity.copy(filtered, 0, 0, false, false, 0, false,
                                entity.replurkerId, 0, null, -1, 253), false, cutoff);
            } else {
                filtered = null;
            }
            // Checked after mapping: with onlyFresh set, any post whose isUnread is not exactly 1
            // is dropped even if it had a stored entity.
            if (onlyFresh && entity.isUnread != 1) filtered = null;
            if (filtered != null) mapped.add(filtered);
        }

        List result;
        // Example: posts A, B and C, latestById holding A and C, onlyFresh true, A.isUnread 1 and
        // C.isUnread 0 give mapped [A']; filterType 3 then returns [A'] only if A'.isMentioned is
        // true, otherwise an empty list.
        switch (this.filterType) {
            case 0:
                result = mapped;
                break;
            case 1:
                result = new ArrayList();
                for (Object item : mapped) {
                    if (((SylelinEntity) item).isAddFromMyself) result.add(item);
                }
                break;
            case 2:
                result = new ArrayList();
                for (Object item : mapped) {
                    if (AppUtils.hasFlag((SylelinEntity) item)) result.add(item);
                }
                break;
            case 3:
                result = new ArrayList();
                for (Object item : mapped) {
                    if (((SylelinEntity) item).isMentioned) result.add(item);
                }
                break;
            case 4:
                result = new ArrayList();
                for (Object item : mapped) {
                    if (((SylelinEntity) item).isResponded) result.add(item);
                }
                break;
            case 5:
                result = new ArrayList();
                for (Object item : mapped) {
                    if (((SylelinEntity) item).favorite) result.add(item);
                }
                break;
            case 6:
                result = new ArrayList();
                for (Object item : mapped) {
                    if (((SylelinEntity) item).replurked) result.add(item);
                }
                break;
            default:
                result = mapped;
                break;
        }
        return result;
    }
}
