/*
 * Switches the prescription viewer to page 3 when its button is clicked: it sets currentPage,
 * highlights page 3, resets the page 1 and 2 buttons, and shows only the third image.
 */
package com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments;

import android.graphics.Color;
import android.view.View;

import com.lanrano.aiimsbhopal.R;

public final class Tab3ClickListener implements View.OnClickListener {
	public final ViewPrescriptionFragment owner;

	public Tab3ClickListener(ViewPrescriptionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ViewPrescriptionFragment showpres = this.owner;
		showpres.currentPage = 3;
		// The highlight is colorPrimary with white text, and the idle look is btnBackground with
		// black text, as in all three tab listeners.
		showpres.page3Button.setBackgroundResource(R.color.colorPrimary);
		showpres.page3Button.setTextColor(Color.WHITE);
		showpres.page1Button.setBackgroundResource(R.color.btnBackground);
		showpres.page1Button.setTextColor(Color.BLACK);
		showpres.page2Button.setBackgroundResource(R.color.btnBackground);
		showpres.page2Button.setTextColor(Color.BLACK);

		showpres.imageView2.setVisibility(View.GONE);
		showpres.imageView3.setVisibility(View.VISIBLE);
		showpres.imageView1.setVisibility(View.GONE);
	}
}
