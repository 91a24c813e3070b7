/*
 * Subtitle with a single event at time 0 that shows a fixed cue list from then on; EMPTY has no
 * cues.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

public final class CueSubtitle implements Subtitle {
    public static final CueSubtitle EMPTY = new CueSubtitle();
    public final List<Cue> cues;

    public CueSubtitle(Cue text) {
        this.cues = Collections.singletonList(text);
    }

    public CueSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the one event at index 0 is still ahead; from 0 on none remain, so -1 is
        // returned.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 is accepted because getEventTimeCount is 1.
        Assertions.checkArgument(index == 0);
        return 0;
    }
}
