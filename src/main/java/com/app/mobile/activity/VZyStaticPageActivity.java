/*
 * Shows a generic static page: a title chosen by an integer page type and an optional image loaded
 * from a path. Both values arrive as launch params and are applied once in initViews.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.callback.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 通用静态页面
 */
@VLayoutTag(value = R.layout.static_page, initParent = true)
public class VZyStaticPageActivity extends VZyTitle2Activity implements NotificationListener {
    @VViewTag(R.id.image)
    private ImageView pageImage;

    /**
     * String(图像地址)
     */
    public static VParamKey<String> imagePathParam = new VParamKey<String>(null);

    /**
     * Integer-页面类型 1-暑假作业，2-小互微博，3-微信答案
     */
    public static VParamKey<Integer> pageTypeParam = new VParamKey<Integer>(null);

    private String imagePath;
    private int pageType;

    @Override
    protected void initData() {
	super.initData();
	imagePath = getParam(imagePathParam);
	// Unboxed into an int, so pageTypeParam must be supplied.
	pageType = getParam(pageTypeParam);
    }

    @Override
    protected void initViews() {
	super.initViews();
	// Types other than 1, 2 and 3 keep this default title from resources.
	String title = getResources().getString(R.string.detail_title);
	switch (pageType) {
	case 1:
	    title = "2016年暑假作业开始更新了";
	    break;
	case 2:
	    title = "小互新浪微博上线了";
	    break;
	case 3:
	    title = "微信也能找答案";
	    break;
	default:
	    break;
	}
	setTitleText(title);
	// With a null or empty path the image view is left as the layout defines it; img_answer is
	// passed for both drawable arguments.
	if (!TextUtils.isEmpty(imagePath)) {
	    MyBitmapUtils.display(this, pageImage, imagePath, R.drawable.img_answer, R.drawable.img_answer);
	}
    }

    @Override
    public void onClick(View v) {
	super.onClick(v);
    }

}
