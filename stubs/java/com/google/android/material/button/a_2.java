// Stand-in for MaterialButtonToggleGroup's private checked-state listener (minified Material internal).
package com.google.android.material.button;

public interface a_2 {
}
