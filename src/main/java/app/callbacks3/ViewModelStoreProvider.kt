package app.callbacks3

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// every variant returns the activity's own store
class ViewModelStoreProvider(private val activity: ComponentActivity, private val variant: Int) : Function0<ViewModelStore> {
    /**
     * Read on every invoke, not captured when the provider is built.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}
