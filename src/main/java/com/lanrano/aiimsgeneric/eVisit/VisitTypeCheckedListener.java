/*
 * Radio-group listener. The stored Object target is cast according to variant. Variant 0 maps the
 * new-department, old-department and appointment radio ids to eVisitDeptUnitList's
 * loadDepartmentsByType, loadBillingDetails and loadAppointmentList. Variant 1 updates fields of
 * the target cast to com.payu.commonui.view.customViews.b, based on the checked id. Any other
 * variant records the checked label on a com.payu.ui.view.fragments.s target and its view model.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.payu.base.models.PayUBeneficiaryAccountType;

// Shared checked-change listener; variant selects which screen it serves.
public final class VisitTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The variant value must match the type of the target, or the cast in onCheckedChanged throws
     * ClassCastException.
     */
    public final int variant;
    public final Object target;

    public VisitTypeCheckedListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Object target = this.target;
        switch (this.variant) {
            case 0: {
                eVisitDeptUnitList list = (eVisitDeptUnitList) target;
                int mode = eVisitDeptUnitList.defaultFlag;
                // Any other id does nothing, including -1, which RadioGroup reports when the check
                // is cleared.
                switch (checkedId) {
                    case R.id.radio_NewDeptVist:
                        list.loadDepartmentsByType();
                        break;
                    case R.id.radio_OldDeptVist:
                        list.loadBillingDetails();
                        break;
                    case R.id.radio_appt:
                        list.loadAppointmentList();
                        break;
                    default:
                        break;
                }
                return;
            }
            case 1: {
                com.payu.commonui.view.customViews.b selector = (com.payu.commonui.view.customViews.b) target;
                // Checking the option whose id equals j dims field b to half alpha, disables it,
                // sets k true and shows f. Any other option restores full alpha, re-enables b and
                // hides f, but leaves k unchanged.
                if (checkedId == selector.j) {
                    View actionView = selector.b;
                    if (actionView != null) {
                        actionView.setAlpha(0.5F);
                    }
                    if (actionView != null) {
                        actionView.setEnabled(false);
                    }
                    selector.k = true;
                    selector.f.setVisibility(View.VISIBLE);
                } else {
                    View actionView = selector.b;
                    if (actionView != null) {
                        actionView.setAlpha(1.0F);
                    }
                    if (actionView != null) {
                        actionView.setEnabled(true);
                    }
                    selector.f.setVisibility(View.GONE);
                }
                // Radio button ids start at 1, the option list at 0
                selector.h = (String) selector.g.get(checkedId - 1);
                return;
            }
            default: {
                com.payu.ui.view.fragments.s fragment = (com.payu.ui.view.fragments.s) target;
                // G keeps the raw checked id. F keeps the checked button's text, or null when no
                // button or text is found.
                fragment.G = checkedId;
                TextView radioButton = (RadioButton) group.findViewById(checkedId);
                CharSequence label;
                String accountType;
                if (radioButton != null && (label = radioButton.getText()) != null) {
                    accountType = label.toString();
                } else {
                    accountType = null;
                }
                fragment.F = accountType;
                // t becomes true only when the label, ignoring case, equals the savings or current
                // type name. A null, empty or blank label sets it to false. Nothing is set when A
                // is null.
                com.payu.ui.viewmodel.o viewModel = fragment.A;
                if (viewModel != null) {
                    if (accountType == null || accountType.length() == 0) {
                        viewModel.t = false;
                    } else if (kotlin.text.StringsKt.trim((CharSequence) accountType).toString().length() == 0) {
                        viewModel.t = false;
                    } else {
                        // Only savings and current accounts are valid selections
                        viewModel.t = kotlin.text.StringsKt.equals(accountType, PayUBeneficiaryAccountType.SAVINGS.getTypeName(), true)
                                || kotlin.text.StringsKt.equals(accountType, PayUBeneficiaryAccountType.CURRENT.getTypeName(), true);
                    }
                }
                // x shows the new F; a null F makes it show empty text.
                TextView accountTypeView = fragment.x;
                if (accountTypeView != null) {
                    accountTypeView.setText(fragment.F);
                }
                // After the state update, j on the view model is set to TRUE; this step is skipped
                // when A is null.
                com.payu.ui.viewmodel.o model = fragment.A;
                if (model != null) {
                    model.j.setValue(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
