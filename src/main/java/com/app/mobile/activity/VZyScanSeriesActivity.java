/*
 * Entry screen for scanning a series barcode. It sets a white title on a header background and
 * briefly shakes the scan button when opened. Tapping the button opens CaptureActivity with upload
 * value 3. When notification "9067" brings back a scanned value, the screen launches
 * VZyScanBarcodeSeriesActivity with protocol 101553 and that value as the condition, and "9045"
 * closes it.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.other.VZyTitle2Activity;

import java.util.HashMap;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = R.layout.layout_scan_series, initParent = true)
@VNotificationTag({ "9067", "9045" })
public class VZyScanSeriesActivity extends VZyTitle2Activity implements
        OnViewClickListener, NotificationListener {

    Handler handler = new Handler();
    boolean aniEable = true;

    @VViewTag(R.id.scan_series_btn)
    ImageView scanSeriesBtn;
    @VViewTag(R.id.top_nav)
    private RelativeLayout topNavRL;

    @VViewTag(R.id.txt_title)
    private TextView titleTT;

    @Override
    protected void initViews() {
        super.initViews();

        setTitleText(getResources().getString(R.string.scan_series_title));
        titleTT.setTextColor(getResources().getColor(R.color.color_white));

        topNavRL.setBackgroundResource(R.drawable.bg_bass_top);
        // Moves from x 0 to -6 with y unchanged; 100 ms per pass, 3 repeats in REVERSE mode, so it
        // plays four passes (left, back, left, back), about 400 ms in all.
        TranslateAnimation animation = new TranslateAnimation(0f, -6f, 0f, 0);
        // OvershootInterpolator carries each pass slightly past its end point before it settles,
        // which gives the shake its bounce.
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new ScanSeriesAnimationListener(this));
        scanSeriesBtn.startAnimation(animation);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == scanSeriesBtn) {
            Intent intent = new Intent();
            // Upload value 3 marks this launch as coming from the series scan entry.
            intent.putExtra("upload", 3);
            intent.setClass(this, CaptureActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onNotification(String notification, Object obj) {
        if (notification.equals("9067")) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // Protocol 101553 is the same value that makes VZySearchBookSeriesActivity.loadData
            // take the fetchByStringRange branch, and it is also passed on as the adapter type.
            params.put("protocol", 101553);
            // The payload is stored without conversion; the receiving activity casts it to String
            // when it reads it.
            params.put("condition", obj);

            startActivity(createIntent(
                    VZyScanBarcodeSeriesActivity.class,
                    createParams(VZyScanBarcodeSeriesActivity.paramsKey,
                            params)));
        } else if (notification.equals("9045")) {
            finish();
        }
    }

}
