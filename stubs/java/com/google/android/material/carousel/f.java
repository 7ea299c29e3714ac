// Stand-in for Material's carousel keyline state (minified; the carousel is not in the served Material 1.4).
package com.google.android.material.carousel;

public class f {
}
