/*
 * Returns the ViewModel of the given class from a ViewModelStore, creating it through
 * ViewModelFactory with the Koin scope when the store has none yet.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel2.ViewModelFactory
import kotlin.reflect.KClass
import org.koin.core.scope.Scope

object ViewModelHelper {

    fun createViewModel(
        kClass: KClass<*>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope
    ): ViewModel {
        val javaClass = kClass.java
        val factory = ViewModelFactory(kClass, scope, null, null)
        @Suppress("UNCHECKED_CAST")
        val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)
        // The provider keys the instance by class name, so repeated calls with one class and store
        // return the same instance.
        return viewModelProvider.get(javaClass as Class<ViewModel>)
    }
}
