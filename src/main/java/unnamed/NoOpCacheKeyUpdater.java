/*
 * Glide cache-key updater whose update writes nothing to the digest, so the option's value adds
 * nothing to the key.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

public class NoOpCacheKeyUpdater implements Option.CacheKeyUpdater<Object> {
    @Override
    public void update(@NonNull byte[] bytes, @NonNull Object obj, @NonNull MessageDigest messageDigest) {
    }
}
