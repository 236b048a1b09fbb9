// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// one stream of a probed file: its type ("video", "audio") and, for video, its size.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonObject;

public class StreamInformation {
    private final JsonObject json;

    StreamInformation(JsonObject json) {
        this.json = json;
    }

    public String getType() {
        return json.has("codec_type") ? json.get("codec_type").getAsString() : null;
    }

    public Long getWidth() {
        return json.has("width") ? json.get("width").getAsLong() : null;
    }

    public Long getHeight() {
        return json.has("height") ? json.get("height").getAsLong() : null;
    }
}
