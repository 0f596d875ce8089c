package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.parameters.ParametersHolder
import app.provider.ScopeProvider
import app.scope.KoinScope
import kotlin.reflect.KClass

class ViewModelFactory(
    private val modelClass: KClass<*>,
    private val scope: KoinScope,
    private val scopeProvider: ScopeProvider?,
    private val scopeFactory: (() -> ParametersHolder?)?,
) : ViewModelProvider.Factory {

    /**
     * The class the provider passes in is ignored; the instance always comes from the
     * constructor's modelClass, resolved in the given scope.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val parameters = ParametersHolder(scopeFactory, extras)
        return scope.resolve({ parameters }, this.modelClass, scopeProvider) as T
    }

}
