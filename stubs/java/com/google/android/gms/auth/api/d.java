// Stand-in for Play services auth's Auth options (minified; not served here): c = the static default, a and b = its two values.
package com.google.android.gms.auth.api;

public class d {
    public static d c = new d();

    public Object a;
    public Object b;
}
