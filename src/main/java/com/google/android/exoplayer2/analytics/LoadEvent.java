/*
 * Wraps one load callback and its three arguments so that a ListenerSet can replay the same call
 * to each registered AnalyticsListener through invoke.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

// Forwards a load event to an AnalyticsListener; the int selects which callback.
public final class LoadEvent implements ListenerSet.Event<AnalyticsListener> {
    /**
     * 0 means started and 1 means completed; every other value, negatives included, falls through
     * to onLoadCanceled.
     */
    public final int selector;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int selector) {
        this.selector = selector;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(AnalyticsListener listener) {
        // Each case returns right after its call, so exactly one of the three callbacks fires per
        // invoke.
        switch (this.selector) {
            case 0:
                listener.onLoadStarted(this.eventTime, this.loadEventInfo, this.mediaLoadData);
                return;
            case 1:
                listener.onLoadCompleted(this.eventTime, this.loadEventInfo, this.mediaLoadData);
                return;
            default:
                listener.onLoadCanceled(this.eventTime, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }
}
