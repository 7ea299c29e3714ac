/*
 * Routes a click to one of fourteen handlers picked by actionType, casting target and payload to
 * the types that handler needs. Each type number must therefore be paired with matching objects,
 * or onClick throws ClassCastException. Types 0 to 3 forward to static handlers on the view
 * holders, and 4 and 5 select a payment option on CheckoutActivity. Types 6 to 9 drive
 * verification and saved-option deletion sheets, while 10 to 12 and every other value submit card,
 * quick, mapped or UPI payments. Handlers 4 to 9 check connectivity first and show the no-internet
 * snack bar when offline; 4, 5, 8 and 9 also register NetworkManager's receiver then.
 */
package com.payu.ui.model.adapters.viewholders

import android.os.SystemClock
import android.view.View

import androidx.recyclerview.widget.m2

import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.view.customViews.VerificationSheetView
import com.payu.ui.view.fragments.SavedCardsFragment
import com.payu.ui.view.fragments.VaultSavedOptionsFragment
import com.bridelia.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.bridelia.gateway.android.sdk.activity.PaymentActivity
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.CardPaymentFragment
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.MappedPaymentFragment
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.QuickPaymentFragment
import com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment.UpiPaymentFragment
import com.bridelia.gateway.android.sdk.models.CreditCardRequest
import com.bridelia.gateway.android.sdk.models.PaymentDetailsModel
import com.bridelia.gateway.android.sdk.viewmodels.PaymentViewModel

/** Click listener whose [actionType] selects which handler runs for [target] and [payload]. */
class ActionClickListener: View.OnClickListener {
    /**
     * Any value outside 0 to 12 selects the UPI branch.
     */
    val actionType: Int
    val target: Any?
    val payload: Any?

    constructor(actionType: Int, target: Any?, payload: Any?) {
        this.actionType = actionType
        this.target = target
        this.payload = payload
    }

    /**
     * Fixed to type 4; the activity goes in payload and the option in target, the reverse of the
     * order type 5 expects.
     */
    constructor(activityThis: CheckoutActivity, paymentOption: PaymentOption) {
        actionType = 4
        payload = activityThis
        target = paymentOption
    }

    override fun onClick(view: View) {

        when(actionType) {
            // Types 0 to 3 only cast and forward; their static handlers decide what the click
            // does.
            0 -> QuickPayNBViewHolder.onOptionClick(
                target as PaymentOption,
                payload as QuickPayNBViewHolder,
                view
            )
            1 -> SavedOptionViewHolder.onOptionClick(
                target as PaymentOption,
                payload as SavedOptionViewHolder,
                view
            )
            2 -> SavedOptionViewHolder.onModeClick(
                target as SavedOptionViewHolder,
                payload as PaymentMode,
                view
            )
            3 -> SearchViewHolder.onSearchClick(
                target as SearchViewHolder,
                payload as kotlin.jvm.functions.a_2<String>,
                view
            )
            4 -> {
                val activity = payload as CheckoutActivity
                val paymentOption = target as PaymentOption
                // The flag is cleared before the debounce check, so even an ignored tap clears it.
                InternalConfig.removeOfferIfNeeded = false
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000L) {
                    return
                }
                // Only accepted taps reset the timer, and the timer lives on the activity, so
                // every type-4 listener on that activity shares it. Taps at 5000, 5600 and 6200 ms
                // are handled, ignored and handled, because 6200 is 1200 ms after the last
                // accepted tap.
                activity.lastClickTime = SystemClock.elapsedRealtime()
                // onOptionClickHandled runs on both paths: online it follows the selection
                // request, and offline it precedes the receiver registration and snack bar.
                if (ViewUtils.isInternetAvailable(activity.applicationContext)) {
                    val checkoutViewModel = activity.viewModel
                    checkoutViewModel?.selectPaymentOption(paymentOption)
                    activity.onOptionClickHandled()
                } else {
                    activity.onOptionClickHandled()
                    NetworkManager.registerReceiver(activity.applicationContext)
                    ViewUtils.showSnackBar(
                        activity.resources.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
            }
            // Unlike type 4, there is no tap debounce, target is the activity and payload the
            // option, and onOptionClickHandled runs only when offline.
            5 -> {
                val activity = target as CheckoutActivity
                val clickedItem = payload as SodexoCardOption
                if (ViewUtils.isInternetAvailable(activity.applicationContext)) {
                    // The payment event is logged only when online, and before the option is
                    // selected.
                    AnalyticsUtils.logMakePaymentEvent(
                        activity.applicationContext,
                        clickedItem
                    )
                    val checkoutViewModel = activity.viewModel
                    checkoutViewModel?.selectPaymentOption(clickedItem)
                } else {
                    activity.onOptionClickHandled()
                    NetworkManager.registerReceiver(activity.applicationContext)
                    ViewUtils.showSnackBar(
                        activity.applicationContext.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        activity
                    )
                }
            }
            6 -> {
                val verificationSheet = target as VerificationSheetView
                val expiryView = payload as View
                if (ViewUtils.isInternetAvailable(
                        verificationSheet.contentView!!.context
                    )
                ) {
                    // When online, the sheet is put into a loading state (message and status icon
                    // hidden, progress bar shown) before verificationListener receives the expiry
                    // view and the sheet.
                    verificationSheet.resetViews()
                    verificationSheet.messageView!!.visibility = View.GONE
                    verificationSheet.statusIcon!!.visibility = View.GONE
                    val color =
                        SdkUiInitializer.apiLayer?.config?.primaryColor
                    // The progress bar keeps its existing color when no primary color is
                    // configured or the configured value is empty.
                    if (!color.isNullOrEmpty()) {
                        ViewUtils.changeProgressBarColor(
                            verificationSheet.progressBar!!,
                            SdkUiInitializer.apiLayer?.config?.primaryColor
                        )
                    }
                    verificationSheet.progressBar!!.visibility = View.VISIBLE
                    val onClickListener = verificationSheet.verificationListener
                    if (onClickListener != null) {
                        onClickListener.onClick(expiryView, verificationSheet)
                    }
                } else {
                    // When offline, both the message and the host activity come from the fragment
                    // found under fragmentTag, and both resolve to null when no such fragment
                    // exists; no receiver is registered here.
                    val sheetFragment = verificationSheet.fragmentManager.findFragmentByTag(verificationSheet.fragmentTag)
                    ViewUtils.showSnackBar(
                        sheetFragment?.context?.resources?.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        verificationSheet.fragmentManager.findFragmentByTag(verificationSheet.fragmentTag)?.activity
                    )
                }
            }
            7 -> {
                val bottomSheet = target as RoundedCornerBottomSheet
                val item = payload as VerificationSheetView
                // The sheet is dismissed first, whether or not the device is online.
                bottomSheet.dismissAllowingStateLoss()
                if (ViewUtils.isInternetAvailable(
                        item.contentView!!.context
                    )
                ) {
                    val paymentOption = item.paymentOption
                    if (paymentOption != null) {
                        val saveCardCheckBox = item.saveCardCheckBox
                        // A missing checkbox counts as unchecked, so shouldSaveCard becomes false;
                        // with no paymentOption nothing is recorded and proceedListener still
                        // runs.
                        paymentOption.shouldSaveCard = saveCardCheckBox != null && saveCardCheckBox.isChecked
                    }
                    val listener = item.proceedListener
                    if (listener != null) {
                        listener.onClick(view)
                    }
                } else {
                    val sheetFragment = item.fragmentManager.findFragmentByTag(item.fragmentTag)
                    ViewUtils.showSnackBar(
                        sheetFragment?.context?.resources?.getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        item.fragmentManager.findFragmentByTag(item.fragmentTag)?.activity
                    )
                }
            }
            8 -> {
                val savedCardsOptionsFragment = target as SavedCardsFragment
                val bottomSheet = payload as RoundedCornerBottomSheet
                // A detached fragment or a finishing activity ends the click before any network
                // check or sheet dismissal.
                if (savedCardsOptionsFragment.activity == null ||
                    savedCardsOptionsFragment.activity!!.isFinishing
                ) {
                    return
                }
                if (ViewUtils.isInternetAvailable(
                        savedCardsOptionsFragment.context
                    )
                ) {
                    ViewUtils.dismissSnackBar()
                    val savedCardsViewModel = savedCardsOptionsFragment.viewModel
                    if (savedCardsViewModel != null) {
                        // Loading is switched on before the delete request, which is sent only
                        // when a card is selected; on this path the bottom sheet is left open,
                        // since only the offline path dismisses it.
                        savedCardsViewModel.isLoading.value = true
                        val selectedOption = savedCardsViewModel.selectedCard

                        if (selectedOption != null) SdkUiInitializer.apiLayer?.deleteSavedOption(
                            selectedOption,
                            savedCardsViewModel
                        )
                    }
                } else {
                    bottomSheet.dismiss()
                    // context!! relies on the fragment still being attached, which the non-null
                    // activity checked above implies.
                    NetworkManager.registerReceiver(savedCardsOptionsFragment.context!!.applicationContext)
                    ViewUtils.showSnackBar(
                        savedCardsOptionsFragment.resources
                            .getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        savedCardsOptionsFragment.activity
                    )
                }
            }
            9 -> {
                val savedCardsOptionsFragment = target as VaultSavedOptionsFragment
                val bottomSheet = payload as RoundedCornerBottomSheet
                if (ViewUtils.isInternetAvailable(
                        savedCardsOptionsFragment.requireContext()
                    )
                ) {
                    ViewUtils.dismissSnackBar()
                    // The option read here for the null check is the same one later updated
                    // through the fragment's property and passed to deleteSavedOption.
                    val paymentOption = savedCardsOptionsFragment.selectedOption
                    if (paymentOption != null) {
                        // The stored value, or an empty string when it is null, is written into
                        // the option's phoneNumber before the delete request.
                        val localToken =
                            Utils.getGlobalVaultStoredUserToken(
                                savedCardsOptionsFragment.requireActivity().applicationContext
                            ).b as String?
                        savedCardsOptionsFragment.selectedOption?.phoneNumber = localToken ?: ""

                        val vaultViewModel = savedCardsOptionsFragment.viewModel
                        // No delete request is sent when the fragment has no view model, but the
                        // sheet is still dismissed below.
                        if (vaultViewModel != null) {
                            SdkUiInitializer.apiLayer?.deleteSavedOption(
                                paymentOption,
                                vaultViewModel
                            )
                        }
                    }
                } else {
                    NetworkManager.registerReceiver(
                        savedCardsOptionsFragment.requireContext().applicationContext
                    )
                    ViewUtils.showSnackBar(
                        savedCardsOptionsFragment.resources
                            .getString(R.string.payu_no_internet_connection),
                        R.drawable.payu_no_internet,
                        savedCardsOptionsFragment.activity
                    )
                }
                // Dismissal runs after both the online and the offline paths.
                bottomSheet.dismiss()
            }
            10 -> {
                // fragment.activity must be a PaymentActivity for the progress dialog casts; types
                // 11, 12 and the UPI branch also cast it to FinalCheckOutPageActivity.
                val fragment = target as CardPaymentFragment
                val paymentDetailsModel = payload as PaymentDetailsModel
                // A pending BIN update is sent before payment; invalid input ends the whole click
                // and skips the payment step as well.
                if (fragment.binUpdatePending) {
                    if (!fragment.validateInputs()) {
                        return
                    }
                    PaymentActivity.showProgressDialog(fragment.activity as PaymentActivity)
                    val creditCardRequest = fragment.buildCardRequest(paymentDetailsModel)
                    // With no active mapping, the pay mode and endpoint are set to null.
                    creditCardRequest.payMode = fragment.activeMapping?.paymode
                    creditCardRequest.endPoint = fragment.activeMapping?.endpoint
                    creditCardRequest.binUpdateFlag = true
                    creditCardRequest.cardBean?.cardType = fragment.cardType
                    fragment.updateBin(creditCardRequest, fragment.activeMapping)
                }
                // This check is independent of the BIN step, so one click can both update the BIN
                // and submit payment, running validateInputs and showProgressDialog twice.
                if (fragment.readyToPay) {
                    if (fragment.validateInputs()) {
                        PaymentActivity.showProgressDialog(fragment.activity as PaymentActivity)
                        val creditCardRequest = fragment.buildCardRequest(paymentDetailsModel)
                        fragment.submitPayment(paymentDetailsModel, creditCardRequest, true)
                    }
                } else {
                    // When not ready to pay, no validation or request happens in this branch.
                    fragment.onNotReadyToPay()
                }
            }
            11 -> {
                val fragment = target as QuickPaymentFragment
                val paymentDetailsModel = payload as PaymentDetailsModel
                // The progress dialog is shown before the request is built and before the view
                // model check.
                PaymentActivity.showProgressDialog(fragment.activity as PaymentActivity)
                // Fields come from the details model and the active mapping; a missing mapping
                // puts null in the pay mode and endpoint positions.
                val creditCardRequest = CreditCardRequest(
                    paymentDetailsModel.clientId?.toLong(),
                    0.0,
                    null,
                    paymentDetailsModel.clientTxnid,
                    paymentDetailsModel.clientName,
                    paymentDetailsModel.clientCode,
                    paymentDetailsModel.requestAmount,
                    paymentDetailsModel.payerEmail,
                    paymentDetailsModel.payerMobNumber,
                    paymentDetailsModel.amountType,
                    fragment.activeMapping?.paymode,
                    fragment.activeMapping?.endpoint, "",
                    "Android",
                    null,
                    false
                )
                // The request is submitted only when the host has a paymentViewModel, although the
                // instance itself is not passed on.
                if ((fragment.activity as FinalCheckOutPageActivity).paymentViewModel != null) {
                    PaymentViewModel.submitCreditCard(
                        creditCardRequest,
                        m2(
                            2,
                            fragment,
                            creditCardRequest
                        )
                    )
                }
            }
            12 -> {
                val fragment = target as MappedPaymentFragment
                val paymentDetailsModel = payload as PaymentDetailsModel
                PaymentActivity.showProgressDialog(fragment.activity as PaymentActivity)
                // let serves only as a null check: the request comes from the static
                // buildCreditCardRequest and stays null when the host has no view model.
                val creditCardRequest = (fragment.activity as FinalCheckOutPageActivity).paymentViewModel
                    ?.let { PaymentViewModel.buildCreditCardRequest(paymentDetailsModel, fragment.activeMapping) }
                if (creditCardRequest != null && (fragment.activity as FinalCheckOutPageActivity).paymentViewModel != null) {
                    PaymentViewModel.submitCreditCard(
                        creditCardRequest,
                        m2(
                            3,
                            fragment,
                            creditCardRequest
                        )
                    )
                }
            }
            else -> {
                // Reached by every actionType not listed above, including negative values.
                val fragment = target as UpiPaymentFragment
                val paymentDetailsModel = payload as PaymentDetailsModel
                val creditCardRequest =
                 if ((fragment.activity as FinalCheckOutPageActivity).paymentViewModel != null
                ) {
                    PaymentViewModel.buildCreditCardRequest(paymentDetailsModel, fragment.activeMapping)
                } else {
                    null
                }
                if (creditCardRequest != null) {
                    // When vpaInput is null, text is null and its toString gives the string
                    // "null".
                    creditCardRequest.udf1 = fragment.vpaInput?.text.toString()
                    // Unlike types 11 and 12, the progress dialog is shown only once a request
                    // exists.
                    PaymentActivity.showProgressDialog(fragment.activity as PaymentActivity)
                    // A null isVpaVerify counts as false, so the payment is submitted without VPA
                    // verification.
                    if (paymentDetailsModel.isVpaVerify == true) {
                        fragment.verifyVpa(creditCardRequest, true)
                    } else {
                        fragment.submitPayment(creditCardRequest)
                    }
                }
            }
        }
    }
}
