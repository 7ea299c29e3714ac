/*
 * Runs a barcode scanner that is switched on only after a location step succeeds. onCreate
 * requests location permission and, once permission is held, shows the progress view and calls the
 * loader. onLocationChecked later hides that progress view and either starts continuous decoding
 * into scanCallback or shows a far-from-hospital message. The static helpers send payment and
 * registration requests through the ResultDispatcher queue, showing the progress view first and
 * passing the activity to their listeners. The public fields such as txnId and paymentRef carry
 * state between those listeners. requestSlipTransaction queries the status endpoint after
 * EstampingResponseListener has found a transaction number.
 */
package com.lanrano.aiimsgeneric.estamping;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.u;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.BarcodeResultCallback;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.billing.PaymentInitiationListener;
import com.lanrano.aiimsgeneric.geofencing.GeofenceCallback;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Arrays;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONObject;

public class EstampingActivity extends AppCompatActivity implements GeofenceCallback {
  
  
  /**
   * Request code for the location permission requests made here; onRequestPermissionsResult checks
   * for it.
   */
  public static final int PERMISSION_REQUEST_CODE = 0;
  public int scanAttempts = 0;
  public final String deptCode = "";
  public String unitCode = "";
  public String visitReason = "";
  public String isPaid = "";
  public String tariffId = "";
  public String amountCollected = "";
  public UserPreferences session;
  public u emojiLoader;
  public DecoratedBarcodeView barcodeView;
  public ImageButton flashButton;
  public com.google.zxing.client.android.BeepManager captureManager;
  public GeometricProgressView progressView;
  public String lastCode = "0";
  public BottomSheetDialog sheetDialog = null;
  public String txnId = "";
  public String txnDate = "";
  /**
   * Shared by one-shot decoding (triggerScan) and continuous decoding (onLocationChecked).
   */
  public final MultiCallbackHandler scanCallback = new MultiCallbackHandler(this, 0);
  public String clientTxnId;
  public String brideliaTxnId;
  public String responseStatus;
  public String paymentRef;
  public String paymentType;
  /** Opens the payment page; its result goes to the billing result callback. */
  public final androidx.activity.result.ActivityResultLauncher<Intent> paymentLauncher;
  /**
   * Activity result launchers must be registered before the activity is started, which is why this
   * is done during construction.
   */
  public EstampingActivity() {
    super();
    paymentLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new com.lanrano.aiimsgeneric.billing.CallbackDispatcher(this, 3));
  }
  
  /**
   * Shows the message in a bottom sheet that is forced open to its expanded state and cannot be
   * cancelled. Back and outside taps do nothing, so the only way out is the OK button. Its
   * EstampingSheetClickListener clears paymentRef, cancels the sheet and finishes the activity.
   */
  public static void showMessageSheet(final EstampingActivity activity, String message) {
    BottomSheetDialog sheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
    View view = activity.getLayoutInflater().inflate(R.layout.e_stamping_dialog, (ViewGroup) null);
    
    sheetDialog.setContentView(view);
    sheetDialog.setCancelable(false);
    // The container is looked up after setContentView, which is when the dialog places the content
    // inside it.
    FrameLayout bottomSheet = (FrameLayout) sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    TextView tvMessage = (TextView) sheetDialog.findViewById(R.id.tv_message);
    tvMessage.setText(message);
    Button button = (Button) sheetDialog.findViewById(R.id.btn_ok);
    button.setOnClickListener(new EstampingSheetClickListener(activity, sheetDialog));
    sheetDialog.show();
  }
  
  /**
   * Reports a completed payment with a GET request that carries every value in its query string.
   * Only the first and last names are URL-encoded, so the other arguments must already be
   * URL-safe. The response goes to PaymentInitiationListener in mode 1 together with the patient
   * and amount details, and errors go to EstampingErrorListener in mode 1.
   */
  public static void postSlipPayment(final EstampingActivity activity, String txnNo, String brideliaTxnId, String hospCode, String walletAccNo, String firstName, String lastName, String mobileNo, String responseStatus, String amount, String txnDate, String crNo, String episodeCode, String patCatCode, String payMode, String clientTxnId, String hiddenValue, String tariffId, String serviceType, String extraInfo, String extraDetails)
	{
		activity.progressView.setVisibility(View.VISIBLE);

		// Query string reporting the payment result
		StringBuilder sb = new StringBuilder();
		// paymentUrl must already end with the parameter name for the transaction number, since
		// txnNo is appended right after it, e.g. "...?txnno=" + "T1" + "&sabpaisatxnid=S1...".
		// reqno repeats brideliaTxnId. extraInfo and extraDetails never enter the URL; they only
		// reach the listener.
		sb.append(AppConstants.paymentUrl).append(txnNo).append("&sabpaisatxnid=").append(brideliaTxnId).append("&hospcode=").append(hospCode).append("&patwalletaccno=").append(walletAccNo).append("&fname=").append(Uri.encode(firstName)).append("&lname=").append(Uri.encode(lastName)).append("&mobileno=").append(mobileNo).append("&responsestatus=").append(responseStatus).append("&amount=").append(amount).append("&txndate=").append(txnDate).append("&crno=").append(crNo).append("&episodecode=").append(episodeCode).append("&patcatcode=").append(patCatCode).append("&paymode=").append(payMode).append("&clienttxnid=").append(clientTxnId).append("&reqno=").append(brideliaTxnId).append("&tariffid=").append(tariffId).append("&hiddenvalue=").append(hiddenValue).append("&servicetype=").append(serviceType);

		String url = sb.toString();

		PaymentInitiationListener resp = new PaymentInitiationListener(activity, firstName, lastName, mobileNo, amount, txnNo, serviceType, extraInfo, extraDetails, 1);
		EstampingErrorListener npListener = new EstampingErrorListener(activity, 1);

		// GET request
		StringRequest stringRequest = new StringRequest(0, url, resp, npListener);

		// The first attempt times out after 500000 ms (500 s). The retry count and backoff
		// multiplier are Volley's defaults.
		DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		stringRequest.setRetryPolicy(retryPolicy);

		ResultDispatcher dispatcher = ResultDispatcher.getInstance(activity);
		dispatcher.addToRequestQueue(stringRequest);
	}

	/**
	 * Sends an e-visit payment record to the base URL. It prints each argument to standard output
	 * first, and jsonData must be non-null because its toString is called. The request is built
	 * with a ResultDispatcher holding the tariff id in mode 12 and a CallbackHandler in mode 6.
	 */
	public static void postEVisitPayment(EstampingActivity activity, String isPaid, String visitReason, String tariffId, String amountCollected, String paymentRefNo, JSONObject jsonData)
		{
			activity.progressView.setVisibility(View.VISIBLE);
			System.out.println(new StringBuilder().append("ispaid:").append(isPaid).toString());
			System.out.println(new StringBuilder().append("visitreason:").append(visitReason).toString());
			System.out.println(new StringBuilder().append("tarrifid:").append(tariffId).toString());
			System.out.println(new StringBuilder().append("amountcollected:").append(amountCollected).toString());
			System.out.println(new StringBuilder().append("paymentrefno:").append(paymentRefNo).toString());
			System.out.println(new StringBuilder().append("jsonData:").append(jsonData.toString()).toString());
			EVisitPaymentRequest request = new EVisitPaymentRequest(AppConstants.baseUrl, new ResultDispatcher(activity, tariffId, 12), new CallbackHandler(activity, 6), isPaid, visitReason, tariffId, amountCollected, paymentRefNo, jsonData);
			ResultDispatcher.getInstance(activity).addToRequestQueue(request);
			return;
		}

		/**
		 * Sends jsonData to the base URL as an AbhaLinkRequest tagged 22, with CallbackDispatcher
		 * and EstampingErrorListener, both in mode 0, as its handlers.
		 */
		public static void postQrPayment(EstampingActivity activity, JSONObject jsonData)
		{
			activity.progressView.setVisibility(View.VISIBLE);
			AbhaLinkRequest request = new AbhaLinkRequest(activity, AppConstants.baseUrl, new CallbackDispatcher(activity, 0), new EstampingErrorListener(activity, 0), jsonData, 22);
			ResultDispatcher.getInstance(activity).addToRequestQueue(request);
			return;
		}

  /**
   * Takes a View so it fits the public void name(View) shape of a layout onClick handler; the
   * argument is ignored. onPause also calls it.
   */
  public void pause(View view) {
    barcodeView.pause();
  }
  
  public void resume(View view) {
    barcodeView.resume();
  }
  
  /**
   * Decodes a single barcode and then stops. Results go to the same scanCallback used for
   * continuous scanning.
   */
  public void triggerScan(View view) {
    DecoratedBarcodeView barcodeView = this.barcodeView;
    barcodeView.decodeSingle(scanCallback);
  }

  /**
   * GeofenceCallback hook that opens the system location settings screen.
   */
  @Override
  public void openLocationSettings() {
    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    this.startActivity(intent);
  }

  @Override
  public void onLocationChecked(boolean isWithinLimits) {
    // Progress shown before the check is hidden whichever way it ends.
    this.progressView.setVisibility(View.GONE);
    // In range: starts continuous decoding, clears the status text and creates the beep manager.
    // Only then is the scanner made visible, since onCreate hid it.
    if (isWithinLimits) {
      Arrays.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39});
      DecoratedBarcodeView barcodeView = this.barcodeView;
      barcodeView.decodeContinuous(this.scanCallback);
      this.barcodeView.setStatusText("");
      this.barcodeView.setCameraDistance(500.0f);
      this.captureManager = new com.google.zxing.client.android.BeepManager(this);
      this.barcodeView.setVisibility(View.VISIBLE);
    } else {
      // Out of range: OK uses EstampingDialogListener action 2, which cancels the dialog, opens
      // LoginMainScreenActivity and finishes this activity.
      String hospitalName = this.getString(R.string.hosp_name);
      String message = "Your device location is far away from " + hospitalName + ". Kindly reach hospital premises to avail this service.";
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(message);
      builder.setCancelable(true);
      builder.setPositiveButton("OK", new EstampingDialogListener(this, 2));
      AlertDialog alert = builder.create();
      alert.show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_estamping);
    // Requires a theme that provides an action bar. The up arrow is handled in
    // onOptionsItemSelected.
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.session = new UserPreferences(this, 0);
    this.progressView = this.findViewById(R.id.progress_view);
    this.barcodeView = this.findViewById(R.id.barcode_scanner);
    // Stays hidden until onLocationChecked reports the device within limits.
    this.barcodeView.setVisibility(View.GONE);
    this.flashButton = this.findViewById(R.id.btn_flash);
    com.google.android.material.shape.e.u(this);
    // 0 is PackageManager.PERMISSION_GRANTED.
    boolean isFineLocGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0;
    if (!isFineLocGranted) {
      boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION");
      // After an earlier refusal, a Snackbar whose ENABLE action repeats the request is shown.
      // Otherwise the system prompt appears directly. Both paths use request code 0, and Snackbar
      // duration 0 is LENGTH_LONG.
      if (showRationale) {
        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), "Grant Location Permission", 0);
        EstampingLocationPermissionListener listener = new EstampingLocationPermissionListener(this);
        snackbar.setAction("ENABLE", listener);
        snackbar.show();
      } else {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
      }
    }
    this.flashButton.setOnClickListener(new com.brentvatne.exoplayer.k(this, 6));
    // requestPermissions returns at once, so on a first launch this check still finds neither
    // permission and shows the dialog. A grant given later is handled in
    // onRequestPermissionsResult.
    boolean isCoarseLocGranted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
        ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    if (!isCoarseLocGranted) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("Location permission");
      builder.setMessage("Please grant Location permission for use this functionality");
      // Action 3 opens the location settings; action 4, the Denied button, cancels the dialog and
      // finishes the activity.
      builder.setPositiveButton("Grant Permission", new EstampingDialogListener(this, 3));
      builder.setNegativeButton("Denied", new EstampingDialogListener(this, 4));
      builder.show();
    } else {
      // Progress stays visible until onLocationChecked hides it. The loader is created once, and
      // a() is called again only while its flag a is false.
      this.progressView.setVisibility(View.VISIBLE);
      if (this.emojiLoader == null) {
        this.emojiLoader = new u(this.getBaseContext(), this);
        this.emojiLoader.a();
      } else if (!this.emojiLoader.a) {
        this.emojiLoader.a();
      }
    }
  }

  /** After the location permission is granted the premises check starts, as it does in onCreate. */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is checked, which is the fine-location permission that every request
    // here asks for.
    if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == 0) {
      this.progressView.setVisibility(View.VISIBLE);
      if (this.emojiLoader == null) {
        this.emojiLoader = new u(this.getBaseContext(), this);
      }
      // Unlike onCreate, this calls a() even when an existing loader's flag a is true.
      this.emojiLoader.a();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      this.finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause() {
    super.onPause();
    // The scanner's camera is paused while the activity is not in the foreground and resumed in
    // onResume.
    barcodeView.pause();
    pause(barcodeView);
  }

  @Override
  public final void onResume() {
    super.onResume();
    this.barcodeView.resume();
    this.resume(this.barcodeView);
  }

  /**
   * Queries the status URL using the CR and mobile numbers from the session's patient details, not
   * from the arguments. All the arguments are handed to SlipResponseListener, and errors go to
   * BarcodeResultCallback mode 6. EstampingResponseListener calls this once it has stored a
   * transaction number.
   */
  public final void requestSlipTransaction(String txnId, String crNo, String facilityNo, String mobileNo, String patCategory, String txnDate, String patientCrNo, String tariffId, String paymentMode, String payModeCode) {
    this.progressView.setVisibility(View.VISIBLE);
    // statusUrl must end with the parameter that takes the CR number, since the number is appended
    // directly to it.
    String endPoint = AppConstants.statusUrl + this.session.getPatientDetails().crNo + "&hospcode=23921&mobileno=" + this.session.getPatientDetails().mobileNo;
    SlipResponseListener response = new SlipResponseListener(this, txnId, crNo, facilityNo, mobileNo, patCategory, txnDate, patientCrNo, tariffId, paymentMode, payModeCode);
    BarcodeResultCallback errorListener = new BarcodeResultCallback(this, 6);
    StringRequest request = new StringRequest(0, endPoint, response, errorListener);
    // The first attempt times out after 50000 ms (50 s), with Volley's default retries and
    // backoff.
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    request.setRetryPolicy(retryPolicy);
    ResultDispatcher dispatcher = ResultDispatcher.getInstance(this);
    dispatcher.addToRequestQueue(request);
  }
}
