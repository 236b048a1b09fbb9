package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.IOException;
import java.util.List;

// Default bodies of AnalyticsListener callbacks; most do nothing, a few forward to older callbacks.
public final class Oo00ou180Oo00ouab0u180_2 {
    /**
     * The DecoderReuseEvaluation is dropped, so a listener that overrides only the two-argument
     * onAudioInputFormatChanged still hears of the new format.
     */
    public static void O0O0oŦO0O0oࢼŦ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        analyticsListener.onAudioInputFormatChanged(eventTime, format);
    }

    /**
     * Passes the flag on unchanged to onLoadingChanged, so a listener that overrides only that
     * callback keeps getting loading updates.
     */
    public static void Oo0oOƆOo0oOࡂƆ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean z) {
        analyticsListener.onLoadingChanged(eventTime, z);
    }

    /**
     * The video counterpart of the audio method above: the reuse evaluation is dropped and only
     * the format goes on to onVideoInputFormatChanged.
     */
    public static void o0Ooƹo0Ooൕƹ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        analyticsListener.onVideoInputFormatChanged(eventTime, format);
    }

    /**
     * From here on the bodies are empty. A listener that does not override one of these gets no
     * effect and no state changes.
     */
    public static void O000oŠO000o͗Š(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * Deprecated and empty. A listener that still relies on this form must override it, because
     * nothing here forwards to a newer callback.
     */
    @Deprecated
    public static void O00ooťO00ooӂť(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    public static void O0OOoŨO0OOoચŨ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long j) {
    }

    public static void O0Oo0ũO0Oo0ಒũ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i) {
    }

    public static void O0OooūO0Oooېū(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exc) {
    }

    public static void O0o00ŬO0o00̹Ŭ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
    }

    public static void O0o0oůO0o0oͻů(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, long j, long j2) {
    }

    @Deprecated
    public static void O0oO0űO0oO0ƙű(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void O0oOOŲO0oOOࢲŲ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void O0oOoųO0oOoৈų(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, String str, long j) {
    }

    @Deprecated
    public static void O0oo0ŴO0oo0ဉŴ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, Format format) {
    }

    public static void O0oooŷO0oooـŷ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void O0ooŵO0ooॷŵ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void OOOoźOOOoօź(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void OOo0ŻOOo0૭Ż(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void OOoOŽOOoOࣗŽ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void Oo00oƀOo00oરƀ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exc) {
    }

    public static void Oo0OOƂOo0OOஐƂ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void Oo0OoƃOo0Oo෦ƃ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, long j) {
    }

    /**
     * The only method here that takes a Player and an Events set instead of an EventTime. Its
     * default, like most, ignores both.
     */
    public static void Oo0o0ƄOo0o0కƄ(AnalyticsListener analyticsListener, Player player, AnalyticsListener.Events events) {
    }

    public static void OoO0OƌOoO0Oҏƌ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void OoO0oƋOoO0oǯƋ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void OoO0ƊOoO0јƊ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean z) {
    }

    /**
     * The IOException and the boolean arrive with the load details, and this empty body ignores
     * them all. Whatever handles this error must do so in an override.
     */
    public static void OoOO0ƏOoOO0ҞƏ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
    }

    @Deprecated
    public static void OoOoOƓOoOoOಢƓ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean z) {
    }

    public static void OoOooƔOoOooғƔ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int i) {
    }

    public static void OoOoƒOoOoतƒ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void Ooo00ƕOoo00ชƕ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    public static void Ooo0OƗOoo0OઘƗ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean z, int i) {
    }

    public static void Ooo0oƘOoo0oฑƘ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public static void OooOoƛOooOo߰ƛ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i) {
    }

    public static void Oooo0ƜOooo0भƜ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i) {
    }

    /**
     * Deprecated, and unlike the three methods at the top, its default does not forward to a newer
     * callback.
     */
    @Deprecated
    public static void OoooOƟOoooOˡƟ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean z, int i) {
    }

    public static void OooooƞOooooלƞ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void OoooƝOoooैƝ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, ExoPlaybackException exoPlaybackException) {
    }

    public static void o0000Ơo0000ୋƠ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i) {
    }

    public static void o000OƢo000OཱƢ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i) {
    }

    @Deprecated
    public static void o000oƣo000o০ƣ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void o000ơo000ࠦơ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Surface surface) {
    }

    public static void o00O0ƥo00O0υƥ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void o00OOƧo00OOਹƧ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean z) {
    }

    public static void o00Ooƨo00Oo٨ƨ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, List list) {
    }

    public static void o00OƦo00O॔Ʀ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean z) {
    }

    public static void o00o0Ʃo00o0శƩ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, int i2) {
    }

    public static void o00ooƬo00ooญƬ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i) {
    }

    public static void o0O0OƱo0O0OĦƱ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void o0O0oƲo0O0oၜƲ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String str, long j) {
    }

    public static void o0OO0ƴo0OO0आƴ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String str) {
    }

    public static void o0OOOƶo0OOOདƶ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void o0OOoƷo0OOoݡƷ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long j, int i) {
    }

    public static void o0OOƵo0OOཱྀƵ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void o0Oo0Ƹo0Oo0_Ƹ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * Three ints and a float arrive unchecked. The empty default places no range on them.
     */
    public static void o0OoOƺo0OoOပƺ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int i, int i2, int i3, float f) {
    }

    public static void o0Oooƻo0OooԹƻ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, float f) {
    }

    public static void oOOooşoOOooವş(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void oOoOŞoOoO๓Ş(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String str) {
    }

    public static void oOooOęoOooOၑę(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public static void oOoooĚoOoooюĚ(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String str, long j) {
    }

    /**
     * Both arrays are only received here. The default keeps no reference to either.
     */
    public static void oo000ưoo000ວư(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }
}
