// Stand-in for Play services' RemoteCall (minified internal of the api package; not served here): accept = run the call.
package com.google.android.gms.common.api.internal;

public interface v<A, B> {
    void accept(A client, B source) throws android.os.RemoteException;
}
