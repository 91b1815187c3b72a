/* Stand-in for the Facebook SDK's SharePhoto: one picture of a photo share. */
package com.facebook.share.model;

import android.graphics.Bitmap;

public final class SharePhoto {

    /**
     * Only the bitmap is kept; the SDK also accepts an image URL.
     */
    private final Bitmap bitmap;

    private SharePhoto(Builder builder) {
        this.bitmap = builder.bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        String size = bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight();
        return "SharePhoto{bitmap=" + size + "}";
    }

    public static final class Builder {

        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
