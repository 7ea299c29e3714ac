// Stand-in for Fresco's CloseableReference.LeakHandler (minified; Fresco is not served here): reportLeak and a release hook.
package com.facebook.common.references;

public interface a_2 {
    void a(d reference, Throwable stackTrace);

    void d();
}
