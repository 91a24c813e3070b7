/*
 * Cue with a zIndex whose natural order is descending: compareTo returns -1 when this cue's zIndex
 * is higher, so sorting puts higher zIndex cues first.
 */
package unnamed;

import android.text.Layout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.text.Cue;

public final class OrderedCue extends Cue implements Comparable<OrderedCue> {
    public final int zIndex;

    public OrderedCue(
            CharSequence text,
            Layout.Alignment textAlignment,
            float line,
            int lineType,
            int lineAnchor,
            float position,
            int positionAnchor,
            float size,
            boolean windowColorSet,
            int windowColor,
            int zIndex) {
        super(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size,
                windowColorSet, windowColor);
        this.zIndex = zIndex;
    }

    @Override
    public int compareTo(@NonNull OrderedCue another) {
        int anotherZIndex = another.zIndex;
        // Example: this zIndex 5 against another's 2 gives -1, so this cue sorts first; equal
        // indices give 0 and keep their order under a stable sort.
        return anotherZIndex < zIndex ? -1 : anotherZIndex > zIndex ? 1 : 0;
    }
}
