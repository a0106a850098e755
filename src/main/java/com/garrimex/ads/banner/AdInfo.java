package com.garrimex.ads.banner;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Plain data holder for one ad. Fields are public and are often set directly; not every field has
 * a setter or getter. The bitmaps it holds can be large, so keeping many instances keeps those
 * images in memory. The file, the bitmaps and the unset strings may all be null.
 */
public class AdInfo {
    public String adType;

    public int apkId;

    public String apkName;

    public String apkUrl;

    public String apkMd5;

    public String apkPackage;

    public String adState;

    public String apkVersionCode;

    public String linkUrl;

    /**
     * Read here only by toString.
     */
    public int apkWeight;

    public String apkIconId;

    public String apkIconUrl;

    public String apkIconMd5;

    public int adId;

    public int adSlot;

    /**
     * Filled once the image has loaded, and then read by the task that shows it.
     */
    public Bitmap adImage;

    public String adImageUrl;

    public String adImageMd5;

    public String message;

    public File apkFile;

    public Bitmap bannerBitmap;

    public Bitmap imageBitmap;

    public int linkId;
    //发布类型
    public String publishType;

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setApkPackage(String apkPackage) {
        this.apkPackage = apkPackage;
    }

    public void setApkIconUrl(String apkIconUrl) {
        this.apkIconUrl = apkIconUrl;
    }

    public void setAdSlot(int adSlot) {
        this.adSlot = adSlot;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPublishType(String publishtype) {
        this.publishType = publishtype;
    }

    public String getAdState() {
        return adState;
    }

    public void setAdState(String adState) {
        this.adState = adState;
    }

    public Bitmap getBannerBitmap() {
        return this.bannerBitmap;
    }

    public void setBannerBitmap(Bitmap bannerBitmap) {
        this.bannerBitmap = bannerBitmap;
    }

    /**
     * The label reads "AdBase" and not the class name. Bitmap and File fields print their own
     * toString output, not the image data. Null fields print as "null".
     */
    @Override
    public String toString() {
        return "AdBase{" +
                "adID=" + adId +
                ", apkWeight=" + apkWeight +
                ", adType='" + adType + '\'' +
                ", message='" + message + '\'' +
                ", adImageUrl='" + adImageUrl + '\'' +
                ", adImageMD5='" + adImageMd5 + '\'' +
                ", adImage=" + adImage +
                ", apkId=" + apkId +
                ", apkName='" + apkName + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", apkMD5='" + apkMd5 + '\'' +
                ", apkPackage='" + apkPackage + '\'' +
                ", adState='" + adState + '\'' +
                ", apkVersionCode='" + apkVersionCode + '\'' +
                ", linkId=" + linkId +
                ", linkUrl='" + linkUrl + '\'' +
                ", apkIconId='" + apkIconId + '\'' +
                ", apkIconUrl='" + apkIconUrl + '\'' +
                ", apkIconMD5='" + apkIconMd5 + '\'' +
                ", apkFile=" + apkFile +
                ", imageBitmap=" + imageBitmap +
                ", publishtype=" + publishType +
                '}';
    }
}
