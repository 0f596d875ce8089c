/*
 * Picks a ViewModel class by integer index and builds it through ViewModelHelper, bound to the
 * activity's ViewModel store, default creation extras and Koin scope. It is also a no-argument
 * function, so callers can simply invoke it, and invoke delegates to createViewModel.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dictionary.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import app.viewmodel.ViewModelHelper
import translate.viewmodel.ConversationViewModel
import translate.viewmodel.ConversationViewModel2
import translate.viewmodel.CountViewModel
import translate.viewmodel.TranslateViewModel

class ActivityViewModelSupplier(
    private val activity: ComponentActivity,
    private val index: Int
) : () -> ViewModel {
    override fun invoke(): ViewModel = createViewModel()

    fun createViewModel(): ViewModel = ViewModelHelper.createViewModel(
        when(index){
            0 -> DictionaryViewModel::class
            1 -> dic.input.DictionaryViewModel::class
            2 -> TranslateViewModel::class
            3 -> TranslateViewModel::class
            4 -> ConversationViewModel::class
            5 -> TranslateViewModel::class
            6 -> TranslateViewModel::class
            7 -> TranslateViewModel::class
            8 -> CountViewModel::class
            9 -> ConversationViewModel2::class
            10 -> ConversationViewModel2::class
            else -> TranslateViewModel::class
        },
        activity.viewModelStore,
        activity.defaultViewModelCreationExtras,
        activity.getKoinScope(),
    )
}
