/*
 * Returns the activity's default ViewModelProvider factory each time it is invoked, without
 * keeping a copy.
 */
package app.callbacks3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLookup(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
