package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

// Forwards a load event to an AnalyticsListener; the int selects which callback.
public final class O0oou175O0oou977u175_2 implements ListenerSet.Event {
    public final int oOooOęoOooOၑę;
    public final AnalyticsListener.EventTime oOoooĚoOoooюĚ;
    public final LoadEventInfo oOoOŞoOoO๓Ş;
    public final MediaLoadData oOOooşoOOooವş;

    public O0oou175O0oou977u175_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.oOooOęoOooOၑę = i;
        // Both paths store the same three values, so every selector leaves all fields set before
        // invoke can run.
        if (i != 1) {
            this.oOoooĚoOoooюĚ = eventTime;
            this.oOoOŞoOoO๓Ş = loadEventInfo;
            this.oOOooşoOOooವş = mediaLoadData;
            return;
        }
        this.oOoooĚoOoooюĚ = eventTime;
        this.oOoOŞoOoO๓Ş = loadEventInfo;
        this.oOOooşoOOooವş = mediaLoadData;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // 0 and 1 pick their own callbacks. Every other value, negative ones included, reaches the
        // default branch.
        switch (this.oOooOęoOooOၑę) {
            case 0:
                // Each branch passes the same three fields in the same order and differs only in
                // the listener method called.
                ((AnalyticsListener) obj).onLoadStarted(this.oOoooĚoOoooюĚ, this.oOoOŞoOoO๓Ş, this.oOOooşoOOooವş);
                return;
            case 1:
                ((AnalyticsListener) obj).onLoadCompleted(this.oOoooĚoOoooюĚ, this.oOoOŞoOoO๓Ş, this.oOOooşoOOooವş);
                return;
            default:
                ((AnalyticsListener) obj).onLoadCanceled(this.oOoooĚoOoooюĚ, this.oOoOŞoOoO๓Ş, this.oOOooşoOOooವş);
                return;
        }
    }
}
