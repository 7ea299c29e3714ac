// Stand-in for the Jitsi Meet SDK's JitsiMeet (org.jitsi.meet.sdk is not served here): keeps the default conference options
// that later launches fall back on.
package org.jitsi.meet.sdk;

public final class JitsiMeet {
    private static JitsiMeetConferenceOptions defaultConferenceOptions;

    private JitsiMeet() {
    }

    public static void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) {
        // No check here; Jitsi rejects defaults without a server URL.
        defaultConferenceOptions = options;
    }

    public static JitsiMeetConferenceOptions getDefaultConferenceOptions() {
        return defaultConferenceOptions;
    }
}
