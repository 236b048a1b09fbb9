/*
 * Checks that the analytics event objects route each event to the matching AnalyticsListener
 * callback with the expected payload. The listener records each callback's name and one of its
 * arguments into two parallel lists. The test fires every event kind once and compares both lists
 * with the expected sequences. Names are recorded in arrival order, so the expected lists also fix
 * the firing order: moving an invoke means moving its entries in both lists.
 */
package sdk;

import static org.junit.Assert.assertEquals;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.analytics.AnalyticsListenerDefaults;
import com.google.android.exoplayer2.analytics.LoadEvent;
import com.google.android.exoplayer2.analytics.MediaLoadDataEvent;
import com.google.android.exoplayer2.analytics.SinglePayloadEvent;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {
    /**
     * Names in arrival order; heard always appends to both lists together, so index i here pairs
     * with index i of payloads.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Object> payloads = new ArrayList<>();

    private void heard(String name, Object payload) {
        calls.add(name);
        payloads.add(payload);
    }

    /**
     * Each callback records one argument as its payload: the MediaLoadData for the discard and
     * format events, the LoadEventInfo for the three load events, and the single value otherwise,
     * so the payload list shows which argument an event passed on.
     */
    private final AnalyticsListener listener = new AnalyticsListener() {
        @Override public void onUpstreamDiscarded(EventTime t, MediaLoadData d) { heard("upstreamDiscarded", d); }
        @Override public void onDownstreamFormatChanged(EventTime t, MediaLoadData d) { heard("downstreamFormatChanged", d); }
        @Override public void onLoadStarted(EventTime t, LoadEventInfo i, MediaLoadData d) { heard("loadStarted", i); }
        @Override public void onLoadCompleted(EventTime t, LoadEventInfo i, MediaLoadData d) { heard("loadCompleted", i); }
        @Override public void onLoadCanceled(EventTime t, LoadEventInfo i, MediaLoadData d) { heard("loadCanceled", i); }
        @Override public void onMetadata(EventTime t, Metadata m) { heard("metadata", m); }
        @Override public void onStaticMetadataChanged(EventTime t, List<Metadata> m) { heard("staticMetadata", m); }
        // The render time goes into the name, so the expected "firstFrame@1234" shows that the
        // Surface event passed the 1234 given to the EventTime constructor as renderTimeMs.
        @Override public void onRenderedFirstFrame(EventTime t, Object output, long renderTimeMs) { heard("firstFrame@" + renderTimeMs, output); }
        @Override public void onPlaybackParametersChanged(EventTime t, PlaybackParameters p) { heard("playbackParameters", p); }
        @Override public void onAudioAttributesChanged(EventTime t, AudioAttributes a) { heard("audioAttributes", a); }
        @Override public void onPlayerError(EventTime t, ExoPlaybackException e) { heard("playerError", e); }
        @Override public void onLoadingChanged(EventTime t, boolean loading) { heard("loadingChanged", loading); }
    };

    @Test
    public void eachEventReachesItsListenerMethod() {
        // 1234 is the EventTime's first value; it is checked only through the firstFrame name.
        EventTime time = new EventTime(1234, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0);
        MediaLoadData data = new MediaLoadData(1);
        LoadEventInfo info = new LoadEventInfo(LoadEventInfo.getNewId(), new DataSpec(Uri.parse("file:///a")), 5);
        Metadata metadata = new Metadata();
        List<Metadata> metadataList = Collections.singletonList(metadata);
        Surface surface = new Surface(new SurfaceTexture(0));
        PlaybackParameters parameters = new PlaybackParameters(1.5f);
        ExoPlaybackException error = ExoPlaybackException.createForSource(new IOException("x"));

        // Selector 0 reaches onUpstreamDiscarded and 1 reaches onDownstreamFormatChanged, as the
        // first two expected names show.
        new MediaLoadDataEvent(time, data, 0).invoke(listener);
        new MediaLoadDataEvent(time, data, 1).invoke(listener);
        // Selectors 0, 1 and 2 reach started, completed and canceled in that order, each recording
        // info.
        for (int selector = 0; selector < 3; selector++) {
            new LoadEvent(time, info, data, selector).invoke(listener);
        }
        // The same constructor serves every payload, so the callback is chosen by the payload's
        // type: Metadata, a List, a Surface, PlaybackParameters, AudioAttributes or
        // ExoPlaybackException, in the order expected below.
        new SinglePayloadEvent(time, metadata).invoke(listener);
        new SinglePayloadEvent(time, metadataList).invoke(listener);
        new SinglePayloadEvent(time, surface).invoke(listener);
        new SinglePayloadEvent(time, parameters).invoke(listener);
        new SinglePayloadEvent(time, AudioAttributes.DEFAULT).invoke(listener);
        new SinglePayloadEvent(time, error).invoke(listener);
        // Loading changes go through a static helper, not an event object; the true it passes is
        // recorded boxed, which equals the expected true.
        AnalyticsListenerDefaults.onIsLoadingChanged(listener, time, true);

        assertEquals(Arrays.asList("upstreamDiscarded", "downstreamFormatChanged", "loadStarted", "loadCompleted",
                "loadCanceled", "metadata", "staticMetadata", "firstFrame@1234", "playbackParameters",
                "audioAttributes", "playerError", "loadingChanged"), calls);
        assertEquals(Arrays.asList(data, data, info, info, info, metadata, metadataList, surface, parameters,
                AudioAttributes.DEFAULT, error, true), payloads);
        surface.release();
    }
}
