/*
 * Empties a list whenever Glide's factory pool resets it, so a reused list starts empty.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter<List<?>> {
  public ListResetter() {}

  @Override
  public void reset(@NonNull List<?> object) {
    object.clear();
  }
}
