package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

// Forwards a media load data event to an AnalyticsListener; the int selects which callback.
public final class O0ooou177O0ooou640u177_2 implements ListenerSet.Event {
    public final int oOooOęoOooOၑę;
    public final AnalyticsListener.EventTime oOoooĚoOoooюĚ;
    public final MediaLoadData oOoOŞoOoO๓Ş;

    /**
     * Callers must keep the selector in step with the callback they mean. Only 0 has a case of its
     * own.
     */
    public O0ooou177O0ooou640u177_2(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int i) {
        this.oOooOęoOooOၑę = i;
        this.oOoooĚoOoooюĚ = eventTime;
        this.oOoOŞoOoO๓Ş = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Any value other than 0, not just 1, falls to the default branch.
        switch (this.oOooOęoOooOၑę) {
            case 0:
                ((AnalyticsListener) obj).onUpstreamDiscarded(this.oOoooĚoOoooюĚ, this.oOoOŞoOoO๓Ş);
                return;
            default:
                ((AnalyticsListener) obj).onDownstreamFormatChanged(this.oOoooĚoOoooюĚ, this.oOoOŞoOoO๓Ş);
                return;
        }
    }
}
