/*
 * ViewModel factory that resolves instances from a Koin scope using the given qualifier. Each
 * create call wraps the optional parameter supplier and the creation extras in an
 * AndroidParametersHolder, which is handed to scope.get as a lambda.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewModelFactory(
    private val modelClass: KClass<*>,
    private val scope: Scope,
    private val scopeProvider: Qualifier?,
    private val scopeFactory: (() -> ParametersHolder)?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val parameters = AndroidParametersHolder(scopeFactory, extras)
        // The requested Class argument is not consulted: the stored class alone picks the
        // instance, and the result is cast unchecked to T.
        return scope.get(this.modelClass, scopeProvider, { parameters }) as T
    }

}
