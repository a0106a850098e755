/*
 * Shows one book's detail page: its cover, name, grade, subject, press and volume, buttons to
 * follow and subscribe, a section for the book's chapters with standard answers, and a section for
 * answers uploaded by users. loadBookData reads the book from the launch parameters and the
 * session, and loadContent fills the chapter and answer fields from the session's book cache or
 * requests them. showAnswers and showChapterList then decide which sections are visible, and the
 * list adapters call back into getItemCount, getItemType and createItem, whose holders read the
 * same shared chapters, userChapters and standardAnswerMap fields. Answer downloads run as a chain
 * of steps that share counters on this activity and check the cancelled flag before each request.
 * Following, subscribing, uploading and downloading first check login and send logged-out users to
 * the login screen.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyDownloadAnswerDialog;
import com.v.zy.mobile.dialog.VZyDownloadUserAnswerDialog;
import com.v.zy.mobile.dialog.VZyErrorCorrectionDialog;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.listener.AnswerListener;
import com.v.zy.mobile.listener.AnswerListener2;
import com.v.zy.mobile.listener.ConcernListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZyGetChapterListUtil;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.mobile.util.VZyTimeUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyErrorCorrection;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZySubscribe;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;
import com.v.zy.model.VZyUserAnswerPathList;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.WeChatShare;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.vwork.common.listener.ResultListener;
import org.vwork.mobile.ui.ListItem;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.listener.AdapterListener;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.MultiTypeAdapterListener;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.utils.VViewsTag;
import org.vwork.utils.base.VParamKey;

/**
 * The layout and the two notification ids this activity listens for are declared by annotations;
 * onNotify reacts to exactly the ids listed here.
 */
@VLayoutTag(R.layout.practice_page)
@VNotificationTag(value = { "9021", "9046" })
public class VZyDowloadAnswerBookInfoActivity extends AVUMActivity implements AnswerListener, AnswerListener2, ConcernListener, ShareCallback,
        ResultListener, AdapterListener, MultiTypeAdapterListener, NotificationListener, ViewClickDelegate
{
    @VViewTag(R.id.download_bt_no)
    Button                                                   downloadNoButton;
    @VViewTag(R.id.download_bt_1)
    Button                                                   downloadOneButton;
    @VViewTag(R.id.download_bt_no_1)
    Button                                                   downloadNoOneButton;

    // Launch parameter carrying the book to show. loadBookData reads it and every later step calls
    // book.getId(), so a caller must supply it.
    public static final VParamKey<VZyBook>                   BOOK_KEY                      = new VParamKey<VZyBook>(
                                                                                                   null);
    // Only its presence is checked: a non-null value sets fromBookKey, which makes onResume send
    // an extra rank request for a logged-in user.
    public static final VParamKey<String>                    BOOK_ID_KEY                   = new VParamKey<String>(
                                                                                                   null);

    VZyBook                                                  book;

    boolean                                                  fromBookKey;
    VZyUserAnswerList                                        userAnswers;
    VZyStandardAnswerList                                    standardAnswers;
    VZyUserAnswerList                                        allUserAnswers;
    // Starts as an empty list rather than null, so getItemCount and showChapterList can read its
    // count before any load has finished.
    VZyChapterList                                           chapters                      = new VZyChapterList();
    VZyChapterList                                           userChapters                  = new VZyChapterList();
    boolean                                                  concerned                     = false;
    // Standard answers keyed by chapter id, rebuilt by each showAnswers call. It is null until
    // that first call, and hasAnswer treats null as "no answer".
    private HashMap<Long, VZyStandardAnswer>                 standardAnswerMap;
    // Downloaded user answers keyed by answer id. showAnswers adds to it when the downloaded count
    // differs from the listed count, and openUserAnswers hands it to the multi-answer download
    // dialog.
    HashMap<Long, VZyUserAnswer>                             userAnswerById                = new HashMap<Long, VZyUserAnswer>();
    private int                                              pendingIndex                  = -1;

    private int                                              pendingType                   = -1;
    Handler                                                  handler                       = new Handler();
    @VViewTag(R.id.ts2)
    private ImageView                                        tipImage2;
    @VViewTag(R.id.ts3)
    private ImageView                                        tipImage3;
    @VViewTag(R.id.ts4)
    private ImageView                                        tipImage4;
    // Bound in this order, so index 0 is btn_bottom_1 (follow), 1 is btn_bottom_2 (subscribe), 2
    // is btn_bottom_3 (upload), 3 is btn_bottom_5 (error correction) and 4 is btn_bottom_6
    // (complaint), matching the branches in onClick.
    @VViewsTag({ R.id.btn_bottom_1, R.id.btn_bottom_2, R.id.btn_bottom_3, R.id.btn_bottom_5, R.id.btn_bottom_6 })
    private Button[]                                         buttons;
    // True on every visit after the first, once the first_book_info preference has been written;
    // loadContent hides the tip image when it is true.
    private boolean                                          firstLaunch;
    @VViewTag(R.id.yes_answer_sv)
    private ScrollView                                       yesAnswerScroll;
    @VViewTag(R.id.no_answer_rl)
    private RelativeLayout                                   noAnswerLayout;
    @VViewTag(R.id.standard_answer_rl)
    private RelativeLayout                                   standardAnswerLayout;

    @VViewTag(R.id.btn_back)
    private ImageView                                        backButton;
    @VViewTag(R.id.txt_name)
    private TextView                                         nameText;
    @VViewTag(R.id.title_txt_name)
    private TextView                                         titleText;
    @VViewTag(R.id.text_version)
    private TextView                                         versionText;
    @VViewTag(R.id.img_head)
    private ImageView                                        headImage;
    @VViewTag(R.id.txt_subject)
    private TextView                                         subjectText;
    @VViewTag(R.id.txt_grade)
    private TextView                                         gradeText;
    @VViewTag(R.id.txt_press)
    private TextView                                         pressText;
    @VViewTag(R.id.btn_concern)
    private Button                                           concernButton;
    @VViewTag(R.id.lay_image)
    private FrameLayout                                      imageLayout;
    @VViewTag(R.id.img_first)
    private ImageView                                        firstImage;
    @VViewTag(R.id.list_chapter)
    private ListView                                         chapterList;
    @VViewTag(R.id.list_user_answer)
    private ListView                                         userAnswerList;
    @VViewTag(R.id.txt_chapter_name)
    private TextView                                         chapterNameText;
    @VViewTag(R.id.btn_upload)
    private LinearLayout                                     uploadLayout;
    @VViewTag(R.id.txt_chapter)
    private TextView                                         chapterText;

    @VViewTag(R.id.txt_user_answer)
    private TextView                                         userAnswerText;
    @VViewTag(R.id.user_book_size)
    private TextView                                         userBookSizeText;
    @VViewTag(R.id.like_num_tv)
    TextView                                                 likeNumText;
    @VViewTag(R.id.btn_upload_in_answer)
    private LinearLayout                                     uploadInAnswerLayout;
    @VViewTag(R.id.user_answer_ll)
    private LinearLayout                                     userAnswerLayout;
    @VViewTag(R.id.chapter_ll)
    private LinearLayout                                     chapterLayout;
    // Time of the last accepted follow or subscribe tap. Both buttons share this one value, so a
    // tap on either blocks both for 3000 ms.
    private long                                             lastClickTime                 = 0;
    @VViewTag(R.id.download_bt)
    Button                                                   downloadButton;

    VZySubscribe                                             subscribe;
    int                                                      loadState                     = 0;
    private int                                              retryLimit                    = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the launch intent only brought an existing task to the front, this instance
        // finishes at once, and the return skips any further setup.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
        {
            finish();
            return;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A failure while releasing the activity stack is logged and swallowed, so destruction
        // completes anyway.
        try
        {
            ActivityStack.release();
        }
        catch (Exception e)
        {
            LogUtils.e("出错了----------------------------------------------然并卵");
        }
    }

    @Override
    protected void loadBookData()
    {
        super.loadBookData();
        book = getParam(BOOK_KEY);
        // fromBookKey only records whether the book-id parameter was passed; the book itself
        // always comes from BOOK_KEY.
        fromBookKey = getParam(BOOK_ID_KEY) != null;
        // Follow state comes from the session's map of followed books. When logged out the result
        // is false without the map being read.
        concerned = AppSession.isLoggedIn() && AppSession.getConcernedBooks().containsKey(book.getId());
        // subscribeState holds 1 for a subscribed book and 0 otherwise; updateSubscribeButton and
        // the subscribe tap both read it.
        subscribeState = AppSession.isLoggedIn() && AppSession.getSubscribedBooks().containsKey(book.getId()) ? 1 : 0;
        // Stores the book in the session; submitCorrection later reads the book id from there
        // rather than from this field.
        AppSession.setCurrentBook(book);
        SharedPreferences sp = getSharedPreferences("first_book_info", MODE_PRIVATE);
        // The key is absent on the first visit, so false is read, the tip is shown by loadContent,
        // and true is stored. Later visits read true and the tip stays hidden.
        firstLaunch = sp.getBoolean("first", false);
        if (!firstLaunch)
        {
            // commit writes synchronously, so the flag is on disk before loading continues.
            sp.edit().putBoolean("first", true).commit();
        }
    }

    @Override
    protected boolean shouldShowTitle()
    {
        return super.shouldShowTitle();
    }

    @Override
    protected void loadContent()
    {
        super.loadContent();
        long id = book.getId();
        // Books of type 0 only need a chapter list. Other books also use standard and user
        // answers, and for them a server request is sent every time.
        if (book.getType() == 0L)
        {
            LogUtils.e("VZyApplyBookType.TAG_BOOK:----------------------");
            // A cached chapter list is shown directly, with no request.
            if (AppSession.getBookCache().hasChapterList(id))
            {
                chapters = AppSession.getBookCache().getChapterList(id);
                showChapterList();
            }
            else
            {
                // A fresh VZyBook carrying only the id is passed to the loader. This local shadows
                // the field, so the activity's book is left unchanged.
                VZyBook book = new VZyBook();
                book.setId(id);
                VZyGetChapterListUtil.loadChapterList(book, this, new ChapterListCallback(this, id));
            }
        }
        else
        {
            LogUtils.e("nonononononono----------------------");
            // Both cache branches copy the same four fields, so either cached combination fills
            // them. The request below is sent whether or not the cache held anything.
            if (AppSession.getBookCache().hasChapterList(id) && AppSession.getBookCache().hasStandardAnswers(id))
            {
                chapters = AppSession.getBookCache().getChapterList(id);
                userChapters = AppSession.getBookCache().getUserChapterList(id);
                standardAnswers = AppSession.getBookCache().getStandardAnswers(id);
                allUserAnswers = AppSession.getBookCache().getUserAnswers(id);
            }
            else if (AppSession.getBookCache().hasUserAnswers(id) && AppSession.getBookCache().hasUserChapterList(id))
            {
                chapters = AppSession.getBookCache().getChapterList(id);
                userChapters = AppSession.getBookCache().getUserChapterList(id);
                standardAnswers = AppSession.getBookCache().getStandardAnswers(id);
                allUserAnswers = AppSession.getBookCache().getUserAnswers(id);
            }
            // The book id is sent together with the user id, and -1 is sent as the user id when
            // nobody is logged in.
            AppSession.getRequestManager().fetchByTwoIds("h", id, (AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1L),
                    new BookInfoCallback(this, id));
        }
        LogUtils.e("" + book);
        // Falls back to 0 when the book carries no follow count.
        likeNumText.setText((book.hasConcernNum() ? book.getConcernNum() + "" : 0 + ""));
        // Shows the tip only on the first visit, as decided in loadBookData.
        if (firstLaunch)
        {
            tipImage3.setVisibility(View.GONE);
        }
        else
        {
            tipImage3.setVisibility(View.VISIBLE);
        }
        chapterNameText.setText("查看答案");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // One touch listener instance is shared by both answer lists, and a new one is attached on
        // every resume.
        ListTouchListener touchListener = new ListTouchListener(this);
        chapterList.setOnTouchListener(touchListener);
        userAnswerList.setOnTouchListener(touchListener);
        firstImage.setVisibility(View.GONE);
        // Both buttons are redrawn from the current concerned and subscribeState values each time
        // the page resumes.
        updateConcernButton();
        updateSubscribeButton();
        nameText.setText(book.getName());
        titleText.setText(book.getName());
        // This looks up the volume only when the map has an entry for the book's volumesId, and
        // shows an empty version otherwise.
        versionText.setText(AppSession.getVolumesMap() != null && AppSession.getVolumesMap().get(book.getVolumesId()) != null
                ? AppSession.getVolumesMap().get(book.getVolumesId()).getName() : "");
        // The grade and subject ids are turned into names by a linear search of the session lists,
        // with a fallback text when no entry matches.
        gradeText.setText(getGradeName(book.getGradeId()));
        subjectText.setText(getSubjectName(book.getSubjectId()));
        VZySubjectColorUtil.setSubjectColor(book.getSubjectId(), subjectText);
        // A book without a press shows the same fallback text that the name lookups use.
        String press = book.hasPress() ? book.getPress() : "未知";
        pressText.setText(press);
        VZyTimeUtil.markTime(40);
        // Uses the thumbnail when present, otherwise the full cover photo. Without either, the URL
        // is the base URL alone; the loading and fallback drawables are passed along to the image
        // loader.
        String userHearUrl = (book.hasCoverPhotoThumbnail() ? AppSession.imageBaseUrl + book.getCoverPhotoThumbnail()
                : AppSession.imageBaseUrl + (book.hasCoverPhoto() ? book.getCoverPhoto() : ""));
        MyBitmapUtils.display(getContext(), headImage, userHearUrl, R.drawable.img_loading, R.drawable.img_no_read);
        // The rank request is sent only when the page was opened with the book-id parameter and a
        // user is logged in; no callback is attached.
        if (fromBookKey && AppSession.isLoggedIn())
        {
            AppSession.getRequestManager().fetchByIdRank("h", AppSession.getUser().getId(), null);
        }
    }

    @Override
    protected boolean shouldShowBack()
    {
        return super.shouldShowBack();
    }

    final void showChapterList()
    {
        // The upload area inside the answer section is always hidden on this path.
        uploadInAnswerLayout.setVisibility(View.GONE);
        // With no chapters, the no-answer layout replaces the whole scroll view.
        if (chapters.getCount() == 0)
        {
            yesAnswerScroll.setVisibility(View.GONE);
            noAnswerLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            chapterText.setVisibility(View.VISIBLE);
            chapterLayout.setVisibility(View.VISIBLE);
            standardAnswerLayout.setVisibility(View.VISIBLE);
            // The chapter section is shown through standardAnswerLayout while the list view itself
            // stays hidden, and every user-answer view is hidden; the list height is still fixed
            // from its rows.
            chapterList.setVisibility(View.GONE);
            userAnswerText.setVisibility(View.GONE);
            userAnswerLayout.setVisibility(View.GONE);
            userAnswerList.setVisibility(View.GONE);
            setListViewHeight(chapterList);
            yesAnswerScroll.setVisibility(View.VISIBLE);
            noAnswerLayout.setVisibility(View.GONE);
        }
    }

    final void showAnswers(VZyStandardAnswerList standardList, VZyUserAnswerList userList, String result)
    {
        // Null inputs become empty lists, so the loops and counts below need no null checks.
        if (standardList == null)
        {
            standardList = new VZyStandardAnswerList();
        }
        if (userList == null)
        {
            userList = new VZyUserAnswerList();
        }
        // Rebuilt from scratch on every call. If two answers share a chapter id, the later one in
        // list order replaces the earlier one.
        standardAnswerMap = new HashMap<Long, VZyStandardAnswer>();
        for (VZyStandardAnswer answer : standardList)
        {
            standardAnswerMap.put(answer.getChapterId(), answer);
        }
        userAnswers = userList;
        if (userChapters == null)
        {
            userChapters = new VZyChapterList();
        }
        // answers that were never saved locally are not shown
        long standardTime = AppSession.getBookCache().getStandardAnswerTime(book.getId());
        LogUtils.e("数据接口--------------------------------------：" + standardTime);
        // A save time of zero or less empties the map, which hides the standard section even when
        // answers were passed in.
        if (standardTime <= 0)
        {
            standardAnswerMap = new HashMap<Long, VZyStandardAnswer>();
        }
        long userTime = AppSession.getBookCache().getUserAnswerTime(book.getId());
        LogUtils.e("数据接口--------------------------------------：" + userTime);
        // A save time of exactly zero empties the user chapters in the same way. A negative time
        // leaves them in place, and that is the only case that reaches the branch showing
        // downloadOneButton below.
        if (userTime == 0)
        {
            userChapters = new VZyChapterList();
        }
        // With nothing in either section, the no-answer layout is shown in place of the scroll
        // view.
        if (standardAnswerMap.size() == 0 && userChapters.getCount() == 0)
        {
            yesAnswerScroll.setVisibility(View.GONE);
            noAnswerLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            yesAnswerScroll.setVisibility(View.VISIBLE);
            noAnswerLayout.setVisibility(View.GONE);
            // No standard answers: the chapter heading, its layout, list and both standard
            // download buttons are hidden, while the user section may still show.
            if (standardAnswerMap.size() == 0)
            {
                chapterText.setVisibility(View.GONE);
                chapterLayout.setVisibility(View.GONE);
                standardAnswerLayout.setVisibility(View.GONE);
                chapterList.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                downloadNoButton.setVisibility(View.GONE);
            }
            else
            {
                if (standardTime <= 0)
                {
                    downloadNoButton.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.GONE);
                }
                else
                {
                    downloadNoButton.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.GONE);
                }
                // The chapter section becomes visible through its layout, but the chapter list
                // view itself is set to GONE.
                chapterText.setVisibility(View.VISIBLE);
                chapterLayout.setVisibility(View.VISIBLE);
                standardAnswerLayout.setVisibility(View.VISIBLE);
                chapterList.setVisibility(View.GONE);
                ((BaseAdapter) chapterList.getAdapter()).notifyDataSetChanged();
                // The adapter was notified just above, so the height is measured from the
                // refreshed rows. The notify call requires the adapter to be a BaseAdapter.
                setListViewHeight(chapterList);
            }
            // An empty user chapter list hides the whole user section, including both user
            // download buttons.
            if (userChapters.getCount() == 0)
            {
                userAnswerText.setVisibility(View.GONE);
                userAnswerLayout.setVisibility(View.GONE);
                userAnswerList.setVisibility(View.GONE);
                downloadOneButton.setVisibility(View.GONE);
                downloadNoOneButton.setVisibility(View.GONE);
            }
            else
            {
                // A positive save time means user answers were downloaded before, so the
                // downloaded list is compared with the listed one.
                if (userTime > 0)
                {
                    VZyUserAnswerList savedAnswers = AppSession.getBookCache().getDownloadedUserAnswers(book.getId());
                    // Equal counts mean the downloaded list covers the listed one. Otherwise the
                    // downloaded answers are indexed by id in userAnswerById, which
                    // openUserAnswers passes to the selection dialog.
                    if (userAnswers.getCount() == savedAnswers.getCount())
                    {
                        downloadOneButton.setVisibility(View.GONE);
                        downloadNoOneButton.setVisibility(View.GONE);
                    }
                    else
                    {
                        for (VZyUserAnswer answer : savedAnswers)
                        {
                            userAnswerById.put(answer.getId(), answer);
                        }
                        downloadOneButton.setVisibility(View.GONE);
                        downloadNoOneButton.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // Reached only when the save time is negative: the download button is offered.
                    downloadOneButton.setVisibility(View.VISIBLE);
                    downloadNoOneButton.setVisibility(View.GONE);
                }
                // Shows the number of user answers; for example, 3 answers give "共3份".
                userBookSizeText.setText("共" + userAnswers.getCount() + "份");
                userAnswerText.setVisibility(View.VISIBLE);
                userAnswerLayout.setVisibility(View.VISIBLE);
                userAnswerList.setVisibility(View.VISIBLE);
                ((BaseAdapter) userAnswerList.getAdapter()).notifyDataSetChanged();
                // The user list is measured after it is made visible and notified, as in the
                // standard section.
                setListViewHeight(userAnswerList);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // now is filled only by the two debounced branches.
        long now = 0;
        if (v == backButton)
        {
            finish();
        }
        else if (v == concernButton || v == buttons[0])
        {
            // Debounce: with the last accepted tap at 10000 ms, a tap at 12000 ms is ignored (2000
            // < 3000), while one at 13000 ms is accepted and becomes the new reference.
            now = System.currentTimeMillis();
            if ((now - lastClickTime) >= 3000)
            {
                lastClickTime = now;
                if (AppSession.isLoggedIn())
                {
                    // The request is skipped if the activity is finishing or destroyed, since its
                    // callback would update views that are going away.
                    if (!isFinishing() && !isActivityDestroyed())
                    {
                        toggleConcern();
                    }
                }
                else
                {
                    launchActivity(VZyOtherLoginActivity.class);
                }
            }
        }
        else if (v == firstImage)
        {
            firstImage.setVisibility(View.GONE);
        }
        else if (v == imageLayout)
        {
            // Opens the full cover photo, not the thumbnail shown in the header.
            startActivity(createIntent(VZyShowSingleImageActivity.class,
                    createParams(VZyShowSingleImageActivity.imageUrlKey, (AppSession.imageBaseUrl + book.getCoverPhoto()))));
        }
        else if (v == uploadLayout || v == uploadInAnswerLayout || v == buttons[2])
        {
            if (AppSession.isLoggedIn())
            {
                // Chapter id 0 with the chapter name "全部" uploads for the whole book. findCatalog
                // may return null here, while findBook falls back to this activity's book.
                VZyCatalog catalog = findCatalog(0);
                VZyBook book = findBook(0);
                LogUtils.e("catalog" + book);
                ForbiddenUploadUtil.startUpload(this, 1,
                        createParams(VZyAddBookAnswerWorkActivity.BOOK, book).set(VZyAddBookAnswerWorkActivity.CATALOG, catalog)
                                .set(VZyAddBookAnswerWorkActivity.TYPE, 1).set(VZyAddBookAnswerWorkActivity.CHAPTER_ID, 0L)
                                .set(VZyAddBookAnswerWorkActivity.CHAPTER_NAME, "全部"));
            }
            else
            {
                launchActivity(VZyOtherLoginActivity.class);
            }
        }
        else if (v == buttons[4])
        {
            // Opens the complaint page with only the book id.
            startActivity(createIntent(VZyBookComplainActivity.class, createParams(VZyBookComplainActivity.bookIdKey, book.getId())));
        }
        else if (v == buttons[1])
        {
            now = System.currentTimeMillis();
            if ((now - lastClickTime) >= 3000)
            {
                lastClickTime = now;
                if (AppSession.isLoggedIn())
                {
                    if (!isFinishing() && !isActivityDestroyed())
                    {
                        // Sends the opposite of the current state: state 0 sends flag 1
                        // (subscribe), and state 1 sends flag 0.
                        subscribeBook((subscribeState != 0) ? 0 : 1);
                    }
                }
                else
                {
                    launchActivity(VZyOtherLoginActivity.class);
                }
            }
        }
        else if (v == buttons[3])
        {// 出错纠正
            if (AppSession.isLoggedIn())
            {
                // The correction dialog later calls submitCorrection with the text the user
                // entered.
                openDialog(new VZyErrorCorrectionDialog(this));
            }
            else
            {
                launchActivity(VZyOtherLoginActivity.class);
            }
        }
        else if (v == downloadButton)
        {
            // The download routines check login again themselves, so this tap needs no check here.
            downloadStandardAnswers();
        }
        else if (v == downloadOneButton)
        {
            openUserAnswers();
        }
        else if (v == tipImage2)
        {
            // The tips form a chain: tapping tip 2 shows tip 3, tapping tip 3 shows tip 4, and
            // tapping tip 4 hides it.
            tipImage2.setVisibility(View.GONE);
            tipImage3.setVisibility(View.VISIBLE);
        }
        else if (v == tipImage3)
        {
            tipImage3.setVisibility(View.GONE);
            tipImage4.setVisibility(View.VISIBLE);
        }
        else if (v == tipImage4)
        {
            tipImage4.setVisibility(View.GONE);
        }
        else if (v == standardAnswerLayout)
        {
            // A single chapter opens its answer directly with view type 0. Otherwise the whole
            // chapter list and answer map go to the standard info page.
            if (chapters.getCount() == 1)
            {
                openAnswerInfo(0, 0);
            }
            else
            {
                startActivity((createIntent(VZyStandardInfoActivity.class, createParams(VZyStandardInfoActivity.bookParam, book)
                        .set(VZyStandardInfoActivity.chapterListParam, chapters)
                        .set(VZyStandardInfoActivity.standardAnswerParam, standardAnswerMap))));
            }
        }
    }

    private VZyCatalog findCatalog(long chapterId)
    {
        // Linear scan over every session catalog, matching both this book's id and the given
        // chapter id; returns null when nothing matches.
        for (Map.Entry<Long, VZyCatalog> e : AppSession.getCatalogs().entrySet())
        {
            VZyCatalog info = e.getValue();
            LogUtils.e(info.toString() + "*************************************************************************************" + chapterId);
            if (info.getBookId() == book.getId() && info.getChapterId() == chapterId)
            {
                return info;
            }
        }
        return null;
    }

    private VZyBook findBook(long chapterId)
    {
        for (Map.Entry<Long, VZyBook> e : AppSession.getCatalogBooks().entrySet())
        {
            VZyBook info = e.getValue();
            LogUtils.e(info.toString() + "*************************************************************************************" + chapterId);
            // An entry must match the book id and also carry catalog info for the requested
            // chapter.
            if (info.getId() == book.getId())
            {
                if (info.hasCatalogInfo() && info.getCatalogInfo().getChapterId() == chapterId)
                {
                    return info;
                }
            }
        }
        // Falls back to the activity's own book, so callers get a book even when the catalog has
        // no matching entry.
        return book;
    }

    private void openUserAnswers()
    {
        if (!AppSession.isLoggedIn())
        {
            launchActivity(VZyOtherLoginActivity.class);
            return;
        }

        // Exactly one answer downloads straight away, more than one opens a selection dialog, and
        // a null or empty list does nothing.
        if (userAnswers != null && userAnswers.getCount() == 1)
        {
            downloadUserAnswers(userAnswers);
        }
        else if (userAnswers != null && userAnswers.getCount() > 1)
        {
            openDialog(new VZyDownloadUserAnswerDialog(this, userAnswers, userAnswerById));
        }
    }

    private void downloadStandardAnswers()
    {
        if (!AppSession.isLoggedIn())
        {
            launchActivity(VZyOtherLoginActivity.class);
            return;
        }
        LogUtils.e("-------------下载---------------------");
        // The count check also keeps the division below from dividing by zero.
        if (standardAnswers != null && standardAnswers.getCount() > 0)
        {
            // These counters are shared with the chained steps and reset before each run; a second
            // run started meanwhile would reset them for both runs.
            cancelled = false;
            answerIndex = 0;
            imageIndex = 0;
            doneCount = 0;
            int standardProgressCont = standardAnswers.getCount();
            // The dialog is built with 10000, the same factor the per-image share is multiplied by
            // in downloadUserAnswer.
            VZyDownloadAnswerDialog dialog = new VZyDownloadAnswerDialog(this, "答案下载中", 10000);
            openDialog(dialog);
            downloadState = 0;
            // Images are saved under a folder named after the book id, separate from user answers.
            String imagePath = "standard_answer/" + book.getId();
            DownloadImageUtil util = new DownloadImageUtil(this, imagePath);
            // Each answer's share of the whole, rounded half-up to 4 decimals: 3 answers give
            // 0.3333 and 6 give 0.1667.
            BigDecimal totalPercent = new BigDecimal(String.valueOf(1)).divide(
                    new BigDecimal(String.valueOf(standardProgressCont)), 4, BigDecimal.ROUND_HALF_UP);
            // Starts the chain at answerIndex 0; the share is passed on as a string.
            downloadStandardAnswer(dialog, util, totalPercent.toString());
        }
    }

    private void downloadUserAnswers(VZyUserAnswerList answers)
    {
        if (!AppSession.isLoggedIn())
        {
            launchActivity(VZyOtherLoginActivity.class);
            return;
        }
        LogUtils.e("-------------下载---------------------");
        // A null or empty list does nothing, which also keeps the division below from dividing by
        // zero.
        if (answers != null && answers.getCount() > 0)
        {
            cancelled = false;
            answerIndex = 0;
            imageIndex = 0;
            doneCount = 0;
            int standardProgressCont = answers.getCount();
            VZyDownloadAnswerDialog dialog = new VZyDownloadAnswerDialog(this, "答案下载中", 10000);
            openDialog(dialog);
            downloadState = 0;
            // User answer images go to their own folder under the book id.
            String imagePath = "user_answer/" + book.getId();
            DownloadImageUtil util = new DownloadImageUtil(this, imagePath);
            BigDecimal totalPercent = new BigDecimal(String.valueOf(1)).divide(
                    new BigDecimal(String.valueOf(standardProgressCont)), 4, BigDecimal.ROUND_HALF_UP);
            // Called both from openUserAnswers and from onUserAnswersLoaded with the answers the
            // user chose.
            downloadUserAnswer(answers, dialog, util, totalPercent.toString());
        }
    }

    // Shared state of the chained download. answerIndex picks the current answer, imageIndex the
    // current image, and cancelled stops the next step. The download routines reset answerIndex,
    // imageIndex, doneCount and cancelled to their start values before a run.
    int doneCount = 0;
    int bytesDownloaded = 0;
    // downloadState is set to 0 when a run starts; onDownloadStop only cancels while it is 0.
    int downloadState = 0;
    int answerIndex = 0;
    int imageIndex = 0;
    boolean cancelled = false;
    // Subscription state: 0 means not subscribed and any other value means subscribed.
    int subscribeState = 0;

    final void downloadUserAnswer(VZyUserAnswerList answers, final VZyDownloadAnswerDialog dialog, final DownloadImageUtil util,
            final String singlePercent)
    {
        // Each step checks cancelled first, so after a stop no new request is issued, although one
        // already sent still completes.
        if (!cancelled)
        {
            VZyUserAnswer answer = answers.get(answerIndex);
            // Splits the answer's share over its images, to 4 decimals: with a share of 0.5000 and
            // 3 images, each image gets 0.1667. An answer with no images would make this division
            // throw ArithmeticException.
            String percent = new BigDecimal(String.valueOf(singlePercent)).divide(
                    new BigDecimal(String.valueOf(answer.getAnswerList().getCount())), 4, BigDecimal.ROUND_HALF_UP).toString();
            // Scaling by 10000 turns the share into progress units: 0.1667 becomes 1667.
            BigDecimal progress = new BigDecimal(String.valueOf(percent)).multiply(new BigDecimal(String
                    .valueOf(10000)));
            int progress2 = Integer.parseInt(progress.intValue() + "");
            // Adds the answer's whole share in progress units to bytesDownloaded: 1667 times 3
            // images gives 5001.
            BigDecimal temp = new BigDecimal(String.valueOf(progress.toString())).multiply(new BigDecimal(String.valueOf(String.valueOf(answer
                    .getAnswerList().getCount()))));
            bytesDownloaded = bytesDownloaded + temp.intValue();
            // Fetches the image at the current imageIndex of this answer's image list.
            downloadAnswerImage(answers, util, answer.getAnswerList(), progress2, dialog, singlePercent);
        }
    }

    final void downloadStandardAnswer(final VZyDownloadAnswerDialog dialog, final DownloadImageUtil util, final String singlePercent)
    {
        if (!cancelled)
        {
            VZyStandardAnswer answer = standardAnswers.get(answerIndex);
            // Each standard answer is sent as a request whose callback keeps the answer, the
            // share, the downloader and the dialog.
            AppSession.getRequestManager().submitStandardAnswer("h", answer, new StandardAnswerCallback(this, answer, singlePercent, util, dialog));
        }
    }

    final void downloadImage(final DownloadImageUtil util, final String[] answers, final int progress, final VZyDownloadAnswerDialog dialog,
            final String singlePercent)
    {
        if (!cancelled)
        {
            // Fetches the path at imageIndex in the given array, prefixed with the image base URL.
            util.download(AppSession.imageBaseUrl + answers[imageIndex],
                    new ImageDownloadCallback(this, progress, answers, dialog, util, singlePercent));
        }
    }

    final void downloadAnswerImage(final VZyUserAnswerList answers, final DownloadImageUtil util, final VZyUserAnswerPathList answerList,
            final int progress, final VZyDownloadAnswerDialog dialog, final String singlePercent)
    {
        if (!cancelled)
        {
            // Same as downloadImage but for the current user answer's image list; the callback
            // also keeps the whole answer list.
            util.download(AppSession.imageBaseUrl + answerList.get(imageIndex).getAnswer(),
                    new UserAnswerImageCallback(this, progress, answerList, dialog, answers, util, singlePercent));
        }
    }

    private void submitAnswerFlag(final int flag)
    {
        // Sends the user id, book id, book name and flag in one request; it needs a logged-in
        // user.
        AppSession.getRequestManager().fetchByIdsAndText("h", AppSession.getUser().getId(), book.getId(), book.getName(), flag,
                new RequestLogCallback(this));
    }

    private void subscribeBook(final int flag)
    {
        // The payload carries only the user id and book id; the flag passed next tells whether to
        // subscribe (1) or unsubscribe (0).
        VZySubscribe data = new VZySubscribe();
        data.setUid(AppSession.getUser().getId());
        data.setBookId(book.getId());
        // The activity is passed twice, once for itself and once as the context for the callback.
        AppSession.getRequestManager().submitSubscribe("h", data, flag, new SubscribeCallback(this, this, flag));
    }

    final void setJPushAlias()
    {
        // One tag is built per subscribed book from its map key; books with ids 12 and 40 give the
        // tags "subscribe_12" and "subscribe_40".
        HashSet<String> tags = new HashSet<String>();
        for (Object e : AppSession.getSubscribedBooks().entrySet())
        {
            tags.add("subscribe_" + ((Map.Entry<?, ?>) e).getKey());
        }
        // The alias is the user id as text, so a logged-in user is required.
        JPushInterface.setAliasAndTags(getApplicationContext(), AppSession.getUser().getId() + "", tags, new JPushTagCallback(this));
    }

    private void toggleConcern()
    {
        VZyConcern data = new VZyConcern();
        data.setUid(AppSession.getUser().getId());
        data.setBookId(book.getId());
        // The current follow state picks the request: a followed book is unfollowed, otherwise it
        // is followed. Both use the same callback type.
        if (concerned)
        {
            AppSession.getRequestManager().removeConcern("h", data, new ConcernCallback(this, this));
        }
        else
        {
            AppSession.getRequestManager().addConcern("h", data, new ConcernCallback(this, this));
        }
    }

    final void updateConcernButton()
    {
        // Updates both the header button and bottom button 0 together, so the two always show the
        // same state.
        if (!concerned)
        {
            concernButton.setText("关注此书");
            buttons[0].setText("关注");
            Drawable drawable = this.getResources().getDrawable(R.drawable.guanzhuicon);
            buttons[0].setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        else
        {
            concernButton.setText("取消关注");
            buttons[0].setText("已关注");
            Drawable drawable = this.getResources().getDrawable(R.drawable.concern_ok_ic);
            buttons[0].setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    final void updateSubscribeButton()
    {
        // Only the bottom subscribe button changes; 0 shows the subscribe label and icon, and any
        // other value shows the subscribed one.
        if (subscribeState == 0)
        {
            buttons[1].setText("订阅");
            Drawable drawable = this.getResources().getDrawable(R.drawable.icon_dingyue);
            buttons[1].setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        else
        {
            buttons[1].setText("已订阅");
            Drawable drawable = this.getResources().getDrawable(R.drawable.icon_dingyuer);
            buttons[1].setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    @Override
    public void onNotify(String notificationId, Object data)
    {
        // Both notification ids are handled the same way.
        if (notificationId.equals("9021") || notificationId.equals("9046"))
        {
            // Saves the chapter list currently held into the book cache before refreshing the
            // follow state from the session.
            AppSession.getBookCache().saveChapterList(chapters, book.getId());
            concerned = AppSession.isLoggedIn() && AppSession.getConcernedBooks().containsKey(book.getId());
            updateConcernButton();
        }
    }

    private boolean hasAnswer(int position)
    {
        // False when showAnswers has not yet built the map; otherwise checks the chapter's id at
        // that position.
        return standardAnswerMap != null && standardAnswerMap.containsKey(chapters.get(position).getId());
    }

    private String getSubjectName(long subjectId)
    {
        // Linear search of the session's subject list; the first matching id wins.
        for (VZySubject subject : AppSession.getSubjects())
        {
            if (subject.getId() == subjectId)
            {
                return subject.getName();
            }
        }
        return "未知";
    }

    private String getGradeName(long gradeId)
    {
        for (VZyGrade grade : AppSession.getGrades())
        {
            if (gradeId == grade.getId())
                return grade.getName();
        }
        return "未知";
    }

    private long unusedTime = 0;

    // Row for a chapter whose type is not 0 in a type-0 book: it shows the name and solve count,
    // and a tap requires login before the chapter request is sent.
    @VLayoutTag(R.layout.chapter_item)
    public class ChapterHolder extends ListItem implements ItemClickListener
    {
        @VViewTag(R.id.txt_chapter_name)
        private TextView chapterNameText;

        @VViewTag(R.id.txt_solve_num)
        private TextView solveNumText;

        @Override
        public void bindData(int position)
        {

            chapterNameText.setText(chapters.get(position).getName());
            solveNumText.setText(String.valueOf(chapters.get(position).getQuestionSolveCount()));

        }

        @Override
        public void onItemClick(int index, View view)
        {
            if (!AppSession.isLoggedIn())
            {
                launchActivity(VZyOtherLoginActivity.class);
            }
            else
            {
                onChapterClick(index);
            }
        }

    }

    // Row for a chapter of type 0 in a type-0 book; it shows only the name and takes no taps.
    @VLayoutTag(R.layout.big_chapter_list_item)
    public class BigChapterHolder extends ListItem
    {
        @VViewTag(R.id.txt_chapter_name)
        private TextView chapterNameText;

        @Override
        public void bindData(int position)
        {
            chapterNameText.setText(chapters.get(position).getName());
        }

    }

    // Row used for every chapter of a book whose type is not 0. The check icon shows whether the
    // chapter has a standard answer.
    @VLayoutTag(R.layout.big_chapter_list_item_check)
    public class CheckChapterHolder extends ListItem implements ItemClickListener
    {
        @VViewTag(R.id.txt_chapter_name)
        private TextView chapterNameText;
        @VViewTag(R.id.btn_check)
        private ImageView checkImage;

        @Override
        public void bindData(int position)
        {
            chapterNameText.setText(chapters.get(position).getName());
            if (hasAnswer(position))
            {
                checkImage.setImageResource(R.drawable.icon_correct);
            }
            else
            {
                checkImage.setImageResource(R.drawable.icon_error_1);
            }
        }

        @Override
        public void onItemClick(int index, View view)
        {
            int viewType = getAdapter().getItemViewType(index);
            // Passes the adapter's view type for this row on to the answer viewer.
            openAnswerInfo(index, viewType);
        }

    }

    // Row for the user-answer list. getItemCount returns 1 for that list, so only position 0 is
    // bound.
    @VLayoutTag(R.layout.big_chapter_list_item_check)
    public class UserChapterHolder extends ListItem implements ItemClickListener
    {
        @VViewTag(R.id.txt_chapter_name)
        private TextView chapterNameText;

        @Override
        public void bindData(int position)
        {
            // A chapter whose answer flag is -1 gets color_c; any other flag, or no flag, gets
            // color_3.
            if (userChapters.get(position).hasAnswerFlag())
            {
                if (userChapters.get(position).getAnswerFlag() == -1l)
                    chapterNameText.setTextColor(getResources().getColor(R.color.color_c));
                else
                    chapterNameText.setTextColor(getResources().getColor(R.color.color_3));
            }
            else
            {
                chapterNameText.setTextColor(getResources().getColor(R.color.color_3));
            }
            // The name is set after the color, so both come from the same chapter entry.
            chapterNameText.setText(userChapters.get(position).getName());
        }

        @Override
        public void onItemClick(int index, View view)
        {

            int viewType = getAdapter().getItemViewType(index);
            openUploadPage(index, viewType);
        }

    }

    // Shows an image-only toast. The long blank text gives the toast its size, and the image is
    // added above it, in a view the toast is given (text toasts have none since Android 11).
    final void showToastImage(int imgId)
    {
        int yOffset = 0;
        // Only the blank text's length matters here: it sets the toast's size.
        String message = "                                                                                                                       ";
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, yOffset);
        LinearLayout layout = new LinearLayout(this);
        // The empty layout replaces the toast's own view, and the image is placed in it as the
        // only content.
        toast.setView(layout);
        // Clears any background so only the image is visible.
        layout.setBackgroundResource(0);
        ImageView image = new ImageView(this);
        image.setImageResource(imgId);
        layout.addView(image, 0);
        toast.show();
    }

    // Opens the answer viewer only for chapters with an answer. The answer is taken from
    // standardAnswerMap by the chapter's id.
    private void openAnswerInfo(int index, int type)
    {
        VZyChapter c = chapters.get(index);
        if (hasAnswer(index))
        {
            // Besides the selected chapter's answer, the viewer gets the whole chapter list, the
            // answer map, the position, the book name and id, and the view type.
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("key_chapter_list", chapters);
            params.put("key_standard_answer", standardAnswerMap);
            params.put("key_position", index);
            params.put("key_titel_name", book.getName());
            params.put("key_book_id", book.getId());
            params.put("key_view_type", type);
            params.put("standardanswer", standardAnswerMap.get(c.getId()));
            params.put("STATUS", true);
            startActivity(createIntent(VZyAnswerInfoActivity.class, createParams(VZyAnswerInfoActivity.params, params)));
        }
        else
        {
            showToast("还没有人传答案");
        }
    }

    private void onChapterClick(int index)
    {
        // The request carries only the chapter id; the full chapter object goes to the callback
        // instead.
        final VZyChapter chapter = chapters.get(index);
        VZyChapter data = new VZyChapter();
        data.setId(chapter.getId());
        AppSession.getRequestManager().uploadChapter("h", data, new ChapterLoadCallback(this, this, chapter));
    }

    private void openUploadPage(int index, int viewType)
    {
        // The downloaded answer list is attached only for the first row when its chapter id is 0;
        // other rows get null.
        VZyUserAnswerList list = AppSession.getBookCache().getDownloadedUserAnswers(book.getId());
        startActivity(createIntent(
                VZyUserAnswerUploadSActivity.class,
                createParams(VZyUserAnswerUploadSActivity.KEY_BOOK, book).set(VZyUserAnswerUploadSActivity.KEY_CHAPTER, userChapters.get(index))
                        .set(VZyUserAnswerUploadSActivity.KEY_ANSWER_LIST, (index == 0 && userChapters.get(index).getId() == 0 ? list : null))
                        .set(VZyUserAnswerUploadSActivity.KEY_VIEW_TYPE, viewType)));
    }

    public void setListViewHeight(ListView listView)
    {
        // Without an adapter there is nothing to measure, so the height is left as it is.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }
        // Sums each row's measured height plus the dividers between rows: 3 rows of 100 px with a
        // 2 px divider give 100 × 3 + 2 × 2 = 304 px.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++)
        {
            View listItem = listAdapter.getView(i, null, listView);
            // Measuring with 0, 0 lets each row take its natural size without limits.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Fixing the height to the sum of its rows lays out every row of the list at once. The
        // margin cast below requires MarginLayoutParams.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
        listView.setLayoutParams(params);

    }

    @Override
    public int getItemType(View view, int index)
    {
        if (view == chapterList)
        {
            // For type-0 books a chapter of type 0 gets view type 0 and any other chapter gets 1;
            // books of any other type use 1 for every row.
            return (book.getType() == 0L ? (chapters.get(index).getType() == 0 ? 0 : 1) : 1);
        }
        return 0;
    }

    @Override
    public int getItemTypeCount(View view)
    {
        if (view == chapterList)
        {
            // Type-0 books mix two row layouts; other books use one.
            if (book.getType() == 0L)
            {
                return 2;
            }
            else
            {
                return 1;
            }
        }
        else
        {
            return 1;
        }
    }

    @Override
    public int getItemCount(View view)
    {
        // The chapter list has one row per chapter; any other list gets a single row.
        if (view == chapterList)
        {
            return chapters.getCount();
        }
        else
        {
            return 1;

        }
    }

    @Override
    public ListItem createItem(View view, int viewIndex, int type)
    {
        // Holder choice follows getItemType: for type-0 books, type 0 gives BigChapterHolder and
        // type 1 gives ChapterHolder; other books always get CheckChapterHolder.
        if (view == chapterList)
        {
            if (book.getType() == 0L)
            {
                if (type == 0)
                {
                    return new BigChapterHolder();
                }
                else
                {
                    return new ChapterHolder();
                }
            }
            else
            {
                return new CheckChapterHolder();
            }
        }
        else
        {
            // Any view other than the chapter list gets the user-answer row.
            return new UserChapterHolder();
        }
    }

    @Override
    public void onShareSelected(int shareTo)
    {
        // Choices 0 and 1 share to QZone and QQ and need the session's fourth share info; 2 and 3
        // share to Moments and WeChat and need the third. Without that info a network notice is
        // shown.
        if (shareTo == 0)
        {
            if (ShareInfoManager.getInstance().fourthShareInfo != null)
            {
                MobclickAgent.onEvent(getContext(), "qzone_share_practice");
                AppSession.qqShareHelper.shareToQzone(this, ShareInfoManager.getInstance().buildBookShareMessage(true, book), this);
            }
            else
            {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            }
        }
        else if (shareTo == 1)
        {
            if (ShareInfoManager.getInstance().fourthShareInfo != null)
            {
                MobclickAgent.onEvent(getContext(), "qq_share_practice");
                AppSession.qqShareHelper.shareToQQ(this, ShareInfoManager.getInstance().buildBookShareMessage(false, book), this);
            }
            else
            {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            }
        }
        else if (shareTo == 2)
        {
            if (ShareInfoManager.getInstance().thirdShareInfo != null)
            {
                MobclickAgent.onEvent(getContext(), "moments_share_practice");
                // The static share type and mode are set before WeChatShare is created.
                ShareInfoManager.shareType = 4;
                ShareInfoManager.shareMode = 2;
                new WeChatShare(this, book, 0);
            }
            else
            {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            }
        }
        else if (shareTo == 3)
        {
            if (ShareInfoManager.getInstance().thirdShareInfo != null)
            {
                MobclickAgent.onEvent(getContext(), "wechat_share_practice");
                ShareInfoManager.shareType = 4;
                ShareInfoManager.shareMode = 0;
                new WeChatShare(this, book, 1);
            }
            else
            {
                showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
            }
        }
    }

    @Override
    public void onShareResult(int shareTo, Object result)
    {
        // Only results 4 and 3 are reported, each with its own first argument; other results are
        // ignored.
        if (shareTo == 4)
        {
            ShareInfoManager.getInstance().submitShare(2, 4);
        }
        else if (shareTo == 3)
        {
            ShareInfoManager.getInstance().submitShare(3, 4);
        }
    }

    @Override
    public void onShareError(String error)
    {
        // A browser-launch error message is replaced by a notice that QQ is not installed before
        // it is shown.
        if (error.contains("打开浏览器失败"))
        {
            error = "你未安装QQ";
        }
        showToast(error);
    }

    @Override
    public void onShareCancel()
    {
    }

    @Override
    public void submitCorrection(String info)
    {
        VZyErrorCorrection correction = new VZyErrorCorrection();
        // The book id is read from the session's current book, which loadBookData set to this
        // page's book.
        correction.setBookId(AppSession.getCurrentBook().getId());
        correction.setUserId(AppSession.getUser().getId());
        correction.setInfo(info);
        AppSession.getRequestManager().submitErrorCorrection("h", correction, new ErrorCorrectionCallback(this, this));
    }

    @Override
    public void onDownloadStop()
    {
        // Only a run in state 0 is cancelled; any other state is left alone, and the chain stops
        // at its next cancelled check.
        if (downloadState != 1)
        {
            if (downloadState == 0)
            {
                cancelled = true;
            }
        }
    }

    @Override
    public void onUserAnswersLoaded(HashMap<Integer, Object> hashMap)
    {
        // A null or empty map does nothing.
        if (hashMap != null)
        {

            LogUtils.e(hashMap.size() + "-------------------------");
            if (hashMap.size() > 0)
            {
                // Values are collected in the HashMap's iteration order, not by key order, and
                // then downloaded as one run.
                VZyUserAnswerList answers = new VZyUserAnswerList();
                for (Map.Entry<Integer, Object> e : hashMap.entrySet())
                {
                    answers.add((VZyUserAnswer) e.getValue());
                }
                downloadUserAnswers(answers);
            }
        }
    }
}
