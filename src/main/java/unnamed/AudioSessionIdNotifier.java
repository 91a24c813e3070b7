/*
 * Holds a dispatcher and an audio session id so the callback can run later; run() passes the id to
 * onAudioSessionId on the listener that EventDispatcher.a returns.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public class AudioSessionIdNotifier implements Runnable {
  public final AudioRendererEventListener.EventDispatcher dispatcher;
  public final int audioSessionId;

  public AudioSessionIdNotifier(AudioRendererEventListener.EventDispatcher eventDispatcher, int audioSessionId) {
    this.dispatcher = eventDispatcher;
    this.audioSessionId = audioSessionId;
  }

  @Override
  public void run() {
    AudioRendererEventListener.EventDispatcher.a(this.dispatcher).onAudioSessionId(this.audioSessionId);
  }
}
