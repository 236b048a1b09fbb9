// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// runs the host's ffprobe (or the path in the setting ffprobe.path) on a real file and reads its JSON report.
package com.arthenica.ffmpegkit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class FFprobeKit {
    public static MediaInformationSession getMediaInformation(String path) {
        MediaInformation information = null;
        try {
            // Runs an external ffprobe, while ffmpeg-kit uses its bundled one.
            Process process = new ProcessBuilder(System.getProperty("ffprobe.path", "ffprobe"), "-v", "error",
                    "-print_format", "json", "-show_format", "-show_streams", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(out);
            }
            if (process.waitFor() == 0) {
                JsonObject json = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
                if (json.has("format")) information = new MediaInformation(json);
            }
        } catch (Exception ignored) {
            // no ffprobe or an unreadable file: no information, as for a broken file
        }
        return new MediaInformationSession(information);
    }
}
