/*
 * Holds references to the views of an inflated layout so callers reach them through fields instead
 * of repeated lookups. The first constructor takes the home screen's views, which HomeFragment
 * finds and checks one by one before calling it. bindGifDetails looks up the views of a GIPHY
 * details dialog, throws if one is missing, and passes them to the second constructor, which
 * stores them by position into the same fields. Because both layouts fill one set of fields,
 * several fields are typed View or ViewGroup so either layout's view fits, and callers cast back
 * to the type they expect, as HomeFragment does with specialtyTextView.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.google.android.material.button.MaterialButton;

public final class FragmentHomeBinding {
  /**
   * Declared as ViewGroup because the home constructor passes a RelativeLayout and the dialog
   * constructor passes a FrameLayout.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed View so it can hold the home screen's TextView or the dialog's ConstraintLayout; callers
   * must cast before using type-specific methods.
   */
  @NonNull
  public final View opdCardText;

  @NonNull
  public final TextView username;

  @NonNull
  public final View referralButtonText;

  @NonNull
  public final View specialtyTextView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView appointmentButtonText;

  /**
   * A MaterialButton on the home screen and a LinearLayout in the dialog, so only View methods
   * such as setOnClickListener work without a cast.
   */
  @NonNull
  public final View appointmentButton;

  @NonNull
  public final TextView dashboardTitle;

  @NonNull
  public final View opdCard;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final View opdLiteButton;

  @NonNull
  public final View referralButton;

  @NonNull
  public final View specialtyCardView;

  @NonNull
  public final ImageView imageHomeFragment;

  /**
   * Receives the home screen's CardView or the dialog's video player view, depending on which
   * constructor built the binding.
   */
  @NonNull
  public final FrameLayout topHomeCV;

  /**
   * HomeFragment.onCreateView calls this after checking each view for null, so every field is set
   * when it returns.
   */
  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView username,
      @NonNull MaterialButton appointmentButton, @NonNull TextView appointmentButtonText,
      @NonNull TextView dashboardTitle, @NonNull TextView greeting,
      @NonNull ImageView imageHomeFragment, @NonNull MaterialButton opdCard,
      @NonNull TextView opdCardText, @NonNull MaterialButton opdLiteButton,
      @NonNull MaterialButton referralButton, @NonNull TextView referralButtonText,
      @NonNull CardView specialtyCardView, @NonNull TextView specialtyTextView,
      @NonNull LinearLayout topBar, @NonNull CardView topHomeCV) {
    this.rootView = rootView;
    this.username = username;
    this.appointmentButton = appointmentButton;
    this.appointmentButtonText = appointmentButtonText;
    this.dashboardTitle = dashboardTitle;
    this.greeting = greeting;
    this.imageHomeFragment = imageHomeFragment;
    this.opdCard = opdCard;
    this.opdCardText = opdCardText;
    this.opdLiteButton = opdLiteButton;
    this.referralButton = referralButton;
    this.referralButtonText = referralButtonText;
    this.specialtyCardView = specialtyCardView;
    this.specialtyTextView = specialtyTextView;
    this.topBar = topBar;
    this.topHomeCV = topHomeCV;
  }

  // Binds the GIPHY gif details dialog layout; its views share the fields declared above.
  @NonNull
  public static FragmentHomeBinding bindGifDetails(@NonNull View rootView) {
    // id is assigned before each lookup, so after a failed lookup breaks out of the labelled block
    // it still holds the ID of the first missing view.
    int id;
    // Any missing view leaves this block early; reaching the return means every required view was
    // found.
    missingId: {
      id = R.id.actionsContainer;
      ConstraintLayout actionsContainer =
          (ConstraintLayout) rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = (TextView) rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      ConstraintLayout dialogBody =
          (ConstraintLayout) rootView.findViewById(id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer =
          (ConstraintLayout) rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.gphActionMore;
      if ((LinearLayout) rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.gphActionRemove;
      LinearLayout gphActionRemove =
          (LinearLayout) rootView.findViewById(id);
      if (gphActionRemove == null) {
        break missingId;
      }

      id = R.id.gphActionRemoveText;
      TextView gphActionRemoveText =
          (TextView) rootView.findViewById(id);
      if (gphActionRemoveText == null) {
        break missingId;
      }

      id = R.id.gphActionSelect;
      LinearLayout gphActionSelect =
          (LinearLayout) rootView.findViewById(id);
      if (gphActionSelect == null) {
        break missingId;
      }

      id = R.id.gphActionSelectText;
      TextView gphActionSelectText =
          (TextView) rootView.findViewById(id);
      if (gphActionSelectText == null) {
        break missingId;
      }

      id = R.id.gphActionViewGiphy;
      LinearLayout gphActionViewGiphy =
          (LinearLayout) rootView.findViewById(id);
      if (gphActionViewGiphy == null) {
        break missingId;
      }

      id = R.id.gphActionViewGiphyText;
      TextView gphActionViewGiphyText =
          (TextView) rootView.findViewById(id);
      if (gphActionViewGiphyText == null) {
        break missingId;
      }

      id = R.id.mainGif;
      GPHMediaView mainGif = (GPHMediaView) rootView.findViewById(id);
      if (mainGif == null) {
        break missingId;
      }

      id = R.id.userAttrContainer;
      ConstraintLayout userAttrContainer =
          (ConstraintLayout) rootView.findViewById(id);
      if (userAttrContainer == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GPHMediaView userChannelGifAvatar =
          (GPHMediaView) rootView.findViewById(id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = (ImageView) rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      GPHVideoPlayerView videoPlayerView =
          (GPHVideoPlayerView) rootView.findViewById(id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a dialog layout with another root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((FrameLayout) rootView, actionsContainer, channelName,
          dialogBody, dialogContainer, gphActionRemove, gphActionRemoveText, gphActionSelect,
          gphActionSelectText, gphActionViewGiphy, gphActionViewGiphyText, mainGif,
          userAttrContainer, userChannelGifAvatar, verifiedBadge, videoPlayerView);
    }
    // Converts the numeric ID kept in id into its resource name, so the exception message names
    // the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each dialog view goes into the field at the same position as in the home constructor. For
   * example, actionsContainer goes into opdCardText and videoPlayerView into topHomeCV. Code that
   * reads a binding from bindGifDetails must use these field names, not the dialog's view names.
   */
  public FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull TextView channelName,
      @NonNull ConstraintLayout dialogBody, @NonNull ConstraintLayout dialogContainer,
      @NonNull LinearLayout gphActionRemove, @NonNull TextView gphActionRemoveText,
      @NonNull LinearLayout gphActionSelect, @NonNull TextView gphActionSelectText,
      @NonNull LinearLayout gphActionViewGiphy, @NonNull TextView gphActionViewGiphyText,
      @NonNull GPHMediaView mainGif, @NonNull ConstraintLayout userAttrContainer,
      @NonNull GPHMediaView userChannelGifAvatar, @NonNull ImageView verifiedBadge,
      @NonNull GPHVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.opdCardText = actionsContainer;
    this.username = channelName;
    this.referralButtonText = dialogBody;
    this.specialtyTextView = dialogContainer;
    this.topBar = gphActionRemove;
    this.appointmentButtonText = gphActionRemoveText;
    this.appointmentButton = gphActionSelect;
    this.dashboardTitle = gphActionSelectText;
    this.opdCard = gphActionViewGiphy;
    this.greeting = gphActionViewGiphyText;
    this.opdLiteButton = mainGif;
    this.referralButton = userAttrContainer;
    this.specialtyCardView = userChannelGifAvatar;
    this.imageHomeFragment = verifiedBadge;
    this.topHomeCV = videoPlayerView;
  }
}
