// Stand-in for androidx.core WindowInsetsCompat.BuilderImpl (package-private in the served jar): wraps the public Builder.
package androidx.core.view;

import androidx.core.graphics.Insets;

public class d2 {
    private final WindowInsetsCompat.Builder builder;

    public d2(WindowInsetsCompat insets) {
        this.builder = new WindowInsetsCompat.Builder(insets);
    }

    /** setSystemWindowInsets. */
    public void g(Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /** build. */
    public WindowInsetsCompat a() {
        return builder.build();
    }
}
