/*
 * Reports usage statistics through report(), with progress kept in ClientInfo. Until the new-user
 * flag is set, each report only registers the device as a new user. The day-activity step then
 * runs from that request's success callback, once a device id exists. Day activity is saved
 * locally at most once per calendar date, and all stored rows are uploaded and deleted only after
 * a successful upload. Device counts are sent independently and are stamped with today's date on
 * success, so they go at most once per day.
 */
package com.v.zy.mobile.util;

import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyDeviceCounts;
import com.v.zy.model.VZyStatisticsDay;
import com.v.zy.model.VZyStatisticsDayList;
import com.v.zy.model.VZyStatisticsUV;

import org.vwork.comm.request.VReqResultContext;

public class VZyStatisticsUtil {
    /**
     * 上报新增用户
     */
    public static void reportNewUser() {
        LogUtils.d("report---> 开始上报新增用户");
        VZyStatisticsUV model = new VZyStatisticsUV();
        // The device number is the client id, and the time is today's date as formatted by
        // VZyTimeUtil.
        model.setDeviceNum(ClientInfo.getInstance().getClientId());
        model.setTime(VZyTimeUtil.formatDate(System.currentTimeMillis()));
        model.setSourceType(AppSession.config.getSourceType());
        model.setVersionNum(AppSession.config.getVersionName());
        AppSession.getRequestManager().submitStatisticsUV("h",
                model, new NewUserReportCallback());

    }

    /**
     * 上报日活
     */
    public static void reportDayActivity() {
        LogUtils.d("report---> 开始上报日活");
        // 判断是否有当天日活 根据时间判断
        if (!TextUtils.isEmpty(ClientInfo.getInstance().getDayTime()) && ClientInfo.getInstance().getDayTime().equals(VZyTimeUtil.formatDate(System.currentTimeMillis()))) {
            LogUtils.d("report---> 当天日活已插入数据库，time＝" + ClientInfo.getInstance().getDayTime());
            uploadDayActivities();
        } else {
            VZyStatisticsDay day = new VZyStatisticsDay();
            day.setTime(VZyTimeUtil.formatDate(System.currentTimeMillis()));
            day.setDeviceId(ClientInfo.getInstance().getDeviceId());
            // The type records whether a network was connected when the row was made: 1 if so, 0
            // if not.
            day.setType(AppUtil.isNetworkConnected(VZyApplication.getInstance().getApplicationContext()) ? 1 : 0);
            AppSession.getSessionStore().insertDay(day); //将日活插入数据库
            // The day is stamped after the insert, so a second call on the same date skips
            // inserting and only uploads.
            ClientInfo.getInstance().setDayTime(day.getTime());
            LogUtils.d("report---> 当天日活开始插入数据库，time＝" + ClientInfo.getInstance().getDayTime() + " deviceId=" + ClientInfo.getInstance().getDeviceId());
            uploadDayActivities();
        }
    }

    /**
     * 上传数据库中的日活
     */
    public static void uploadDayActivities() {
        // All stored rows go in one request. Rows saved while offline stay until an upload
        // succeeds, then go together.
        VZyStatisticsDayList list = AppSession.getSessionStore().queryDays();//查询日活
        if (list != null && list.getCount() > 0) {
            AppSession.getRequestManager().submitDayStatistics("h",
                    list,
                    new DayUploadCallback());
        } else {
            LogUtils.d("report---> 无需上报日活");
        }

    }

    /**
     * 上报每天设备
     */
    private static void reportDeviceCounts() {
        // 判断是否上传当天设备
        if (TextUtils.isEmpty(ClientInfo.getInstance().getDeviceReportTime()) || !TextUtils.isEmpty(ClientInfo.getInstance().getDeviceReportTime()) && !ClientInfo.getInstance().getDeviceReportTime().equals(VZyTimeUtil.formatDate(System.currentTimeMillis()))) {
            LogUtils.d("report---> 当天日活已插入数据库，time＝" + ClientInfo.getInstance().getDayTime());
            // Reached when no report date is stored or the stored date is not today.
            String imei = ClientInfo.getInstance().getImei();
            String mac = ClientInfo.getInstance().getMac();
            // At least one of IMEI or MAC must be present; with neither, nothing is sent and no
            // date is stamped.
            if(!TextUtils.isEmpty(imei) || !TextUtils.isEmpty(mac)  ){
                VZyDeviceCounts model = new VZyDeviceCounts();
                // -1 marks a device with no signed-in user.
                model.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1L);
                model.setType(0);
                model.setDevice(imei);
                model.setMac(mac);
                AppSession.getRequestManager().submitDeviceCounts("h",
                        model,
                        new DeviceCountsCallback());
            }

        }
    }

    /**
     * 入口方法
     * 上报统计数据
     */
    public static void report() {
        // Before the flag is set, the new-user report runs instead of day activity. Its callback
        // then starts day activity. Device counts are tried on every call either way.
        if (ClientInfo.getInstance().isNewUserUploaded()) {// 判断是否上报新增用户-设备号
            reportDayActivity();
        } else
            reportNewUser();
        reportDeviceCounts();
    }

    /**
     * The main screen came to the front: report what is due.
     */
    public static void recordResume() {
        // Delegates to report(); the daily checks inside keep repeated resumes from adding extra
        // day rows.
        report();
    }

    static final class NewUserReportCallback extends SilentTaskListener {
        @Override
        protected void taskSucceed(VReqResultContext context) {
            VZyStatisticsUV result = context.getModelArg(0, new VZyStatisticsUV());
            // The server-issued id is stored first, because the day rows built next read it as
            // their device id.
            ClientInfo.getInstance().setDeviceId(result.getId());
            ClientInfo.getInstance().setNewUserUploaded(true);
            LogUtils.d("report---> 上报新增用户成功,deviceId=" + ClientInfo.getInstance().getDeviceId() + " hasUpload=" + ClientInfo.getInstance().isNewUserUploaded());
            VZyStatisticsUtil.reportDayActivity();
        }
    }

    static final class DayUploadCallback extends SilentTaskListener {
        @Override
        protected void taskSucceed(VReqResultContext context) {
            LogUtils.d("report---> 上报日活成功");
            // Rows are deleted only after the server accepted the upload.
            AppSession.getSessionStore().deleteDays();
            LogUtils.d("report---> 删除日活成功");
        }
    }

    static final class DeviceCountsCallback extends SilentTaskListener {
        @Override
        protected void taskSucceed(VReqResultContext context) {
            // Stamping today's date makes later calls on the same date skip the device report.
            ClientInfo.getInstance().setDeviceReportTime(VZyTimeUtil.formatDate(System.currentTimeMillis()));
        }
    }

}
