/*
 * Runs one of several suspend bodies, chosen by kind. A body starts through invoke(first, second,
 * third), which builds a fresh PagingSuspendLambda with the same kind and owner, stores the
 * collector in state and the second argument in argument, then calls invokeSuspend with Unit.
 * invokeSuspend is a resumable state machine keyed on label: label 0 runs up to the first
 * suspending call, and a resume with that call's result continues at the next label. Kinds 0-3
 * call a stored function and emit its result; kinds 4-6, 13, 15 and 16 pick a flow from an outcome
 * and pass it on with the collector; kinds 7 and 9 emit one built value; kind 8 returns a built
 * value. The fields state, owner and argument mean different things in each kind, so changing one
 * kind's use must keep the other kinds' readings intact.
 */
package app.flow

import Bd.C_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import Bd.q_2
import Y1.E0_2
import Y1.F0_2
import Y1.Y0_2
import Y1.Z0_2
import android.os.Build
import android.util.Log
import android.util.LongSparseArray
import bookmark.BookmarkUseCase
import bookmarkmodel.BookmarkResult
import combine.CombineLambda
import detail.DetailEntryUseCase
import detail.DetailUseCase
import feeds.FeedItemsUseCase
import feeds.FeedPageUseCase
import feeds.FeedUseCase
import flows.SimpleFlow
import items.ItemsUseCase
import listing.ListingMapper
import listing.ListingUseCase
import loader.LoaderCallback
import mapping.ResultTransform
import model.EntryResult
import official.OfficialUseCase
import officialmodel.OfficialResult
import status.StatusEntryUseCase
import status.StatusItemUseCase
import status.StatusListUseCase
import status.StatusUseCase
import statusmodel.StatusResult
import stream.StreamUseCase
import streamdata.StreamRepository
import topic.TopicUseCase
import topicmodel.TopicResult

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 * Out of the build: the kinds of PagingSuspendLambda that nothing in the app constructs (0-3
 * combine/flow internals, 7-9 androidx.paging, 4-6, 13, 15 and 16 with no caller), kept verbatim.
 */
class PagingSuspendLambdaInternals : kotlin.coroutines.jvm.internal.SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * The resume point of invokeSuspend. It is 0 before the first run and 1 after the first
     * suspending call. It is 2 after the emit in kinds 0-3 and after the snapshot load in kind 8.
     * Any other value makes invokeSuspend throw IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * In kinds 0-3 this holds the collector across the first suspension and is set to null before
     * emitting. The other emitting kinds read their collector from it at label 0. Kind 8 keeps the
     * new paging source here while the previous snapshot loads.
     */
    @JvmField var state: Any? = null
    /**
     * Selects the body in both invoke and invokeSuspend. A kind neither of them lists throws
     * IllegalArgumentException.
     */
    @JvmField val kind: Int
    /**
     * The function or use case the body calls. In kind 3 it holds the argument array instead,
     * because that kind keeps its function in argument.
     */
    @JvmField var owner: Any? = null
    /**
     * The value invoke received as its second parameter; kind 8 stores the previous generation
     * here. Kind 3 keeps its function here instead.
     */
    @JvmField var argument: Any? = null

    /**
     * Super gets arity 3, which matches the three parameters of invoke: the collector, the value
     * and the continuation.
     */
    constructor(kind: Int, continuation: kotlin.coroutines.Continuation<Any?>?, owner: Any?) : super(3, continuation) {
        this.kind = kind
        this.owner = owner
    }

    /**
     * Kind 1 keeps a function taking three values plus a continuation. Later it is called with the
     * first three elements of the argument array.
     */
    constructor(continuation: kotlin.coroutines.Continuation<Any?>?, function: Function4<Any?, Any?, Any?, Any?, Any?>?) : super(3, continuation) {
        kind = 1
        owner = function as kotlin.coroutines.jvm.internal.SuspendLambda?
    }

    /**
     * Kind 8 keeps the fetcher. That fetcher is both the source of new paging sources and the
     * receiver of the refresh reference.
     */
    constructor(fetcher: Y1.b0_2?, continuation: kotlin.coroutines.Continuation<Any?>?) : super(3, continuation) {
        kind = 8
        owner = fetcher
    }

    /**
     * Kind 0 keeps a function of one value plus a continuation.
     */
    constructor(function: Function2<Any?, Any?, Any?>?, continuation: kotlin.coroutines.Continuation<Any?>?) : super(3, continuation) {
        kind = 0
        owner = function as kotlin.coroutines.jvm.internal.SuspendLambda?
    }

    /**
     * Unlike the other constructors, kind 3 puts its function in argument. invoke then puts the
     * argument array in owner.
     */
    constructor(function: Function3<Any?, Any?, Any?, Any?>?, continuation: kotlin.coroutines.Continuation<Any?>?) : super(3, continuation) {
        kind = 3
        argument = function
    }

    /**
     * Every kind runs on a new instance, so its label, state and argument never mix with another
     * call's. first is the collector in all kinds except 8, where it is the previous generation or
     * null. third is the continuation that the new instance resumes when it finishes.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda((owner as kotlin.coroutines.jvm.internal.SuspendLambda?) as Function2<Any?, Any?, Any?>?, continuation)
                lambda.state = collector
                lambda.argument = second
                // Unit is the start result. Label 0 only passes it to kd.a_2.U before doing the
                // work.
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val collector = first as FlowCollector<Any?>?
                val args = second as Array<*>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(continuation, (owner as kotlin.coroutines.jvm.internal.SuspendLambda?) as Function4<Any?, Any?, Any?, Any?, Any?>?)
                lambda.state = collector
                lambda.argument = args
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val collector = first as FlowCollector<Any?>?
                val args = second as Array<*>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(2, continuation, owner as CombineLambda?)
                lambda.state = collector
                lambda.argument = args
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                val collector = first as FlowCollector<Any?>?
                val args = second as Array<*>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(argument as Function3<Any?, Any?, Any?, Any?>?, continuation)
                lambda.state = collector
                // The argument array goes into owner, not argument, because argument already holds
                // kind 3's function.
                lambda.owner = args
                return lambda.invokeSuspend(Unit)
            }
            4 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(4, continuation, owner as StreamUseCase?)
                lambda.state = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            5 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(5, continuation, owner as ListingUseCase?)
                lambda.state = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            6 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(6, continuation, owner as BookmarkUseCase?)
                lambda.state = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            7 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(7, continuation, owner as V1.a_2?)
                lambda.state = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            8 -> {
                // Kind 8 gets no collector. Its first parameter is the previous generation, and
                // its second parameter is not read.
                val generation = first as Y1.V_2?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(owner as Y1.b0_2?, continuation)
                // state is left unset, because kind 8 returns the new generation rather than
                // emitting it.
                lambda.argument = generation
                return lambda.invokeSuspend(Unit)
            }
            9 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(9, continuation, owner as Y1.b0_2?)
                lambda.state = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            13 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(13, continuation, owner as OfficialUseCase?)
                lambda.state = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            15 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(15, continuation, owner as ItemsUseCase?)
                lambda.state = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            16 -> {
                val collector = first as FlowCollector<Any?>?
                val continuation = third as kotlin.coroutines.Continuation<Any?>?
                val lambda = PagingSuspendLambda(16, continuation, owner as DetailUseCase?)
                lambda.state = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            else -> throw IllegalArgumentException("PagingSuspendLambdaInternals kind $kind")
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 calls owner with argument, then emits whatever it returns to the
                // collector.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>?
                val value: Any?
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        collector = state as FlowCollector<Any?>?
                        val arg = argument
                        // The collector is saved before the call, because a suspension returns
                        // from this method and label 1 must read it back from state.
                        state = collector
                        label = 1
                        value = ((owner as kotlin.coroutines.jvm.internal.SuspendLambda?) as Function2<Any?, Any?, Any?>).invoke(arg, this)
                        // If the call suspended, the marker goes up to the caller. The resume
                        // arrives at label 1 with the call's value as result.
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = state as FlowCollector<Any?>?
                        kd.a_2.U(result)
                        value = result
                    }
                    2 -> {
                        kd.a_2.U(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Setting label to 2 before emitting means a resume after a suspended emit only
                // checks result and ends with Unit.
                state = null
                label = 2
                // The collector comes from state, so invokeSuspend must not be reached before
                // invoke has set it; if it is, this dereference throws NullPointerException.
                if (collector!!.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                // Kind 1 works like kind 0, but it spreads the first three elements of the
                // argument array into a four-parameter call.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>?
                val value: Any?
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        collector = state as FlowCollector<Any?>?
                        val args = argument as Array<*>
                        // The array needs at least three elements; a shorter one throws
                        // ArrayIndexOutOfBoundsException here. Any elements past the third are
                        // ignored.
                        val first = args[0]
                        val second = args[1]
                        val third = args[2]
                        state = collector
                        label = 1
                        value = ((owner as kotlin.coroutines.jvm.internal.SuspendLambda?) as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(first, second, third, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = state as FlowCollector<Any?>?
                        kd.a_2.U(result)
                        value = result
                    }
                    2 -> {
                        kd.a_2.U(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state = null
                label = 2
                if (collector!!.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            2 -> {
                // Kind 2 runs a new CombineLambda on four array values and emits its result.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>?
                val value: Any?
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        collector = state as FlowCollector<Any?>?
                        val args = argument as Array<*>
                        // The four elements must be a list, a map, a non-null Boolean and a Long
                        // or null, in that order. A null third element fails the Boolean cast.
                        val first = args[0]
                        val second = args[1]
                        val third = args[2]
                        val fourth = args[3]
                        state = collector
                        label = 1
                        val combine = owner as CombineLambda
                        val items = first as List<*>?
                        val mapping = second as Map<*, *>?
                        val enabled = third as Boolean
                        val longValue = fourth as Long?
                        val host = combine.host
                        val variant = combine.variant
                        // The new CombineLambda copies host and variant from owner and takes this
                        // instance as its continuation. If it suspends, its result resumes this
                        // body at label 1.
                        val lambda = CombineLambda(host, variant, this)
                        lambda.items = items
                        lambda.mapping = mapping
                        lambda.enabled = enabled
                        lambda.longValue = longValue
                        value = lambda.invokeSuspend(Unit)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = state as FlowCollector<Any?>?
                        kd.a_2.U(result)
                        value = result
                    }
                    2 -> {
                        kd.a_2.U(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state = null
                label = 2
                if (collector!!.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            3 -> {
                // Kind 3 calls the function in argument with the first two elements of the array
                // in owner, then emits the result.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>?
                val value: Any?
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        collector = state as FlowCollector<Any?>?
                        val args = owner as Array<*>
                        val first = args[0]
                        val second = args[1]
                        state = collector
                        label = 1
                        value = (argument as Function3<Any?, Any?, Any?, Any?>).invoke(first, second, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = state as FlowCollector<Any?>?
                        kd.a_2.U(result)
                        value = result
                    }
                    2 -> {
                        kd.a_2.U(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state = null
                label = 2
                if (collector!!.emit(value, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            4 -> {
                // For kinds 4-6, 13, 15 and 16, label 0 chooses a flow and hands it to q_2.o with
                // the collector. A resume lands at label 1, which only checks result before
                // returning Unit.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        val collector = state as FlowCollector<Any?>?
                        val outcome = (argument as Sc.m_2).t
                        val flow: Flow<Any?>
                        // When outcome is not a failure, outcome's value is not used; the
                        // repository stream is collected instead.
                        if (Sc.m_2.a(outcome) == null) {
                            flow = ((owner as StreamUseCase).repository as StreamRepository).observe()
                        } else {
                            val error = Sc.m_2.a(outcome)
                            val failure = kd.a_2.o(error ?: Exception())
                            // On the failure path no repository is read. The flow is SimpleFlow(2,
                            // …) over kd.a_2.o of the error, wrapped back in Sc.m_2.
                            flow = SimpleFlow(2, Sc.m_2(failure))
                        }
                        label = 1
                        if (q_2.o(collector, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kd.a_2.U(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                // Kind 5 loads the items of an EntryResult through the ListingUseCase loader. The
                // mapper is built over the same EntryResult, and the loader gets the callback
                // LoaderCallback(1, mapper).
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        val collector = state as FlowCollector<Any?>?
                        val outcome = (argument as Sc.m_2).t
                        val error = Sc.m_2.a(outcome)
                        val flow: Flow<Any?>
                        if (error == null) {
                            // The cast holds only when the outcome on the success path is an
                            // EntryResult; any other type throws ClassCastException.
                            val entryResult = outcome as EntryResult
                            val loader = (owner as ListingUseCase).loader
                            val items = entryResult.items
                            val mapper = ListingMapper(0, entryResult)
                            flow = loader.loadWith(items, null, LoaderCallback(1, mapper))
                        } else {
                            val failure = kd.a_2.o(error)
                            flow = SimpleFlow(2, Sc.m_2(failure))
                        }
                        label = 1
                        if (q_2.o(collector, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kd.a_2.U(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                // Kind 6 turns the bookmarks of a BookmarkResult into a list, then loads it with
                // ResultTransform(4, bookmarkResult).
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        val collector = state as FlowCollector<Any?>?
                        val outcome = (argument as Sc.m_2).t
                        val error = Sc.m_2.a(outcome)
                        val flow: Flow<Any?>
                        if (error == null) {
                            val bookmarkResult = outcome as BookmarkResult
                            val loader = (owner as BookmarkUseCase).loader
                            // A LongSparseArray is read by position through size() and valueAt, so
                            // its keys are not copied into the list.
                            val bookmarks: LongSparseArray<*> = bookmarkResult.bookmarks
                            val range = ge.d_2.i0(0, bookmarks.size())
                            val capacity = Tc.o_2.T(range, 10)
                            val list = ArrayList<Any?>(capacity)
                            val iterator = range.iterator()
                            // Collects every value of the sparse array in index order.
                            while ((iterator as nd.c_2).v) {
                                list.add(bookmarks.valueAt((iterator as nd.c_2).a()))
                            }
                            // The list has one value per sparse-array slot, so an empty array
                            // gives an empty list. That list is handed to loadWith as well.
                            flow = loader.loadWith(list, null, ResultTransform(4, bookmarkResult))
                        } else {
                            val failure = kd.a_2.o(error)
                            flow = SimpleFlow(2, Sc.m_2(failure))
                        }
                        label = 1
                        if (q_2.o(collector, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kd.a_2.U(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                // Kind 7 emits a single Y1.O_2 built from owner and the argument. It does not
                // suspend again after that emit.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        val collector = state as FlowCollector<Any?>?
                        val pagingData = argument as F0_2?
                        val source = owner as V1.a_2?
                        val wrapped = Y1.O_2(source, pagingData)
                        label = 1
                        if (collector!!.emit(wrapped, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kd.a_2.U(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                // Kind 8 builds the next generation. It creates a paging source from the fetcher
                // and the previous one, reads a paging state from the previous snapshot, and picks
                // a refresh key. It then makes calls on the previous generation's members and
                // returns a new Y1.V_2 holding the snapshot, the state and a job.
                val fetcher = owner as Y1.b0_2
                val previous: Y1.V_2?
                var pagingState: Z0_2?
                val pagingSource: Y0_2?
                if (label == 2) {
                    // Label 2 is the resume after the snapshot load, so the source and previous
                    // generation come back from state and argument, and the loaded state from
                    // result.
                    pagingSource = state as Y0_2?
                    previous = argument as Y1.V_2?
                    kd.a_2.U(result)
                    pagingState = result as Z0_2?
                } else {
                    val created: Any?
                    if (label == 1) {
                        // Label 1 is the resume after the paging source was created; the created
                        // source arrives as result.
                        previous = argument as Y1.V_2?
                        kd.a_2.U(result)
                        created = result
                    } else if (label == 0) {
                        kd.a_2.U(result)
                        previous = argument as Y1.V_2?
                        val previousSource = previous?.a?.b
                        // previous is kept in argument, because a suspension returns from this
                        // method and labels 1 and 2 read it back from there.
                        argument = previous
                        label = 1
                        created = Y1.b0_2.a(fetcher, previousSource, this)
                        if (created === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    pagingSource = created as Y0_2?
                    if (previous == null) {
                        pagingState = null
                    } else {
                        val snapshot = previous.a
                        argument = previous
                        state = pagingSource
                        label = 2
                        val loaded = snapshot.e(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        pagingState = loaded as Z0_2?
                    }
                }
                val pages: Collection<*>? = pagingState?.a
                // Falls back to the previous generation's state when the new one has no pages.
                if ((pages == null || pages.isEmpty()) && previous != null) {
                    val lastState = previous.b
                    if (lastState != null && !lastState.a.isEmpty()) {
                        pagingState = lastState
                    }
                }
                // This is a second fallback. If the chosen state's b is null but the previous
                // generation's stored state has a non-null b, that stored state is used. This can
                // replace a state that did have pages.
                if (pagingState?.b == null) {
                    val anchor = previous?.b?.b
                    if (anchor != null) {
                        pagingState = previous!!.b
                    }
                }
                // Example: a first generation has previous and state both null, so the key is
                // fetcher.b. Otherwise the key is whatever the new paging source's a gives for the
                // chosen state.
                val key: Any?
                if (pagingState == null) {
                    key = fetcher.b
                } else {
                    key = pagingSource!!.a(pagingState)
                    // The message is logged only when Build.ID is non-null and the "Paging" tag is
                    // loggable at level 3, which is Log.DEBUG.
                    if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                        id.k.f("Refresh key $key returned from PagingSource $pagingSource", "message")
                    }
                }
                // Both calls on the previous generation's members run before the new snapshot is
                // built, and only when a previous generation exists.
                if (previous != null) {
                    previous.a.j.c(null)
                }
                if (previous != null) {
                    previous.c.c(null)
                }
                val config: E0_2 = fetcher.c
                val refreshFlow = fetcher.e.u as SimpleFlow
                val refresher = owner as Y1.b0_2
                // A reference to refresh() on the fetcher, built from owner and the method's name
                // and signature. It is passed to the new snapshot.
                val refresh = G0.p_2(0, refresher, Y1.b0_2::class.java, "refresh", "refresh()V", 0, 6)
                val snapshot = Y1.w0_2(key, pagingSource, config, refreshFlow, pagingState, refresh)
                val job: yd.d0_2 = yd.z_2.b()
                // The new generation is returned as the result instead of being emitted. label
                // stays at whatever value it had on entry.
                return Y1.V_2(snapshot, pagingState, job)
            }
            9 -> {
                // Kind 9 builds one F0_2 from the generation's snapshot and the fetcher and emits
                // it once. F0_2 gets the snapshot's events mapped through Y1.X_2, two links, and
                // the starting value Y1.a_2.v.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        val collector = state as FlowCollector<Any?>?
                        val generation = argument as Y1.V_2
                        val snapshot = generation.a
                        val fetcher = owner as Y1.b0_2
                        val transform = Y1.X_2(2, null)
                        val snapshotEvents = snapshot.k_2
                        // C_2 pairs the snapshot's events with the Y1.X_2 transform built on the
                        // line above.
                        val events = C_2(2, snapshotEvents, transform)
                        val fetcherEvents: T0.f_2 = fetcher.e
                        val fetcherLink = U.W_2(fetcher, fetcherEvents)
                        val currentSnapshot = generation.a
                        val snapshotLink = L1.h_2(21, currentSnapshot)
                        val initial = Y1.a_2.v
                        val pagingData = F0_2(events, fetcherLink, snapshotLink, initial)
                        label = 1
                        if (collector!!.emit(pagingData, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kd.a_2.U(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                // Kind 13 loads the items of an OfficialResult through the OfficialUseCase loader,
                // using ResultTransform(2) over the same result.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        val collector = state as FlowCollector<Any?>?
                        val outcome = (argument as Sc.m_2).t
                        val error = Sc.m_2.a(outcome)
                        val flow: Flow<Any?>
                        if (error == null) {
                            val officialResult = outcome as OfficialResult
                            val loader = (owner as OfficialUseCase).loader
                            val transform = ResultTransform(2, officialResult)
                            flow = loader.loadWith(officialResult.items, null, transform)
                        } else {
                            val failure = kd.a_2.o(error)
                            flow = SimpleFlow(2, Sc.m_2(failure))
                        }
                        label = 1
                        if (q_2.o(collector, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kd.a_2.U(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                // Kind 15 hands the whole outcome to loadAll as a list. A null outcome on the
                // success path is passed on as null.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        val collector = state as FlowCollector<Any?>?
                        val outcome = (argument as Sc.m_2).t
                        val error = Sc.m_2.a(outcome)
                        val flow: Flow<Any?>
                        if (error == null) {
                            val list = outcome as List<*>?
                            flow = (owner as ItemsUseCase).loader.loadAll(list)
                        } else {
                            val failure = kd.a_2.o(error)
                            flow = SimpleFlow(2, Sc.m_2(failure))
                        }
                        label = 1
                        if (q_2.o(collector, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kd.a_2.U(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                // Kind 16 loads the entry of an EntryResult through the DetailUseCase loader, with
                // LoaderCallback(0) over a ListingMapper(1) built on the same result.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        kd.a_2.U(result)
                        val collector = state as FlowCollector<Any?>?
                        val outcome = (argument as Sc.m_2).t
                        val error = Sc.m_2.a(outcome)
                        val flow: Flow<Any?>
                        if (error == null) {
                            val entryResult = outcome as EntryResult
                            val entry = entryResult.entry
                            // Without an entry nothing is loaded. The EntryResult itself goes on
                            // through SimpleFlow(2, …), just as it was received.
                            if (entry != null) {
                                val loader = (owner as DetailUseCase).loader
                                val mapper = ListingMapper(1, entryResult)
                                // The single entry is passed through com.bumptech.glide.f_2.C
                                // before reaching loadWith, and the second parameter of loadWith
                                // is null.
                                flow = loader.loadWith(com.bumptech.glide.f_2.C(entry), null, LoaderCallback(0, mapper))
                            } else {
                                flow = SimpleFlow(2, Sc.m_2(entryResult))
                            }
                        } else {
                            val failure = kd.a_2.o(error)
                            flow = SimpleFlow(2, Sc.m_2(failure))
                        }
                        label = 1
                        if (q_2.o(collector, flow, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> kd.a_2.U(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> throw IllegalArgumentException("PagingSuspendLambdaInternals kind $kind")
        }
    }
}
