package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that tells whether the installed app is older than the remote config's minimum
 * version ([checkUpdateApp]).
 */
class UpdateCheckCoroutine(private val repository: AdConfigState) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        checkUpdateApp(repository, Ref.ObjectRef(), Ref.BooleanRef(), null)
}
