/*
 * Holds screen state as LiveData: three boolean flags start at false and a counter starts at 0.
 * activeState, visibleState, translateCount and uiState are the same objects as activeFlag,
 * visibleFlag, progressCount and enabledFlag, so a write under either name reaches the same
 * observers.
 */
package translate.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {

    public final MutableLiveData<Boolean> activeFlag;
    public final MutableLiveData<Integer> progressCount;
    public final MutableLiveData<Boolean> activeState;
    public final MutableLiveData<Boolean> visibleFlag;
    public final MutableLiveData<Boolean> visibleState;
    public final MutableLiveData<Boolean> enabledFlag;
    /** Same object as progressCount: how many translations were made since the last ad. */
    public final MutableLiveData<Integer> translateCount;
    /** Same object as enabledFlag: the purchase state the home screen shows. */
    public final MutableLiveData<Boolean> uiState;
    /**
     * Static, so one value is shared by every instance; it stays 0 until other code assigns it.
     */
    public static int translateLimit;

    public StateViewModel() {
        new MutableLiveData<>(3);
        this.activeFlag = new MutableLiveData<>(false);
        this.activeState = this.activeFlag;
        this.visibleFlag = new MutableLiveData<>(false);
        this.visibleState = this.visibleFlag;
        this.enabledFlag = new MutableLiveData<>(false);
        this.progressCount = new MutableLiveData<>(0);
        this.translateCount = this.progressCount;
        this.uiState = this.enabledFlag;
        // LiveData.setValue must run on the main thread, so this constructor must be called there.
        this.activeState.setValue(false);
        this.visibleState.setValue(false);
    }
}
