/*
 * A screen with a pull-to-refresh advice list and an input box for sending advice. b() wires the
 * list and adapter and starts the first load, and WeekRankTaskListener fills adviceList and ends
 * the refresh. AdviceSubmitTaskListener and AdviceSubmitResetTask use canSubmit and handler to
 * block submits for one minute after each successful one. Pulling the list resets paging and
 * reloads.
 */
package com.v.zy.mobile.activity.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.AdviceListAdapter;
import com.app.mobile.activity.VZyAdviceInfoActivity;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.model.VZyAdvice;
import com.v.zy.model.VZyAdviceList;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.advice_random_fragment_layout)
public class WeekRankFragment extends AVVirtualActivity implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>,
        org.vwork.mobile.ui.delegate.ViewClickDelegate {

    @VViewTag(R.id.list_advice)
    PullToRefreshListView listView;

    @VViewTag(R.id.edit_advice)
    EditText adviceEdit;

    @VViewTag(R.id.btn_commit)
    private Button commitButton;

    AdviceListAdapter adapter;

    /**
     * Set to false by AdviceSubmitTaskListener after a successful submit and back to true by
     * AdviceSubmitResetTask.
     */
    boolean canSubmit = true;

    /**
     * A Handler built with no arguments is bound to the looper of the constructing thread; it runs
     * the delayed submit reset.
     */
    Handler handler = new Handler();

    VZyAdviceList adviceList = new VZyAdviceList();

    private int pageSize = 20;

    /**
     * A page counter shared with WeekRankTaskListener, which steps it back when a load-more page
     * is empty or fails.
     */
    int pageIndex = 0;

    /**
     * WeekRankTaskListener reads and clears this flag to choose between appending and replacing.
     */
    boolean loadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs close() before super.onCreate when the session is not prepared yet.
        if (!AppSession.initialized) {
            close();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void b() {
        super.b();

        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        ListView lv = listView.getRefreshableView();
        lv.setDividerHeight(0);
        lv.setPadding(0,
                (int) getResources().getDimension(R.dimen.list_divider_height_advice), 0,
                0);
        adapter = new AdviceListAdapter(getActivity());
        adapter.setData(adviceList.getValues());
        listView.setAdapter(adapter);
        // The first load starts as soon as the list and adapter are wired up.
        loadAdvices();
        listView.setOnItemClickListener(this);
    }

    /**
     * Asks for all advice without page arguments and lets WeekRankTaskListener, with this fragment
     * as task host, handle the result.
     */
    private void loadAdvices() {
        AppSession.getRequestManager().fetchAllNoArgs("h",
                new WeekRankTaskListener(this, this));
    }

    @Override
    public void onClick(View v) {
        // Clicks on views other than the commit button are ignored.
        if (v == commitButton) {
            // A logged-out user is sent to the login screen instead of submitting.
            if (AppSession.isLoggedIn()) {
                if (canSubmit) {
                    // The input is trimmed first, so whitespace-only text counts as empty and 'ab
                    // ' counts as 2 characters.
                    String advice = adviceEdit.getText().toString().trim();
                    if (advice.equals("")) {
                        showMessage("请先输入意见!");
                        return;
                    }
                    // Text shorter than 4 characters after trimming is refused: 'abc' is rejected
                    // and 'abcd' is sent.
                    if (advice.length() < 4) {
                        showMessage("多写几个字吧!");
                        return;
                    }

                    VZyAdvice adv = new VZyAdvice();
                    adv.setAdvice(advice);
                    if (AppSession.isLoggedIn()) {
                        adv.setUid(AppSession.getUser().getId());
                    }
                    adv.setVersionCode(AppSession.config.getVersionCode());
                    adv.setVersionType(AppSession.config.getVersionType());
                    AppSession.getRequestManager().submitAdvice("h", adv,
                            new AdviceSubmitTaskListener(this, this));
                } else {
                    // In the minute after a successful submit, a click only shows a wait message.
                    showMessage("休息会吧，稍等一会再发");
                }
            } else {
                openActivity(VZyOtherLoginActivity.class);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The clicked position is lowered by one for both the list lookup and POSITION_PARAM, so
        // position 1 opens item 0.
        VZyAdvice model = adviceList.get(arg2 - 1);
        if (model != null) {
            startActivity(createIntent(
                    VZyAdviceInfoActivity.class,
                    createParams(VZyAdviceInfoActivity.ADVICE_PARAM, model).set(
                            VZyAdviceInfoActivity.POSITION_PARAM, arg2 - 1)));
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down always becomes a fresh first-page load, so WeekRankTaskListener replaces the
        // list instead of appending.
        loadingMore = false;
        pageIndex = 0;
        loadAdvices();
    }


}
