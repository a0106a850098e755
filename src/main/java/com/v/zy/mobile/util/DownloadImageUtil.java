package com.v.zy.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.v.zy.mobile.listener.ImageLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片下载帮助类: loads images through Universal Image Loader and keeps downloaded ones in a folder of
 * the app's cache (one per book and answer kind), where the answer pages find them offline. A file
 * is named after the last segment of its path.
 */
public class DownloadImageUtil {
	/**
	 * Disk caching lets save copy the library's cached file instead of re-encoding the bitmap.
	 */
	private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).build();

	private final File folder;
	/** Requests in flight, by url or path, with the view they fill (null for none). */
	private final Map<String, ImageView> pending = new HashMap<String, ImageView>();

	public DownloadImageUtil(Context context, String cacheSubDir) {
		folder = new File(StorageUtils.getCacheDirectory(context), cacheSubDir);
	}

	/**
	 * Loads the image, keeps it in the folder and gives it to the listener.
	 */
	public void download(String url, ImageLoadListener listener) {
		fetch(url, listener, true);
	}

	/**
	 * Loads the image and gives it to the listener without keeping it.
	 */
	public void load(String url, ImageLoadListener listener) {
		fetch(url, listener, false);
	}

	/**
	 * Shows the image of a server path in the view: from the folder when it was downloaded, else
	 * from the server, then keeping it when asked.
	 */
	public void loadImage(final String path, ImageView view, final boolean keep) {
		final File file = fileOf(path);
		// Registered before the display starts so that cancel can find the view. A second load of
		// the same path replaces the earlier view.
		pending.put(path, view);
		// A kept file is used before the server, so downloaded pages show without network.
		String uri = file.exists() ? "file://" + file.getPath() : UrlImageUtils.getFullUrl(path);
		ImageLoader.getInstance().displayImage(uri, view, OPTIONS, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
				// Saves only when the entry was still present and held a view. remove returns null
				// after a cancel and also when view was null.
				if (pending.remove(path) != null && keep && !file.exists()) {
					save(uri, bitmap, file);
				}
			}
		});
	}

	public void cancel(String urlOrPath) {
		// download and load register null, so their entries are only forgotten here and their
		// callbacks then stay silent.
		ImageView view = pending.remove(urlOrPath);
		if (view != null) {
			ImageLoader.getInstance().cancelDisplayTask(view);
		}
	}

	public void cancelAll() {
		for (ImageView view : pending.values()) {
			if (view != null) {
				ImageLoader.getInstance().cancelDisplayTask(view);
			}
		}
		pending.clear();
	}

	public void release() {
		cancelAll();
	}

	private void fetch(final String url, final ImageLoadListener listener, final boolean keep) {
		// A refused url gets no callback at all.
		if (!listener.shouldLoad(url)) {
			return;
		}
		// Marks the request live; completion and failure are only reported while this key is still
		// present.
		pending.put(url, null);
		ImageLoader.getInstance().loadImage(url, OPTIONS, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
				if (pending.containsKey(url)) {
					pending.remove(url);
					if (keep) {
						// The file name is the url's last segment, the same rule loadImage uses
						// for paths, so both find the same file.
						save(url, bitmap, fileOf(url));
					}
					listener.onLoaded(bitmap);
				}
			}

			@Override
			public void onLoadingFailed(String uri, View view, FailReason reason) {
				if (pending.containsKey(url)) {
					pending.remove(url);
					// The message is the cause's text, or "null" when there is no cause.
					listener.onFailed(reason.getType().ordinal(), String.valueOf(reason.getCause()));
				}
			}
		});
	}

	private File fileOf(String urlOrPath) {
		// Everything after the last slash, e.g. "a/b/c.jpg" gives "c.jpg". Two urls with the same
		// last segment share one file.
		return new File(folder, urlOrPath.substring(urlOrPath.lastIndexOf('/') + 1));
	}

	private static void save(String uri, Bitmap bitmap, File file) {
		// The folder may not exist yet.
		file.getParentFile().mkdirs();
		File cached = ImageLoader.getInstance().getDiskCache().get(uri);
		if (cached != null && cached.exists()) {
			// Copying the disk-cache file keeps the original bytes and format.
			FileUtil.copyFile(cached.getPath(), file.getPath());
			return;
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The fallback re-encodes as JPEG at quality 90; a failed write deletes the partial
			// file.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			file.delete();
		}
	}
}
