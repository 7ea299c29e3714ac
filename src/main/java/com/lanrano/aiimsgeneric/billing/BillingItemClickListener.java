/*
 * Starts TariffBilling for one bill. It uses the adapter's context to start it and passes the
 * bill's request number, total and hidden value as the extras reqno, totalamt and hiddenvalue.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Intent;
import android.view.View;

/**
 * "Proceed" on an OPD/IPD bill row: opens the bill's tariffs for payment.
 */
public final class BillingItemClickListener implements View.OnClickListener {
    public final BillingListAdapter adapter;
    public final BillingItem item;

    public BillingItemClickListener(BillingListAdapter adapter, BillingItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TariffBilling.class);
        intent.putExtra("reqno", item.requestNo);
        intent.putExtra("totalamt", item.amount);
        intent.putExtra("hiddenvalue", item.hiddenValue);
        // TariffBilling's onCreate reads only reqno and hiddenvalue from these extras.
        adapter.context.startActivity(intent);
    }
}
