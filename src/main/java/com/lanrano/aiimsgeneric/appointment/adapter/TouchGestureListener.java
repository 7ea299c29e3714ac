/*
 * Adapts GestureDetector callbacks for several unrelated touch targets, choosing behaviour by an
 * integer mode given at construction; the target's type must match that mode. Modes 0 and 1 only
 * claim single tap-ups so RecyclerTouchListener can detect taps, and mode 2 turns a confirmed
 * single tap into performClick. Mode 3 records the double-tap position on its target, and mode 4
 * zooms on double tap and pans on scroll for a GestureCropImageView. Gestures a mode does not
 * handle fall through to SimpleOnGestureListener's defaults.
 */
package com.lanrano.aiimsgeneric.appointment.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pdfview.subsamplincscaleimageview.l;
import com.swmansion.gesturehandler.core.z;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Selects the branch in each callback; target is cast to the type that mode expects, so a
     * mismatched pair throws ClassCastException on the first matching gesture.
     */
    public int mode;
    public final Object target;


    /**
     * Shortcut for the crop view, which uses mode 4.
     */
    public TouchGestureListener(GestureCropImageView cropView) {
        this(cropView, 4);
    }

    public TouchGestureListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        int mode = this.mode;
        Object object = this.target;
        switch (mode) {
            case 3:
                z gestureHandler = (z) object;
                gestureHandler.m = motionEvent.getX();
                gestureHandler.n = motionEvent.getY();
                // Writes the tap coordinates and the value 1 into the target's fields and consumes
                // the double tap.
                gestureHandler.o = 1;
                return true;
            case 4:
                GestureCropImageView cropView = (GestureCropImageView) object;
                float doubleTapTargetScale = cropView.getDoubleTapTargetScale();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Zoom towards the tap point, never beyond the maximum scale
                float targetScale = doubleTapTargetScale > cropView.getMaxScale() ? cropView.getMaxScale() : doubleTapTargetScale;
                float currentScale = cropView.getCurrentScale();
                // The posted runnable gets the start scale, the change still needed and the tap
                // point. For example, current 1.0, target 5.0 and maximum 3.0 give a target of 3.0
                // and a change of 2.0. The runnable is also stored in the view's y field.
                cropView.post(cropView.y = new com.yalantis.ucrop.view.b(cropView, currentScale, targetScale - currentScale, x, y));
                // The zoom is already scheduled; the returned value comes from the default, which
                // is false.
                return super.onDoubleTap(motionEvent);
            default:
                return super.onDoubleTap(motionEvent);

        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            case 5: {
                ((uk.co.senab.photoview.f) this.target).getClass();
                return;
            }
            default: {
                super.onLongPress(motionEvent);
                return;
            }

        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.mode) {
            case 4: {
                ((GestureCropImageView) this.target).postTranslate(-f, -f2);
                return true;
            }
            default: {
                return super.onScroll(motionEvent, motionEvent2, f, f2);

            }
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.mode) {

            case 2: {
                ((l) this.target).performClick();
                return true;
            }
            default: {
                return super.onSingleTapConfirmed(motionEvent);

            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.mode) {

            case 0:

            case 1: {
                // Claiming the tap-up makes GestureDetector.onTouchEvent return true for that
                // event, which is the signal RecyclerTouchListener waits for before acting.
                return true;

            }
            default: {
                return super.onSingleTapUp(motionEvent);

            }
        }
    }

}
