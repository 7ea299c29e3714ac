// Stand-in for Play Core's AppUpdateManager implementation (minified name; Play Core needs the Play Store, not reachable
// here): the object the app-update provider hands out; it carries nothing the app calls.
package com.google.android.play.core.appupdate;

public class e {
}
