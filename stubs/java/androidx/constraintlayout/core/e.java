// Stand-in for SoLoader's CompositeRecoveryFactory/strategy (minified, merged into this package; SoLoader is not served here): tries each strategy in turn.
package androidx.constraintlayout.core;

import com.facebook.soloader.recovery.b;

public class e implements b {
    private final b[] strategies;

    public e(b[] strategies) {
        this.strategies = strategies;
    }

    @Override
    public boolean f(UnsatisfiedLinkError error, com.facebook.soloader.w[] libraries) {
        for (b strategy : strategies) {
            if (strategy != null && strategy.f(error, libraries)) {
                return true;
            }
        }
        return false;
    }
}
