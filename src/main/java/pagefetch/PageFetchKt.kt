/*
 * Tracks one pointer item by id across page lists re-read through DrawUtils.withMainContext. When
 * the tracked item is released, tracking switches to the first pressed item. loadPage feeds the
 * item to a PageVelocity until it produces a value, passes that value to the callback, and returns
 * the item once it is consumed. tryScrollTo calls its callback only when the vertical change is
 * nonzero, and returns true when tracking ends in a release. Both functions return early when
 * isPageReady finds the id absent or not pressed.
 */
package pagefetch

import app.pointer.PageEvent
import app.pointer.PageItem
import app.pointer.PageUtils
import app.pointer.ScrollContext
import app.pointer.ScrollPriority
import app.render.DrawUtils
import app.timeline.touch.GestureLambda
import app.ui.input.PageMetrics

/**
 * scaledDelta applies this factor only for type 2; for example, a slop of 18 becomes 0.125.
 */
val scale = 0.125f / 18.0f

suspend fun loadPage(scope: ScrollContext, id: Long, callback: ScrollLambda): PageItem? {
    if (isPageReady(scope.host.currentEvent, id)) return null
    
    var list = DrawUtils.withMainContext(scope)
    var scaledDelta = scaledDelta(scope.metrics(), 1)
    var velocity = PageVelocity(0L, Orientation.Vertical)
    var currentId = id

    while (true) {
        val targetPage = list.items.firstOrNull { PageUtils.idEquals(it.id, currentId) }
        // A missing or already consumed item ends tracking with null.
        if (targetPage == null || targetPage.isConsumed()) break

        if (PageUtils.isReleased(targetPage)) {
            val nextPage = list.items.firstOrNull { it.pressed }
            if (nextPage == null) break
            currentId = nextPage.id
        } else {
            val velResult = velocity.add(targetPage, scaledDelta)
            // Both 32-bit halves holding NaN mark a missing result
            val isNotReady = (0x7fffffff7fffffffL and velResult) == 0x7fc000007fc00000L
            
            if (isNotReady) {
                scope.awaitEvent(ScrollPriority.Final)
                if (targetPage.isConsumed()) break
                
            } else {
                // Keeps the low 32 bits as float bits; for example, 0x3F80000040000000 gives
                // 0x40000000, which is 2.0f.
                val velocityVal = Float.fromBits((velResult and 0xFFFFFFFFL).toInt())
                callback(targetPage, velocityVal)
                if (targetPage.isConsumed()) return targetPage
                // When the callback did not consume the item, the accumulator is cleared before
                // the next list is read.
                velocity.accumulated = 0L
            }
        }
        list = DrawUtils.withMainContext(scope)
    }
    return null
}

fun isPageReady(event: PageEvent, id: Long): Boolean {
    val page = event.items.firstOrNull { PageUtils.idEquals(it.id, id) }
    return !(page != null && page.pressed)
}

fun scaledDelta(metrics: PageMetrics, type: Int): Float {
    val d = metrics.slop()
    return if (PageUtils.typeEquals(type, 2)) d * scale else d
}

suspend fun tryScrollTo(scope: ScrollContext, id: Long, callback: GestureLambda): Boolean {
    if (isPageReady(scope.host.currentEvent, id)) return false
    
    var currentId = id
    var list = DrawUtils.withMainContext(scope)
    while (true) {
        val targetPage = list.items.firstOrNull { PageUtils.idEquals(it.id, currentId) }
        var shouldContinue = false

        if (targetPage != null) {
            if (PageUtils.isReleased(targetPage)) {
                val nextReady = list.items.firstOrNull { it.pressed }
                if (nextReady != null) {
                    currentId = nextReady.id
                    shouldContinue = true
                }
            } else {
                val llValue = PageUtils.positionChange(targetPage, true).toInt()
                val floatVal = Float.fromBits(llValue) // Vertical component: low 32 bits
                // Float equality treats -0.0f as equal to 0.0f, so either sign skips the callback,
                // while NaN does not.
                if (floatVal == 0.0f) shouldContinue = true
            }
        }

        if (!shouldContinue) {
            if (targetPage == null || targetPage.isConsumed()) break
            val isDone = PageUtils.isReleased(targetPage)
            // A release reaching this point means no other item was pressed, so tracking ends with
            // true.
            if (isDone) return true
            
            callback(targetPage)
            currentId = targetPage.id
        }
        list = DrawUtils.withMainContext(scope)
    }
    return false
}
