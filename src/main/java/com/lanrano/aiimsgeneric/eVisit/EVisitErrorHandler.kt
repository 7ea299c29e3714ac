/*
 * Volley error listener for eVisitDeptUnitList in which type picks a branch. Every branch hides
 * the progress card and passes the error to AppUtils.l. Only type 2 also shows the error card, so
 * with any other type the screen is left with neither progress nor error card visible.
 */
package com.lanrano.aiimsgeneric.eVisit

import android.view.View
import com.android.volley.Response
import com.android.volley.VolleyError

class EVisitErrorHandler(private val deptUnitList: eVisitDeptUnitList,
private val type: Int
) :
    Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        when (type) {
            0 -> {
                deptUnitList.progressCard!!.visibility = View.GONE
                error.fillInStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(deptUnitList, error)
            }
            1 -> {
                deptUnitList.progressCard!!.visibility = View.GONE
                error.toString()
                com.lanrano.aiimsgeneric.util.AppUtils.l(deptUnitList, error)
            }
            2 -> {
                deptUnitList.progressCard!!.visibility = View.GONE
                deptUnitList.errorCard!!.visibility = View.VISIBLE
                error.fillInStackTrace()
                com.lanrano.aiimsgeneric.util.AppUtils.l(deptUnitList, error)
            }
            else -> {
                error.fillInStackTrace()
                deptUnitList.progressCard!!.visibility = View.GONE
                com.lanrano.aiimsgeneric.util.AppUtils.l(deptUnitList, error)
            }
        }
    }
}
