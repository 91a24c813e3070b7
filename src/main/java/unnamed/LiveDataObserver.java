/*
 * Forwards each value it observes into the holder's liveData through setValue, which must be
 * called on the main thread.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class LiveDataObserver implements Observer {
    public final LiveDataHolder holder;

    public LiveDataObserver(LiveDataHolder liveDataHolder) {
        this.holder = liveDataHolder;
    }


    @Override
    public void onChanged(@Nullable Object o) {
        holder.liveData.setValue(o);
    }
}
