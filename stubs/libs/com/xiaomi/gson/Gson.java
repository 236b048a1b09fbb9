// Stand-in for the Gson copy repackaged inside the Xiaomi game SDK: hands on to the served Gson.
package com.xiaomi.gson;

public final class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
