// Stand-in for WebRTC's ContextUtils (org.webrtc is not served here): holds the application context; until the video-call
// SDK sets it, it is read from the running application.
package org.webrtc;

import android.content.Context;

public final class ContextUtils {
    private static Context applicationContext;

    private ContextUtils() {
    }

    public static void initialize(Context context) {
        // This stub accepts null; WebRTC's ContextUtils throws on a null context.
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    applicationContext = (Context) app;
                }
            } catch (ReflectiveOperationException e) {
                // no running application: stays null
            }
        }
        return applicationContext;
    }
}
