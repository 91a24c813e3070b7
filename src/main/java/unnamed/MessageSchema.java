/*
 * Declares the per-type operations a message schema supplies. These are creating, checking
 * initialization, making immutable, comparing, hashing, merging from a MessageReader with zzqp
 * extensions, copying, sizing, and writing to a MessageWriter.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zzqp;

import java.io.IOException;

public interface MessageSchema<T> {
    public boolean isInitialized(T message);
    public T newInstance();
    public void makeImmutable(T message);
    public boolean messagesEqual(T first, T second);
    public int computeHashCode(T message);
    public void mergeFrom(T message, MessageReader reader, zzqp extensions) throws IOException;
    public void copyFrom(T target, T source);
    public int getSerializedSize(T message);
    public void writeTo(T message, MessageWriter writer) throws IOException;
}
