/*
 * Swaps the payment status screen from its progress view to its details layout when run as kind 6.
 * Any other kind returns without doing anything.
 */
package androidx.activity;

import android.view.View;

import com.lanrano.aiimsgeneric.billing.PaymentStatus;

/**
 * App runnable that R8 moved into this package, built as (owner, kind). Kind 6: five seconds after
 * the payment status screen opens, the progress view gives way to the transaction details.
 */
public final class m implements Runnable {
    public final Object owner;
    public final int kind;

    public m(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            PaymentStatus activity = (PaymentStatus) owner;
            activity.progressView.setVisibility(View.GONE);
            activity.dataLayout.setVisibility(View.VISIBLE);
        }
    }
}
