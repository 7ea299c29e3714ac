// Stand-in for the Jitsi Meet SDK's JitsiMeetConferenceOptions (org.jitsi.meet.sdk is not served here): server, room,
// subject and feature flags of one conference.
package org.jitsi.meet.sdk;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * These options are Serializable here; Jitsi's conference options are Parcelable.
 */
public class JitsiMeetConferenceOptions implements Serializable {
    private final URL serverURL;
    private final String room;
    private final String subject;
    private final HashMap<String, Boolean> featureFlags;

    private JitsiMeetConferenceOptions(Builder builder) {
        this.serverURL = builder.serverURL;
        this.room = builder.room;
        this.subject = builder.subject;
        this.featureFlags = new HashMap<>(builder.featureFlags);
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getRoom() {
        return room;
    }

    public String getSubject() {
        return subject;
    }

    public Map<String, Boolean> getFeatureFlags() {
        return featureFlags;
    }

    public static class Builder {
        private URL serverURL;
        private String room;
        private String subject;
        private final HashMap<String, Boolean> featureFlags = new HashMap<>();

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.put(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
