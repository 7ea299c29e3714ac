// Stand-in for Google Pay in-app's is-ready-to-pay service connection (minified name; the Google Pay in-app client is not
// served here): completes the pending task when the bound service answers. No Google Pay service can answer on this device,
// so a connection that comes up or goes down reports "not ready", and the connection is released.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class b implements ServiceConnection {
    private final TaskCompletionSource<Boolean> source;
    private final String paymentDataRequestJson;
    private final Context context;

    public b(TaskCompletionSource<Boolean> source, String paymentDataRequestJson, Context context) {
        this.source = source;
        this.paymentDataRequestJson = paymentDataRequestJson;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The in-app service speaks Google Pay's own protocol, which this stand-in does not have.
        source.trySetResult(false);
        context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        source.trySetResult(false);
    }
}
