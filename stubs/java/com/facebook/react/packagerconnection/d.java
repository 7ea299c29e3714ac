// Stand-in for React Native's packager-connection request holder (minified; React Native is not served here): a = the
// socket client, whose f is the open web socket (null when closed).
package com.facebook.react.packagerconnection;

public class d {
    public final Client a = new Client();

    public static class Client {
        public Socket f;
    }

    /** A web socket: send one text frame. */
    public interface Socket {
        boolean send(String text);
    }
}
