// Stand-in for SoLoader's BaseApkPathHistory (minified; SoLoader is not served here): the base APK paths seen and their count.
package com.facebook.soloader.recovery;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<String> paths = new ArrayList<>();
    public int b;

    public synchronized void a(String path) {
        paths.add(path);
        b++;
    }

    public synchronized void b(StringBuilder out) {
        out.append("Previously recorded base apk paths: ").append(paths);
    }
}
