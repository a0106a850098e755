/*
 * Shows a details page that switches between two panels by an integer type parameter, with buttons
 * to browse photos at random or close the page.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.v.zy.R;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

//晒照片页面
@VLayoutTag(value = R.layout.c_type_layout, initParent = true)
public class VZyCampaignTypeActivity extends VZyTitle2Activity {
    //接收通过哪个活动过来
    public static VParamKey<Integer> typeKey = new VParamKey<Integer>(null);
    //没有参加活动
    @VViewTag(R.id.no_rl)
    private RelativeLayout noLayout;
    //参加活动
    @VViewTag(R.id.ok_rl)
    private RelativeLayout okLayout;
    @VViewTag(R.id.r_s_bt)
    private Button randomButton;//随机查看
    @VViewTag(R.id.back_main_bt)
    private Button backButton2;
    private int campaignType = 0;


    @Override
    protected void initParams() {
        super.initParams();
        campaignType = getParam(typeKey);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("详情");
        // Only 0 and 1 reveal a panel; any other type leaves both panels in their layout default.
        if (campaignType == 0){//1.参加了活动
                okLayout.setVisibility(View.VISIBLE);
        }
        else if (campaignType == 1){// 2.没参加
            noLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The parent handler runs first, then the local buttons.
        super.onClick(view);
        if (view == randomButton) {// 随机查看
            startActivity(createIntent(VZyPhotoDetailsActivity.class));
            // The screen finishes right after starting the photo details screen, so it does not
            // stay in the back stack.
            finish();
        } else if (view==backButton2) {
            finish();
        }
    }
}
