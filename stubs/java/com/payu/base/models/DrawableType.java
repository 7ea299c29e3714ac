// Stand-in for PayU's DrawableType (PayU is not served here): the kind of a loaded image.
package com.payu.base.models;

public enum DrawableType {
    Bitmap,
    PictureDrawable
}
