// Stand-in for the GDT (Tencent) ad SDK, which the registry does not serve: only the members the app calls.
package com.qq.e.ads.cfg;

public class VideoOption {
    public interface AutoPlayPolicy {
        int WIFI = 0;
        int ALWAYS = 1;
        int NEVER = 2;
    }

    public static class Builder {
        /**
         * Ignored; build() keeps no settings.
         */
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
