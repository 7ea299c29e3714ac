package com.example.aiims_rx_creation.adaptor;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.aiims_rx_creation.util.AppDataCache;
import com.payu.ui.view.activities.CheckoutActivity;

/**
 * CheckoutTextWatcher is a multi-mode TextWatcher implementation that handles text changes in different contexts:
 * 0: Complaint Duration text changes
 * 1: Duration Prepostion text changes
 * 2: PayU Checkout CVV validation
 *
 * @see android.text.TextWatcher
 * @see android.text.Editable
 */
public final class CheckoutTextWatcher implements TextWatcher {
  /**
   * target and handler change type with mode. In modes 0 and 1 they are the ComplaintAdapter and
   * the AppDataCache. In mode 2 they are the required CVV length and the CheckoutActivity. Every
   * cast below relies on this pairing.
   */
  public final Object target;
  public final Object handler;
  public final int mode;

  /**
   * Creates a new CheckoutTextWatcher instance for the complaint modes.
   *
   * @param target The ComplaintAdapter whose values are updated
   * @param handler The AppDataCache that receives the updated values
   * @param mode The mode determining the text watcher behavior:
   *            0 for Complaint Duration handling
   *            1 for Complaint Prepostion handling
   */
  public CheckoutTextWatcher(final ComplaintAdapter target, final AppDataCache handler, final int mode) {
    // Give this constructor only 0 or 1. Any other value reaches the CVV branch in
    // afterTextChanged, which casts these fields to CheckoutActivity and Integer.
    this.mode = mode;
    this.target = target;
    this.handler = handler;
  }

  /**
   * Creates a new CheckoutTextWatcher instance for CVV validation (mode 2).
   *
   * @param handler The PayU CheckoutActivity instance
   * @param target The required CVV length
   */
  public CheckoutTextWatcher(final CheckoutActivity handler, final Integer target) {
    // This constructor always sets mode 2, and it stores the length in target, not handler.
    this.mode = 2;
    this.handler = handler;
    this.target = target;
  }

  /**
   * Called after the text has been changed.
   * For CVV validation (mode 2), performs real-time validation against the required length.
   *
   * @param editable The editable text after the changes have been applied
   */
  @Override
  public void afterTextChanged(final Editable editable) {
      switch (this.mode) {
          case 0:
          case 1:
              break;
          default: {
              final com.payu.ui.viewmodel.l viewModel = ((CheckoutActivity)this.handler).a;
              // A null view model skips the check entirely, and neither flag is updated.
              if (viewModel == null) {}
              else {
                  final String string = editable.toString();
                  // This unboxes the Integer, so a null length throws here.
                  final int intValue = (int)this.target;
                  // S is set true on every edit, whether or not the length matches.
                  viewModel.S.setValue(Boolean.TRUE);
                  // Only an exact length match sets P true. For a required length of 3, both "12"
                  // and "1234" set it false.
                  if (string.length() == intValue) {
                      viewModel.P.setValue(Boolean.TRUE);
                  }
                  else {
                      viewModel.P.setValue(Boolean.FALSE);
                  }
              }
          }
      }
  }

  /**
   * Called before the text is changed. Not used in this implementation.
   *
   * @param charSequence The text before modification
   * @param start The start position of the text being modified
   * @param count The length of text being replaced
   * @param after The length of the new text
   */
  @Override
  public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {}

  /**
   * Called when text has changed.
   * Behavior depends on the mode:
   * - Mode 0: Stores the complaint duration and updates the cache
   * - Mode 1: Stores the duration prepostion and updates the cache
   * - Mode 2: No action (validation handled in afterTextChanged)
   *
   * @param charSequence The text that has changed
   * @param start The start position of the changed text
   * @param before The length of the text that was replaced
   * @param count The length of the new text
   * @see AppDataCache#updateComplaint(String, String, String, String, String)
   */
  @Override
  public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
      // Mode 2 does nothing here. Its check runs in afterTextChanged, after the text is final.
      switch (this.mode) {
        default: {
            break;
        }
          case 1: {
              final ComplaintAdapter complaintAdapter = (ComplaintAdapter)this.target;
              final String k = charSequence.toString();
              // The field is updated first, so the cache call carries the new preposition together
              // with the row's current code, name, site and duration.
              complaintAdapter.durationPreposition = k;
              ((AppDataCache)this.handler).updateComplaint(
                      complaintAdapter.complaintCode, complaintAdapter.complaintName, k, complaintAdapter.complaintSite, complaintAdapter.complaintDuration);
              break;
          }
          case 0: {
              final ComplaintAdapter complaintAdapter = (ComplaintAdapter)this.target;
              final String j = charSequence.toString();
              // The argument order is code, name, preposition, site, duration, so the edited
              // duration goes in the last slot.
              complaintAdapter.complaintDuration = j;
              ((AppDataCache)this.handler).updateComplaint(
                      complaintAdapter.complaintCode, complaintAdapter.complaintName, complaintAdapter.durationPreposition, complaintAdapter.complaintSite, j);
              break;
          }
      }
  }
}
