// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// the container's duration (seconds, as text) and its streams, from ffprobe's JSON.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MediaInformation {
    private final JsonObject format;
    private final List<StreamInformation> streams = new ArrayList<>();

    MediaInformation(JsonObject json) {
        format = json.getAsJsonObject("format");
        if (json.has("streams")) {
            for (JsonElement stream : json.getAsJsonArray("streams")) streams.add(new StreamInformation(stream.getAsJsonObject()));
        }
    }

    public String getDuration() {
        return format.has("duration") ? format.get("duration").getAsString() : null;
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }
}
