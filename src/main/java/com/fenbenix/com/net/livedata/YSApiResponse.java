package com.fenbenix.com.net.livedata;

/**
 * Envelope of every capi/ answer: {"code": 200, "message": "...", "data": ...}. A failed call
 * (no answer, or an HTTP error) is turned into one of these by the call adapter, with its code and
 * message.
 */
public class YSApiResponse<T> {

    /**
     * Compared with the body's code, and also with the HTTP code the adapter stores for failures.
     */
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    /**
     * Gson uses this constructor, so a body without a code reads as 0, which isSuccess reports as
     * failed.
     */
    public YSApiResponse() {
    }

    public YSApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
