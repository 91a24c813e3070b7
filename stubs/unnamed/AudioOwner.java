// Stand-in for the media library's audio-focus owner (compile-only: unnamed.AudioFocusListener holds one).
package unnamed;

public class AudioOwner {
}
