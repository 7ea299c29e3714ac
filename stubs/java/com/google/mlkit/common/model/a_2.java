// Stand-in for ML Kit's remote-model class used as a registry key (minified; ML Kit is not served here).
package com.google.mlkit.common.model;

public class a_2 {
}
