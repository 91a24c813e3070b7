// Stand-in for Gson's holder of a delegate TypeAdapter (compile-only: unnamed.CheckedTypeAdapter reads adapter).
package unnamed;

import com.google.gson.TypeAdapter;

public class AdapterHolder {
    public TypeAdapter adapter;
}
