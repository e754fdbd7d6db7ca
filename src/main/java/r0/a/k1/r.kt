@file:JvmName("r")

package r0.a.k1

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val a_4 = p("NO_THREAD_ELEMENTS")

// Counts the thread context elements; a single element is kept as itself.
@JvmField
val b_3: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        val inCount = countOrElement as? Int
        // A non-Int accumulator is one element kept as itself, counted as one. Three elements go
        // 0, element, 2, 3.
        val count = inCount ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement
    }
}

// Finds the first thread context element of the context.
@JvmField
val c_3: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
    found ?: element as? ThreadContextElement<*>
}

// Updates each thread context element and records its old state.
@JvmField
val d: (u, CoroutineContext.Element) -> u = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        val threadElement = element as ThreadContextElement<Any?>
        val oldState = threadElement.updateThreadContext(state.a)
        val index = state.d
        state.b[index] = oldState
        state.d = index + 1
        state.c[index] = threadElement
    }
    state
}

fun a(ctx: CoroutineContext, oldState: Any?) {
    // This marker from b means no element was updated.
    if (oldState === a_4) return
    if (oldState is u) {
        // Restores in reverse order of the updates.
        for (i in oldState.c.size - 1 downTo 0) {
            oldState.c[i]!!.restoreThreadContext(ctx, oldState.b[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val threadState = ctx.fold(null, c_3) as ThreadContextElement<Any?>
        threadState.restoreThreadContext(ctx, oldState)
    }
}

fun b(ctx: CoroutineContext, countOrElement: Any?): Any? {
    // Null makes the elements be counted again from the context.
    val count = countOrElement ?: ctx.fold(0, b_3)!!
    return when {
        count == 0 -> a_4
        // Several elements share one fold that records each old state; a single element returns
        // its own old state directly.
        count is Int -> ctx.fold(u(ctx, count), d)
        else -> (count as ThreadContextElement<*>).updateThreadContext(ctx)
    }
}
