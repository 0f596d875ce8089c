package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelHelper {

    /**
     * Returns the instance already held in viewModelStore for this class if there is one; the
     * factory runs only when the store has none.
     */
    fun createViewModel(
        kClass: KClass<*>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: sa.b_2
    ): ViewModel {
        val javaClass = kClass.java
        val factory = ha.a_2(kClass, scope, null, null)
        @Suppress("UNCHECKED_CAST")
        val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)
        // The cast is unchecked, so kClass must name a ViewModel subclass.
        return viewModelProvider.get(javaClass as Class<ViewModel>)
    }
}
