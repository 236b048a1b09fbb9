/*
 * Packs one of six player events into a tag and an untyped payload, so that a ListenerSet can
 * later deliver it to each AnalyticsListener through invoke. The compiler picks the constructor
 * overload from the payload's static type, and that overload fixes the tag. invoke then switches
 * on the tag and casts the payload back to the matching type before calling the listener. A
 * payload whose static type is Object or null matches no single overload, so the caller must give
 * a typed argument.
 */
package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

// Forwards an event with a single payload to an AnalyticsListener; the constructor used fixes the callback.
public final class SinglePayloadEvent implements ListenerSet.Event<AnalyticsListener> {
    /**
     * Only the constructors set this, to a value from 0 to 5. It picks both the callback and the
     * cast that invoke applies to payload.
     */
    public final int tag;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * Stored as Object. Its real type always matches tag, so the casts in invoke line up with what
     * was stored.
     */
    public final Object payload;

    public SinglePayloadEvent(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        this.tag = 0;
        this.eventTime = eventTime;
        this.payload = metadata;
    }

    /**
     * Takes a raw List, so the element type is not checked here or when the list is handed on in
     * invoke.
     */
    public SinglePayloadEvent(AnalyticsListener.EventTime eventTime, List metadataList) {
        this.tag = 1;
        this.eventTime = eventTime;
        this.payload = metadataList;
    }

    public SinglePayloadEvent(AnalyticsListener.EventTime eventTime, Surface surface) {
        this.tag = 2;
        this.eventTime = eventTime;
        this.payload = surface;
    }

    public SinglePayloadEvent(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        this.tag = 3;
        this.eventTime = eventTime;
        this.payload = playbackParameters;
    }

    public SinglePayloadEvent(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
        this.tag = 4;
        this.eventTime = eventTime;
        this.payload = audioAttributes;
    }

    public SinglePayloadEvent(AnalyticsListener.EventTime eventTime, ExoPlaybackException exoPlaybackException) {
        this.tag = 5;
        this.eventTime = eventTime;
        this.payload = exoPlaybackException;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(AnalyticsListener listener) {
        switch (this.tag) {
            case 0:
                listener.onMetadata(this.eventTime, (Metadata) this.payload);
                return;
            case 1:
                listener.onStaticMetadataChanged(this.eventTime, (List) this.payload);
                return;
            case 2:
                // The Surface is passed on without a cast. The render time is not stored
                // separately but read from the event's realtimeMs.
                listener.onRenderedFirstFrame(this.eventTime, this.payload, this.eventTime.realtimeMs);
                return;
            case 3:
                listener.onPlaybackParametersChanged(this.eventTime, (PlaybackParameters) this.payload);
                return;
            case 4:
                listener.onAudioAttributesChanged(this.eventTime, (AudioAttributes) this.payload);
                return;
            // Only tag 5 reaches this branch, because the constructors set nothing outside 0 to 5.
            default:
                listener.onPlayerError(this.eventTime, (ExoPlaybackException) this.payload);
                return;
        }
    }
}
