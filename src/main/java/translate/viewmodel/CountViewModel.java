/*
 * Holds one integer LiveData, count, which starts at 0.
 */
package translate.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CountViewModel extends ViewModel {

    public final MutableLiveData<Integer> count = new MutableLiveData<>(0);
}
