package Q2;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The shared consent factory, the UDP Hysteria byte baselines, and byte counts for people.
 */
public final class b_2 {
    public static d_2 a;
    public static long f;
    public static long g;
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /** A size with one decimal in B, KB, MB or GB. */
    public static String formatBytes(long bytes, Resources res) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.1f %s", value, UNITS[unit]);
    }
}
