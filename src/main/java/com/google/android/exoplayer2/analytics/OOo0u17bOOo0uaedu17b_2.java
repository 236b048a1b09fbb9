package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

// Forwards an event with a single payload to an AnalyticsListener; the constructor used fixes the callback.
public final class OOo0u17bOOo0uaedu17b_2 implements ListenerSet.Event {
    /**
     * Set only by the constructor that matches the payload type, so the cast in invoke always
     * fits: 0 Metadata, 1 List, 2 Surface, 3 PlaybackParameters, 4 AudioAttributes, 5
     * ExoPlaybackException.
     */
    public final int oOooOęoOooOၑę;
    public final AnalyticsListener.EventTime oOoooĚoOoooюĚ;
    /**
     * Kept as Object so one class covers six payload types. A null payload still passes the casts
     * in invoke.
     */
    public final Object oOoOŞoOoO๓Ş;

    /**
     * With six single-reference overloads, a bare null second argument is ambiguous and will not
     * compile. The caller must give it a type.
     */
    public OOo0u17bOOo0uaedu17b_2(AnalyticsListener.EventTime eventTime, Metadata metadata) {
        this.oOooOęoOooOၑę = 0;
        this.oOoooĚoOoooюĚ = eventTime;
        this.oOoOŞoOoO๓Ş = metadata;
    }

    public OOo0u17bOOo0uaedu17b_2(AnalyticsListener.EventTime eventTime, List list) {
        this.oOooOęoOooOၑę = 1;
        this.oOoooĚoOoooюĚ = eventTime;
        // The list is stored as given and is read only when the event is invoked.
        this.oOoOŞoOoO๓Ş = list;
    }

    public OOo0u17bOOo0uaedu17b_2(AnalyticsListener.EventTime eventTime, Surface surface) {
        this.oOooOęoOooOၑę = 2;
        this.oOoooĚoOoooюĚ = eventTime;
        this.oOoOŞoOoO๓Ş = surface;
    }

    public OOo0u17bOOo0uaedu17b_2(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        this.oOooOęoOooOၑę = 3;
        this.oOoooĚoOoooюĚ = eventTime;
        this.oOoOŞoOoO๓Ş = playbackParameters;
    }

    public OOo0u17bOOo0uaedu17b_2(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
        this.oOooOęoOooOၑę = 4;
        this.oOoooĚoOoooюĚ = eventTime;
        this.oOoOŞoOoO๓Ş = audioAttributes;
    }

    public OOo0u17bOOo0uaedu17b_2(AnalyticsListener.EventTime eventTime, ExoPlaybackException exoPlaybackException) {
        this.oOooOęoOooOၑę = 5;
        this.oOoooĚoOoooюĚ = eventTime;
        this.oOoOŞoOoO๓Ş = exoPlaybackException;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only tag 5 is meant to reach the default branch. A new constructor needs its own case
        // above it, or its payload would be cast to ExoPlaybackException and throw
        // ClassCastException.
        switch (this.oOooOęoOooOၑę) {
            case 0:
                ((AnalyticsListener) obj).onMetadata(this.oOoooĚoOoooюĚ, (Metadata) this.oOoOŞoOoO๓Ş);
                return;
            case 1:
                ((AnalyticsListener) obj).onStaticMetadataChanged(this.oOoooĚoOoooюĚ, (List) this.oOoOŞoOoO๓Ş);
                return;
            case 2:
                ((AnalyticsListener) obj).onRenderedFirstFrame(this.oOoooĚoOoooюĚ, (Surface) this.oOoOŞoOoO๓Ş, this.oOoooĚoOoooюĚ.realtimeMs);
                return;
            case 3:
                ((AnalyticsListener) obj).onPlaybackParametersChanged(this.oOoooĚoOoooюĚ, (PlaybackParameters) this.oOoOŞoOoO๓Ş);
                return;
            case 4:
                ((AnalyticsListener) obj).onAudioAttributesChanged(this.oOoooĚoOoooюĚ, (AudioAttributes) this.oOoOŞoOoO๓Ş);
                return;
            default:
                ((AnalyticsListener) obj).onPlayerError(this.oOoooĚoOoooюĚ, (ExoPlaybackException) this.oOoOŞoOoO๓Ş);
                return;
        }
    }
}
