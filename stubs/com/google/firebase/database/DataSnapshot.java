// Stand-in for the Firebase Realtime Database's DataSnapshot (working): the data at a location
// when an event was raised, read as plain values or mapped onto a class by its setters/fields.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();
    static {
        Class<?>[] pairs = {boolean.class, Boolean.class, long.class, Long.class, int.class, Integer.class,
                double.class, Double.class, float.class, Float.class, short.class, Short.class, byte.class, Byte.class};
        for (int i = 0; i < pairs.length; i += 2) BOXES.put(pairs[i], pairs[i + 1]);
    }

    /** Firebase's key order: keys that are 32-bit integers, numerically, then the others as strings. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        public int compare(String a, String b) {
            Long x = intKey(a), y = intKey(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.compareTo(b);
        }
    };

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    /** A HashMap (ordered as getChildren), String, Long, Double or Boolean; null when absent. */
    public Object getValue() {
        // Maps come back as LinkedHashMaps in key order and never as Lists; the Firebase SDK turns
        // children with array-like integer keys into a List.
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        DatabaseReference c = ref.child(path);
        return new DataSnapshot(c, FirebaseDatabase.at(node, c.path.subList(ref.path.size(), c.path.size())));
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return node instanceof Map;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        for (String k : keys(node)) out.add(new DataSnapshot(ref.child(k), ((Map<?, ?>) node).get(k)));
        return out;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + node + " }";
    }

    private static Long intKey(String k) {
        if (!k.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long v = Long.parseLong(k);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? v : null;
    }

    /** The node's child keys in order: a query's own order, else Firebase's key order. */
    static List<String> keys(Object node) {
        if (!(node instanceof Map)) return Collections.emptyList();
        List<String> keys = new ArrayList<>();
        for (Object k : ((Map<?, ?>) node).keySet()) keys.add((String) k);
        if (!(node instanceof LinkedHashMap)) Collections.sort(keys, KEY_ORDER);
        return keys;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys(node)) out.put(k, copy(((Map<?, ?>) node).get(k)));
        return out;
    }

    /** Maps a node onto type: boxed primitives, String, enums, Maps, Lists, or a class with a no-argument constructor. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object node, Type type) {
        if (node == null) return null;
        Class<?> c = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type instanceof Class ? type : Object.class);
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[0];
        Type item = args.length > 0 ? args[args.length - 1] : Object.class;
        if (BOXES.containsKey(c)) c = BOXES.get(c);
        if (c == Object.class) return copy(node);
        if (c.isInstance(node) && !(node instanceof Map)) return node;
        if (node instanceof Number && Number.class.isAssignableFrom(c)) {
            Number n = (Number) node;
            if (c == Long.class) return n.longValue();
            if (c == Integer.class) return n.intValue();
            if (c == Double.class) return n.doubleValue();
            if (c == Float.class) return n.floatValue();
            // Short and byte targets are filled here; the Firebase SDK's mapper refuses to
            // deserialize to short or byte.
            if (c == Short.class) return n.shortValue();
            if (c == Byte.class) return n.byteValue();
        }
        // An unknown name throws IllegalArgumentException here; the Firebase SDK reports it as a
        // DatabaseException.
        if (c.isEnum() && node instanceof String) return Enum.valueOf((Class) c, (String) node);
        if (node instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) node;
            if (c.isAssignableFrom(LinkedHashMap.class)) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (String k : keys(m)) out.put(k, convert(m.get(k), item));
                return out;
            }
            if (c.isAssignableFrom(ArrayList.class)) {
                List<Object> out = new ArrayList<>();
                for (String k : keys(m)) out.add(convert(m.get(k), item));
                return out;
            }
            if (!c.isInterface() && !Modifier.isAbstract(c.getModifiers()) && !c.getName().startsWith("java.")) return toObject(m, c);
        }
        throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + c.getName());
    }

    private static Object toObject(Map<String, Object> m, Class<?> c) {
        try {
            Constructor<?> make = c.getDeclaredConstructor();
            make.setAccessible(true);
            Object o = make.newInstance();
            for (Map.Entry<String, Object> e : m.entrySet()) {
                Method set = setter(c, e.getKey());
                Field f = set != null ? null : field(c, e.getKey());
                if (set != null) set.invoke(o, convert(e.getValue(), set.getGenericParameterTypes()[0]));
                else if (f != null) f.set(o, convert(e.getValue(), f.getGenericType()));
            }
            return o;
        } catch (ReflectiveOperationException e) {
            DatabaseException x = new DatabaseException("Could not deserialize object to " + c.getName() + " (it needs a no-argument constructor): " + e);
            x.initCause(e);
            throw x;
        }
    }

    private static Method setter(Class<?> c, String key) {
        for (Method m : c.getMethods()) {
            if (m.getName().equalsIgnoreCase("set" + key) && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) return m;
        }
        return null;
    }

    private static Field field(Class<?> c, String key) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Private fields are set too; the Firebase SDK's mapper fills only public fields
                // and setters.
                if (f.getName().equalsIgnoreCase(key) && (f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}
