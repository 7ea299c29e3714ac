/*
 * Checkout driver for a WebViewActivity. execute encrypts the amount and currency, sets up
 * JavaScript and a result bridge on the screen's web view, then posts a form-encoded body to
 * TRANSACTION_URL. Every checkout value comes from the activity's intent through extra, which
 * turns absent extras into empty text; param joins the values with URL encoding. execute must run
 * only once accessCode holds the key, because a failed encryption shows an error dialog and stops
 * before the web view is touched.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity;

import android.annotation.SuppressLint;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrano.aiimsgeneric.util.AppConstants;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Loads the CCAvenue checkout page in the screen's web view. The amount and currency go to the
 * gateway encrypted with the RSA key that the key request returned (WebViewActivity.accessCode);
 * the other checkout values are posted as they are. When the gateway comes back to the hospital's
 * response page, its HTML is handed to CcavResultBridge.processHTML.
 */
public final class WebViewHolder extends ActivityHolder {
    /** The gateway's checkout address, on the one base-address setting. */
    public static final String TRANSACTION_URL = AppConstants.url("ccavenue/transaction/initTrans");

    /**
     * This is the same activity as the inherited field, kept with its concrete type so accessCode,
     * showErrorDialog and findViewById are reachable without a cast.
     */
    public final WebViewActivity webViewActivity;

    public WebViewHolder(WebViewActivity activity) {
        super(activity);
        this.webViewActivity = activity;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void execute() {
        String encrypted;
        try {
            String amount = extra("amount");
            String currency = extra("currency");
            // For example, amount 500 and currency INR give the plaintext amount=500&currency=INR,
            // which is encrypted whole and later posted as enc_val.
            encrypted = encrypt("amount=" + amount + "&currency=" + currency, webViewActivity.accessCode);
        } catch (Exception e) {
            webViewActivity.showErrorDialog("Unable to prepare the payment: " + e.getMessage());
            return;
        }
        // Final so the anonymous client below can compare each finished URL with it.
        final String redirectUrl = extra("redirect_url");
        final WebView webView = webViewActivity.findViewById(com.lanrano.aiimsbhopal.R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Exposes the bridge to page scripts as window.HTMLOUT; the injected script below relies
        // on exactly this name.
        webView.addJavascriptInterface(new CcavResultBridge(this), "HTMLOUT");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the hospital's response page carries the result.
                if (url != null && url.startsWith(redirectUrl)) {
                    // Wraps the page's inner HTML in head tags and passes it to
                    // CcavResultBridge.processHTML through the exposed interface.
                    view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
            }
        });
        StringBuilder params = new StringBuilder();
        param(params, "access_code", extra("access_code"));
        param(params, "merchant_id", extra("merchant_id"));
        param(params, "order_id", extra("order_id"));
        param(params, "redirect_url", redirectUrl);
        param(params, "cancel_url", extra("cancel_url"));
        param(params, "merchant_param1", extra("merchant_param1"));
        param(params, "merchant_param2", extra("merchant_param2"));
        param(params, "merchant_param3", extra("merchant_param3"));
        param(params, "merchant_param4", extra("merchant_param4"));
        param(params, "merchant_param5", extra("merchant_param5"));
        // Absent name parts become empty, so a missing lname leaves the first name followed by a
        // trailing space.
        param(params, "billing_name", extra("fname") + " " + extra("lname"));
        param(params, "billing_address", extra("address"));
        param(params, "billing_email", extra("emailId"));
        param(params, "enc_val", encrypted);
        // postUrl sends the bytes as an application/x-www-form-urlencoded body. onPageFinished
        // then fires for this page and for every page the gateway redirects to.
        webView.postUrl(TRANSACTION_URL, params.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String extra(String name) {
        String value = webViewActivity.getIntent().getStringExtra(name);
        // Absent extras become empty text, so URLEncoder.encode is never handed null.
        return value == null ? "" : value;
    }

    private static void param(StringBuilder params, String name, String value) {
        // The separator goes only between pairs, giving a=1&b=2 with no leading ampersand.
        if (params.length() > 0) {
            params.append('&');
        }
        try {
            // URLEncoder applies form encoding, so spaces become + and an & or = inside a value
            // becomes %26 or %3D and cannot split the body.
            params.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * RSA (PKCS#1) with the gateway's public key, given in Base64; the result is Base64 too.
     */
    static String encrypt(String plainText, String key) throws Exception {
        // Strips PEM header and footer lines such as -----BEGIN PUBLIC KEY----- and all
        // whitespace, so both a PEM block and bare Base64 are accepted.
        String base64Key = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        // X509EncodedKeySpec expects the DER SubjectPublicKeyInfo form, the usual encoding of a
        // public key.
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, for example
        // 245 bytes for a 2048-bit key. NO_WRAP keeps the Base64 on one line.
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
