/*
 * Gates a health worker home screen on a stored mobile number. onCreate picks one of two panels
 * from UserPreferences: the entry panel when no number is saved, and the data panel otherwise.
 * btnSearch checks the typed number and saves it. After that, btnTeleconsultancy and
 * btnRequestStatus open ScreeningActivity and StatusActivity, and both fall back to the entry
 * panel while no number is stored. onKeyDown handles the back key, popping fragments first and
 * asking to exit only when none remain.
 */
package com.lanrano.aiimsgeneric.healthWorker;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HealthWorkerActivity extends AppCompatActivity {
	public static final int DEFAULT_FLAG;
	public EditText mobileNo;
	public UserPreferences userPreferences;
	public LinearLayout llMobileNo, llData;

	public final CallbackDispatcher mOnNavigationItemSelectedListener = new CallbackDispatcher(this, 5);

	static {
		DEFAULT_FLAG = 0;
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_worker);

		BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.health_worker_navigation);
		navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener);

		mobileNo = (EditText) findViewById(R.id.edt_mobile_no);
		userPreferences = new UserPreferences(this, 0);

		llMobileNo = (LinearLayout) findViewById(R.id.ll_mobile_no);
		llData = (LinearLayout) findViewById(R.id.ll_data);

		// An empty stored number means none has been saved yet, so only then is the entry panel
		// shown.
		if(TextUtils.isEmpty(userPreferences.getMobileNo())) {
			showMobileEntry();
		} else {
			llData.setVisibility(View.VISIBLE);
			llMobileNo.setVisibility(View.GONE);
		}

	}

	/**
	 * Checks the saved number, not the text field, so a number that is typed but not yet accepted
	 * by btnSearch does not count.
	 */
	public void btnTeleconsultancy(View view) {
		if(TextUtils.isEmpty(userPreferences.getMobileNo())) {
			showMobileEntry();
			Toast.makeText(this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
		} else {
			startActivity(new Intent(this, ScreeningActivity.class));

		}
	}

	/**
	 * Hides the data panel and shows the entry panel; every place in this class sets these two
	 * panels to opposite visibilities.
	 */
	public final void showMobileEntry() {
		llData.setVisibility(View.GONE);
		llMobileNo.setVisibility(View.VISIBLE);
	}

	public void btnSearch(View view) {
		String mobNo = mobileNo.getText().toString();
		// Example trace: "9876543210" is non-empty and 10 long, starts with '9', which is not '0'
		// and is at least '6', so it is saved and the data panel replaces the entry panel;
		// "5123456789" passes the length check but gets the begin-with message.
		if (!mobNo.equals("") && !mobNo.equals(null)) {
			if (mobNo.length() != 10) {
				showMessage("Mobile Number should be of 10 digits!");
			} else {
				if  ((mobNo.charAt(0) == '0'))
				{
					showMessage("Please remove 0 before mobile number and enter the 10 digit mobile number!");
				}
				// Compares the first character's code with '6', so digits 6 to 9 pass and digits 0
				// to 5 fail; a leading 0 shows its own message above and then also reaches the
				// else branch here.
				if (mobNo.charAt(0) >= '6') {
					userPreferences.setMobileNo(mobileNo.getText().toString());
					llData.setVisibility(View.VISIBLE);
					llMobileNo.setVisibility(View.GONE);
				}
				else
				{
					showMessage("Mobile number should begin with 6,7, 8 or 9!");
				}
			}
		} else {
			showMessage("Mobile Number is mandatory!");
		}
	}

	public final void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void btnRequestStatus(View view) {
		if(TextUtils.isEmpty(userPreferences.getMobileNo())) {
			showMobileEntry();
			Toast.makeText(this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
		} else {
			startActivity(new Intent(this, StatusActivity.class));

		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key in both branches keeps the default back handling from
        // finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (getFragmentManager().getBackStackEntryCount() == 0) {
                new AlertDialog.Builder(this)
                        .setMessage("Do you want to exit application?")
                        .setPositiveButton("Yes", new ExitDialogListener(this, 1))
                        .setNegativeButton("No", new ExitDialogListener(this, 0)).show();

            } else {
                getFragmentManager().popBackStack();
            }

            return true;
        }
		return super.onKeyDown(keyCode, event);
	}
}
