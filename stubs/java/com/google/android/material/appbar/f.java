// Stand-in for zxing-android-embedded's DecoratedBarcodeView.WrappedCallback (private in the served jar; R8 merged it into
// this minified name, kind 7): passes each scan result and possible result point on to the wrapped callback.
package com.google.android.material.appbar;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class f implements BarcodeCallback {
    public final int kind;
    public final DecoratedBarcodeView view;
    public final BarcodeCallback delegate;

    public f(int kind, DecoratedBarcodeView view, BarcodeCallback delegate) {
        this.kind = kind;
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        delegate.barcodeResult(result);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        for (ResultPoint point : resultPoints) {
            view.getViewFinder().addPossibleResultPoint(point);
        }
        delegate.possibleResultPoints(resultPoints);
    }
}
