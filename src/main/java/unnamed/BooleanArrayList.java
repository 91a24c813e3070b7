package unnamed;

import com.google.android.gms.internal.clearcut.zzci;
import com.google.android.gms.internal.clearcut.zzcn;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A list of booleans backed by a primitive array.
 */
public final class BooleanArrayList extends ProtoListBase implements zzcn, RandomAccess {

    /**
     * EMPTY has zzv() called once at class load. Every mutator calls zzw() before changing
     * anything.
     */
    public static final BooleanArrayList EMPTY = new BooleanArrayList();

    /**
     * The backing store for the list.
     */
    public boolean[] values;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int size;

    static {
        EMPTY.zzv();
    }

    public BooleanArrayList() {
        // The default capacity is 10 with no elements.
        this(new boolean[10], 0);
    }

    /**
     * Constructs a new {@code BooleanArrayList} backed by {@code other} that holds its first
     * {@code size} values.
     */
    public BooleanArrayList(boolean[] other, int size) {
        // The array is used as is, not copied. Slots at index size and beyond are ignored.
        values = other;
        this.size = size;
    }

    /**
     * Verifies that index is non-negative and less than the current size.
     *
     * @param index index to verify is a valid position in the list
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    /**
     * Inserts an element into the list, growing the underlying array when it is full.
     * <p>
     * Additionally, this method verifies that the {@code index} is in range.
     *
     * @param index index at which to insert the element
     * @param element the element to insert
     */
    public final void insertAt(int index, boolean element) {
        zzw();

        // Insertion accepts index == size to append, while checkIndex only accepts indexes below
        // size.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        if (size < values.length) {
            // Shift everything over to make room
            System.arraycopy(values, index, values, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            boolean[] newArray = new boolean[((size * 3) / 2) + 1];

            // Copy the elements to the left of the index
            System.arraycopy(values, 0, newArray, 0, index);

            // Copy the elements to the right of the index
            System.arraycopy(values, index, newArray, index + 1, size - index);

            values = newArray;
        }

        values[index] = element;
        size++;
        // modCount changes on every structural edit, while set leaves it unchanged.
        modCount++;
    }

    @Override
    public final void add(int index, Object element) {
        // A null element throws NullPointerException on unboxing, and a non-Boolean throws
        // ClassCastException.
        insertAt(index, (Boolean) element);
    }

    /**
     * Like {@link #add}, but doesn't require a autoboxed {@code Boolean} value.
     */
    public final void addBoolean(boolean element) {
        insertAt(size, element);
    }

    @Override
    public final boolean addAll(Collection collection) {
        zzw();

        zzci.a(collection);

        // We specialize when adding another BooleanArrayList to avoid boxing elements.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }

        BooleanArrayList list = (BooleanArrayList) collection;
        // Adding an empty list returns false without touching modCount.
        if (list.size == 0) {
            return false;
        }

        // This is the room left below Integer.MAX_VALUE. With size MAX_VALUE - 5, adding 6
        // elements throws.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // The array grows to exactly newSize, so length 10 holding 8 plus 5 more becomes 13.
        if (newSize > values.length) {
            // Resize to exactly the size to avoid wasted space -- we're not expecting modifications
            // after addAll is called in most cases.
            values = Arrays.copyOf(values, newSize);
        }

        System.arraycopy(list.values, 0, values, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    /**
     * Returns a new mutable {@code BooleanArrayList} with the specified capacity.
     *
     * @param capacity the maximum number of elements the list can hold without resizing
     * @return a new mutable {@code BooleanArrayList} with the specified capacity
     */
    @Override
    public final zzcn zzi(int capacity) {
        // The capacity must be at least size. The result gets its own copied array, so edits to it
        // never affect this list.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new BooleanArrayList(Arrays.copyOf(values, capacity), size);
    }

    /**
     * Returns a string representation of the out of bounds exception message.
     *
     * @param index the {@code index} that triggered the exception
     */
    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanArrayList)) {
            // Other list types fall back to element-by-element comparison in the superclass.
            return super.equals(o);
        }
        BooleanArrayList other = (BooleanArrayList) o;
        if (size != other.size) {
            return false;
        }

        final boolean[] arr = other.values;
        // Only the first size entries are compared, so stale slots beyond size never matter.
        for (int i = 0; i < size; i++) {
            if (values[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return values[i];
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1. Each element folds in as 31 * result plus its hash.
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + zzci.zzc(values[i]);
        }
        return result;
    }

    @Override
    public final Object remove(int index) {
        zzw();
        checkIndex(index);
        boolean value = values[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        // The freed slot keeps its old value but lies beyond size.
        size--;
        modCount++;
        return value;
    }

    @Override
    public final boolean remove(Object o) {
        zzw();
        for (int i = 0; i < size; i++) {
            // A null o throws NullPointerException, a non-Boolean never matches, and only the
            // first match is removed.
            if (o.equals(values[i])) {
                System.arraycopy(values, i + 1, values, i, size - i - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        zzw();
        // Only the order is checked here, so callers pass 0 <= fromIndex <= toIndex <= size. With
        // size 5, removing [1, 3) shifts two elements and leaves size 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
        size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        // Unboxing happens before zzw and the index check, so a null element throws
        // NullPointerException first.
        boolean newValue = (Boolean) element;
        zzw();
        checkIndex(index);
        boolean previousValue = values[index];
        values[index] = newValue;
        return previousValue;
    }

    @Override
    public final int size() {
        return size;
    }
}
