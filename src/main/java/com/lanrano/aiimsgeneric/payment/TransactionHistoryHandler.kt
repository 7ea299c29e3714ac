/*
 * Connects the TransactionHistory screen to swipe-to-refresh and request errors: a failed request
 * shows the empty state before the error goes to i.l, and a pull calls refreshHistory.
 */
package com.lanrano.aiimsgeneric.payment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.util.AppUtils as i

class TransactionHistoryHandler(private val history: TransactionHistory) :
    SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {
    override
    fun onErrorResponse(error: VolleyError) {

        val recv = TransactionHistory.DEFAULT_MODE

        history.showEmptyState()
        i.l(history, error)
    }

    override
    fun onRefresh() {

        val recv = TransactionHistory.DEFAULT_MODE

        history.refreshHistory()
    }
}
