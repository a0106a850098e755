/*
 * Shows a feed that mixes native ad entries with articles, choosing one of five row layouts for
 * each item. getItemViewType picks the layout from the item's class and, for an article, from its
 * layout type and thumbnail. getView computes that type again, inflates or reuses the matching
 * holder, then binds the fields. Images go through loadImage, which sends GIF URLs to a
 * GifDecodeTask whose listener posts placeholders through the activity, and sends other URLs to
 * MyBitmapUtils. Both methods share the viewType field, and each getItemViewType call overwrites
 * it.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeADDataRef;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.view.gifdecoder.GifDecodeTask;
import com.v.zy.mobile.view.gifdecoder.GifImageView;
import com.v.zy.model.RelaxArticleBase;

public class MixedArticleAdapter extends BaseListAdapter<Object> {

	/**
	 * Row for a native ad, holding only an icon and a title.
	 */
	static class AdvertHolder {
		ImageView icon;
		TextView title;
	}

	/**
	 * Layout 1 row, with up to three thumbnails side by side.
	 */
	static class Item01Holder {
		TextView title;
		TextView praiseCount;
		TextView commentCount;
		TextView releaseTime;
		GifImageView imageView1;
		GifImageView imageView2;
		GifImageView imageView3;
	}

	static class Item02Holder {
		TextView title;
		TextView praiseCount;
		TextView commentCount;
		TextView releaseTime;
		GifImageView image;
	}

	/**
	 * Text-only row, used when an article has no thumbnail.
	 */
	static class Item03Holder {
		TextView title;
		TextView praiseCount;
		TextView commentCount;
		TextView releaseTime;
	}

	static class Item04Holder {
		TextView title;
		TextView praiseCount;
		TextView commentCount;
		TextView releaseTime;
		GifImageView image;
	}

	/**
	 * Last computed view type. An item that is neither an ad nor an article leaves it unchanged,
	 * so that item takes the type of the item examined before it.
	 */
	private int viewType;

	public MixedArticleAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemViewType(int position) {
		Object object = items.get(position);
		// Ads always use type 4.
		if (object instanceof NativeADDataRef) {
			viewType = 4;
		} else if (object instanceof RelaxArticleBase) {
			/*
			 * 布局类型1、2直接使用;其它类型在没有photoThumbnail时改用不含图的布局3
			 */
			RelaxArticleBase m = (RelaxArticleBase) items.get(position);
			// An article without a type field uses layout 1. Layout types 1 and 2 are kept as they
			// are. Any other type becomes 3 when the thumbnail is absent or empty; for example,
			// layout type 0 with no thumbnail becomes 3.
			viewType = m.hasType() ? m.getLayoutType() : 1;
			if (viewType != 1 && viewType != 2) {
				String imgUrl = m.getPhotoThumbnail();
				if (m.hasPhotoThumbnail()) {
					if (TextUtils.isEmpty(imgUrl)) {
						viewType = 3;
					}
				} else {
					viewType = 3;
				}
			}
		}
		return viewType;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, 0 to 4, so the ListView only hands back
		// a convertView that was inflated for the same type. The tag casts below rely on that.
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item01Holder holder01 = null;
		Item02Holder holder02 = null;
		Item03Holder holder03 = null;
		Item04Holder holder04 = null;
		AdvertHolder holderAdvert = null;
		// Computed again here so the field matches this position, even if the list asked about
		// other positions in between.
		viewType = getItemViewType(position);
		if (convertView == null) {
			// Type numbers do not match layout file numbers: type 0 uses relax_item02, type 2 uses
			// relax_item04 and type 3 uses relax_item03.
			switch (viewType) {
			case 0:
				holder02 = new Item02Holder();
				// Inflating against the parent without attaching it keeps the root layout params
				// from the XML.
				convertView = LayoutInflater.from(context).inflate(R.layout.relax_item02, parent, false);
				holder02.image = (GifImageView) convertView.findViewById(R.id.iv_imageview);
				holder02.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder02.commentCount = (TextView) convertView.findViewById(R.id.tv_comments);
				holder02.praiseCount = (TextView) convertView.findViewById(R.id.tv_clicked);
				holder02.releaseTime = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder02);
				break;
			case 1:
				holder01 = new Item01Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.relax_item01, parent, false);
				holder01.imageView1 = (GifImageView) convertView.findViewById(R.id.iv_imageview01);
				holder01.imageView2 = (GifImageView) convertView.findViewById(R.id.iv_imageview02);
				holder01.imageView3 = (GifImageView) convertView.findViewById(R.id.iv_imageview03);
				holder01.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder01.praiseCount = (TextView) convertView.findViewById(R.id.tv_clicked);
				holder01.commentCount = (TextView) convertView.findViewById(R.id.tv_comments);
				holder01.releaseTime = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder01);
				break;
			case 2:
				holder04 = new Item04Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.relax_item04, parent, false);
				holder04.image = (GifImageView) convertView.findViewById(R.id.iv_imageview);
				holder04.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder04.commentCount = (TextView) convertView.findViewById(R.id.tv_comments);
				holder04.praiseCount = (TextView) convertView.findViewById(R.id.tv_clicked);
				holder04.releaseTime = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder04);
				break;
			case 3:
				holder03 = new Item03Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.relax_item03, parent, false);
				holder03.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder03.praiseCount = (TextView) convertView.findViewById(R.id.tv_clicked);
				holder03.commentCount = (TextView) convertView.findViewById(R.id.tv_comments);
				holder03.releaseTime = (TextView) convertView.findViewById(R.id.tv_time);
				convertView.setTag(holder03);
				break;
			case 4:
				holderAdvert = new AdvertHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.advert_item, parent, false);
				holderAdvert.icon = (ImageView) convertView.findViewById(R.id.iv_imageview);
				holderAdvert.title = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(holderAdvert);
				break;
			default:
				break;
			}
		} else {
			switch (viewType) {
			case 0:
				holder02 = (Item02Holder) convertView.getTag();
				break;
			case 1:
				holder01 = (Item01Holder) convertView.getTag();
				break;
			case 2:
				holder04 = (Item04Holder) convertView.getTag();
				break;
			case 3:
				holder03 = (Item03Holder) convertView.getTag();
				break;
			case 4:
				holderAdvert = (AdvertHolder) convertView.getTag();
				break;
			default:
				break;
			}
		}
		Object object = items.get(position);
		// Only articles carry a thumbnail; for an ad it stays null.
		String photoThumbnail = null;
		if (object instanceof RelaxArticleBase) {
			photoThumbnail = ((RelaxArticleBase) object).getPhotoThumbnail();
		}
		switch (viewType) {
		case 0:
			// Types 0 and 2 bind one image and the same article text, and differ only in their
			// layout.
			loadImage(holder02.image, AppSession.imageBaseUrl + photoThumbnail);
			holder02.title.setText(((RelaxArticleBase) object).getTitle());
			holder02.praiseCount.setText(((RelaxArticleBase) object).getPraiseNum() + "赞");
			holder02.commentCount.setText(((RelaxArticleBase) object).getCommentNum() + "评论");
			holder02.releaseTime.setText(((RelaxArticleBase) object).hasReleaseTime()
					? ((RelaxArticleBase) object).getReleaseTime() : "");
			break;
		case 1:
			// Layout 1 holds several '|'-separated thumbnails. For example, "a.jpg|b.gif" shows
			// two images and hides the third. A value with no '|' shows one image, and an empty
			// value hides all three.
			if (!TextUtils.isEmpty(photoThumbnail)) {
				String[] thumb = photoThumbnail.split("\\|");
				// Entries after the third are ignored.
				if (thumb.length >= 3) {
					holder01.imageView1.setVisibility(View.VISIBLE);
					holder01.imageView2.setVisibility(View.VISIBLE);
					holder01.imageView3.setVisibility(View.VISIBLE);
					loadImage(holder01.imageView1, AppSession.imageBaseUrl + thumb[0]);
					loadImage(holder01.imageView2, AppSession.imageBaseUrl + thumb[1]);
					loadImage(holder01.imageView3, AppSession.imageBaseUrl + thumb[2]);
				} else {
					if (thumb.length == 2) {
						holder01.imageView1.setVisibility(View.VISIBLE);
						holder01.imageView2.setVisibility(View.VISIBLE);
						holder01.imageView3.setVisibility(View.INVISIBLE);
						loadImage(holder01.imageView1, AppSession.imageBaseUrl + thumb[0]);
						loadImage(holder01.imageView2, AppSession.imageBaseUrl + thumb[1]);
					} else {
						if (thumb.length == 1) {
							holder01.imageView1.setVisibility(View.VISIBLE);
							holder01.imageView2.setVisibility(View.INVISIBLE);
							holder01.imageView3.setVisibility(View.INVISIBLE);
							loadImage(holder01.imageView1, AppSession.imageBaseUrl + thumb[0]);
						}
					}
				}
			} else {
				// INVISIBLE, unlike GONE, keeps the space the images take in the layout.
				holder01.imageView1.setVisibility(View.INVISIBLE);
				holder01.imageView2.setVisibility(View.INVISIBLE);
				holder01.imageView3.setVisibility(View.INVISIBLE);
			}
			holder01.title.setText(((RelaxArticleBase) object).getTitle());
			holder01.praiseCount.setText(((RelaxArticleBase) object).getPraiseNum() + "赞");
			holder01.commentCount.setText(((RelaxArticleBase) object).getCommentNum() + "评论");
			holder01.releaseTime.setText(((RelaxArticleBase) object).hasReleaseTime()
					? ((RelaxArticleBase) object).getReleaseTime() : "");
			break;
		case 2:
			loadImage(holder04.image, AppSession.imageBaseUrl + photoThumbnail);
			holder04.title.setText(((RelaxArticleBase) object).getTitle());
			holder04.praiseCount.setText(((RelaxArticleBase) object).getPraiseNum() + "赞");
			holder04.commentCount.setText(((RelaxArticleBase) object).getCommentNum() + "评论");
			holder04.releaseTime.setText(((RelaxArticleBase) object).hasReleaseTime()
					? ((RelaxArticleBase) object).getReleaseTime() : "");
			break;
		case 3:
			holder03.title.setText(((RelaxArticleBase) object).getTitle());
			holder03.praiseCount.setText(((RelaxArticleBase) object).getPraiseNum() + "赞");
			holder03.commentCount.setText(((RelaxArticleBase) object).getCommentNum() + "评论");
			holder03.releaseTime.setText(((RelaxArticleBase) object).hasReleaseTime()
					? ((RelaxArticleBase) object).getReleaseTime() : "");
			break;
		case 4:
			holderAdvert.title.setText(((NativeADDataRef) object).getTitle());
			((NativeADDataRef) object).onExposured(convertView);
			// Ad icons use the URL from the ad data as given, without AppSession.imageBaseUrl, and
			// are loaded by MyBitmapUtils.loadImage rather than this adapter's loadImage.
			MyBitmapUtils.loadImage(context, holderAdvert.icon, ((NativeADDataRef) object).getIconUrl());
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Picks a loader by how the URL ends. A URL ending in "gif" starts the view's animation and is
	 * decoded in a GifDecodeTask, whose listener shows the bg_sulue01 placeholder while loading or
	 * after a failure. Any other URL stops the animation and clears the old bitmap before
	 * MyBitmapUtils loads it, so a recycled view does not keep the previous row's image during the
	 * load.
	 */
	private void loadImage(GifImageView view, String url) {
		// The match is case-sensitive, so a URL ending in "GIF" takes the static path.
		if (url.endsWith("gif")) {
			view.startAnimation();
			new GifDecodeTask(new GifLoadListener(this, view), view).execute(url);
		} else {
			view.stopAnimation();
			view.setImageBitmap(null);
			MyBitmapUtils.displayImage(context, view, url, R.drawable.bg_sulue01, R.drawable.bg_sulue01);
		}
	}

}
