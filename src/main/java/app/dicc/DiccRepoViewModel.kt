package app.dicc

import androidx.lifecycle.ViewModel
import com.helper.language.repository.DiccRepoo

/** View model that hands the dictionary repository to the screens that ask Koin for it. */
class DiccRepoViewModel(val repository: DiccRepoo) : ViewModel()
