/*
 * Volley error listener for the eVisitDeptUnitList screen, where FLAG picks which cards to reset.
 * FLAG 0 only hides progress and shows the error card. Any other value also hides the form card
 * and shows the list view. Both paths pass the error and the screen to AppUtils.l.
 */
package com.lanrano.aiimsgeneric.eVisit

import android.view.View
import com.android.volley.Response
import com.android.volley.VolleyError

class EVisitDeptUnitErrorHandler(private val deptUnitList: eVisitDeptUnitList,
private val FLAG: Int
) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        when (FLAG) {
            0 -> {
                deptUnitList.progressCard!!.visibility = View.GONE
                deptUnitList.errorCard!!.visibility = View.VISIBLE
                com.lanrano.aiimsgeneric.util.AppUtils.l(deptUnitList, error)
            }
            else -> {
                deptUnitList.formCard!!.visibility = View.GONE
                deptUnitList.listView!!.visibility = View.VISIBLE
                deptUnitList.progressCard!!.visibility = View.GONE
                deptUnitList.errorCard!!.visibility = View.VISIBLE
                com.lanrano.aiimsgeneric.util.AppUtils.l(deptUnitList, error)
            }
        }
    }
}
