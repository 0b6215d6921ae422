/*
 * Reads the current value of the repository's sylelin map and scans the sylelin's entries. For
 * each ReactionEntity it compares the emoticon's hashId with targetId. The first match is removed
 * from an ArrayList built from the list, and the sylelin is upserted as a copy carrying that list.
 * Nothing suspends, so each run finishes within one invokeSuspend call.
 */
package app.reactions2;

import kotlin.Unit;

import app.feed.flow.SylelinRepository;
import app.profile.model.SylelinEntity;
import app.reactions.EmoticonEntity;
import app.reactions.ListEntry;
import app.reactions.ReactionEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that removes one reaction, matched by emoticon hashId, from a cached sylelin and
 * writes the sylelin back.
 */
public final class RemoveReactionItem extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ReactionsHolder holder;
    public final long sylelinId;
    /**
     * Compared against emoticon.hashId, not against any reaction id.
     */
    public final String targetId;

    public RemoveReactionItem(ReactionsHolder reactionsHolder, long j, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        holder = reactionsHolder;
        sylelinId = j;
        targetId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RemoveReactionItem(holder, sylelinId, targetId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance around the given continuation, reusing the captured
        // holder, sylelinId and targetId.
        return ((RemoveReactionItem) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList mutable;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kd.a_2.U(obj);
        SylelinRepository repository = (SylelinRepository) holder.api;
        // If the sylelin is not in the cached map, the run ends without writing anything.
        SylelinEntity sylelin = (SylelinEntity) ((Map) repository.plurksFlow.getValue()).get(sylelinId);
        if (sylelin != null) {
            List reactions = sylelin.reactions;
            Iterator iterator = reactions.iterator();
            // i counts every entry, including entries that are not reactions, so it stays a valid
            // index into reactions. For example, with [note, smile, heart] and targetId matching
            // heart, i ends at 2.
            int i = 0;
            // Finds the index of the reaction whose emoticon matches targetId.
            while (true) {
                if (iterator.hasNext()) {
                    ListEntry next = (ListEntry) iterator.next();
                    if (next instanceof ReactionEntity) {
                        EmoticonEntity emoticon = ((ReactionEntity) next).emoticon;
                        if (id.k.a(emoticon.hashId, targetId)) {
                            break;
                        }
                    }
                    i++;
                } else {
                    // A value of -1 means no match. Only the first matching reaction is removed,
                    // so later reactions with the same emoticon stay in the list.
                    i = -1;
                    break;
                }
            }
            if (i != -1) {
                // The removal is applied to the ArrayList returned here, and that list is what
                // goes into the copied sylelin.
                mutable = Tc.m_2.s0(reactions);
                mutable.remove(i);
            } else {
                return Unit.INSTANCE;
            }
        } else {
            return Unit.INSTANCE;
        }
        // The sylelin is written back only after a match has been removed.
        repository.upsertSylelin(SylelinEntity.copy(sylelin, 0, 0, false, false, 0, false, 0L, 0, mutable, -1, 127));
        return Unit.INSTANCE;
    }
}
