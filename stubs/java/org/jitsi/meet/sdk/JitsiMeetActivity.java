// Stand-in for the Jitsi Meet SDK's JitsiMeetActivity (org.jitsi.meet.sdk is not served here): a plain screen that shows the
// conference it was launched for (subject, room address, flags) with a hang-up button; no call is placed.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.webrtc.ContextUtils;

import java.util.Map;

/**
 * This stub is a plain Activity; Jitsi's extends AppCompatActivity.
 */
public class JitsiMeetActivity extends Activity {
    public static final String EXTRA_OPTIONS = "org.jitsi.meet.sdk.options";

    private JitsiMeetConferenceOptions options;

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        ContextUtils.initialize(context.getApplicationContext());
        Intent intent = new Intent(context, JitsiMeetActivity.class);
        intent.putExtra(EXTRA_OPTIONS, options);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (JitsiMeetConferenceOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView info = new TextView(this);
        info.setText(describe());
        root.addView(info);

        Button hangUp = new Button(this);
        hangUp.setText("Hang up");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(hangUp);
        setContentView(root);
    }

    /** The conference in words, with the default options filling what the launch options leave out. */
    public String describe() {
        JitsiMeetConferenceOptions defaults = JitsiMeet.getDefaultConferenceOptions();
        String subject = options != null && options.getSubject() != null ? options.getSubject()
                : defaults != null ? defaults.getSubject() : null;
        String room = options != null ? options.getRoom() : null;
        String address = room;
        if (room != null && !room.contains("://")) {
            Object server = options.getServerURL() != null ? options.getServerURL()
                    : defaults != null ? defaults.getServerURL() : null;
            if (server != null) {
                String base = server.toString();
                address = (base.endsWith("/") ? base : base + "/") + room;
            }
        }
        StringBuilder text = new StringBuilder("Video call");
        if (subject != null) {
            text.append(": ").append(subject);
        }
        text.append("\nRoom: ").append(address == null ? "(none)" : address);
        if (options != null) {
            for (Map.Entry<String, Boolean> flag : options.getFeatureFlags().entrySet()) {
                text.append("\n").append(flag.getKey()).append(" = ").append(flag.getValue());
            }
        }
        text.append("\nNo video service is reachable from this device; the call is not connected.");
        return text.toString();
    }
}
