package com.v.zy.mobile.batchSelection;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.CatalogListener;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.VZyCatalog;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitleBackOtherActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * The batch photo picker of the answer upload. Add mode (TYPE 1) lets the user pick several
 * photos, puts them into the catalog at POSITION on the server and hands the catalog it returns to
 * the listener; view mode (TYPE 3) shows the catalog photo at POSITION.
 */
@VLayoutTag(value = R.layout.photogrally, initParent = true)
public class ImageActivity extends VZyTitleBackOtherActivity {
	public static final VParamKey<CatalogListener> LISTENER = new VParamKey<CatalogListener>(null);
	public static final VParamKey<VZyCatalog> CATALOG = new VParamKey<VZyCatalog>(null);
	public static final VParamKey<Integer> POSITION = new VParamKey<Integer>(0);
	public static final VParamKey<Integer> TYPE = new VParamKey<Integer>(1);

	@VViewTag(R.id.image_view)
	private ImageView imageView;
	private final ArrayList<TempImageFiles> photos = new ArrayList<TempImageFiles>();

	@Override
	protected void initialize() {
		super.initialize();
		setUploadButtonState(false, "");
		// TYPE 3 only shows a photo; any other TYPE opens the picker.
		if (getParam(TYPE) == 3) {
			setTitleText("答案");
			// The catalog holds photo paths separated by '|'. POSITION indexes into them and must
			// be in range.
			String[] pages = getParam(CATALOG).getCatalog().split("\\|");
			MyBitmapUtils.display(this, imageView, AppSession.imageBaseUrl + pages[getParam(POSITION)], R.drawable.img_loading, R.drawable.img_no_read);
		} else {
			setTitleText("选择答案照片");
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker was cancelled: the screen closes without uploading.
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}
		ArrayList<Uri> picked = new ArrayList<Uri>();
		ClipData clip = data.getClipData();
		// Several picks arrive as ClipData; a single pick may arrive only through getData.
		for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
			picked.add(clip.getItemAt(i).getUri());
		}
		if (clip == null) {
			picked.add(data.getData());
		}
		ArrayList<String> paths = new ArrayList<String>();
		for (Uri uri : picked) {
			// Each photo is scaled down toward 1280 pixels and re-encoded as JPEG at quality 90
			// before upload.
			Bitmap bitmap = new BatchSelector(this).decodeBitmap(this, uri, 1280, 1280);
			TempImageFiles photo = new TempImageFiles(this);
			// Added before writing, so finish releases the temp file even when this photo fails.
			photos.add(photo);
			try (FileOutputStream out = new FileOutputStream(photo.getZoomFile())) {
				// Only photos that were written in full are uploaded; unreadable ones are skipped.
				if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
					paths.add(photo.getZoomPath());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Nothing readable means nothing to upload, so the screen closes.
		if (paths.isEmpty()) {
			showToast("无法读取图片");
			finish();
		} else {
			// On success the callback hands the new catalog to the listener and closes this
			// screen.
			AppSession.getRequestManager().uploadCatalogAnswers("h", 1, getParam(CATALOG), paths, getParam(POSITION), new PhotoUploadCallback(this, this));
		}
	}

	@Override
	public void finish() {
		// Temp files are kept until the screen closes.
		for (TempImageFiles photo : photos) {
			photo.release();
		}
		super.finish();
	}
}
