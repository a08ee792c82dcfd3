/*
 * Singleton map from string keys to shared MutableLiveData instances, each created on first
 * request under a lock.
 */
package com.jalbelio.quickq.common;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<?>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        // type only drives inference; nothing checks it against the stored instance's type.
        return (MutableLiveData<T>) bus.computeIfAbsent(key, k -> new MutableLiveData<T>());
    }
}
