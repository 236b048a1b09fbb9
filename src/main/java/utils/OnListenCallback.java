package utils;

/** A list's item callback (YSFormatTypeAdapter). */
public interface OnListenCallback<T> {
    void onListen(T t);
}
