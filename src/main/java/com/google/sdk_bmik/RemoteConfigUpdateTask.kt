package com.google.sdk_bmik

import android.content.Context
import com.google.firebase.remoteconfig.ConfigUpdate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a Firebase Remote-Config-onUpdate notification so it can be run as a coroutine-based
 * suspend operation. Invokes the configuration controller's processing method with the provided update,
 * suspending until the processing completes.
 *
 * @param controller The config state controller to handle the update processing.
 * @param context The context to use for processing the update.
 * @param update The ConfigUpdate object representing the Firebase Remote Config update.
 */
internal class RemoteConfigUpdateTask(
    private val controller: AdConfigState,
    private val context: Context,
    private val update: ConfigUpdate
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java listener launches, with the continuation argument of a coroutine body. */
    constructor(
        controller: AdConfigState,
        context: Context,
        update: ConfigUpdate,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
    ) : this(controller, context, update)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspend function to process the Firebase Remote Config update.
     *
     * <p>This method delegates to the controller's asynchronous processing function,
     * suspending execution until it completes.</p>
     */
    internal suspend fun run() {
        // Runs inside the caller's coroutine. Anything thrown by handleConfigUpdate is not caught
        // here and reaches whoever awaits run().
        controller.handleConfigUpdate(context, update)
    }
}
