/*
 * Runs one of thirty suspend bodies from a single class: ids 0 to 28, plus a fallback rebuilt as
 * 29. The stateId given to the constructor picks the body. invoke casts its raw parameters, calls
 * create to copy the captured subject and argument into a fresh instance, and then calls
 * invokeSuspend on that copy. In most bodies label2 records where the body paused: 0 means first
 * entry, and 1 or 2 means a resume after a suspending call. Before each such call a body stores
 * its resume label, and any value it needs later, in subject. It returns COROUTINE_SUSPENDED when
 * the callee does, so the continuation re-enters invokeSuspend at the right branch. Bodies 9 and
 * 10 never suspend, and they use label2 as a generation number instead.
 */
package unnamed

import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassifier
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive

/**
 * Suspend lambda shared by several call sites; [stateId] selects which body runs.
 * [label2] holds the resume point, [subject] and [argument] hold the captured values.
 */
class CoroutineTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and read by create, invoke and invokeSuspend to pick a branch. create
     * passes the same id to each copy, except that any id outside 0..28 becomes 29.
     */
    val stateId: Int
    /**
     * Second captured value, cast per body. It is never reassigned after construction.
     */
    val argument: Any?
    var subject: Any? = null
    /**
     * Resume label for the suspend bodies: 0 on first run, then set to 1 or 2 just before each
     * suspending call. Any label a body does not expect reaches Failures.illegalState. The
     * PageLoader constructor stores a generation here instead.
     */
    var label2: Int = 0

    /**
     * Used for bodies 9 and 10, which carry a loader together with a generation number.
     */
    constructor(
        loader: PageLoader?,
        generation: Int,
        argument: Any?,
        completion: Continuation<Any?>?,
        stateId: Int
    ) : super(2, completion) {
        this.stateId = stateId
        this.subject = loader
        // The generation sits in label2, which is why bodies 9 and 10 never compare it with resume
        // labels and pass it straight to release.
        this.label2 = generation
        this.argument = argument
    }

    /**
     * subject stays null here. create fills it afterwards with the invoke value for bodies 2, 13,
     * 14 and 29. Bodies 18, 24 and 27 leave it null until their own code uses it as a slot.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, stateId: Int) : super(2, completion) {
        this.stateId = stateId
        this.argument = argument
    }

    /**
     * General two-value form used by most ids.
     */
    constructor(subject: Any?, argument: Any?, completion: Continuation<Any?>?, stateId: Int) : super(2, completion) {
        this.stateId = stateId
        this.subject = subject
        this.argument = argument
    }

    /**
     * Builds a fresh instance for each start, casting the captured subject and argument to the
     * types each body expects. value is the first invoke parameter; only ids 2, 13, 14 and the
     * fallback keep it, as subject. For all other ids it plays no part in the new instance.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (stateId) {
        0 -> CoroutineTask(subject as MapCallback?, argument as MapRequest?, completion, 0)
        1 -> CoroutineTask(subject as TextClassifier?, argument as Function2<*, *, *>?, completion, 1)
        2 -> {
            // The ChangeEvent from invoke becomes subject, and body 2 dispatches on its concrete
            // type.
            val task = CoroutineTask(argument as EventHandler?, completion, 2)
            task.subject = value
            task
        }
        3 -> CoroutineTask(subject as ProcessorHolder?, argument, completion, 3)
        4 -> CoroutineTask(subject as ResourceManager?, argument as String?, completion, 4)
        5 -> CoroutineTask(subject as ResourceManager?, argument as Configuration?, completion, 5)
        6 -> CoroutineTask(subject as StatusHolder?, argument as StatusUpdate?, completion, 6)
        7 -> CoroutineTask(subject as StatusSource?, argument as StatusHolder?, completion, 7)
        8 -> CoroutineTask(subject as KeyResolver?, argument as String?, completion, 8)
        // The generation in label2 is copied across, so the new instance checks and releases the
        // same generation as this one.
        9 -> CoroutineTask(subject as PageLoader?, label2, argument as PageEntry?, completion, 9)
        10 -> CoroutineTask(subject as PageLoader?, label2, argument as Date?, completion, 10)
        11 -> CoroutineTask(subject as ActionSource?, argument as ActionHandler?, completion, 11)
        12 -> CoroutineTask(subject as ViewHolder?, argument as ViewData?, completion, 12)
        13 -> {
            // The scope from invoke becomes subject, and body 13 later hands it to the
            // EventCollector.
            val task = CoroutineTask(argument as ViewHolder?, completion, 13)
            task.subject = value
            task
        }
        14 -> {
            // The scope from invoke becomes subject, and body 14 reads the transaction element
            // from its context.
            val task = CoroutineTask(argument as TransactionBody?, completion, 14)
            task.subject = value
            task
        }
        15 -> CoroutineTask(subject as SwipeState?, argument as SwipeTarget?, completion, 15)
        16 -> CoroutineTask(subject as DispatcherHolder?, argument as DataRequest?, completion, 16)
        17 -> CoroutineTask(subject as DispatcherHolder?, argument as DataResponse?, completion, 17)
        18 -> CoroutineTask(argument as ReloadState?, completion, 18)
        19 -> CoroutineTask(subject as SessionHolder?, argument as SessionData?, completion, 19)
        20 -> CoroutineTask(subject as SessionHolder?, argument as SessionRequest?, completion, 20)
        21 -> CoroutineTask(subject as FocusController?, argument as FocusTarget?, completion, 21)
        22 -> CoroutineTask(subject as PopupState?, argument as PopupAnchor?, completion, 22)
        23 -> CoroutineTask(subject as DefaultUpdateLoader?, argument as UpdateState?, completion, 23)
        24 -> CoroutineTask(argument as ImageLoader?, completion, 24)
        25 -> CoroutineTask(subject as List<*>?, argument as CaptureControl?, completion, 25)
        26 -> CoroutineTask(subject as ResultListener?, argument as List<*>?, completion, 26)
        27 -> CoroutineTask(argument as ItemLoader?, completion, 27)
        28 -> CoroutineTask(subject as ScreenController?, argument as PendingAction?, completion, 28)
        else -> {
            // Any id not in 0..28, negative ones included, lands here and is rebuilt as 29, with
            // the invoke value as subject.
            val task = CoroutineTask(argument as Field?, completion, 29)
            task.subject = value
            task
        }
    }

    /**
     * Entry point when the lambda is called with a receiver and a continuation. It never runs a
     * body on this instance; it always builds a copy through create and starts it at label 0. This
     * instance's own label2 stays untouched, so the same task can be invoked more than once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (stateId) {
        // Body 2 takes a ChangeEvent as its first parameter instead of a scope.
        2 -> (create(p1 as ChangeEvent?, p2 as Continuation<Any?>) as CoroutineTask).invokeSuspend(Unit)
        27 -> {
            // Body 27 takes a number, which is converted to Int before create.
            val intValue = (p1 as Number).toInt()
            val completion = p2 as Continuation<Any?>
            (create(intValue, completion) as CoroutineTask).invokeSuspend(Unit)
        }
        in 0..28 -> (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as CoroutineTask).invokeSuspend(Unit)
        else -> {
            (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as CoroutineTask).invokeSuspend(Unit)
            // For ids outside 0..28, the copy's own return value is not passed on; the caller
            // always receives COROUTINE_SUSPENDED.
            COROUTINE_SUSPENDED
        }
    }

    /**
     * Runs or resumes the body chosen by stateId. result is Unit on first entry from invoke; on a
     * resume it is the value or failure delivered by the callee. The method returns
     * COROUTINE_SUSPENDED while the body is paused, and otherwise the body's final value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (stateId) {
            // Computes a map on the lazily created background context through ContextBlock id 10,
            // then passes the map, possibly null, to the MapCallback after withContext has
            // returned.
            0 -> {
                val state = label2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        // A label other than 0 or 1 means the continuation was resumed in a state
                        // this body never sets. The same check recurs in every body that suspends.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    // On first entry result is the Unit passed from invoke, yet the check still
                    // runs, so a failure value would be rethrown before any work starts.
                    ResultChecks.throwOnFailure(result)
                    val context = BackgroundContext.lazyContext.value
                    val block = ContextBlock(argument as MapRequest?, null, 10)
                    // The label is set before the call, so a later resume takes the state 1 branch
                    // and receives the map as result.
                    label2 = 1
                    value = CoroutineRunner.withContext(context, block, this)
                    // Suspended: the map arrives later through result, and the callback runs on
                    // that resume.
                    if (value === suspended) {
                        return suspended
                    }
                }
                val map = value as Map<*, *>?
                (subject as MapCallback).invoke(map)
                return Unit
            }
            // Runs the captured two-argument action with the text classifier as its first argument
            // and returns whatever the action returns. With a null classifier nothing is called
            // and the body returns null.
            1 -> {
                val state = label2
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val classifier = subject as TextClassifier?
                    if (classifier != null) {
                        val action = argument as Function2<Any?, Any?, Any?>
                        label2 = 1
                        // The action's result, COROUTINE_SUSPENDED included, is returned as it is,
                        // so this body needs no separate suspended check. On resume the delivered
                        // value becomes the body's result.
                        outcome = action.invoke(classifier, this)
                    }
                }
                return outcome
            }
            // Sends a single change event to the matching EventHandler method and ends with Unit
            // once that call completes.
            2 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val event = subject as ChangeEvent?
                    val handler = argument as EventHandler
                    label2 = 1
                    // Each of the four event kinds goes to its own handler method. Only the
                    // returned value decides whether the body suspends.
                    val outcome = when (event) {
                        is ChangeAdded -> handler.onAdded(event, this)
                        is ChangeRemoved -> handler.onRemoved(event, this)
                        is ChangeUpdated -> handler.onUpdated(event, this)
                        is ChangeMoved -> handler.onMoved(event, this)
                        else -> {
                            // An event of any other type, null included, is reported through
                            // noWhenBranchMatched and ends the body with null.
                            CoroutineDebug.noWhenBranchMatched()
                            return null
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Logs the item, then runs the holder's processor on it and waits for it to finish.
            3 -> {
                val item = argument
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                    val processor = (subject as ProcessorHolder).processor
                    label2 = 1
                    // The processor is called with this task as its continuation. A suspended
                    // result pauses the body, and the label 1 resume only checks result before
                    // returning Unit.
                    if (processor.invoke(item, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Calls ResourceManager.update for the manager and key, with true as the third
            // argument, and waits for it.
            4 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val manager = subject as ResourceManager?
                    val key = argument as String?
                    label2 = 1
                    if (ResourceManager.update(manager, key, true, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Waits on the manager's ready gate, then forwards the captured configuration to the
            // manager's configuration target. The forward happens only after await has returned.
            5 -> {
                val manager = subject as ResourceManager
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val gate = manager.readyGate
                    label2 = 1
                    if (gate.await(this) === suspended) {
                        return suspended
                    }
                }
                // Reached both straight after a gate that did not suspend and on the label 1
                // resume. A failed await has already been rethrown above.
                manager.configurationTarget.onConfigurationChanged(argument as Configuration)
                return Unit
            }
            // Runs PageLoaderBlock id 4 with the status holder and update on Dispatchers.Main and
            // waits for it to finish.
            6 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val mainDispatcher = Dispatchers.Main
                    val block = PageLoaderBlock(subject as StatusHolder?, argument as StatusUpdate?, null, 4)
                    label2 = 1
                    if (CoroutineRunner.withContext(mainDispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same shape as body 6: PageLoaderBlock id 5, built with the source and holder, runs
            // on Dispatchers.Main.
            7 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val mainDispatcher = Dispatchers.Main
                    val block = PageLoaderBlock(subject as StatusSource?, argument as StatusHolder?, null, 5)
                    label2 = 1
                    if (CoroutineRunner.withContext(mainDispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Returns whatever the resolver yields for the key, COROUTINE_SUSPENDED included. On
            // the label 1 resume the delivered value becomes the result. An unknown label gives
            // null after the illegal-state report.
            8 -> {
                val state = label2
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val resolver = subject as KeyResolver
                    val key = argument as String?
                    label2 = 1
                    outcome = resolver.resolve(key, this)
                }
                return outcome
            }
            // Applies a page entry under the loader's lock, but only while the loader's generation
            // still equals the one captured in label2; otherwise the entry is dropped as stale.
            // The generation is released once whether the try block completes or throws. For
            // example, a task built with generation 3 after the loader has moved to 4 skips
            // applyEntry, yet release(3) still runs.
            9 -> {
                ResultChecks.throwOnFailure(result)
                try {
                    val loader = subject as PageLoader
                    val lock = loader.lock
                    val generation = label2
                    val entry = argument as PageEntry?
                    synchronized(lock) {
                        // The comparison runs inside the lock, so the generation cannot be checked
                        // against one value and applied under another within this block.
                        if (loader.generation.get() == generation) {
                            PageLoader.applyEntry(loader, null, entry, null, null)
                        }
                    }
                } catch (e: Throwable) {
                    // On a failure the generation is released before the exception is rethrown.
                    // The release after the try block is then skipped, so release runs once.
                    val loader = subject as PageLoader
                    val generation = label2
                    loader.release(generation)
                    throw e
                }
                (subject as PageLoader).release(label2)
                return Unit
            }
            // Records a successful load under the loader's lock when the generation still matches.
            // It stamps lastUpdated with the current time, clears lastError and sets loaded. If a
            // date was given, it also writes a copy of the current subscriber info, carrying that
            // date's millisecond time, into the store. As in body 9, the generation is released
            // once on both paths.
            10 -> {
                ResultChecks.throwOnFailure(result)
                try {
                    val loader = subject as PageLoader
                    val lock = loader.lock
                    val generation = label2
                    val date = argument as Date?
                    synchronized(lock) {
                        if (loader.generation.get() == generation) {
                            loader.lastUpdated = Date()
                            loader.lastError = null
                            loader.loaded = true
                            if (date != null) {
                                val current = loader.subscriberStore.current()
                                if (current != null) {
                                    val store = loader.subscriberStore
                                    val time = date.time
                                    // Same subscriber data, stamped with the new time.
                                    val updated = SubscriberInfo(
                                        current.id,
                                        current.name,
                                        current.primaryItems,
                                        current.secondaryItems,
                                        current.attributes,
                                        time
                                    )
                                    // The store's lock is taken while the loader's lock is held,
                                    // so here the two are always acquired in the order loader,
                                    // then store.
                                    synchronized(store.lock) {
                                        // accepts decides whether the stamped copy replaces the
                                        // current info; only an accepted copy is stored and marks
                                        // the store dirty.
                                        if (store.accepts(updated)) {
                                            store.info = updated
                                            store.dirty = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    val loader = subject as PageLoader
                    val generation = label2
                    loader.release(generation)
                    throw e
                }
                (subject as PageLoader).release(label2)
                return Unit
            }
            // Two steps: fetch an ActionResult from the source, then run PageLoaderBlock id 8 with
            // the handler and that result on Dispatchers.Main. Label 1 resumes with the fetched
            // result and continues to the main-thread step. Label 2 means that step has finished,
            // and the body returns Unit.
            11 -> {
                val state = label2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = subject as ActionSource
                    label2 = 1
                    value = source.invoke(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Reached directly or on the label 1 resume; in both cases value holds the
                // source's result, which may be null.
                val actionResult = value as ActionResult?
                val mainDispatcher = Dispatchers.Main
                val block = PageLoaderBlock(argument as ActionHandler?, actionResult, null, 8)
                // Switching to label 2 before the second call stops a resume from fetching again.
                label2 = 2
                if (CoroutineRunner.withContext(mainDispatcher, block, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Animates the holder's offset to 0.0f with the view data and waits for the animation
            // to finish.
            12 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val offset = (subject as ViewHolder).offset
                    val viewData = argument as ViewData?
                    label2 = 1
                    if (AnimatedValue.animateTo(offset, 0.0f, viewData, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects the holder's interactions as a flow into an EventCollector. The collector
            // shares a fresh list, counter and box for this run, together with the scope.
            13 -> {
                val holder = argument as ViewHolder
                val scope = subject as CoroutineScope?
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val list = ArrayList<Any?>()
                    val counter = IntCounter(0)
                    val box = ValueBox()
                    val flow = holder.interactions.asFlow()
                    val collector = EventCollector(box, holder, list, counter, scope)
                    // subject is cleared before suspending. The scope already lives in the
                    // collector, and the resume branch does not read it.
                    subject = null
                    label2 = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs the transaction body within the TransactionElement found in the scope's
            // context, raising refCount once on entry and lowering it once on each exit: normal
            // return, a failure thrown by the body, or a failure delivered on resume. If the
            // decrement goes below zero, the state error replaces the return or rethrow. Example:
            // 0 becomes 1 on entry and 0 on exit, so the value is returned; an exit that yields −1
            // ends in the error.
            14 -> {
                val state = label2
                val element: TransactionElement
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    element = subject as TransactionElement
                    value = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        // A failure delivered on resume still lowers the count before it is
                        // rethrown, matching the increment made on first entry.
                        if (element.refCount.decrementAndGet() >= 0) {
                            throw e
                        }
                        Failures.illegalState("Transaction was never started or was already released.")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val contextElement: CoroutineContext.Element? =
                        (subject as CoroutineScope).coroutineContext.get(TransactionElement.KEY)
                    // The cast requires the scope's context to hold a transaction element; a
                    // missing one fails here, before refCount changes.
                    element = contextElement as TransactionElement
                    element.refCount.incrementAndGet()
                    value = try {
                        val body = argument as TransactionBody
                        // The element is kept in subject so the label 1 resume lowers the same
                        // counter.
                        subject = element
                        label2 = 1
                        val outcome = body.invoke(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                        outcome
                    } catch (e: Throwable) {
                        if (element.refCount.decrementAndGet() >= 0) {
                            throw e
                        }
                        Failures.illegalState("Transaction was never started or was already released.")
                        return null
                    }
                }
                if (element.refCount.decrementAndGet() >= 0) {
                    return value
                }
                Failures.illegalState("Transaction was never started or was already released.")
                return null
            }
            // Sends the swipe offset to the target's scroll dispatcher after OffsetMath.scale has
            // applied −1.0f for a reversed swipe and 1.0f otherwise. The call passes false as the
            // second argument.
            15 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val swipe = subject as SwipeState
                    val direction = if (swipe.reversed) -1.0f else 1.0f
                    val dispatcher = (argument as SwipeTarget).scrollDispatcher
                    val delta = OffsetMath.scale(swipe.offset, direction)
                    label2 = 1
                    if (dispatcher.dispatch(delta, false, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects the holder's flow into a ValueCollector built with id 11 and the request.
            // The body ends once collection returns.
            16 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = (subject as DispatcherHolder).flow()
                    val collector = ValueCollector(11, argument as DataRequest?)
                    label2 = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same as body 16, but the ValueCollector is built with id 12 and carries the
            // response.
            17 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = (subject as DispatcherHolder).flow()
                    val collector = ValueCollector(12, argument as DataResponse?)
                    label2 = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Handles items from the reload channel until the shared counter reaches zero; on
            // first entry the counter must be positive. Each round checks that the scope is
            // active, receives one item, passes it to the handler and decrements the counter. A
            // decrement that reaches zero ends the body. Example: a counter of 2 handles two
            // items, decrementing to 1 and then 0, and returns Unit. Label 1 resumes after a
            // receive, and label 2 after the handler.
            18 -> {
                val reloadState = argument as ReloadState
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // Label 1: an item arrived while the body was suspended in receive. The
                        // handler saved in subject handles it, and label 2 is set first so the
                        // decrement follows on either path.
                        val handler = subject as SuspendHandler
                        ResultChecks.throwOnFailure(result)
                        subject = null
                        label2 = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // After a resumed handler call, a count still above zero falls through into
                    // the loop for the next item.
                    if (reloadState.counterHolder.counter.decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (reloadState.counterHolder.counter.get() <= 0) {
                        Failures.illegalState("Check failed.")
                        return null
                    }
                }
                // Receive and handle items until the pending count drops to zero.
                while (true) {
                    // Throws a CancellationException once the scope's job is cancelled, so no
                    // further item is received after cancellation.
                    reloadState.scope.coroutineContext.ensureActive()
                    val handler = reloadState.handler
                    val channel = reloadState.channel
                    // The handler is saved before receive, because the label 1 resume cannot read
                    // the loop's local.
                    subject = handler
                    label2 = 1
                    val received = EventChannel.receive(channel, this)
                    if (received === suspended) {
                        // break leaves the loop and returns COROUTINE_SUSPENDED. The later resume
                        // re-enters through the label branches and rejoins this loop.
                        break
                    }
                    subject = null
                    label2 = 2
                    if (handler.invoke(received, this) === suspended) {
                        break
                    }
                    if (reloadState.counterHolder.counter.decrementAndGet() == 0) {
                        return Unit
                    }
                }
                return suspended
            }
            // Collects the session holder's shared events into a SessionCollector. Whatever
            // collect returns, this body reports COROUTINE_SUSPENDED, and it returns Unit only
            // when resumed at label 1.
            19 -> {
                val state = label2
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val events = (subject as SessionHolder).sharedEvents
                val collector = SessionCollector(argument as SessionData?, 3)
                label2 = 1
                SharedEventFlow.collect(events, collector, this)
                return suspended
            }
            // Passes the request to the holder's handle method and waits for it.
            20 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val holder = subject as SessionHolder
                    val request = argument as SessionRequest?
                    label2 = 1
                    if (holder.handle(request, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Marks the controller busy, then runs a KeyEventBlock through
            // ScopeRunner.coroutineScope with UserInput priority, the controller's mutex and
            // scope, and the target. Busy is reset to false on normal completion, on a failure
            // thrown by the call, and on a failure delivered at resume.
            21 -> {
                val controller = subject as FocusController
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        controller.setBusy(false)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Busy is set before the try block, so every exit through the catch clauses
                    // below clears it.
                    controller.setBusy(true)
                    try {
                        val mutex = controller.mutex
                        val scope = controller.scope
                        val priority = InputPriority.UserInput
                        val target = argument as FocusTarget?
                        label2 = 1
                        if (ScopeRunner.coroutineScope(KeyEventBlock(priority, mutex, target, scope, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        controller.setBusy(false)
                        throw e
                    }
                }
                controller.setBusy(false)
                return Unit
            }
            22 -> {
                // A null popup ends the body at once with Unit. Otherwise the body waits for the
                // popup's display time and then dismisses its continuation if it is still waiting.
                val popup = subject as PopupState?
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (popup == null) {
                        return Unit
                    }
                    val data = popup.data
                    val duration = data.duration
                    val hasAction = data.action != null
                    val anchor = argument as PopupAnchor?
                    val baseTimeout = when (duration) {
                        // A short popup waits 4000 ms, a long one 10000 ms, and an indefinite one
                        // Long.MAX_VALUE, which waits without end.
                        PopupDuration.SHORT -> 4000L
                        PopupDuration.LONG -> 10000L
                        PopupDuration.INDEFINITE -> Long.MAX_VALUE
                    }
                    // Starts unbounded; only the branches below can shorten it. With no anchor,
                    // the base time is used as it is.
                    var timeout = Long.MAX_VALUE
                    if (anchor != null) {
                        val manager: AccessibilityManager = (anchor as AccessibilityHelper).manager
                        // Only a finite base time is passed to the accessibility manager; an
                        // indefinite one stays at Long.MAX_VALUE.
                        if (baseTimeout < Int.MAX_VALUE) {
                            // Content flags: icons and text, plus controls when there is an action.
                            var contentFlags = AccessibilityManager.FLAG_CONTENT_ICONS or
                                AccessibilityManager.FLAG_CONTENT_TEXT or AccessibilityManager.FLAG_CONTENT_CONTROLS
                            if (!hasAction) {
                                contentFlags = AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // On API 29 and later the manager supplies the timeout from the
                                // base time and content flags. If it returns Int.MAX_VALUE, the
                                // timeout remains Long.MAX_VALUE.
                                val recommended = manager.getRecommendedTimeoutMillis(baseTimeout.toInt(), contentFlags)
                                if (recommended != Int.MAX_VALUE) {
                                    timeout = recommended.toLong()
                                }
                            } else if (!hasAction || !manager.isTouchExplorationEnabled) {
                                timeout = baseTimeout
                            }
                        } else {
                            timeout = baseTimeout
                        }
                    } else {
                        timeout = baseTimeout
                    }
                    label2 = 1
                    if (Delays.delay(timeout, this) === suspended) {
                        return suspended
                    }
                }
                // Runs after the delay. popup is non-null here, because the null case returned
                // before the delay and subject is not changed.
                val continuation = popup!!.continuation
                // Only a continuation that is still incomplete is resumed with Dismissed, so a
                // popup that has already been answered is not resumed again here.
                if (continuation.state() is IncompleteState) {
                    continuation.resumeWith(PopupResult.Dismissed)
                }
                return Unit
            }
            23 -> {
                // Loads a remote update with an UpdateCallback tied to the controller, then sets
                // and emits a status. Any Exception other than cancellation is logged and sets
                // IDLE; a CancellationException is rethrown unchanged.
                val idle = UpdateStatus.IDLE
                val controller = argument as UpdateState
                val emitter = controller.statusEmitter
                val state = label2
                if (state != 0 && state != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On first entry the check runs outside the try block, so a failure passes
                // straight out. On resume it runs inside, so a failed load is logged and turns
                // into IDLE.
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    val loaded: Any?
                    if (state != 0) {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else {
                        val loader: UpdateLoader = subject as DefaultUpdateLoader
                        val callback = UpdateCallback(1, controller)
                        label2 = 1
                        loaded = loader.load(callback, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    val loadResult = loaded as LoadResult
                    // Example: a null update with a directive that is not an UpdateDirective gives
                    // IDLE. A non-null update, or an UpdateDirective, gives NEW_UPDATE_LOADED.
                    val status = if (loadResult.update == null && loadResult.directive !is UpdateDirective) {
                        idle
                    } else {
                        UpdateStatus.NEW_UPDATE_LOADED
                    }
                    controller.status = status
                    emitter.emit(status)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val logger = controller.logger
                    val code = UpdateErrorCode.UpdateFailedToLoad
                    val launched = controller.launchedUpdate()
                    var updateId: String? = null
                    if (launched != null) {
                        // The launched update's id, if any, is logged as lowercase text using
                        // Locale.ROOT, so the output does not vary with the device locale.
                        updateId = launched.id.toString().lowercase(Locale.ROOT)
                    }
                    logger.error("UpdatesController loadRemoteUpdate onFailure", e, code, updateId)
                    controller.status = idle
                    emitter.emit(idle)
                }
                return Unit
            }
            // Drains the image loader's channel through a ChannelCursor. Each hasNext that yields
            // true fetches one request and passes it to ImageLoader.process, and false ends the
            // body with Unit. The cursor is kept in subject across both kinds of suspension.
            24 -> {
                val loader = argument as ImageLoader
                val state = label2
                val cursor: ChannelCursor
                var hasNext: Any? = null
                var needsNext = true
                // Label 1 resumes with the answer from hasNext, so no new call is needed. Label 2
                // resumes after process, so hasNext must be called again.
                if (state != 0) {
                    if (state == 1) {
                        cursor = subject as ChannelCursor
                        ResultChecks.throwOnFailure(result)
                        hasNext = result
                        needsNext = false
                    } else {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        cursor = subject as ChannelCursor
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = loader.channel
                    cursor = ChannelCursor(channel)
                }
                if (needsNext) {
                    subject = cursor
                    label2 = 1
                    hasNext = cursor.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val request = cursor.next() as ImageRequest?
                    subject = cursor
                    label2 = 2
                    if (ImageLoader.process(loader, request, this) === suspended) {
                        // break and the loop's exit condition both return COROUTINE_SUSPENDED. The
                        // resume re-enters at label 2 after process, or at label 1 with the
                        // hasNext answer.
                        break
                    }
                    subject = cursor
                    label2 = 1
                    hasNext = cursor.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            // Awaits the captured list of deferred values and returns what awaitAll yields. When
            // the debug level is enabled for the log tag, it logs a message before and after.
            25 -> {
                val control = argument as CaptureControl?
                val state = label2
                val awaited: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    awaited = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (Log.isLoggable("CXCP", Log.DEBUG)) {
                        Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $control")
                    }
                    val deferred = subject as List<*>?
                    label2 = 1
                    // The awaited values are returned as they are, COROUTINE_SUSPENDED aside. On
                    // the label 1 resume they arrive as result.
                    awaited = DeferredUtils.awaitAll(deferred, this)
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                if (Log.isLoggable("CXCP", Log.DEBUG)) {
                    Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $control done")
                }
                return awaited
            }
            // Same shape as body 0: ContextBlock id 21 processes the list on the background
            // context, and the resulting list, possibly null, goes to the ResultListener.
            26 -> {
                val state = label2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val context = BackgroundContext.lazyContext.value
                    val block = ContextBlock(argument as List<*>?, null, 21)
                    label2 = 1
                    value = CoroutineRunner.withContext(context, block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                val list = value as List<*>?
                (subject as ResultListener).invoke(list)
                return Unit
            }
            // First asks the page loader, on its own context, for subscriber dimensions, and
            // converts a non-null answer at once. Otherwise it runs ContextBlock id 16 on the same
            // context. false gives Done.empty, and true passes the saved dimensions to toResult.
            // Label 1 resumes with the dimensions, and label 2 with the refresh result.
            27 -> {
                val pageLoader = (argument as ItemLoader).pageLoader
                val state = label2
                val dimensions: DimensionsResult?
                val refreshed: Any?
                if (state == 2) {
                    dimensions = subject as DimensionsResult?
                    ResultChecks.throwOnFailure(result)
                    refreshed = result
                } else {
                    val loaded: Any?
                    if (state != 0) {
                        if (state != 1) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val type = RequestType.SubscriberDimensions
                        label2 = 1
                        loaded = CoroutineRunner.withContext(pageLoader.context, PageRequestBlock(pageLoader, type, null, 1), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    dimensions = loaded as DimensionsResult?
                    if (dimensions != null) {
                        return ItemLoader.toResult(dimensions)
                    }
                    // The dimensions are kept in subject so the label 2 resume can pass them to
                    // toResult.
                    subject = dimensions
                    label2 = 2
                    refreshed = CoroutineRunner.withContext(pageLoader.context, ContextBlock(pageLoader, null, 16), this)
                    if (refreshed === suspended) {
                        return suspended
                    }
                }
                if (!(refreshed as Boolean)) {
                    return Done.empty
                }
                return ItemLoader.toResult(dimensions)
            }
            // Waits until the screen controller is ready, then runs the pending action. Label 1
            // continues to the action, and label 2 marks its completion.
            28 -> {
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val controller = subject as ScreenController
                    label2 = 1
                    if (controller.awaitReady(this) === suspended) {
                        return suspended
                    }
                }
                val action = argument as PendingAction
                // Setting label 2 before running the action stops a resume from waiting for
                // readiness again.
                label2 = 2
                if (action.run(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                // Fallback, id 29: starts a text input session for the field with the scope, its
                // input state and options, the layout for its current value, the IME action
                // reference, a FieldLambda, the focus handler, the local InputConfig and a
                // FieldCallback. It reports COROUTINE_SUSPENDED without checking what start
                // returned.
                val field = argument as Field
                val state = label2
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultChecks.throwOnFailure(result)
                        NothingValue.fail()
                    }
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = subject as CoroutineScope?
                val inputState = field.inputState
                val options = field.inputOptions
                val layout = field.layoutProvider.layoutFor(field.value)
                // A function reference to the field's onImeActionPerformed, passed to
                // TextInputSessions.start as the IME action handler.
                val imeAction = ImeActionReference(
                    1, field, Field::class.java, "onImeActionPerformed",
                    "onImeActionPerformed-KlQnJC8(I)Z", 8, 1
                )
                val lambda = FieldLambda(field, 12)
                val focusHandler = field.focusHandler
                // Reads the field's current InputConfig through LocalAccess from
                // Locals.localConfig; the nullable cast lets start receive null.
                val config = LocalAccess.currentValueOf(field, Locals.localConfig) as InputConfig?
                val callback = FieldCallback(field, 7)
                // label 1 is set before the call, so a later resume takes the label 1 branch
                // above, which ends in NothingValue.fail.
                label2 = 1
                TextInputSessions.start(scope, inputState, options, layout, imeAction, lambda, focusHandler, config, callback, this)
                return suspended
            }
        }
    }
}
