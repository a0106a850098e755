/*
 * Shows a summary screen of the user's upload work, with counters read from AppSession's
 * uploading-catalog, reviewing, approved and failed-book collections, plus downloaded and
 * subscribed book counts, and rows that open their own list activities. initView takes the
 * downloaded books from the book cache, fills all six counters and requests the task list through
 * the request manager. Only the four upload-related counters are recomputed later. refreshCounts
 * rereads their sizes whenever one of the six registered notification tags arrives, and the shared
 * Handler brings that work back to the UI thread.
 */
package com.app.mobile.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.model.VZyBookList;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.ViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

//注解加入布局
@VLayoutTag(R.layout.upload_task)
//设置通知，
@VNotificationTag({"9052","9053","9054","9055","9065","9071"})
public class VZyUploadTaskActivity extends AVUMActivity implements ViewClickListener,NotificationListener{

    //加入视图标签
    @VViewTag(R.id.btn_back)private ImageView backButton;

    // Counter views; each shows the size of an AppSession collection inside fixed prefix and
    // suffix text.
    @VViewTag(R.id.txt_upload_num)
    TextView uploadNumText;

    @VViewTag(R.id.txt_ing_num)
    TextView ingNumText;

    @VViewTag(R.id.txt_ed_num)
    TextView edNumText;

    @VViewTag(R.id.txt_no_num)
    TextView noNumText;

    @VViewTag(R.id.txt_download_num)
    TextView downloadNumText;

    @VViewTag(R.id.txt_subscribe_num)
    TextView subscribeNumText;
    //同样是视图标签
    @VViewTag(R.id.btn_upload)private RelativeLayout uploadButton;
    @VViewTag(R.id.btn_ed)private RelativeLayout edButton;
    @VViewTag(R.id.btn_ing)private RelativeLayout ingButton;
    @VViewTag(R.id.btn_no)private RelativeLayout noButton;
    @VViewTag(R.id.btn_download)private RelativeLayout downloadButton;
    @VViewTag(R.id.btn_subscribe)private RelativeLayout subscribeButton;
    // Unlike the layout rows, this button opens no list; its click goes through
    // ForbiddenUploadUtil.tryUpload.
    @VViewTag(R.id.btn_upload_answer)private Button uploadAnswerButton;

    // Set once in initView from the book cache and handed unchanged to the download list on click;
    // it is not reloaded later.
    VZyBookList bookList;

    // Created with no looper argument while the activity is constructed, so it posts to that
    // thread's looper; onNotification uses it to bring counter updates back from worker threads.
    Handler handler = new Handler();
    @Override
    protected void initView() {
        super.initView();
        // The download and subscribe counts are set only here; refreshCounts does not touch them,
        // so notifications leave them unchanged.
        bookList = AppSession.getBookCache().getDownloadedBooks();
        downloadNumText.setText("\u5171" + bookList.getCount() + "\u518c");
        subscribeNumText.setText("\u5171"+AppSession.getSubscribedBooks().size()+"\u518c");
        //刷新计数
        refreshCounts();
        //加载任务列表数据
        loadTaskList();
    }

    /**
     * 刷新各项计数
     */
    final void refreshCounts(){
        // Each counter is the current size of a session collection, so calling this again after
        // the session changes is enough to update the screen; it must run on the UI thread because
        // it sets TextViews.
        uploadNumText.setText("\u5171" + AppSession.getUploadingCatalogs().size() + "\u518c");
        ingNumText.setText("\u5171" + AppSession.getReviewingBooks().size() + "\u518c");
        //审核通过
        edNumText.setText("\u5171" + AppSession.getApprovedBooks().size() + "\u518c");
        noNumText.setText("\u5171" + AppSession.getFailedBookMap().size() + "\u518c");
    }

    /**
     * 加载任务数据
     */
    public void loadTaskList(){
        // Requires AppSession to hold a user; the result comes back through vLoadDataCallBack,
        // built with this activity as both arguments.
        long id = AppSession.getUser().getId();
        AppSession.getRequestManager().fetchSomeById("h",id, new vLoadDataCallBack(this, this));
    }

    @Override
    public void onClick(View view) {
        // The clicked view is compared by identity with the injected fields, so each view matches
        // at most one branch; unmatched views do nothing.
        if(view == backButton){
            finish();
        }else if(view == uploadButton){
            openActivity(VZyUploadingTaskActivity.class);
        }else if(view == edButton){
            openActivity(VZyUploadedTaskActivity.class);
        }else if(view == noButton){
            openActivity(VZyUploadNoCataLogTaskActivity.class);
        }else if(view == ingButton){
            openActivity(VZyUploadingCataLogTaskActivity.class);
        }else if(view == uploadAnswerButton){
            // Passes 0 and no params, unlike the list screens, which pass 1 with a params object.
            ForbiddenUploadUtil.tryUpload(this,0,null);
        }else if(view == downloadButton){
            // The download list receives the bookList captured in initView under its bookListKey.
            VParams params = createParams(VZyDownloadAnswersActivity.bookListKey,bookList);
            startActivity(createIntent(VZyDownloadAnswersActivity.class,params));
        }else if(view == subscribeButton){
            openActivity(VZySubscribeAnswersActivity.class);
        }
    }

    /**
     * 收到通知后刷新计数
     * @param tag
     * @param data
     */
    @Override
    public void onNotification(String tag, Object data) {
        // Only the six tags declared in the class annotation are handled; any other tag falls
        // through without effect. Tag 9055 waits 100 ms on a worker thread before posting the
        // refresh, while the others post immediately.
        if(tag.equals("9055")){
            new Thread() {
                public void run() {
                    try {
                        // The sleep runs off the UI thread so the delay does not block the screen;
                        // if it throws, the exception is printed and no refresh is posted.
                        Thread.sleep(100);
                        handler.post(new Runnable() {
                            public void run() {
                                refreshCounts();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                };
            }.start();
        }else if(tag.equals("9053")){
            // Same refresh as for the other tags but with no delay: the worker thread only posts
            // refreshCounts to the handler, which runs it on the handler's thread.
            new Thread(){
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            refreshCounts();
                        }
                    });
                };
            }.start();
        }else if(tag.equals("9054")){
            new Thread(){
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            refreshCounts();
                        }
                    });
                };
            }.start();
        }else if(tag.equals("9052")){
            new Thread(){
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            refreshCounts();
                        }
                    });
                };
            }.start();

        }else if(tag.equals("9065")){
            new Thread(){
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            refreshCounts();
                        }
                    });
                };
            }.start();
        }else if(tag.equals("9071")){
            new Thread(){
                public void run() {
                    handler.post(new Runnable() {
                        public void run() {
                            refreshCounts();
                        }
                    });
                };
            }.start();

        }

    }
}
