// Stand-in for a hellocharts listener interface (minified name; hellocharts is not served here) that the e-stamping
// callback declares; it declares no method that is called.
package lecho.lib.hellocharts.listener;

public interface a_2 {
    /** A value was deselected (added for the e-stamping callback's override). */
    void f();

    /** The chart was touched outside a value (added for the e-stamping callback's override). */
    void k();
}
