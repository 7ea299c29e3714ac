// Stand-in for ExoPlayer's EventMessage (minified; ExoPlayer is not served here): a = scheme id, b = value,
// c = duration ms, d = id, e = message data.
package com.google.android.exoplayer2.metadata.emsg;

public class a_2 {
    public String a;
    public String b;
    public long c;
    public long d;
    public byte[] e;
}
