/*
 * Reads the priority and type query parameters from the stored Uri and passes them with the
 * headers to b.a.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class UrlPriorityTask
    extends com.facebook.ads.internal.a.b {

  public final Uri uri;
  public final Map<String, String> headers;

  public UrlPriorityTask(
      Context context,
      com.facebook.ads.internal.s.c state,
      String placementId,
      Uri uri,
      Map<String, String> headers) {
    super(context, state, placementId);
    this.uri = uri;
    this.headers = headers;
  }

  @Override
  public void a() {
    com.facebook.ads.internal.s.f priority =
        com.facebook.ads.internal.s.f.IMMEDIATE;
    // A missing or empty parameter keeps IMMEDIATE; otherwise it is taken as an index into
    // values(), so priority=1 picks the second constant, while text like abc or an index out of
    // range throws and is caught, leaving IMMEDIATE.
    String priorityParam = uri.getQueryParameter("priority");
    if (!TextUtils.isEmpty(priorityParam)) {
      try {
        priority =
            com.facebook.ads.internal.s.f.values()[Integer.valueOf(priorityParam)];
      } catch (Exception e) {
        // keep default value
      }
    }
    b.a(
        c_3,
        headers,
        uri.getQueryParameter("type"),
        priority);
  }
}
