package androidx.core.content.res;

/**
 * A three-slot holder that R8 moved into this package. The chat fills it for one text query:
 * a_3 the index of the query's answer entry in the chat history, b_2 the query text, c_2 the chat
 * activity. SoLoader's recovery list (a_2.createInitializers) fills it with the APK path count,
 * the context and the path history; as that recovery strategy it recovers nothing here.
 */
public class d implements com.facebook.soloader.recovery.b {
    public int a_3;
    public Object b_2;
    public Object c_2;

    @Override
    public boolean f(UnsatisfiedLinkError error, com.facebook.soloader.w[] libraries) {
        return false;
    }
}
