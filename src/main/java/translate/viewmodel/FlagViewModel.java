/*
 * Holds one boolean LiveData starting at false, and flagView refers to the same object as flag.
 */
package translate.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {

    public final MutableLiveData<Boolean> flag = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> flagView = flag;
}
