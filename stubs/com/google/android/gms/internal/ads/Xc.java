// Stand-in: an internal Play services ads type (not served) that a field names; nothing is read from it.
package com.google.android.gms.internal.ads;

public final class Xc {
}
