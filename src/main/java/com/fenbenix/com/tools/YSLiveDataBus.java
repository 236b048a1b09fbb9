/*
 * Hands out one shared MutableLiveData per string key from a single synchronized map, creating it
 * on first request with its stickiness fixed by whether the key is in ONE_SHOT. Sticky keys behave
 * as plain LiveData. One-shot keys wrap each subscriber so it forwards only values set after it
 * subscribed, which drops the last value that LiveData replays to a new observer.
 */
package com.fenbenix.com.tools;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * App-wide event bus: one LiveData per key. A key keeps its last event for a subscriber that comes
 * later (JUMP_TYPE: the face tab subscribes after the home tile posted), except the one-shot
 * results DETECT_SUCCESS and FACE_COMPARE_SUCCESS, which reach only subscribers that were there
 * when they were posted.
 */
public final class YSLiveDataBus {

    private static final Set<String> ONE_SHOT =
            new HashSet<>(Arrays.asList("DETECT_SUCCESS", "FACE_COMPARE_SUCCESS"));
    private static final YSLiveDataBus INSTANCE = new YSLiveDataBus();

    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private YSLiveDataBus() {
    }

    public static YSLiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The Class argument only fixes T for the cast; one key always maps to one object,
        // whatever type later callers name.
        BusLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new BusLiveData<>(!ONE_SHOT.contains(key));
            bus.put(key, data);
        }
        return (MutableLiveData<T>) data;
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static final class BusLiveData<T> extends MutableLiveData<T> {
        private final boolean sticky;
        private final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();
        /**
         * Counts setValue calls; postValue also lands here because LiveData delivers a post
         * through setValue on the main thread.
         */
        private int version;

        BusLiveData(boolean sticky) {
            this.sticky = sticky;
        }

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, wrap(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            super.observeForever(wrap(observer));
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            // One-shot subscribers were registered as their wrapper, so the wrapper is looked up
            // by the caller's observer; sticky ones were never wrapped and pass straight through.
            Observer<? super T> wrapper = wrappers.remove(observer);
            super.removeObserver(wrapper != null ? wrapper : observer);
        }

        private Observer<? super T> wrap(Observer<? super T> observer) {
            if (sticky) {
                return observer;
            }
            // Example: subscribing when version is 3, the replayed value fails 3 > 3 and is
            // dropped; the next set makes version 4 and is forwarded.
            final int since = version;
            Observer<T> wrapper = value -> {
                if (version > since) {
                    observer.onChanged(value);
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }
    }
}
