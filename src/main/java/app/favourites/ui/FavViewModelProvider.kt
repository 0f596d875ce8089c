/*
 * Builds the ViewModel chosen by an action number for a fragment, so the instance can serve as a
 * () -> ViewModel producer. Every branch calls ViewModelHelper.createViewModel with the chosen
 * class, the viewModelStore of the fragment returned by ownerProducer, the fragment's default
 * creation extras and its Koin scope; only the class differs. The file opts in to KoinInternalApi
 * for these Koin calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.favourites.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dic.input.DictionaryViewModel
import welnovel.WelnoVelViewModel
import org.koin.android.ext.android.getKoinScope
import translate.viewmodel.ConversationViewModel
import translate.viewmodel.ConversationViewModel2
import translate.viewmodel.TranslateViewModel
import app.viewmodel.ViewModelHelper

class FavViewModelProvider(
    val fragment: Fragment,
    val ownerProducer: FragmentProvider,
    val action: Int
) : () -> ViewModel {
    /**
     * invoke just forwards, so each call to the producer goes through createViewModel again.
     */
    override fun invoke(): ViewModel = createViewModel()

    /**
     * Action 0 gives WelnoVelViewModel, 1 DictionaryViewModel, 3 and 4 ConversationViewModel, and
     * 6 ConversationViewModel2. Values 2, 5 and any other give TranslateViewModel.
     */
    fun createViewModel(): ViewModel = when (action) {
        0 -> ViewModelHelper.createViewModel(
            WelnoVelViewModel::class,
            ownerProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()
        )
        1 -> ViewModelHelper.createViewModel(
            DictionaryViewModel::class,
            ownerProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()
        )
        2 -> ViewModelHelper.createViewModel(
            TranslateViewModel::class,
            ownerProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()
        )
        3 -> ViewModelHelper.createViewModel(
            ConversationViewModel::class,
            ownerProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()
        )
        4 -> ViewModelHelper.createViewModel(
            ConversationViewModel::class,
            ownerProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()
        )
        5 -> ViewModelHelper.createViewModel(
            TranslateViewModel::class,
            ownerProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()
        )
        6 -> ViewModelHelper.createViewModel(
            ConversationViewModel2::class,
            ownerProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()
        )
        else -> ViewModelHelper.createViewModel(
            TranslateViewModel::class,
            ownerProducer().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.getKoinScope()
        )
    }
}
