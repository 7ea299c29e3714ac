/*
 * Passes any Volley request failure on the chart screen to i.l, with that screen's activity as
 * context.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart

import com.android.volley.Response
import com.android.volley.VolleyError
import com.lanrano.aiimsgeneric.util.AppUtils as i

class ChartErrorListener(val chartScreen: LineChartActivity.ChartScreen) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError?) {
        i.l(chartScreen.activity, error)
    }

}
