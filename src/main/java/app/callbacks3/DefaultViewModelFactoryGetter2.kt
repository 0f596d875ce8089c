/*
 * Returns the given activity's default ViewModelProvider.Factory each time it is invoked, so
 * callers can obtain the factory lazily.
 */
package app.callbacks3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryGetter2(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
