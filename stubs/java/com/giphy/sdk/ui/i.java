// Stand-in for a GIPHY SDK item class (minified name; the GIPHY SDK is not served here): the item a GIPHY list row hands to
// its click callback; it carries nothing the app reads.
package com.giphy.sdk.ui;

public class i {
}
