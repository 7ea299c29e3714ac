// Stand-in for PayU's ImageDetails (PayU is not served here): an image handed to the checkout, with its kind.
package com.payu.base.models;

public class ImageDetails {
    private final DrawableType drawableType;
    private final Object image;

    public ImageDetails(DrawableType drawableType, Object image) {
        this.drawableType = drawableType;
        this.image = image;
    }

    public DrawableType getDrawableType() {
        return drawableType;
    }

    public Object getImage() {
        return image;
    }
}
