// Stand-in for a Play services location internal class (minified name; play-services-location needs Google's services,
// not reachable here): a target type the e-stamping callback is built with; it carries nothing the app reads.
package com.google.android.gms.location;

public class o {
}
