/*
 * Creates a new CacheDirHolder for the given context on each call; the Lambda arity 1 matches its
 * single parameter.
 */
package ads.core

import android.content.Context
import kotlin.jvm.internal.Lambda

object CacheHolderFactory : Lambda<CacheDirHolder>(1), (Context) -> CacheDirHolder {
    override fun invoke(context: Context): CacheDirHolder {
        return CacheDirHolder(context)
    }
}
