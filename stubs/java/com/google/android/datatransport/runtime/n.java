// Stand-in for Firebase datatransport's ExecutionModule (minified; not served here): a = the executor provider.
package com.google.android.datatransport.runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class n {
    public static final Executor a = Executors.newSingleThreadExecutor();

    private n() {
    }
}
