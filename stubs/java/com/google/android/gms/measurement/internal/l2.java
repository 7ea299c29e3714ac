// Stand-in for a Play services measurement internal class (minified; not served here). R8 merged PayU CheckoutPro's
// ImageUtils shared instance into this type; the callers only read the reference, so it has no members.
package com.google.android.gms.measurement.internal;

public final class l2 {
}
