// Stand-in for the Xiaomi game SDK's request formatter (not served): the set fields of a request
// message as one JSON object keyed by field name.
package com.xiaomi.gamecenter.sdk.milink;

import com.google.protobuf.Descriptors;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MilinkParamsFormatter {
    public String format(Map<Descriptors.FieldDescriptor, Object> fields) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Descriptors.FieldDescriptor, Object> field : fields.entrySet()) {
                json.put(field.getKey().getName(), field.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }
}
