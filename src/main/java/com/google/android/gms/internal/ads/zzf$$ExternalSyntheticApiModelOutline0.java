/*
 * Wraps single calls into Android platform APIs for media decryption patterns, playback-metrics
 * events, class loading, context queries, package-manager queries and service binding, and returns
 * each result unchanged. With no fields, calls need no particular order, and checked exceptions
 * such as NameNotFoundException propagate straight to the caller. Methods whose signatures would
 * clash carry suffixes instead of the shared name m.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodec;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

import dalvik.system.DelegateLastClassLoader;

import java.security.cert.CertificateEncodingException;
import java.util.List;
import java.util.concurrent.Executor;

public final class zzf$$ExternalSyntheticApiModelOutline0 {
    /**
     * The ints are blocks to encrypt, then blocks to skip; for example, (1, 9) encrypts one block
     * and leaves the next nine clear, repeating.
     */
    public static MediaCodec.CryptoInfo.Pattern m(int i, int i2) {
        return new MediaCodec.CryptoInfo.Pattern(i, i2);
    }

    public static NetworkEvent.Builder m() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackMetrics.Builder m_2() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder m_3() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The int is the track type passed to the event builder.
     */
    public static TrackChangeEvent.Builder m(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    /**
     * str is the dex path; this loader searches it before delegating to the parent classLoader.
     */
    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    /**
     * Returns null when the context carries no attribution tag.
     */
    public static String m(Context context) {
        return context.getAttributionTag();
    }

    /**
     * The returned executor runs tasks on the main thread.
     */
    public static Executor m_4(Context context) {
        return context.getMainExecutor();
    }

    /**
     * Throws NameNotFoundException when no package has the given name.
     */
    public static InstallSourceInfo m(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getInstallSourceInfo(str);
    }

    public static void m_5() {}

    /**
     * Results come back later through the listener, not through a return value.
     */
    public static void m(PackageManager packageManager, String packageName, boolean includeSplits, int required, List trustedInstallers,
            PackageManager.OnChecksumsReadyListener listener) throws CertificateEncodingException, PackageManager.NameNotFoundException {
        packageManager.requestChecksums(packageName, includeSplits, required, trustedInstallers, listener);
    }

    /**
     * Connection callbacks run on the given executor; false means binding did not start.
     */
    public static boolean m(Context context, Intent intent, int flags, Executor executor, ServiceConnection serviceConnection) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    public static boolean m(PackageManager packageManager) {
        return packageManager.isInstantApp();
    }

    /**
     * Checks the named package, whereas m(PackageManager) checks the calling app.
     */
    public static boolean m_6(PackageManager packageManager, String packageName) {
        return packageManager.isInstantApp(packageName);
    }
}
