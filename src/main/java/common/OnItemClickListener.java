package common;

/** A list row's click, with the row's value. */
public interface OnItemClickListener<T> {
    /**
     * A single method, so Java and Kotlin callers can pass a lambda.
     */
    void onListen(T value);
}
