/*
 * Runs a suspending-style block directly with a completion continuation. A thrown exception or an
 * immediate result is passed to completion, while COROUTINE_SUSPENDED leaves resumption to the
 * block.
 */
package app.coroutine

import functions.ContinuationBlock
import functions.ElementContinuationBlock
import kotlin.coroutines.experimental.Continuation
import kotlin.coroutines.experimental.intrinsics.COROUTINE_SUSPENDED

fun <R> ContinuationBlock<Continuation<R>, *>.startCoroutine(completion: Continuation<R>) {
    val result = try {
        this(completion)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        // Returning here keeps completion from also being resumed with a result.
        return
    }
    if (result !== COROUTINE_SUSPENDED)
        completion.resume(result as R)
}

fun <E, R> ElementContinuationBlock<E, Continuation<R>, *>.startCoroutineWithElement(element: E, completion: Continuation<R>) {
    val result = try {
        this(element, completion)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        return
    }
    if (result !== COROUTINE_SUSPENDED)
        completion.resume(result as R)
}
