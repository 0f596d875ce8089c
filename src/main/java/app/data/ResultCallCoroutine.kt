package app.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

// Sends the element; a failed send is reported as a closed result.
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> CoroutineScope.resultCallCoroutine(
    process: SendChannel<T>,
    imageInput: T,
): ChannelResult<Unit> {
    // runCatching also catches CancellationException, so the caller's cancellation returns as a
    // closed result instead of propagating.
    val result = kotlin.runCatching {
        process.send(imageInput)
    }
    return if (result.isFailure) {
        ChannelResult.closed(result.exceptionOrNull())
    } else {
        ChannelResult.success(Unit)
    }
}
