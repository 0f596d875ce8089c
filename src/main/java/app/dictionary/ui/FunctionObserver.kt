/*
 * Adapts a function into a LiveData Observer that passes each value to it. equals and hashCode use
 * only the wrapped function and ignore kind, so two wrappers of one function count as the same
 * observer.
 */
package app.dictionary.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T) -> Unit,
    private val kind: Int
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                this.function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
