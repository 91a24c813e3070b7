/*
 * Continuation that gathers every page of a Firebase Storage listing into one result. Each run
 * adds one page's prefixes and items to the shared lists. If there is a page token, it asks
 * StorageReference.a for the next page and chains itself again on the executor. Otherwise it
 * completes taskSource with a ListResult holding everything collected. If any page fails,
 * taskSource gets that page's exception instead.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import java.util.List;
import java.util.concurrent.Executor;

public class PageListContinuation implements Continuation<ListResult, Task<Void>> {
  public final StorageReference storageRef;
  public final List<StorageReference> prefixes;
  public final List<StorageReference> items;
  public final Executor executor;
  public final TaskCompletionSource<ListResult> taskSource;

  public PageListContinuation(
      StorageReference storageRef,
      List<StorageReference> prefixes,
      List<StorageReference> items,
      Executor executor,
      TaskCompletionSource<ListResult> taskSource) {
    this.storageRef = storageRef;
    this.prefixes = prefixes;
    this.items = items;
    this.executor = executor;
    this.taskSource = taskSource;
  }

  @Override
  public Task<Void> then(@NonNull Task<ListResult> task) {
    if (task.isSuccessful()) {
      ListResult listResult = task.getResult();

      prefixes.addAll(listResult.getPrefixes());
      items.addAll(listResult.getItems());

      // Fetch the next page and continue with this same continuation until no page token is left.
      if (listResult.getPageToken() != null) {
        // The shared lists and taskSource carry over from page to page. For example, three pages
        // of 2, 2 and 1 items end as a single ListResult of 5 items.
        StorageReference.a(storageRef, null, listResult.getPageToken()).continueWithTask(executor, this);
      } else {
        taskSource.setResult(
            new ListResult(prefixes, items, /*pageToken=*/ null));
      }
    } else {
      taskSource.setException(task.getException());
    }
    // The task returned here is already complete and says nothing about the listing. The real
    // outcome arrives only through taskSource's task.
    return Tasks.forResult(null);
  }
}
