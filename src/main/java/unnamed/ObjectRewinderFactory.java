/*
 * Builds a Glide DataRewinder for any data object by handing the object, as given, to a new
 * DefaultRewinder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import unnamed.DataRewinderRegistry;

/**
 * Accepts any object and wraps it in a DataRewinderRegistry.DefaultRewinder.
 */
public class ObjectRewinderFactory implements DataRewinder.Factory<Object> {
  @NonNull
  @Override
  public DataRewinder<Object> build(@NonNull Object data) {
    // A new rewinder is created on each call, and nothing is cached between builds.
    return new DataRewinderRegistry.DefaultRewinder(data);
  }

  @NonNull
  @Override
  public Class<Object> getDataClass() {
    throw new UnsupportedOperationException("Not implemented");
  }
}
