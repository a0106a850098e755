/*
 * Closes the image detail view through the fragment listener's onClose on every photo tap,
 * whatever the tap coordinates.
 */
package com.v.zy.mobile.activity.fragments;

import android.view.View;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    final ImageDetailFragment fragment;

    PhotoTapListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        fragment.listener.onClose();
    }

}
