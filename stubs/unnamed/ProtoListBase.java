// Stand-in for the protobuf runtime's mutable list base (compile-only: unnamed.BooleanArrayList extends it).
package unnamed;

import java.util.AbstractList;

public abstract class ProtoListBase extends AbstractList {
    public void zzv() {}
    public void zzw() {}
}
