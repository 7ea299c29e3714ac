// Stand-in for a minified class merged into firebase-common's heartbeat package (kind 17 = Fresco's animated frame cache;
// neither library is served here): the kind it was built with.
package com.google.firebase.heartbeatinfo;

public class e {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }
}
