// Compile-only stand-in for an ExoPlayer class that only its pieces in unnamed use (FragmentSampleTable holds one).
package unnamed;

public final class TrackRunInfo {}
