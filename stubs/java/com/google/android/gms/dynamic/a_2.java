// Stand-in for a Play services dynamic-loading wrapper (minified internal; not served here).
package com.google.android.gms.dynamic;

public class a_2 {
}
