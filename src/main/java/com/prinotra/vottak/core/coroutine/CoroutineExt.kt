/*
 * Extension helpers for checking a job's state, resuming continuations without throwing, reading
 * replayed values and starting flow collection.
 */
package com.prinotra.vottak.core.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

fun Job?.isReady(): Boolean {
    // A null job counts as ready, so callers can start work when nothing has been launched yet.
    return this == null || !isActive || isCompleted
}

fun <T> Continuation<T>.resumeSafety(value: T) {
    try {
        // Resuming an already resumed continuation throws IllegalStateException; here it is
        // printed instead of propagated.
        resume(value)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Reads a value from the replay cache synchronously; meant for flows that replay a single value.
 */
fun <T> SharedFlow<T>.lastValue(): T? {
    return replayCache.firstOrNull()
}

fun <T> Flow<T>.collectAsync(
    context: CoroutineContext,
    flowCollector: FlowCollector<T>
): Job {
    return CoroutineScope(context).launch {
        collect(flowCollector)
    }
}
