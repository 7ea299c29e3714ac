// Stand-in for ML Kit's shared component (minified, merged with Fresco's EncodedImage; ML Kit is not served here): only its type is used.
package com.google.mlkit.common.sdkinternal;

public class g {
}
