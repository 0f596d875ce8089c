package app.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

// Sends the element; a failed send is reported as a closed result.
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> CoroutineScope.resultCallCoroutine(
    process: SendChannel<T>,
    imageInput: T,
): ChannelResult<Unit> {
    // runCatching also catches CancellationException, so the caller's cancellation is rethrown
    // below instead of being returned as a closed result.
    val result = kotlin.runCatching {
        process.send(imageInput)
    }
    if (result.exceptionOrNull() is CancellationException) currentCoroutineContext().ensureActive()
    return if (result.isFailure) {
        ChannelResult.closed(result.exceptionOrNull())
    } else {
        ChannelResult.success(Unit)
    }
}
