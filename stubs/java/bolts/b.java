// Stand-in for bolts' Task.UnobservedExceptionHandler (minified; bolts is not served here).
package bolts;

public interface b {
}
