/*
 * Lazy supplier of ViewModel creation extras, read fresh from the activity on each invocation
 * rather than captured once.
 */
package app.callbacks3

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// every variant returns the activity's default extras
class CreationExtrasProvider(private val activity: ComponentActivity, private val variant: Int) : Function0<CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras = activity.defaultViewModelCreationExtras
}
