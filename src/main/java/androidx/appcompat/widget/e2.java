/*
 * Keeps pull-to-refresh on the transaction history enabled only while its list sits at the very
 * top. The state is worked out again on every scroll callback.
 */
package androidx.appcompat.widget;

import android.widget.AbsListView;

import com.lanrano.aiimsgeneric.payment.TransactionHistory;

/**
 * App scroll listener that R8 moved into this package, built as (owner, kind). Kind 3: pull to
 * refresh of the transaction history works only while its list is scrolled to the top.
 */
public final class e2 implements AbsListView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public e2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (kind == 3) {
            // firstVisibleItem alone is not enough, because row 0 can be partly scrolled off with
            // a negative top. Its top edge must also be at or below the list's top, and an empty
            // list counts as at the top.
            boolean atTop = firstVisibleItem == 0 && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= 0);
            ((TransactionHistory) owner).swipeRefresh.setEnabled(atTop);
        }
    }
}
