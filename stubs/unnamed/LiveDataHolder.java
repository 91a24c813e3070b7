// Stand-in for a lifecycle library holder of a LiveData (compile-only: unnamed.LiveDataObserver sets its value).
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class LiveDataHolder {
    public MutableLiveData liveData;
}
