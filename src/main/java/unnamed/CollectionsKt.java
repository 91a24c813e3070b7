/*
 * Static list helpers that hand back the shared empty list whenever there are no elements.
 */
package unnamed;

import java.util.List;

public class CollectionsKt extends ListsKtBase {

  public static final<T> List<T> emptyList() {
    return kotlin.collections.EmptyList.INSTANCE;
  }

  /**
   * Size 0 gives the shared empty list, size 1 a fresh single-element list from listOf, and any
   * larger list is returned as the same object.
   */
  public static final<T> List<T> compactList(List<? extends T> $receiver) {
    int size = $receiver.size();
    $receiver = size != 0
              ? (size == 1 ? ListsKtBase.listOf($receiver.get(0)) : $receiver)
              : emptyList();
    return (List<T>) $receiver;
  }

  public static final<T> List<T> listOfVararg(T... elements) {
    return elements.length > 0 ? ArraysKt.asList(elements) : emptyList();
  }

  public static final<T> int lastIndex(List<? extends T> $receiver) {
    return $receiver.size() - 1;
  }
}
