/*
 * Routes a tab selection to the screen held in target, and kind decides how target is cast: 0 and
 * 1 pass the position to the request list or the desk, while 2 and every other kind rebuild a bill
 * adapter for the OPD or IPD list. target must match kind, or the cast throws ClassCastException.
 * Only selection does anything; unselecting and reselecting a tab are ignored.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lanrano.aiimsgeneric.billing.Billing;
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter;
import com.lanrano.aiimsgeneric.billing.BillingListAdapter;
import com.lanrano.aiimsgeneric.billingTransactionhistory.Passbook;

import java.util.ArrayList;

/**
 * OPD/IPD tab switch of the bill list (kind 2, target Billing) and of the billing passbook
 * (kind 3, target Passbook): tab 0 shows the OPD list, tab 1 the IPD list, and an empty list shows
 * the no-record card. Kind 0 switches the doctor's request list tabs, kind 1 the desk pages.
 */
public final class DoctorDeskTabListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public DoctorDeskTabListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 0:
                ((DoctorRequestListActivity) target).showTab(tab.getPosition());
                return;
            case 1:
                ((DeskActivity) target).showPage(tab.getPosition());
                return;
            case 2: {
                Billing billing = (Billing) target;
                // Position 0 picks OPD and any other position picks IPD. A new adapter is built on
                // each switch and stored back on billing, so the screen's listAdapter always
                // points to the list that is shown.
                ArrayList bills = tab.getPosition() == 0 ? billing.opdBills : billing.ipdBills;
                billing.listAdapter = new BillingListAdapter(0, billing, bills);
                billing.billingList.setAdapter(billing.listAdapter);
                // For example, tab 1 with no IPD bills hides the list and shows only the no-record
                // card.
                showList(bills.isEmpty(), billing.billingList, billing.noRecordCard);
                return;
            }
            // Catches kind 3 and any other value besides 0, 1 and 2, all of which are treated as
            // Passbook.
            default: {
                Passbook passbook = (Passbook) target;
                ArrayList bills = tab.getPosition() == 0 ? passbook.opdBills : passbook.ipdBills;
                passbook.adapter = new BillingHistoryAdapter(passbook, bills, passbook.progressCard);
                passbook.listView.setAdapter(passbook.adapter);
                showList(bills.isEmpty(), passbook.listView, passbook.noRecordCard);
            }
        }
    }

    /**
     * The two views always get opposite visibility, so exactly one of them is shown.
     */
    private static void showList(boolean empty, View list, View noRecordCard) {
        noRecordCard.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
