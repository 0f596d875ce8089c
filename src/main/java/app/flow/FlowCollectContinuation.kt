package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend function that forwards each value it receives to this collector.
 */
fun FlowCollector<Any?>.flowCollectContinuation(): suspend (Any?) -> Unit = { value ->
    emit(value)
}
