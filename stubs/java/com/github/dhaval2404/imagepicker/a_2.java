// Stand-in for an ImagePicker internal class (minified name; com.github.dhaval2404 ImagePicker is not served here): a click
// target the app's shared dialog handler is cast to; it carries nothing the app reads.
package com.github.dhaval2404.imagepicker;

public class a_2 {
}
