/*
 * When run, merges two parameter maps and passes the result, with the string from i.a(owner), to
 * f(...) on i.b(owner).
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PostParamsRunnable implements Runnable {

    public final com.facebook.ads.internal.adapters.i owner;
    public final Map params;
    public final Map extraParams;

    public PostParamsRunnable(com.facebook.ads.internal.adapters.i owner, Map params, Map extraParams) {
        this.owner = owner;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public void run() {
        // Nothing is sent when i.a(owner) is null or empty, since TextUtils.isEmpty covers both.
        if(!TextUtils.isEmpty(com.facebook.ads.internal.adapters.i.a(owner))) {
            Map<String, String> allParams = new HashMap<>();
            allParams.putAll(params);
            // extraParams is copied second, so its value wins on a shared key: {k=1} plus {k=2}
            // gives {k=2}.
            allParams.putAll(extraParams);
            if (com.facebook.ads.internal.adapters.i.b(owner) != null) {
                com.facebook.ads.internal.adapters.i.b(owner).f(com.facebook.ads.internal.adapters.i.a(owner), allParams);
            }
        }
    }
}
