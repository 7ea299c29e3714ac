// Stand-in for Dropbox core's OAuth credential holder (minified; Dropbox core is not served here).
package com.dropbox.core.oauth;

public class b {
}
