package com.garrimex.ads.banner;

/**
 * Runs on the main thread.
 */
class ShowBannerImageTask implements Runnable {

    final ImageLoadCallback imageCallback;

    ShowBannerImageTask(ImageLoadCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    @Override
    public void run() {
        // The image is set before the banner is shown, so it never appears without its picture.
        imageCallback.banner.mAdImage.setImageBitmap(imageCallback.banner.mNow.adImage);
        imageCallback.banner.showBannerAd();
        LogUtil.log("保存图片");
        // Saving comes last and uses the image URL as its key, so the shown bitmap is stored under
        // the ad that produced it.
        imageCallback.listener.saveImage(imageCallback.banner.mNow.adImage, imageCallback.banner.mNow.adImageUrl);
    }
}
