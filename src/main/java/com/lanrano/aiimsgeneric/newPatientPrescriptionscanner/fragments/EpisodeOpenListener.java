/*
 * Handles the prescription viewer's back button: it opens SelectEpisodeFragment for the patient's
 * CR number and frees the viewer's bitmap.
 */
package com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.karumi.dexter.R;

public final class EpisodeOpenListener implements View.OnClickListener {
	public final ViewPrescriptionFragment viewer;

	public EpisodeOpenListener(ViewPrescriptionFragment viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onClick(View view) {
		ViewPrescriptionFragment prescription = this.viewer;
		// The CR number is the second '^'-separated part of the department value
		String[] dept = prescription.department.replaceAll("\\^", "#").split("#");
		Fragment fragment = new SelectEpisodeFragment(0);
		Bundle args = new Bundle();
		args.putString("crno", dept[1]);
		fragment.setArguments(args);
		FragmentTransaction fr = prescription.getFragmentManager().beginTransaction();
		fr.replace(R.id.container, fragment);
		fr.commit();
		// Pairs with the same null check in the viewer's onDestroy, so the bitmap is recycled
		// once, by whichever runs first.
		if (prescription.bitmap != null) {
			prescription.bitmap.recycle();
			prescription.bitmap = null;
			System.gc();
		}
	}
}
