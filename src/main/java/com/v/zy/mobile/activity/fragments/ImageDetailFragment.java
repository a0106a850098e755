/*
 * Shows one image in a zoomable view. newInstance stores the full URL in the arguments, or an
 * empty string when the item has no photo, and onCreate reads it back. onCreateView builds or
 * reuses the view and attaches a PhotoViewAttacher, and onActivityCreated starts the load once
 * that view exists. The host activity must implement ImageDetailListener, and onDetach cleans up
 * both the attacher and the GIF view.
 */
package com.v.zy.mobile.activity.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.view.gifdecoder.GifImageView;
import com.v.zy.mobile.view.gifdecoder.GifLoadTask;
import com.v.zy.model.RelaxArticleTuglie;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
	private String url;
	ImageDetailListener listener;
	public PhotoViewAttacher getAttacher() {
		return attacher;
	}

	GifImageView gifImageView;
	PhotoViewAttacher attacher;
	ProgressBar loadingBar;

	private View rootView;

	public static ImageDetailFragment newInstance(RelaxArticleTuglie tuglie) {
		ImageDetailFragment f = new ImageDetailFragment();

		Bundle args = new Bundle();
		// An empty string here makes onActivityCreated skip loading, because TextUtils.isEmpty is
		// true for it.
		args.putString("url", tuglie.hasPhoto() ? AppSession.imageBaseUrl
				+ tuglie.getPhoto() : "");
		f.setArguments(args);

		return f;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails fast when the host activity does not implement ImageDetailListener;
			// setListener can replace the listener later.
			listener = (ImageDetailListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView survives view recreation, so the layout is inflated only once per fragment
		// instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.image_detail_fragment,
					container, false);
		}
		// A view can have only one parent, so a reused rootView is detached from its old container
		// before it is returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		gifImageView = (GifImageView) rootView.findViewById(R.id.image);
		// A new attacher is made on every onCreateView call and handed to the GIF view, which uses
		// it.
		attacher = new PhotoViewAttacher(gifImageView);
		gifImageView.setAttacher(attacher);

		attacher.setOnPhotoTapListener(new PhotoTapListener(this));

		loadingBar = (ProgressBar) rootView.findViewById(R.id.loading);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!TextUtils.isEmpty(url)) {
			loadImage(gifImageView, url);
		}
	}

	/**
	 * 展示图片
	 */
	private void loadImage(GifImageView view, String urlString) {
		// The suffix check is case-sensitive: "a.gif" goes to GifLoadTask, while "a.GIF" goes to
		// MyBitmapUtils with bg_suolue02 as the loading and failure image.
		if (urlString.endsWith("gif")) {
			GifLoadTask gifTask = new GifLoadTask(new ImageLoadListener(
					this, urlString), view);
			gifTask.execute(new String[] { urlString });
		} else {
			MyBitmapUtils.loadBitmap(getActivity(), view,
					urlString, R.drawable.bg_suolue02,
					R.drawable.bg_suolue02, new ImageBitmapLoadCallback(
							this, urlString));
		}
	}
	
	public void setListener(ImageDetailListener listener){
		this.listener = listener;
	}

	public interface ImageDetailListener {
		void onImageUrl(String path);

		void onClose();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		attacher.cleanup();
		gifImageView.release();
	}
}
