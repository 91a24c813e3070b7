package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/** Holds data corresponding to a single track fragment. */
public final class FragmentSampleTable {

    public long baseOffset;
    public long dataOffset;

    public boolean needsInit;
    public boolean dataPending;
    public int sampleCount;
    public long[] timestamps;
    public int[] sampleFlags;
    public int[] sampleDurations;
    public int[] sampleSizes;
    public long[] sampleOffsets;
    public boolean[] keyframeFlags;
    public boolean[] encryptionFlags;

    public TrackEncryptionBox encryptionBox;
    public int dataLength;
    public long lastPosition;
    public int sampleCapacity;
    public ParsableByteArray dataBuffer;
    public TrackRunInfo fragment;
    public long trackRunStart;

    public FragmentSampleTable() {
    }

    /** Resets the table. */
    public void reset() {
        // The arrays and the data buffer are kept, so their capacity is reused by the next
        // fragment.
        sampleCount = 0;
        lastPosition = 0;
        needsInit = false;
        dataPending = false;
        encryptionBox = null;
    }

    /**
     * Ensures the data buffer can hold {@code length} bytes and marks its data as pending.
     *
     * @param length The required buffer length.
     */
    public void ensureBuffer(int length) {
        // The buffer is replaced only when it is missing or its limit is too small. A larger
        // buffer is reused, and dataLength records how many bytes are meaningful.
        if (dataBuffer == null || dataBuffer.limit() < length) {
            dataBuffer = new ParsableByteArray(length);
        }
        dataLength = length;
        dataPending = true;
        // Both flags stay set until readFromInput or readFromArray fills the buffer.
        needsInit = true;
    }

    /**
     * Prepares the per-sample arrays, growing them when they are too small.
     *
     * @param sampleCount      The number of entries needed in the timestamp and flag arrays.
     * @param sampleBufferSize The number of entries needed in the remaining per-sample arrays.
     */
    public void allocateSampleArrays(int sampleCount, int sampleBufferSize) {
        this.sampleCount = sampleCount;
        this.sampleCapacity = sampleBufferSize;
        // timestamps and sampleFlags always grow together, and only sampleFlags' length is
        // checked.
        if (sampleFlags == null || sampleFlags.length < sampleCount) {
            timestamps = new long[sampleCount];
            sampleFlags = new int[sampleCount];
        }
        // Reused arrays are not cleared, so entries past the current counts keep values from an
        // earlier fragment.
        if (sampleDurations == null || sampleDurations.length < sampleBufferSize) {
            // This adds 25% headroom so slightly larger fragments skip reallocation. For example,
            // 80 entries gives arrays of 100.
            int newCapacity = (sampleBufferSize * 125) / 100;
            sampleDurations = new int[newCapacity];
            sampleSizes = new int[newCapacity];
            sampleOffsets = new long[newCapacity];
            keyframeFlags = new boolean[newCapacity];
            encryptionFlags = new boolean[newCapacity];
        }
    }

    /**
     * Reads data into the {@code dataBuffer}.
     */
    public void readFromInput(ExtractorInput input) throws IOException, InterruptedException {
        // ensureBuffer must have run first. This blocks until exactly dataLength bytes are read,
        // and position 0 restarts parsing at the first byte.
        input.readFully(dataBuffer.data, 0, dataLength);
        dataBuffer.setPosition(0);
        dataPending = false;
    }

    /**
     * Reads data from the {@code buffer}.
     */
    public void readFromArray(ParsableByteArray buffer) {
        // This consumes dataLength bytes from the source buffer, advancing its position by that
        // amount.
        buffer.readBytes(dataBuffer.data, 0, dataLength);
        dataBuffer.setPosition(0);
        dataPending = false;
    }

    public long getSampleEnd(int index) {
        // This is the offset just past the sample. For example, offset 1000 and size 250 give
        // 1250. The index must be below the arrays' length.
        return sampleOffsets[index] + sampleSizes[index];
    }

}
