// Stand-in for PayU asset provider's BitmapCallback (PayU is not served here): hears that an image asset was loaded.
package com.payu.assetprovider;

import com.payu.assetprovider.model.ImageDetails;

public interface BitmapCallback {
    void onBitmapReceived(String key, ImageDetails imageDetails);
}
