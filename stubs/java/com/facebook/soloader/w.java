// Stand-in for SoLoader's SoSource (minified; SoLoader is not served here).
package com.facebook.soloader;

public class w {
}
