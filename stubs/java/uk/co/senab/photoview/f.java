// Stand-in for a PhotoView internal class (minified name; PhotoView is not served here): a gesture target the app's shared
// gesture listener is cast to; it carries nothing the app reads.
package uk.co.senab.photoview;

public class f {
}
