/*
 * Takes audio focus changes and reposts each one, with its focus code, to the main looper as a
 * FocusChangeRunnable bound to this listener.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioOwner owner;

    public AudioFocusListener(AudioOwner audioOwner) {
        this.owner = audioOwner;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        new Handler(Looper.getMainLooper()).post(new FocusChangeRunnable(this, focusChange));
    }
}
