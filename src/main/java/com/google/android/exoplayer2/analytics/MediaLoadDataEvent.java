package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

// Forwards a media load data event to an AnalyticsListener; the int selects which callback.
public final class MediaLoadDataEvent implements ListenerSet.Event<AnalyticsListener> {
    /**
     * Stored as given; see the constructor for how each value maps to a callback.
     */
    public final int selector;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    /**
     * A selector of 0 calls onUpstreamDiscarded; any other value, not just 1, calls
     * onDownstreamFormatChanged.
     */
    public MediaLoadDataEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int selector) {
        this.selector = selector;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    /**
     * Called once per listener. eventTime and mediaLoadData reach the listener as given, null
     * included.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(AnalyticsListener listener) {
        switch (this.selector) {
            case 0:
                listener.onUpstreamDiscarded(this.eventTime, this.mediaLoadData);
                return;
            default:
                listener.onDownstreamFormatChanged(this.eventTime, this.mediaLoadData);
                return;
        }
    }
}
