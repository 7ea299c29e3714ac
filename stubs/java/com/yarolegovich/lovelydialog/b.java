// Stand-in for LovelyDialog's ButtonLayout (minified name; LovelyDialog is not served here): how the dialog's buttons are laid out.
package com.yarolegovich.lovelydialog;

public enum b {
    /**
     * LovelyDialog's ButtonLayout also has VERTICAL.
     */
    HORIZONTAL
}
