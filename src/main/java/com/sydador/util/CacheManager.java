/*
 * Lazily created process-wide map from string keys to objects; put replaces any earlier value for
 * the key, and getObject returns null for an unknown key and leaves the cast to the caller.
 */
package com.sydador.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects from one screen to the next by key, in memory, for as long as the process lives.
 */
public class CacheManager {
    private static CacheManager instance;

    private final Map<String, Object> objects = new HashMap<>();

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void put(String key, Object value) {
        objects.put(key, value);
    }

    public Object getObject(String key) {
        return objects.get(key);
    }
}
