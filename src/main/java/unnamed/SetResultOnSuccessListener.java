/*
 * Completes a TaskCompletionSource with whatever value a task succeeds with, so the success of one
 * task resolves another.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetResultOnSuccessListener implements OnSuccessListener {
  public final TaskCompletionSource source;

  public SetResultOnSuccessListener(TaskCompletionSource source) {
    this.source = source;
  }

  /**
   * Static factory that returns a new listener on each call; no instance is shared.
   */
  public static OnSuccessListener create(TaskCompletionSource source) {
    return new SetResultOnSuccessListener(source);
  }

  @Override
  public void onSuccess(Object value) {
    source.setResult(value);
  }
}
