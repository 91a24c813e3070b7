/*
 * Computes a value on the first a() call by running the initializer under a lock, caches it and
 * clears the initializer; later calls read the volatile field without locking.
 */
package unnamed;

import a.a.c_2;

import java.io.Serializable;

/**
 * Synchronized lazy value.
 */
public final class SynchronizedLazy<T> implements c_2<T>, Serializable {
  /**
   * Holds a.a.i.a until the value is computed; any other content, even null, counts as
   * initialized.
   */
  public volatile Object cachedValue = a.a.i.a;
  public a.a.b.a.a_2<? extends T> initializer;
  public final Object lock;

  @Override
  public T a() {
    Object currentValue = this.cachedValue;
    // First check is lock-free; the second check inside the lock stops two threads that both saw
    // the marker from running the initializer twice.
    if (currentValue == a.a.i.a) {
      synchronized (this.lock) {
        Object latest = this.cachedValue;
        if (latest == a.a.i.a) {
          a.a.b.a.a_2<? extends T> pendingInitializer = this.initializer;
          if (pendingInitializer == null) {
            a.a.b.b.h.a();
          }
          latest = pendingInitializer.a();
          this.cachedValue = latest;
          // Cleared only after cachedValue is written, so later calls never reach the
          // null-initializer branch.
          this.initializer = null;
        }
        currentValue = latest;
      }
    }
    return (T) currentValue;
  }

  private final Object writeReplace() {
    // Serialization writes an a.a.a_2 built from the value in place of this object, computing the
    // value first if needed.
    return new a.a.a_2<>(a());
  }

  public boolean isInitialized() {
    return this.cachedValue != a.a.i.a;
  }

  @Override
  public String toString() {
    // Does not compute the value: an uninitialized instance prints the fixed message.
    return this.isInitialized() ? String.valueOf(a()) : "Lazy value not initialized yet.";
  }

  public SynchronizedLazy(a.a.b.a.a_2<? extends T> initializer, Object lock) {
    a.a.b.b.h.b(initializer, "initializer");
    this.initializer = initializer;
    // With a null lock the instance itself is the monitor.
    this.lock = lock == null ? this : lock;
  }
}
