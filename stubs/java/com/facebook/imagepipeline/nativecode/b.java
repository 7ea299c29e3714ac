// Stand-in for a Fresco native-code helper class (minified; Fresco is not served here): only its type is used.
package com.facebook.imagepipeline.nativecode;

public class b {
}
