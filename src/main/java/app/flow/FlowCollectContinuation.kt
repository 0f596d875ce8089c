package app.flow

import x8.ValueCollector

/**
 * Suspend function that forwards each value it receives to this collector.
 */
fun ValueCollector<Any?>.flowCollectContinuation(): suspend (Any?) -> Unit = { value ->
    emit(value)
}
