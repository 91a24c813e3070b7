/*
 * Wraps one construction of com.facebook.ads.internal.h.c.a_2 from the stored Context in a
 * Callable, so call() can run it on whatever executor receives this task.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class AdInfoCallable implements Callable {

  public final com.facebook.ads.internal.h.c source;
  public final Context context;

  public AdInfoCallable(
      com.facebook.ads.internal.h.c source,
      Context context) {
    this.source = source;
    this.context = context;
  }

  @Override
  public Object call() {
    return buildInfo();
  }

  public com.facebook.ads.internal.h.c.a_2 buildInfo() {
    return new com.facebook.ads.internal.h.c.a_2(context);
  }
}
