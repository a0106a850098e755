/*
 * Shows the message center: a list over the shared message list held by AppSession's message
 * center, with one row layout per message type and a month header wherever the month changes.
 * Opening the screen clears the unread count but keeps the messages. The list is redrawn when
 * notification 9003 arrives or after the user confirms clearing all messages, and each redraw also
 * shows or hides the list container to match. Tapping some row types sends a request keyed by the
 * message's book id; the result goes to listener objects outside this class.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.listener.AnswerListener2;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyMessage;
import com.v.zy.other.VZyTitleBackOtherSpecialFirstActivity;

import java.util.Calendar;

import org.vwork.mobile.ui.AdapterItem;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.MultiTypeAdapterListener;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.VTimeUtil;

/**
 * 消息列表Activity
 *
 */
@VLayoutTag(value = R.layout.message, initParent = true)
@VNotificationTag({"9003"})
public class VZyMessageActivity extends VZyTitleBackOtherSpecialFirstActivity implements AnswerListener2, MultiTypeAdapterListener, NotificationListener {
    // Shown only while the shared message list has at least one entry; updateContainerVisibility
    // keeps this in step.
    @VViewTag(R.id.message_rl)
    private RelativeLayout messageContainer;
    @VViewTag(R.id.list_message)
    private ListView messageList;
    private Handler handler = new Handler();

    @Override
    protected void initViews() {
        super.initViews();
        setTopTitle("消息中心");
        // Right title button; the confirmation it leads to is built by showClearDialog below.
        setRightButton(true, "清空");
        LogUtils.e(AppSession.getMessageCenter().getMessages().size() + "--------------------------**************123");

        // Only the unread counter is reset here; the message list itself is untouched.
        AppSession.getMessageCenter().clearUnreadCount();
        updateContainerVisibility();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when the running activity is reused by a new intent; only the extra value
        // "clearMessage" resets the unread count, and the list is not redrawn here.
        String extra = intent.getStringExtra("extra");
        if ((extra != null) && extra.equals("clearMessage")) {
            AppSession.getMessageCenter().clearUnreadCount();
        }
    }

    private void updateContainerVisibility() {
        // An empty list hides the whole container rather than leaving an empty ListView on screen.
        if (AppSession.getMessageCenter().getMessages().size() == 0) {
            messageContainer.setVisibility(View.GONE);
        } else {
            messageContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showClearDialog() {
        // The dialog only asks for confirmation; the clearing itself happens in onMessagesCleared.
        openDialog(new VZyConfirmDialog(this, "删除消息", "你确定要清空所有消息吗？"));
    }

    @Override
    protected void goBack() {
        // With a main activity already present, finishing returns to it; otherwise the main
        // activity is opened so the user does not leave the app from here.
        if (AppSession.hasMainActivity())
            finish();
        else
            openActivity(VZyMainActivity.class);
    }

    // Copies the message at pos and requests by its book id; nothing here changes read state, and
    // the reply is handled by TestPaperTaskListener.
    private void markAsRead(int pos) {
        VZyMessage msg = new VZyMessage();
        // convert fills the fresh VZyMessage, and the book id is read from the object it returns.
        msg = getMessage(pos).convert(msg);
        AppSession.getRequestManager().fetchLastById("h", msg.getBookId(), new TestPaperTaskListener(this, this));
    }

    // Builds a VZyBook carrying only the message's book id and requests its detail; the listener
    // also receives the message copy.
    private void applyBook(int pos) {
        VZyMessage msg = new VZyMessage();
        msg = getMessage(pos).convert(msg);
        VZyBook book = new VZyBook();
        book.setId(msg.getBookId());
        AppSession.getRequestManager().fetchBookDetail("h", book, new BookInfoTaskListener(this, this, msg));
    }

    @Override
    public int getItemViewType(View target, int position) {
        // Types 0, 1, 2, 4, 6 and 7 map to themselves and any other type maps to -1; for example a
        // type 3 message yields -1. getType is re-read from the shared list on each comparison.
        return getMessage(position).getType() == 0 ? 0 :
                (getMessage(position).getType() == 1 ? 1 :
                        (getMessage(position).getType() == 2 ? 2 :
                                (getMessage(position).getType() == 4 ? 4 :
                                        (getMessage(position).getType() == 6 ? 6 :
                                                (getMessage(position).getType() == 7 ? 7 : -1))))
        );
    }

    @Override
    public int getViewTypeCount(View v) {
        // Eight slots cover view types 0 through 7, so the largest used type, 7, stays below the
        // count; slots 3 and 5 are never produced.
        return 8;
    }

    @Override
    public AdapterItem createViewHolder(View target, int position, int type) {
        // Types 0 and 4 share NewMessageItem; 1, 2, 6 and 7 each have their own holder, and any
        // other type gets null.
        return type == 0 ? new NewMessageItem() :
                (type == 1 ? new AuditPassUpdatedItem() :
                        (type == 2 ? new AuditNoPassItem() :
                                (type == 4 ? new NewMessageItem() :
                                        (type == 6 ? new AuditPassItem() :
                                                (type == 7 ? new AuditPassSimpleItem() : null)))));
    }

    @Override
    public int getItemCount(View target) {
        // Read live from the shared list, so notifyDataSetChanged picks up additions and clearing
        // without any local copy.
        return AppSession.getMessageCenter().getMessages().size();
    }

    private VZyMessage getMessage(int pos) {
        // pos indexes the shared list directly, so it must be within the list's current size.
        return AppSession.getMessageCenter().getMessages().get(pos);
    }

    //格式化时间
    private String formatTime(long time) {
        // For example, a message at 14:07 on the fifth of March is shown as "03-05 14:07" with
        // this pattern.
        return VTimeUtil.getTimeText(time, "MM-dd HH:mm");
    }

    private int getMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, so January gives 0 and the +1 yields 1 to 12, in the
        // device's default time zone.
        return calendar.get(Calendar.MONTH) + 1;
    }

    // Holder for types 0 and 4: title, time and content come straight from the message, and
    // tapping does nothing.
    @VLayoutTag(R.layout.message_item_new)
    public class NewMessageItem extends AdapterItem implements ItemClickListener {
        @VViewTag(R.id.txt_title)
        private TextView titleText;
        @VViewTag(R.id.txt_time)
        private TextView timeText;
        @VViewTag(R.id.txt_content)
        private TextView contentText;
        @VViewTag(R.id.month_ll)
        private LinearLayout monthLL;
        @VViewTag(R.id.month_tv)
        private TextView monthTV;

        @Override
        public void bind(int position) {
            VZyMessage msg = getMessage(position);
            int month = getMonth(msg.getTime());

            // The first row always gets a header; later rows get one only when their month differs
            // from the row above. Example: months 3, 3, 2 show headers on rows 0 and 2. Only the
            // month number is compared, not the year.
            if (position == 0) {/*第一条信息显示月份*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else if (month != getMonth(getMessage(position - 1).getTime())) {/*上个月份和这个月份不是同一个月*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else {
                monthLL.setVisibility(View.GONE);
                // Cleared as well as hidden because holders are reused and could still carry an
                // earlier row's month.
                monthTV.setText("");
            }

            timeText.setText(formatTime(msg.getTime()));
            titleText.setText(msg.getTitle());
            contentText.setText(msg.getContent());
        }

        @Override
        public void onItemClick(int position, View target) {

        }
    }


    // Holder for type 1; shares the audit_pass layout with two other holders but fills only the
    // message and time views.
    @VLayoutTag(R.layout.message_item_audit_pass)
    public class AuditPassUpdatedItem extends AdapterItem implements ItemClickListener {
        @VViewTag(R.id.txt_message)
        private TextView messageText;
        @VViewTag(R.id.month_ll)
        private LinearLayout monthLL;
        @VViewTag(R.id.month_tv)
        private TextView monthTV;
        @VViewTag(R.id.txt_time)
        private TextView timeText;

        @Override
        public void bind(int position) {
            System.out.println("更新了");
            VZyMessage msg = getMessage(position);
            int month = getMonth(msg.getTime());
            if (position == 0) {/*第一条信息显示月份*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else if (month != getMonth(getMessage(position - 1).getTime())) {/*上个月份和这个月份不是同一个月*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else {
                monthLL.setVisibility(View.GONE);
                monthTV.setText("");
            }

            // The message content is followed by a fixed suffix.
            messageText.setText(msg.getContent() + "，可以去关注等答案啦！");
            timeText.setText(formatTime(msg.getTime()));
        }

        @Override
        public void onItemClick(int position, View target) {
            // Tapping requests the book's detail via applyBook.
            applyBook(position);
        }
    }


    /**
     * 你提交的试卷审核通过！
     */
    @VLayoutTag(R.layout.message_item_audit_pass)
    public class AuditPassItem extends AdapterItem implements ItemClickListener {
        /**
         * Set to a fixed string in bind, whatever the message holds.
         */
        @VViewTag(R.id.txt_title)
        private TextView titleText;
        @VViewTag(R.id.txt_message)
        private TextView messageText;
        @VViewTag(R.id.month_ll)
        private LinearLayout monthLL;
        @VViewTag(R.id.month_tv)
        private TextView monthTV;
        @VViewTag(R.id.txt_time)
        private TextView timeText;

        @Override
        public void bind(int position) {
            VZyMessage msg = getMessage(position);
            int month = getMonth(msg.getTime());
            if (position == 0) {/*第一条信息显示月份*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else if (month != getMonth(getMessage(position - 1).getTime())) {/*上个月份和这个月份不是同一个月*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else {
                monthLL.setVisibility(View.GONE);
                monthTV.setText("");
            }
            messageText.setText(msg.getContent() + "，可以去关注等答案啦！");
            timeText.setText(formatTime(msg.getTime()));
            titleText.setText("队友，你提交的试卷审核通过！");
        }

        @Override
        public void onItemClick(int position, View target) {
            // Tapping goes through markAsRead, unlike types 1 and 7, which use applyBook.
            markAsRead(position);
        }
    }

    // Holder for type 7: same layout as type 1 but shows the content with no suffix; tapping
    // behaves like type 1.
    @VLayoutTag(R.layout.message_item_audit_pass)
    public class AuditPassSimpleItem extends AdapterItem implements ItemClickListener {
        @VViewTag(R.id.txt_message)
        private TextView messageText;
        @VViewTag(R.id.month_ll)
        private LinearLayout monthLL;
        @VViewTag(R.id.month_tv)
        private TextView monthTV;
        @VViewTag(R.id.txt_time)
        private TextView timeText;

        @Override
        public void bind(int position) {
            VZyMessage msg = getMessage(position);
            int month = getMonth(msg.getTime());
            if (position == 0) {/*第一条信息显示月份*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else if (month != getMonth(getMessage(position - 1).getTime())) {/*上个月份和这个月份不是同一个月*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else {
                monthLL.setVisibility(View.GONE);
                monthTV.setText("");
            }
            messageText.setText(msg.getContent());
            timeText.setText(formatTime(msg.getTime()));
        }

        @Override
        public void onItemClick(int position, View target) {
            applyBook(position);
        }
    }

    // Holder for type 2: the message content is shown as the reason after a fixed label, and
    // tapping does nothing.
    @VLayoutTag(R.layout.message_item_audit_no_pass)
    public class AuditNoPassItem extends AdapterItem implements ItemClickListener {
        @VViewTag(R.id.txt_reason)
        private TextView reasonText;
        @VViewTag(R.id.month_ll)
        private LinearLayout monthLL;
        @VViewTag(R.id.month_tv)
        private TextView monthTV;
        @VViewTag(R.id.txt_time)
        private TextView timeText;

        @Override
        public void bind(int position) {
            VZyMessage msg = getMessage(position);
            int month = getMonth(msg.getTime());
            if (position == 0) {/*第一条信息显示月份*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else if (month != getMonth(getMessage(position - 1).getTime())) {/*上个月份和这个月份不是同一个月*/
                monthLL.setVisibility(View.VISIBLE);
                monthTV.setText(month + "月");
            } else {
                monthLL.setVisibility(View.GONE);
                monthTV.setText("");
            }

            reasonText.setText("没通过原因:" + msg.getContent());
            timeText.setText(formatTime(msg.getTime()));
        }

        @Override
        public void onItemClick(int position, View target) {

        }
    }

    @Override
    public void onNotify(String key, Object value) {
        // 9003 is the only key this activity registers for. This refreshes rows from the shared
        // list and updates container visibility to match.
        if (key.equals("9003")) {
            ((BaseAdapter) messageList.getAdapter()).notifyDataSetChanged();
            updateContainerVisibility();
        }
    }

    @Override
    public void onMessagesCleared() {
        // The shared list is emptied first so that the adapter, which reads its count from that
        // list, redraws with zero rows and the container is then hidden.
        AppSession.getMessageCenter().clearMessages();
        ((BaseAdapter) messageList.getAdapter()).notifyDataSetChanged();
        updateContainerVisibility();
    }

    @Override
    protected boolean onBackKeyPressed() {
        // Opens the main activity before the default back handling, without the hasMainActivity
        // check that goBack makes.
        openActivity(VZyMainActivity.class);

        return super.onBackKeyPressed();
    }
}
