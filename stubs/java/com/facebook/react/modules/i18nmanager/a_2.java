// Stand-in for a SoLoader recovery strategy (minified, merged into a React Native package; not served here).
package com.facebook.react.modules.i18nmanager;

public class a_2 implements com.facebook.soloader.recovery.b {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean f(UnsatisfiedLinkError error, com.facebook.soloader.w[] libraries) {
        return false;
    }
}
