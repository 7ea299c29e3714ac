/*
 * Shows a bottom sheet that lists cancellation reasons as radio buttons and wires its controls to
 * a CancelReasonCallback. The callback is either assigned from outside or taken from the host
 * context in onAttach. The layout resource comes from the "layoutId" argument, which onCreate
 * reads and onCreateView later inflates. onViewCreated stores the inflated submit button, skip
 * view, radio group and details field on the callback, fills the group from the callback's
 * reasons, and registers listeners built around the callback. Colors come from the callback's
 * primaryColor and textColor strings when they match ColorUtils.colorPattern; otherwise they come
 * from resources.
 */
package com.payu.commonui.model.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.r2
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.lanrano.aiimsgeneric.eVisit.CheckedChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.commonui.R
import com.payu.commonui.utils.ColorUtils
import com.payu.commonui.view.customViews.CancelReasonCallback
import com.payu.commonui.view.customViews.CancelReasonClickListener

class CancelReasonSheet : BottomSheetDialogFragment() {
    /**
     * Either set by the caller before the sheet attaches or left null so onAttach can take the
     * host context; while it stays null, onCancel and onViewCreated skip all callback work.
     */
    var callback: CancelReasonCallback? = null
    var layoutId: Int? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An explicitly assigned callback wins; the context is used only when none was set and the
        // context implements CancelReasonCallback.
        if (callback == null && context is CancelReasonCallback) callback = context
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key, because touch-outside
     * cancelling is switched off in onCreateDialog; it passes an empty string to the callback's
     * reasonListener.
     */
    override fun onCancel(dialog: DialogInterface) {
        callback?.reasonListener?.g("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Bundle.getInt yields 0 when the key is absent, so layoutId stays null only when no
            // arguments were set at all.
            layoutId = args.getInt("layoutId")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(), R.style.PayU_BottomSheetDialogTheme
        )
        // Outside taps and dragging are both disabled, so the sheet closes only through its own
        // controls, a cancel, or a dismiss from code.
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.setDraggable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires a non-null layoutId. The inflated layout must contain btnSubmit, tvSkip,
        // rgUserCancelReasons and etCancellationDetails, because onViewCreated dereferences all
        // four with !!.
        return inflater.inflate(layoutId!!, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reasonSelectionCallback = callback
        if (reasonSelectionCallback != null) {
            // Inside apply the receiver is the callback, so the view fields below are stored on
            // it, and the this handed to each listener is the callback itself.
            reasonSelectionCallback.apply {
                submitButton = view.findViewById(R.id.btnSubmit)
                skipView = view.findViewById(R.id.tvSkip)
                reasonsGroup = view.findViewById(R.id.rgUserCancelReasons)
                detailsInput = view.findViewById(R.id.etCancellationDetails)
                // With a null or empty list, no buttons are added and the group gets no
                // checked-change listener; the submit, skip and details wiring below still runs.
                if (!reasons.isNullOrEmpty()) {
                    reasons!!.forEachIndexed { index, reason ->

                        val radioButton = RadioButton(context)
                        radioButton.setButtonDrawable(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.custom_radio_button
                            )
                        )
                        // Like the submit tint below, this value is matched against
                        // ColorUtils.colorPattern before parsing.
                        val tintColor = if (!primaryColor.isNullOrEmpty() && ColorUtils.colorPattern.matcher(primaryColor).matches()) {
                            Color.parseColor(primaryColor)
                        } else {
                            ContextCompat.getColor(context!!, R.color.one_payu_colorPrimary)

                        }
                        val tintNonCheckedColorStateList = ContextCompat.getColorStateList(
                            context!!,
                            R.color.payu_color_7B7B7B
                        )
                        // State specs are matched in order and the empty spec matches any state,
                        // so a checked button takes tintColor and every other state takes the
                        // default color of payu_color_7B7B7B; listing the empty spec first would
                        // make the checked tint unreachable.
                        val colorStateList = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf()
                            ),
                            if (tintNonCheckedColorStateList == null) null else intArrayOf(
                                tintColor,
                                tintNonCheckedColorStateList.defaultColor
                            )
                        )

                        radioButton.buttonTintList = colorStateList
                        radioButton.text = reason
                        radioButton.setTextColor(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.payu_color_7B7B7B
                            )
                        )
                        val layoutParams = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Margins and padding are raw pixel values, so their on-screen size varies
                        // with screen density.
                        layoutParams.setMargins(0, 28, 0, 28)
                        radioButton.setPadding(15, 0, 0, 0)
                        // radio button ids start at 1
                        radioButton.id = index + 1
                        radioButton.layoutParams = layoutParams
                        radioButton.isSingleLine = false

                        // Buttons are appended in list order; with reasons ["A", "B", "C"] the ids
                        // are 1, 2 and 3, so a checked id n maps back to reasons[n - 1].
                        reasonsGroup!!.addView(radioButton)
                    }
                    reasonsGroup!!.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
                }
                // Submit and skip use the same listener class and differ only in the selector, 0
                // or 1.
                submitButton!!.setOnClickListener(CancelReasonClickListener(this, 0))
                skipView!!.setOnClickListener(CancelReasonClickListener(this, 1))
                detailsInput!!.addTextChangedListener(r2(this, 11))
                // Submit starts disabled and at half opacity; nothing in this method enables it
                // again.
                submitButton!!.alpha = 0.5f
                submitButton!!.isEnabled = false
                if (context != null) {
                    // Copying the mutable property into a local lets the null-or-empty check
                    // smart-cast it for the matcher and parseColor calls.
                    val primaryColor = primaryColor
                    // Any failed condition, including a missing background, falls to the resource
                    // color; with no background, both branches leave the button unchanged.
                    if (!primaryColor.isNullOrEmpty() && ColorUtils.colorPattern.matcher(primaryColor).matches()
                        && submitButton?.getBackground() != null
                    ) {
                        (submitButton?.getBackground())?.let { submitDrawable ->
                            submitDrawable.mutate()
                            // mutate() before tinting keeps the tint off other views that share
                            // the same background drawable state.
                            DrawableCompat.setTint(
                                submitDrawable,
                                android.graphics.Color.parseColor(
                                    primaryColor
                                )
                            )
                        }
                    } else {
                        (submitButton?.getBackground())?.let { submitDrawable ->
                            submitDrawable.mutate()
                            DrawableCompat.setTint(
                                submitDrawable,
                                context!!.resources.getColor(
                                    R.color.one_payu_colorPrimary
                                )
                            )
                        }
                    }
                }

                if (context != null) {
                    val textColor = textColor
                    // Uses the same rule as the tint: a string that matches the pattern is parsed,
                    // and anything else falls back to one_payu_baseTextColor.
                    if (!textColor.isNullOrEmpty() && ColorUtils.colorPattern.matcher(textColor).matches()) {
                        submitButton?.setTextColor(android.graphics.Color.parseColor(textColor))
                    } else {
                        submitButton?.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.one_payu_baseTextColor
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getTheme(): Int {
        // This is the same style that onCreateDialog passes to BottomSheetDialog.
        return R.style.PayU_BottomSheetDialogTheme
    }
}
