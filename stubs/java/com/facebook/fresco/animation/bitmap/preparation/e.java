// Stand-in for a SoLoader recovery strategy (minified, merged into a Fresco package; not served here).
package com.facebook.fresco.animation.bitmap.preparation;

public class e implements com.facebook.soloader.recovery.b {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean f(UnsatisfiedLinkError error, com.facebook.soloader.w[] libraries) {
        return false;
    }
}
