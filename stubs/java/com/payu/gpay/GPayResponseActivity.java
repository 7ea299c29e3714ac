// Stand-in for PayU GPay's GPayResponseActivity (PayU is not served here): the SDK's screen waiting for Google Pay's answer;
// the screen itself is not part of this app.
package com.payu.gpay;

import android.app.Activity;

public class GPayResponseActivity extends Activity {
}
