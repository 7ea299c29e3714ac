/*
 * Lets the user choose how to create a health ID, by Aadhaar or by mobile number. The two radio
 * buttons are kept mutually exclusive by their click handlers, which also show the matching
 * explanation text and enable Next. Next reads the mobile number and CR number stored in
 * UserPreferences and passes them as extras to the chosen OTP screen.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.Objects;

public class CreationMethod extends AppCompatActivity {

    public UserPreferences session;
    public RadioButton aadhaarRadioButton, mobileRadioButton;
    public TextView aadhaarText, mobileText;
    public Button nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_creationmethod);
        Toolbar toolbar = findViewById (R.id.patient_toolbar);
        setSupportActionBar (toolbar);
        Objects.requireNonNull (getSupportActionBar ()).setDisplayHomeAsUpEnabled (true);
        getSupportActionBar ().show();

        // Must be created here, because btn_creationmethod_next reads the mobile and CR numbers
        // from it.
        session = new UserPreferences (CreationMethod.this, 0);

        Bundle bundle = getIntent ().getExtras();

        if (bundle != null) {
            bundle.getString ("mobileno");
            bundle.getString ("crno");
        }

        // These lookups must come after setContentView, since they search the layout it inflates.
        aadhaarRadioButton = findViewById (R.id.aadhaarno);
        mobileRadioButton = findViewById (R.id.mobileno);
        aadhaarText = findViewById (R.id.aadhaartext);
        mobileText = findViewById (R.id.mobiletext);
        nextButton = findViewById (R.id.btn_abdm_next);
    }

    /**
     * The Aadhaar choice is checked first. The extras carry the values from preferences, not from
     * this screen's incoming intent.
     */
    public void btn_creationmethod_next(View view) {
        if (aadhaarRadioButton.isChecked()) {
            Intent intent = new Intent (this, AadhaarGenerateOTP.class);
            intent.putExtra ("mobileno", session.getMobileNo());
            intent.putExtra ("crno", session.getCrNo());
            startActivity (intent);
        } else if (mobileRadioButton.isChecked()) {
            Intent intent = new Intent (this, GenerateOTP.class);
            intent.putExtra ("mobileno", session.getMobileNo());
            intent.putExtra ("crno", session.getCrNo());
            startActivity (intent);
        } else {
            Toast.makeText (this, "Please select one of the method to proceed.", Toast.LENGTH_LONG).show ();
        }
    }

    public void onAadhaarRadioButtonClicked(View view) {
        aadhaarText.setVisibility (View.VISIBLE);
        mobileText.setVisibility (View.GONE);
        // The other button is unchecked by hand so that at most one choice stays selected.
        mobileRadioButton.setChecked (false);
        nextButton.setEnabled (true);
    }

    public void onMobileNoRadioButtonClicked(View view) {
        mobileText.setVisibility (View.VISIBLE);
        aadhaarText.setVisibility (View.GONE);
        aadhaarRadioButton.setChecked (false);
        nextButton.setEnabled (true);
    }
}
