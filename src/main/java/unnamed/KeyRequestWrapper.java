package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

/**
 * Adapts the platform MediaDrm.KeyRequest to ExoMediaDrm.KeyRequest. The data and the default URL
 * are returned unchanged from the wrapped request.
 */
public class KeyRequestWrapper implements ExoMediaDrm.KeyRequest {
    public final FrameworkMediaDrm drm;
    public final android.media.MediaDrm.KeyRequest request;

    public KeyRequestWrapper(FrameworkMediaDrm drm, android.media.MediaDrm.KeyRequest request) {
        this.drm = drm;
        this.request = request;
    }

    @Override
    public byte[] getData() {
        return this.request.getData();
    }

    @Override
    public String getDefaultUrl() {
        return this.request.getDefaultUrl();
    }
}
