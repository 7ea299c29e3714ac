// Stand-in for PayU's OnFetchImageListener (PayU is not served here): receives an image the checkout asked for.
package com.payu.base.listeners;

import com.payu.base.models.ImageDetails;

public interface OnFetchImageListener {
    void onImageGenerated(ImageDetails imageDetails);
}
