package com.lorrodex.base.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map from a key to the list of values put under it.
 */
public class MultiHashMap<K, V> {
    private final HashMap<K, ArrayList<V>> map = new HashMap<>();

    public void put(K key, V value) {
        ArrayList<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(value);
    }

    public ArrayList<V> get(K key) {
        return map.get(key);
    }

    public Set<Map.Entry<K, ArrayList<V>>> entries() {
        return map.entrySet();
    }
}
