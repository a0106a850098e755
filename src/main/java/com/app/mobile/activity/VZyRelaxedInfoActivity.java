/*
 * Shows one article's detail screen: the article body in a WebView inside the list header, a
 * hot-comments block, and a paged list of all comments below, with praise, comment, reply, report,
 * ad and share actions. initParams reads the article from ARTICLE_KEY before initViews builds the
 * headers, starts the HTML load and makes the first comment fetch, so vArticle must be set first.
 * Comment requests go through AppSession's request manager with listener objects that call back
 * into this activity. onCommentAdded, onReplyAdded and markCommentPraised then change
 * vHotComments, vAllComments and the counters in vArticle, and notify the two adapters.
 * WebImageDownloadTask caches article images on external storage and swaps them into the page with
 * injected JavaScript.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.RelaxCommentAdapter;
import com.v.zy.mobile.dialog.VZyCommentDialog;
import com.v.zy.mobile.dialog.VZyReportDialog;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.listener.RelaxCommentListListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.praise.PraiseListener;
import com.v.zy.mobile.praise.PraiseRequester;
import com.v.zy.mobile.util.AdManager;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.RelaxAdvertCounts;
import com.v.zy.model.RelaxArticleBase;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentList;
import com.v.zy.model.RelaxCommentReply;
import com.v.zy.model.RelaxCounts;
import com.v.zy.model.RelaxPraise;
import com.v.zy.other.ShareHelper;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask2;
import com.v.zy.other.VZyTitle2Activity;

import html.HtmlLoadTask;
import html.PageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.vwork.base.listener.SelectListener;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 热点文章详情页
 */
@VLayoutTag(initParent = true, value = R.layout.relaxed_info)
@VNotificationTag("9079")
public class VZyRelaxedInfoActivity extends VZyTitle2Activity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, IWeiboHandler.Response,
        RelaxCommentAdapter.MoreRepliesListener, RelaxCommentAdapter.CommentActionListener,
        PraiseListener, ShareCallback, SelectListener, NotificationListener {
    /**
     * Key under which the caller passes the article. initParams reads it, and later methods use
     * vArticle without a null check, so the screen needs it set.
     */
    public static final VParamKey<RelaxArticleBase> ARTICLE_KEY = new VParamKey<RelaxArticleBase>(
            null);

    /**
     * initHeadView assigns this field again from the header layout, so initViews writes the title
     * into the header's view.
     */
    @VViewTag(R.id.title_tv)
    private TextView vTitleView;
    /**
     * Found in the header layout by initHeadView, so initWebView, the HTML task and the download
     * task only work after the header is inflated.
     */
    WebView vWebView;
    @VViewTag(R.id.btn_delete)
    private ImageButton vDeleteButton;
    RelativeLayout rl_item;
    ImageView iv_imageview;
    TextView tv_title;
    RelaxArticleBase vArticle;
    @VViewTag(R.id.edit_advice)
    private TextView vAdviceText;
    @VViewTag(R.id.praisedBtn)
    TextView vPraisedButton;
    @VViewTag(R.id.commentBtn)
    TextView vCommentButton;
    @VViewTag(R.id.pull_list)
    PullToRefreshListView vPullListView;
    PraiseRequester vPraiseRequester;
    /**
     * Stays null unless the article has mixed text.
     */
    HtmlLoadTask task;

    private VZyCommentDialog vCommentDialog;
    private RelaxCommentAdapter vHotAdapter;
    RelaxCommentAdapter vAdapter;
    private int pageSize = 0;
    private long hot_cursor = 0;
    private long normal_cursor = 0;
    private int hotPageCount = 0;
    /**
     * Page size for the first fetch and for each further page. vPageIndex rises by one per pull,
     * so the first extra page asked for is index 1 with size 20.
     */
    int vPageSize = 20;
    int vPageIndex = 0;
    /**
     * Set to true once a pull asks for a further page.
     */
    boolean reference = false;
    /**
     * Lists given to the hot adapter and the full adapter through getValues(). The add and praise
     * handlers change them in place and then call notifyDataSetChanged.
     */
    RelaxCommentList vHotComments = new RelaxCommentList();
    RelaxCommentList vAllComments = new RelaxCommentList();

    /**
     * Total shown in the comment section title. onCommentAdded raises it by one and sends it with
     * key 9078.
     */
    long vCommentTotal = 0l;

    @Override
    protected void initParams() {
        super.initParams();
        vArticle = getParam(ARTICLE_KEY);
    }

    /**
     * Builds the screen in a fixed order. The article header is added first because it assigns
     * vTitleView and vWebView, which setText, initWebView and the HTML task then use. The
     * hot-comments header is added second, so it sits below the article. refreshAll at the end
     * hides both comment blocks, because both lists start empty and vCommentTotal is 0 until data
     * arrives.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("详情");
        ListView lvCoupons = vPullListView.getRefreshableView();
        lvCoupons.addHeaderView(initHeadView());
        vTitleView.setText(vArticle.getTitle());
        vDeleteButton.setVisibility(View.VISIBLE);
        vDeleteButton.setImageResource(R.drawable.share_icon);
        vPraiseRequester = new PraiseRequester(this);
        loadHotComments();
        initWebView();
        if (vArticle.hasMixedRelaxText()) {
            task = new HtmlLoadTask(vWebView, vArticle.getMixedRelaxText(), this);
            task.execute((Void) null);
        }
        vWebView.setWebViewClient(new RelaxedInfoWebClient(this));
        vWebView.setWebChromeClient(new ArticleChromeClient());

        // The list refreshes only when pulled from the bottom, so onRefresh works as load-more.
        vPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        vPullListView.setOnRefreshListener(this);
        lvCoupons.addHeaderView(initHotHeader());
        vAdapter = new RelaxCommentAdapter(this, true);
        vAdapter.setMoreRepliesListener(this);
        vAdapter.setActionListener(this);
        vAdapter.setData(vAllComments.getValues());
        vAdapter.bindListView(lvCoupons);
        vPullListView.setAdapter(vAdapter);
        refreshAll();
        loadAdvert();
    }

    /**
     * The result comes back through RelaxedInfoAdCallback, which is given this activity.
     */
    private void loadAdvert() {
        AdManager.getInstance().loadAd(1, new RelaxedInfoAdCallback(this));
    }

    /**
     * Null until an ad is stored here. The ad branch of onClick does nothing while it is null.
     */
    NativeADDataRef adData;
    TextView ad_des_detail;

    LinearLayout ad_ll;//广点通广告区域
    ImageView shang_btn;

    private LinearLayout advert_ll;

    /**
     * Inflates the article header and binds its views to fields, so it must run before anything
     * reads vTitleView, vWebView, the ad views or the share rows. The ad container starts hidden
     * and its description empty, and the divider iv_line is hidden. Each share row and both ad
     * views send their clicks to onClick.
     */
    private View initHeadView() {
        View v = View.inflate(this, R.layout.relaxed_info_head_view, null);
        vTitleView = (TextView) v.findViewById(R.id.title_tv);
        vWebView = (WebView) v.findViewById(R.id.webview);
        ((TextView) v.findViewById(R.id.ad_des)).setText("");
        rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);
        ad_ll = (LinearLayout) v.findViewById(R.id.ad_ll);
        advert_ll = (LinearLayout) v.findViewById(R.id.advert_ll);
        shang_btn = (ImageView) v.findViewById(R.id.shang_btn);
        ad_des_detail = (TextView) v.findViewById(R.id.ad_des_detail);
        ad_des_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        ad_des_detail.getPaint().setAntiAlias(true);//抗锯齿
        ad_ll.setVisibility(View.GONE);
        advert_ll.setOnClickListener(this);
        shang_btn.setOnClickListener(this);
        iv_imageview = (ImageView) v.findViewById(R.id.iv_imageview);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        ImageView iv_line = (ImageView) v.findViewById(R.id.iv_line);
        iv_line.setVisibility(View.GONE);
        re_qq_1 = (RelativeLayout) v.findViewById(R.id.re_qq_1);
        re_qq_2 = (RelativeLayout) v.findViewById(R.id.re_qq_2);
        re_wb = (RelativeLayout) v.findViewById(R.id.re_wb);
        re_wx_1 = (RelativeLayout) v.findViewById(R.id.re_wx_1);
        re_wx_2 = (RelativeLayout) v.findViewById(R.id.re_wx_2);

        re_qq_1.setOnClickListener(this);
        re_qq_2.setOnClickListener(this);
        re_wb.setOnClickListener(this);
        re_wx_1.setOnClickListener(this);
        re_wx_2.setOnClickListener(this);
        return v;
    }

    private RelativeLayout re_qq_1, re_qq_2, re_wb, re_wx_1, re_wx_2;
    private LinearLayout hotCommentLayout, commentLayout;
    private TextView hotCommentTitle, commentTitle;
    private ListView hotCommentListView;

    /**
     * Inflates the block holding the hot-comment list and the two section titles. The hot list
     * gets its own adapter, made with false where the full list uses true, wired to the same reply
     * and action listeners.
     */
    private View initHotHeader() {
        View v = View.inflate(this, R.layout.relaxed_comment_1_layout, null);
        hotCommentListView = (ListView) v.findViewById(R.id.hot_comment_lv);
        hotCommentLayout = (LinearLayout) v.findViewById(R.id.hot_comment_ll);
        commentLayout = (LinearLayout) v.findViewById(R.id.comment_ll);
        hotCommentTitle = (TextView) v.findViewById(R.id.hot_comment_tv);
        commentTitle = (TextView) v.findViewById(R.id.comment_tv);


        vHotAdapter = new RelaxCommentAdapter(this, false);
        vHotAdapter.setMoreRepliesListener(this);
        vHotAdapter.setActionListener(this);
        vHotAdapter.setData(vHotComments.getValues());
        vHotAdapter.bindListView(hotCommentListView);
        hotCommentListView.setAdapter(vHotAdapter);
        return v;
    }


    /**
     * Hides each section while it is empty. For example, vCommentTotal 3 shows the title 评论(3),
     * and 0 hides the block. The hot title is set each time that block is shown.
     */
    private void refreshCommentViews() {
        if (vHotComments.getCount() > 0) {
            hotCommentLayout.setVisibility(View.VISIBLE);
            hotCommentTitle.setText("热门评论");
        } else {
            hotCommentLayout.setVisibility(View.GONE);
        }
        vHotAdapter.notifyDataSetChanged();


        if (vCommentTotal > 0) {
            commentLayout.setVisibility(View.VISIBLE);
            commentTitle.setText("评论(" + vCommentTotal + ")");
        } else {
            commentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the section headers and the hot list, then the full list. Call it after a change to
     * either list.
     */
    final void refreshAll() {
        refreshCommentViews();
        vAdapter.notifyDataSetChanged();
    }

    /**
     * Matches the clicked view by identity against the stored views. An unmatched view gets only
     * the super call.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == vCommentButton) {
            // With comments present, the list scrolls through a posted runnable, so the scroll
            // runs after pending layout. With none, the compose dialog opens instead.
            if (vArticle.getCommentNum() > 0) {
                vPullListView.post(new RelaxedInfoScrollRunnable(this));
            } else {
                showCommentDialog();
            }
        } else if (v == vAdviceText) {
            showCommentDialog();
        } else if (v == vPraisedButton) {
            // Article praise uses flag 0, which sends it down the article branch of
            // onPraiseSuccess. The comment argument is null because no comment is involved.
            // Logged-out users are sent to login instead.
            if (AppSession.isLoggedIn()) {
                RelaxPraise praise = new RelaxPraise();
                praise.setRelaxId(vArticle.getId());
                praise.setUserId(AppSession.getUser().getId());
                praise.setFlag(0);
                praise.setType(1);
                vPraiseRequester.sendPraise(this, "h", praise, null);
            } else {
                openActivity(VZyOtherLoginActivity.class);
            }
        } else if (v == vDeleteButton) {
            VZyShareDialog shareDialog = new VZyShareDialog(null, this);
            openDialog(shareDialog);
            sendCountStatistic(vArticle.getId(), 2);
        } else if (v == advert_ll || v == shang_btn) {
            if (adData != null) {
                adData.onClicked(rl_item);
                sendAdvertCounts();
            }
        } else if (v == re_qq_1) {
            shareTo(0);
        } else if (v == re_qq_2) {
            shareTo(1);
        } else if (v == re_wb) {
            shareTo(4);
        } else if (v == re_wx_1) {
            shareTo(2);
        } else if (v == re_wx_2) {
            shareTo(3);
        }
    }

    private void showCommentDialog() {
        // Logged-out users are sent to login and see no dialog.
        if (AppSession.isLoggedIn()) {
            // A new dialog is built each time, so its action is a new comment, not an old reply.
            vCommentDialog = new VZyCommentDialog(this, new RelaxedInfoCommentAction(this));
            openDialog(vCommentDialog);
        } else {
            openActivity(VZyOtherLoginActivity.class);
        }
    }

    /**
     * Marks the article as praised after the server accepts it. setBounds is needed because
     * setCompoundDrawables draws with the drawable's bounds. Disabling clicks stops a second
     * praise from being sent. The count rises by one, e.g. 12 becomes 13, and a 9081 notification
     * is sent.
     */
    private void applyArticlePraise(RelaxComment com) {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_dianzan_r_relaxed);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        vPraisedButton.setCompoundDrawables(null, drawable, null, null);
        vPraisedButton.setClickable(false);
        vArticle.setPraiseNum(vArticle.getPraiseNum() + 1);
        vPraisedButton.setText(vArticle.getPraiseNum() + "");
        vArticle.setPraiseType(1);
        sendNotification("9081", null);

    }

    /**
     * Routes by the flag set when the praise was built: 0 comes from the praise button and 1 from
     * onCommentReply. Any other flag is ignored.
     */
    @Override
    public void onPraiseSuccess(RelaxPraise praise, RelaxComment comment) {
        if (praise.getFlag() == 0) {
            applyArticlePraise(comment);
        } else if (praise.getFlag() == 1) {
            markCommentPraised(comment);
        }
    }

    /**
     * Applies a newly posted comment locally without fetching again. It joins the hot list only
     * while that list holds fewer than five: at 4 it becomes the fifth, at 5 it is left out. In
     * the full list it goes to the front, so the newest shows first. The same object enters both
     * lists.
     */
    @Override
    public void onCommentAdded(RelaxComment com) {
        vArticle.setCommentNum(vArticle.getCommentNum() + 1);
        vCommentButton.setText(vArticle.getCommentNum() + "");
        if (vHotComments.getCount() < 5)
            vHotComments.add(com);
        if (vAllComments.getCount() == 0) {
            vAllComments.add(com);
        } else {
            vAllComments.getValues().add(0, com);
        }
        vCommentTotal++;
        refreshAll();
        // 9078 carries the new total. 9081 is also sent by the praise and reply paths.
        sendNotification("9078", vCommentTotal);
        sendNotification("9081", null);
        // Releases the dialog reference once the comment is in.
        if (vCommentDialog != null) {
            vCommentDialog = null;
        }
    }

    /**
     * Posts a count record for the article. A logged-out user is sent as user id -1, and
     * RelaxedInfoVoidListener receives the result.
     */
    private void sendCountStatistic(long id, int flag) {
        RelaxCounts counts = new RelaxCounts();
        counts.setRelaxId(id);
        counts.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1);
        counts.setFlag(flag);
        counts.setType(1);
        AppSession.getRequestManager().submitRelaxCounts("h", counts, new RelaxedInfoVoidListener(this));
    }

    /**
     * Fetches the first page (offset 0, vPageSize items) of comments, with user id -1 when logged
     * out. onRefresh calls it again while nothing is loaded.
     */
    private void loadHotComments() {
        long mUserId = -1;
        if (AppSession.isLoggedIn()) {
            mUserId = AppSession.getUser().getId();
        }
        AppSession.getRequestManager().fetchRelaxComments("h", vArticle.getId(), mUserId, 0, vPageSize,
                new RelaxedInfoDetailListener(this, this));
    }

    private RelaxCommentListListener createCommentCallback() {
        return new RelaxedInfoCommentListListener(this, this);
    }

    /**
     * Requests the page at vPageIndex with vPageSize items, e.g. index 1 and size 20 after the
     * first pull.
     */
    private void loadMoreComments() {
        long mUserId = -1;
        if (AppSession.isLoggedIn()) {
            mUserId = AppSession.getUser().getId();
        }
        AppSession.getRequestManager().fetchByIdsRange("h", vArticle.getId(), mUserId, vPageSize, vPageIndex,
                createCommentCallback());
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // While no comments are loaded, a pull starts again from page 0. Once there are some, it
        // asks for the next page of the full list.
        if (vAllComments.getCount() <= 0) {
            vPageIndex = 0;
            loadHotComments();
        } else {
            reference = true;
            vPageIndex += 1;
            loadMoreComments();
        }
    }

    /**
     * Handles this activity's own notification key by redrawing the comment count from vArticle.
     * onReplyAdded sends that key after raising the count.
     */
    @Override
    public void onNotification(String key, Object value) {
        if (key.equals("9079")) {
            vCommentButton.setText(vArticle.getCommentNum() + "");
        }
    }

    private void initWebView() {
        vWebView.setBackgroundColor(Color.parseColor("#00000000"));
        vWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        vWebView.getSettings().setDomStorageEnabled(true);
        // 自适应屏幕
        vWebView.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        vWebView.getSettings().setJavaScriptEnabled(true);
        vWebView.getSettings().setBlockNetworkImage(true);
        vWebView.getSettings().setAllowFileAccess(true);
        // The bridge is registered under the name PageLoader uses, so page scripts look it up
        // under that name.
        vWebView.addJavascriptInterface(new JsBridge(), PageLoader.jsInterfaceName);
    }

    /**
     * Sends page alerts to toasts and page console output to logcat.
     */
    private class ArticleChromeClient extends WebChromeClient {

        /**
         * js 提示
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {// 处理javascript中的alert
            Toast.makeText(VZyRelaxedInfoActivity.this, message, Toast.LENGTH_SHORT).show();
            // Returning true tells the WebView the alert is handled, so it shows no dialog of its
            // own.
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Output of the console.log in loadLocalImage arrives here, with its script line and
            // source.
            Log.d("test",
                    consoleMessage.message() + " -- From line "
                            + consoleMessage.lineNumber() + " of "
                            + consoleMessage.sourceId());
            return true;
        }
    }

    public class JsBridge {
        private String jsInterfaceName = "JsUseJaveInterface";

    }

    /**
     * Downloads article images off the UI thread and swaps them into the page. Each parameter is
     * an image URL. For each image ready on disk, doInBackground publishes a (link, local path)
     * pair, which onProgressUpdate applies on the UI thread. onPostExecute then copies src_link
     * into src for every img.
     */
    public class WebImageDownloadTask extends AsyncTask<String, String, Void> {

        @Override
        protected void onProgressUpdate(String... values) {
            loadLocalImage(values);
        }

        @Override
        protected void onPostExecute(Void result) {
            injectFinalImages(result);
        }

        @Override
        protected Void doInBackground(String... params) {
            return downloadImages(params);
        }

        protected void loadLocalImage(String... paths) {
            super.onProgressUpdate(paths);
            Log.i("DownloadWebImgTask", " localFile : file://" + paths[1] + " ori_link:"
                    + paths[0]);
            vWebView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "for(var i=0;i<objs.length;i++){"
                    + "    var imgOriSrc = objs[i].getAttribute(\"ori_link\");"
                    + "   if(imgOriSrc == \"" + escapeJsString(paths[0]) + "\"){"
                    + "     objs[i].setAttribute(\"src_link\",\""
                    + "file://" + escapeJsString(paths[1]) + "\");"
                    + "    var imgSrc = objs[i].getAttribute(\"src_link\");"
                    + "    objs[i].setAttribute(\"src\",imgSrc);"
                    + "    console.log('src_link:  ' + imgSrc + ' src: ' + objs[i].getAttribute(\"src\"));"
                    + "  }" + "}" + "})()");
        }

        private String escapeJsString(String value) {
            StringBuilder sb = new StringBuilder(value.length());
            for (char c : value.toCharArray()) {
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                        || c == '/' || c == '.' || c == ':' || c == '_' || c == '-') {
                    sb.append(c);
                } else {
                    sb.append('\\').append('u').append(String.format("%04x", (int) c));
                }
            }
            return sb.toString();
        }

        /**
         * Runs once after all downloads and copies src_link into src for every img.
         */
        protected void injectFinalImages(Void result) {
            vWebView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "for(var i=0;i<objs.length;i++) " + " {"
                    + "    var imgSrc = objs[i].getAttribute(\"src_link\"); "
                    + "    objs[i].setAttribute(\"src\",imgSrc);" + "}" + "})()");
            super.onPostExecute(result);
        }

        protected Void downloadImages(String... params) {
            File imgFile = null;
            File photoCacheDir = null;
            // 从网络上获取图片
            if (params.length != 0) {
                File webImgDir = new File(Environment.getExternalStorageDirectory() + "/relax/webimg/");
                if (!webImgDir.exists()) {
                    webImgDir.mkdir();
                }
                OutputStream os = null;
                InputStream is = null;
                HttpURLConnection conn = null;
                for (String link : params) {
                    if (link == null) {
                        break;
                    }
                    try {
                        File tmpFile = new File(link);

                        String tmpFileName = link
                                .substring(link.lastIndexOf("/") + 1, link.length());
                        Log.i("DownloadWebImgTask",
                                "file name : " + tmpFileName + " , tempFile name : "
                                        + tmpFile.getName());
                        Log.i("DownloadWebImgTask", " url : " + link);
                        imgFile = new File(Environment.getExternalStorageDirectory()
                                + "/relax/webimg/" + tmpFileName);
                        // On a cache hit, the stored file is published and no request is made.
                        if (imgFile.exists()) {
                            publishProgress(link, imgFile.getAbsolutePath());
                            continue;
                        }

                        // A failed request is logged, and a file that createNewFile already made is
                        // deleted so that a later run does not take it as cached.
                        conn = (HttpURLConnection) new URL(link).openConnection();
                        conn.setRequestMethod("GET");
                        conn.setDoInput(true);
                        conn.connect();
                        // mkdirs also creates missing parent folders, which the single-level mkdir
                        // above does not.
                        photoCacheDir = new File(Environment.getExternalStorageDirectory()
                                + "/relax/webimg/");
                        if (!photoCacheDir.exists()) {
                            photoCacheDir.mkdirs();
                        }

                        try {
                            imgFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        is = conn.getInputStream();
                        os = new FileOutputStream(imgFile);
                        int byteCount = 0;
                        byte[] bytes = new byte[1024];
                        // Copies the body in 1 KB chunks until read returns -1 at end of stream.
                        // The path is published only after the whole body is flushed.
                        while ((byteCount = is.read(bytes)) > 0) {
                            os.write(bytes, 0, byteCount);
                        }
                        os.flush();
                        publishProgress(link, imgFile.getAbsolutePath());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (imgFile != null) {
                            imgFile.delete();
                        }
                    } finally {
                        // Runs on every exit from the try, including the continue after a cache
                        // hit.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return null;
            } else {
                return null;
            }
        }
    }

    @Override
    public void onShareComplete(int type, Object result) {
    }

    @Override
    public void onShareError(String errorMsg) {
        // A message containing 打开浏览器失败 is replaced with 你未安装QQ before it is shown. Other messages
        // are shown as they are.
        if (errorMsg.contains("打开浏览器失败")) {
            errorMsg = "你未安装QQ";
        }
        showToast(errorMsg);
    }

    @Override
    public void onShareCancel() {
    }

    /**
     * Builds the share from the title (empty when absent), the loaded text and the optional
     * thumbnail, then sends it by type. Types 0 and 1 go to the QQ helper, Qzone with true and
     * chat with false, and need secondShareInfo. Types 2 and 3 set shareMode and build a
     * ShareTask2, and need firstShareInfo. When that info is missing, a toast is shown and nothing
     * is sent. Type 4 goes through ShareHelper, and other types do nothing.
     */
    @Override
    public void shareTo(int type) {
        // task is only created when the article has mixed text; without it the content is empty.
        String content = task != null ? task.getContentText() : "";
        String title = "";
        if (vArticle.hasTitle()) {
            title = vArticle.getTitle();
        }
        String thumbnailUrl = null;
        if (vArticle.hasSharePhotoThumbnail()) {
            thumbnailUrl = vArticle.getSharePhotoThumbnail();
        }
        if (type == 0) {//qzone
            if (ShareInfoManager.getInstance().secondShareInfo == null) {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            } else {
                MobclickAgent.onEvent(getContext(), "qzone_share_setting");
                AppSession.qqShareHelper.shareToQzone(this, ShareInfoManager.getInstance().buildRecordShareMessage(true, title, content, vArticle.getType(), vArticle.getId(), thumbnailUrl), this);
            }
        } else if (type == 1) {//qq
            if (ShareInfoManager.getInstance().secondShareInfo == null) {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            } else {
                MobclickAgent.onEvent(getContext(), "qq_share_setting");
                AppSession.qqShareHelper.shareToQQ(this, ShareInfoManager.getInstance().buildRecordShareMessage(false, title, content, vArticle.getType(), vArticle.getId(), thumbnailUrl), this);
            }
        } else if (type == 2) {//pyq
            if (ShareInfoManager.getInstance().firstShareInfo == null) {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            } else {
                MobclickAgent.onEvent(getContext(), "moments_share_setting");
                // Moments uses shareMode 2 with last argument 0, while the wx branch uses
                // shareMode 0 with last argument 1.
                ShareInfoManager.shareMode = 2;
                new ShareTask2(this, title, content, vArticle.getType(), vArticle.getId(), thumbnailUrl, 0);
            }
        } else if (type == 3) {//wx
            if (ShareInfoManager.getInstance().firstShareInfo == null) {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            } else {
                MobclickAgent.onEvent(getContext(), "wechat_share_setting");
                ShareInfoManager.shareMode = 0;
                new ShareTask2(this, title, content, vArticle.getType(), vArticle.getId(), thumbnailUrl, 1);
            }
        } else if (type == 4) {//wb
            // initApi runs before each Weibo share, and this branch checks no share info.
            ShareHelper.initApi(this);
            ShareHelper.shareWithType(this, title, content, vArticle.getType(), vArticle.getId(), thumbnailUrl);
        }
    }

    /**
     * Hands an incoming intent to the Weibo API so its result reaches onResponse. This is skipped
     * while weiboApi is null.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (ShareHelper.weiboApi != null) {
            ShareHelper.weiboApi.handleWeiboResponse(intent, this);
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Every errCode falls to default, so a Weibo result changes nothing here.
        switch (baseResponse.errCode) {
            default:
                break;
        }
    }

    @Override
    public void onMoreReplies(int position, long commentId) {
        // The hot list reports its own positions here too, so the comment is found in the full
        // list by its id; one that is not loaded there has no row to take the replies.
        RelaxComment vComment = new RelaxComment();
        vComment.setId(commentId);
        position = vAllComments.getValues().indexOf(vComment);
        if (position < 0) {
            return;
        }
        vComment = vAllComments.get(position);
        // The listener gets both the original commentId and the comment's row index in
        // vAllComments.
        AppSession.getRequestManager().fetchRelaxCommentReplies("h", vComment.getId(), new RelaxedInfoReplyListener(this, this, commentId, position));

    }

    /**
     * Updates the praised comment in both lists, found by indexOf and therefore by
     * RelaxComment.equals. A comment already flagged 1 keeps its count. When both lists hold the
     * same object, as after onCommentAdded, the second block sees the flag the first one set and
     * adds nothing, so 4 praises become 5, not 6.
     */
    private void markCommentPraised(RelaxComment comment) {
        int position = vHotComments.getValues().indexOf(comment);
        if (position > -1) {
            RelaxComment relaxComment = vHotComments.get(position);
            if (!relaxComment.hasPraiseFlag() || relaxComment.getPraiseFlag() != 1) {
                relaxComment.setPraiseFlag(1);
                relaxComment.setPraiseNum(relaxComment.getPraiseNum() + 1l);
            }
            vHotAdapter.notifyDataSetChanged();
        }
        position = vAllComments.getValues().indexOf(comment);
        if (position > -1) {
            RelaxComment relaxComment = vAllComments.get(position);
            if (!relaxComment.hasPraiseFlag() || relaxComment.getPraiseFlag() != 1) {
                relaxComment.setPraiseFlag(1);
                relaxComment.setPraiseNum(relaxComment.getPraiseNum() + 1l);
            }
            vAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReplyAdded(RelaxCommentReply reply, RelaxComment com) {
        LogUtils.e("-------------------" + reply);
        if (vCommentDialog != null) {
            vCommentDialog = null;
        }
        int position = vAllComments.getValues().indexOf(com);
        if (position > -1) {
            RelaxComment commented = vAllComments.get(position);
            commented.getSubRelaxReplyList().getValues().add(0, reply);
            long replyTotal = commented.hasReplyTotal() ? commented.getReplyTotal() : 0;
            commented.setReplyTotal(replyTotal + 1);
        }
        vAdapter.notifyDataSetChanged();

        vArticle.setCommentNum(vArticle.getCommentNum() + 1);
        // Sending this activity's own key lets onNotification redraw the comment button.
        sendNotification("9079", null);
        sendNotification("9081", null);
    }

    @Override
    public void onSubReply(RelaxComment mRelaxComment, long position, long commentId, long userId) {
        // A new dialog is built each time, so its action carries this reply target.
        vCommentDialog = new VZyCommentDialog(this, new RelaxedInfoReplyAction(this, position, commentId, userId, mRelaxComment));
        openDialog(vCommentDialog);

    }

    /**
     * Sends a praise for a comment. Flag 1 makes onPraiseSuccess call markCommentPraised, statusId
     * is used as the praised id, and com is given to sendPraise as the comment, where the article
     * praise passes null.
     */
    @Override
    public void onCommentReply(RelaxComment com, long statusId) {//commentPraise
        RelaxPraise praise = new RelaxPraise();
        praise.setRelaxId(statusId);
        praise.setUserId(AppSession.getUser().getId());
        praise.setFlag(1);
        praise.setType(1);
        vPraiseRequester.sendPraise(this, "h", praise, com);
    }

    /**
     * Opens the report dialog for the given reply id and type, and RelaxedInfoReportCallback takes
     * the result.
     */
    @Override
    public void onReplyPraise(long replyId, int type) {
        VZyReportDialog reportDialog = new VZyReportDialog(this, replyId, type, 2, new RelaxedInfoReportCallback(this));
        openDialog(reportDialog);
    }

    /**
     * Records an ad click with type 3, the app type, the client id, and user id -1 when logged
     * out.
     */
    private void sendAdvertCounts() {
        RelaxAdvertCounts counts = new RelaxAdvertCounts();
        counts.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1);
        counts.setType(3);
        counts.setAppType(AppSession.config.getAppType());
        counts.setDevice(ClientInfo.getInstance().getClientId());
        AppSession.getRequestManager().submitAdvertCounts("h", counts, new RelaxedInfoEmptyListener(this));
    }
}
