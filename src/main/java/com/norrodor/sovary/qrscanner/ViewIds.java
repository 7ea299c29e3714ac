/*
 * Gives the ABHA screens one place to take view ids from. Each constant is copied from the
 * matching R.id field of the app's generated resource class, so an id that is renamed or removed
 * there fails compilation here instead of at a findViewById call.
 */
package com.norrodor.sovary.qrscanner;

import com.lanrano.aiimsbhopal.R;

/**
 * View ids of the ABHA screens (the app's R.id values).
 */
public final class ViewIds {
    /**
     * The private constructor keeps the class from being instantiated; it only holds static ids.
     */
    private ViewIds() {
    }

    /**
     * Each constant name matches its R.id name exactly, spelling included, so a search for either
     * name finds both.
     */
    public static final int GenderView = R.id.GenderView;
    public static final int NameView = R.id.NameView;
    public static final int abhaAddressInput = R.id.abhaAddressInput;
    public static final int abhaNoView = R.id.abhaNoView;
    public static final int abhaaddressView = R.id.abhaaddressView;
    public static final int addressInput = R.id.addressInput;
    public static final int addressList = R.id.addressList;
    public static final int addressView = R.id.addressView;
    public static final int adhar_mumber = R.id.adhar_mumber;
    public static final int btnAbhaCard = R.id.btnAbhaCard;
    public static final int btnDelinkAbha = R.id.btnDelinkAbha;
    public static final int btnEditProfile = R.id.btnEditProfile;
    public static final int btnLinkAbha = R.id.btnLinkAbha;
    public static final int btnResendOTP = R.id.btnResendOTP;
    public static final int btnRetry = R.id.btnRetry;
    public static final int btnShareProfile = R.id.btnShareProfile;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int cardImage = R.id.cardImage;
    public static final int checkBox = R.id.checkBox;
    public static final int consentView = R.id.consentView;
    public static final int detailsLayout = R.id.detailsLayout;
    public static final int districtInput = R.id.districtInput;
    public static final int dobInput = R.id.dobInput;
    public static final int dobView = R.id.dobView;
    /**
     * Used for the OTP field of LoginOtpActivity and the number field of LoginWithAbhaNumber; the
     * two screens load different layouts, and each must declare this id.
     */
    public static final int editText = R.id.editText;
    public static final int errorView = R.id.errorView;
    public static final int firstNameInput = R.id.firstNameInput;
    public static final int genderSpinner = R.id.genderSpinner;
    public static final int healthIdInput = R.id.healthIdInput;
    public static final int hospitalLayout = R.id.hospitalLayout;
    public static final int lastNameInput = R.id.lastNameInput;
    public static final int loaderView = R.id.loaderView;
    public static final int loginWithAbhabyAbhaNumber = R.id.loginWithAbhabyAbhaNumber;
    public static final int loginWithAbhawithMobileNo = R.id.loginWithAbhawithMobileNo;
    public static final int materialButton1 = R.id.materialButton1;
    /**
     * Shared by several screens: ResponseScreenActivity binds it as its done button, and
     * LoginWithABHAAddress and LoginWithAbhaNumber bind it as their continue button, so every
     * layout they load must define it.
     */
    public static final int materialContinue = R.id.materialContinue;
    public static final int materialLogin = R.id.materialLogin;
    public static final int middleNameInput = R.id.middleNameInput;
    public static final int mobileInput = R.id.mobileInput;
    public static final int pinCodeInput = R.id.pinCodeInput;
    public static final int profileImage = R.id.profileImage;
    public static final int profileLayout = R.id.profileLayout;
    public static final int profileView = R.id.profileView;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBarCardView = R.id.progressBarCardView;
    public static final int qrCodeView = R.id.qrCodeView;
    public static final int qrErrorView = R.id.qrErrorView;
    /**
     * Read by ResponseScreenActivity for the status text; tokenView below holds its token line.
     */
    public static final int resultTextView1 = R.id.resultTextView1;
    public static final int stateInput = R.id.stateInput;
    public static final int suggestionSpinner = R.id.suggestionSpinner;
    public static final int textViewTimer = R.id.textViewTimer;
    public static final int tokenView = R.id.tokenView;
}
