// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback (minified; profileinstaller is not served here).
package androidx.profileinstaller;

public interface d {
    void g();

    void h(int code, Object data);
}
