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
    /**
     * Static, so one value is shared by every instance.
     */
    public static int counter;

    public StateViewModel() {
        new MutableLiveData<>(3);
        this.activeFlag = new MutableLiveData<>(false);
        // These are aliases: activeState is activeFlag and visibleState is visibleFlag, one object
        // each.
        this.activeState = this.activeFlag;
        this.visibleFlag = new MutableLiveData<>(false);
        this.visibleState = this.visibleFlag;
        this.enabledFlag = new MutableLiveData<>(false);
        this.progressCount = new MutableLiveData<>(0);
        // setValue must run on the main thread, so this constructor must run there too.
        this.activeState.setValue(false);
        this.visibleState.setValue(false);
    }
}
