/*
 * Wraps a stream so that at most a fixed number of bytes can be read or skipped. Each read and
 * skip subtracts the bytes actually consumed from bytesRemaining, and once the count is zero the
 * stream reports end of stream (-1). mark saves the count and reset restores it together with the
 * inner stream's position.
 */
package unnamed;

import com.google.android.gms.internal.firebase_messaging.zzg;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public long bytesRemaining;
    /**
     * A value of -1 means mark has not been called, and reset rejects that case.
     */
    public long markPosition = -1;

    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        zzg.zza(in);
        this.bytesRemaining = limit;
    }

    @Override
    public final int available() throws IOException {
        // The cast cannot overflow, because the minimum is at most in.available(), which is an
        // int.
        return (int) Math.min(in.available(), bytesRemaining);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        in.mark(readLimit);
        markPosition = bytesRemaining;
    }

    @Override
    public final int read() throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        int result = in.read();
        if (result != -1) {
            --bytesRemaining;
        }
        return result;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (markPosition == -1) {
            throw new IOException("Mark not set");
        }

        in.reset();
        bytesRemaining = markPosition;
    }

    @Override
    public final long skip(long n) throws IOException {
        // in.skip may skip fewer bytes than asked, so only the returned count is subtracted.
        n = Math.min(n, bytesRemaining);
        n = in.skip(n);
        bytesRemaining -= n;
        return n;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        // With 4 bytes remaining and len 8, only 4 bytes are requested.
        len = (int) Math.min(len, bytesRemaining);
        len = in.read(b, off, len);
        if (len != -1) {
            bytesRemaining -= len;
        }
        return len;
    }
}
