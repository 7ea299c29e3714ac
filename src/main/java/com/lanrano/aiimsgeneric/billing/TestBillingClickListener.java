/*
 * Click handler bound to one bill row. On a tap it starts TariffDetails from the adapter's context
 * and passes the row's request number, amount and hidden value as extras.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Intent;
import android.view.View;

/**
 * "Proceed" on a service/test bill row: opens the bill's details (TariffDetails).
 */
public final class TestBillingClickListener implements View.OnClickListener {
    public final BillingListAdapter adapter;
    public final BillingItem item;

    public TestBillingClickListener(BillingListAdapter adapter, BillingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TariffDetails.class);
        // These extra keys must match the keys the receiving screen reads; renaming one here drops
        // that value there.
        intent.putExtra("reqno", item.requestNo);
        intent.putExtra("totalamt", item.amount);
        intent.putExtra("hiddenvalue", item.hiddenValue);
        adapter.context.startActivity(intent);
    }
}
