package U0;

import com.google.android.gms.ads.AdListener;

/**
 * The banner's listener: a banner that fails to load stays empty.
 */
public final class h_2 extends AdListener {
}
