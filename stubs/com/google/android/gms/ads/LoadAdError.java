// Stand-in: Play services ads' LoadAdError (not served).
package com.google.android.gms.ads;

public final class LoadAdError {
}
