// Stand-in for PayU asset provider's ImageDetails (PayU is not served here): a loaded image and the name of its kind
// ("Bitmap" or "PictureDrawable").
package com.payu.assetprovider.model;

public class ImageDetails {
    private final Object image;
    private final String drawableType;

    public ImageDetails(Object image, String drawableType) {
        this.image = image;
        this.drawableType = drawableType;
    }

    public Object getImage() {
        return image;
    }

    public String getDrawableType() {
        return drawableType;
    }
}
