/*
 * Dialog listener that always dismisses the dialog first. For kind 0 it then starts
 * eVisitRequestList with the hospital code, mobile number and CR number and finishes the
 * department screen; any other kind does nothing more.
 */
package com.lanrano.aiimsgeneric.eVisit

import android.content.DialogInterface
import android.content.Intent

/**
 * Buttons of the eVisit result dialog: 0 "View Request" opens the patient's eVisit requests in
 * place of this screen, 1 "OK" closes the dialog.
 */
class DialogClickListener(private val handler: EVisitResponseHandler, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 0) {
            val activity = handler.deptUnitList
            val intent = Intent(activity, eVisitRequestList::class.java)
            intent.putExtra("hospcode", "23921")
            intent.putExtra("mobileno", activity.prefs.mobileNo)
            // !! throws if selectedDept is still null when "View Request" is tapped.
            intent.putExtra("crno", activity.selectedDept!!.crNo)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
