/*
 * Walks the user through picking a school in steps: area, then stage, then school, then grade,
 * then a final action. Each listener handles a choice on one list screen, writes its part into the
 * shared SchoolSelection, and opens the next screen with the next listener attached. The school
 * and grade steps first wait for a server request, and navigate only from its success callback.
 * The province, city, county, region type, school type and from-type fields are read here but
 * never set by these listeners, so they must already be in the selection when the stage step
 * starts. The last step either fills a user for a completion screen, updates the signed-in user's
 * profile, or hands the selection back by notification.
 */
package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyChooseUserSchoolActivity;
import com.app.mobile.activity.VZyCompleteUserActivity;
import com.app.mobile.activity.VZySelectSchoolActivity;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyCity;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyNewSchool;
import com.v.zy.model.VZyNewSchoolList;
import com.v.zy.model.VZyProvince;
import com.v.zy.model.VZySchool;
import com.v.zy.model.VZyUser;
import com.v.zy.other.SchoolSelection;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.AVActivity;
import org.vwork.mobile.ui.IVTaskHost;
import org.vwork.model.VArrayModel;
import org.vwork.model.VObjectModel;
import org.vwork.utils.base.VParams;

public class VZySelectLocalSchoolHelper {
    /**
     * One selection shared by all four listeners. Each step adds its part so that later steps can
     * read the earlier choices.
     */
    SchoolSelection selection = new SchoolSelection();
    /**
     * Builds params, starts the next screen and sends notifications; the network callbacks also
     * use it as their task host.
     */
    AVActivity activity;

    public VZySelectLocalSchoolHelper(AVActivity parent){
        activity = parent;
    }

    public SchoolSelection getSelection() {
        return selection;
    }

    //选择地区后，显示学段
    public VZyChooseUserSchoolActivity.SchoolSelectListener stageListener = new StageListener(this);

    //选择学段后，显示学校
    public VZyChooseUserSchoolActivity.SchoolSelectListener schoolListener = new SchoolListener(this);

    //选择学校后，显示年级
    public VZyChooseUserSchoolActivity.SchoolSelectListener gradeListener = new GradeListener(this);

    //选择年级后
    public VZyChooseUserSchoolActivity.SchoolSelectListener completeListener = new CompleteListener(this);

    /**
     * Handles the chosen area. It stores the area and shows the fixed stage list, wired to
     * schoolListener.
     */
    static class StageListener implements VZyChooseUserSchoolActivity.SchoolSelectListener {
        final VZySelectLocalSchoolHelper helper;

        StageListener(VZySelectLocalSchoolHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSchoolSelected(int pos, VObjectModel item)
        {
            // The area item must carry "id" and "name". Both are stored before the next screen
            // opens.
            this.helper.selection.setAreaId(item.getLong("id"));
            this.helper.selection.setAreaName(item.getString("name"));
            // The stages are built here in a fixed order: primary, junior, senior. SchoolListener
            // relies on positions 0, 1 and 2 matching this order.
            VArrayModel stages = new VArrayModel();
            VObjectModel primary = new VObjectModel();
            primary.put("name", "小学");
            VObjectModel junior = new VObjectModel();
            junior.put("name", "初中");
            VObjectModel senior = new VObjectModel();
            senior.put("name", "高中");
            stages.add(primary);
            stages.add(junior);
            stages.add(senior);
            // Reopens the same choose screen with the stages as its list, schoolListener as the
            // next handler, and the area name as its title.
            VParams params = this.helper.activity.createParams(VZyChooseUserSchoolActivity.userSchoolsKey, stages);
            params.set(VZyChooseUserSchoolActivity.listenerKey, this.helper.schoolListener);
            params.set(VZyChooseUserSchoolActivity.titleKey, item.getString("name"));
            this.helper.activity.startActivity(this.helper.activity.createIntent(VZyChooseUserSchoolActivity.class, params));
        }
    }

    /**
     * Handles the chosen stage. It builds a school query from the stored region and opens the
     * school list only after the server answers.
     */
    static class SchoolListener implements VZyChooseUserSchoolActivity.SchoolSelectListener {
        final VZySelectLocalSchoolHelper helper;

        SchoolListener(VZySelectLocalSchoolHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSchoolSelected(int pos, VObjectModel item)
        {
            // The query school carries region names, not ids, plus the stage type set below.
            VZyNewSchool school = new VZyNewSchool();
            school.setProvince(this.helper.selection.getProvinceName());
            // Region type 0 means province, city and county levels. Any other type shifts up one
            // level. For example, with type 1 the query uses the province name as city and the
            // city name as district.
            if (this.helper.selection.getRegionType() == 0) {
                school.setCity(this.helper.selection.getCityName());
                school.setDist(this.helper.selection.getCountyName());
            } else {
                school.setCity(this.helper.selection.getProvinceName());
                school.setDist(this.helper.selection.getCityName());
            }
            // Maps stage position to type code: 0 gives 3, 1 gives 1, 2 gives 2. Any other
            // position leaves the type unset.
            switch (pos) {
            case 0:
                school.setType(3);
                break;
            case 1:
                school.setType(1);
                break;
            case 2:
                school.setType(2);
                break;
            default:
                break;
            }

            // The lowest region level's id: the county for region type 0, otherwise the city.
            long superId = this.helper.selection.getRegionType() == 0 ? this.helper.selection.getCountyId() : this.helper.selection.getCityId();
            // Asks for the first page (offset 0, pageSize rows). Nothing changes on screen until
            // the callback succeeds.
            AppSession.getRequestManager().submitNewSchool("h", school, 0, VZySelectSchoolActivity.pageSize, new SchoolListCallback(this, this.helper.activity, pos, item, superId, school));
        }

        /**
         * Carries the stage position, stage item, region id and query school from the request into
         * its success handler.
         */
        static class SchoolListCallback extends ActivityStack {
            final SchoolListener owner;
            final int pos;
            final VObjectModel item;
            final long superId;
            final VZyNewSchool school;

            SchoolListCallback(SchoolListener owner, IVTaskHost host, int pos, VObjectModel item, long superId, VZyNewSchool school) {
                super(host);
                this.owner = owner;
                this.pos = pos;
                this.item = item;
                this.superId = superId;
                this.school = school;
            }

            @Override
            protected void taskSucceed(VReqResultContext context) {
                LogUtils.e(context.getReqStr() + "----------");
                // The stage is stored only on success, so a failed request leaves the previous
                // stage in the selection.
                this.owner.helper.selection.setStage(this.pos);
                VZyNewSchoolList list = context.getModelArg(0, new VZyNewSchoolList());
                // Opens the school search screen. It gets the returned list, gradeListener for the
                // pick, the stage name as keyword, the region id, the stage position and the query
                // school.
                VParams params = this.owner.helper.activity.createParams(VZySelectSchoolActivity.schoolListParam, list);
                params.set(VZySelectSchoolActivity.pickListenerParam, this.owner.helper.gradeListener);
                params.set(VZySelectSchoolActivity.keywordParam, this.item.getString("name"));
                params.set(VZySelectSchoolActivity.userIdParam, this.superId);
                params.set(VZySelectSchoolActivity.sourceParam, this.pos);
                params.set(VZySelectSchoolActivity.schoolParam, this.school);
                this.owner.helper.activity.startActivity(this.owner.helper.activity.createIntent(VZySelectSchoolActivity.class, params));
            }
        }
    }

    /**
     * Handles the chosen school. In pick-school mode it returns the school at once; otherwise it
     * loads that school's grades.
     */
    static class GradeListener implements VZyChooseUserSchoolActivity.SchoolSelectListener {
        final VZySelectLocalSchoolHelper helper;

        GradeListener(VZySelectLocalSchoolHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSchoolSelected(int pos, VObjectModel item)
        {
            // Pick-school mode ends here. The mode is reset to 0 before the notifications, and no
            // school or grade is stored in the selection.
            if (AppSession.isPickSchoolMode()) {
                AppSession.setSchoolMode(0);
                this.helper.activity.sendNotification("9000", null);
                this.helper.activity.sendNotification("9038", item);
            } else {
                // Grades are filtered by the selection's school type and looked up by the chosen
                // school's "id".
                VZyGrade grade = new VZyGrade();
                grade.setType(this.helper.selection.getSchoolType());
                AppSession.getRequestManager().fetchGradeBooks("h", grade, item.getLong("id"), new GradeListCallback(this, this.helper.activity, item));
            }
        }

        /**
         * Keeps the chosen school item so that it is stored only once the grade list arrives.
         */
        static class GradeListCallback extends ActivityStack {
            final GradeListener owner;
            final VObjectModel schoolItem;

            GradeListCallback(GradeListener owner, IVTaskHost host, VObjectModel schoolItem) {
                super(host);
                this.owner = owner;
                this.schoolItem = schoolItem;
            }

            @Override
            protected void taskSucceed(VReqResultContext context) {
                // School items use "school_name" rather than "name" for both the stored name and
                // the next title.
                this.owner.helper.selection.setSchoolId(this.schoolItem.getLong("id"));
                this.owner.helper.selection.setSchoolName(this.schoolItem.getString("school_name"));
                VArrayModel list = context.getModelArg(0, new VArrayModel());
                // Reopens the choose screen with the grade list, and completeListener handling the
                // pick.
                VParams params = this.owner.helper.activity.createParams(VZyChooseUserSchoolActivity.userSchoolsKey, list);
                params.set(VZyChooseUserSchoolActivity.listenerKey, this.owner.helper.completeListener);
                params.set(VZyChooseUserSchoolActivity.titleKey, this.schoolItem.getString("school_name"));
                this.owner.helper.activity.startActivity(this.owner.helper.activity.createIntent(VZyChooseUserSchoolActivity.class, params));
            }
        }
    }

    /**
     * Handles the chosen grade and finishes the flow according to the selection's from-type.
     */
    static class CompleteListener implements VZyChooseUserSchoolActivity.SchoolSelectListener {
        final VZySelectLocalSchoolHelper helper;

        CompleteListener(VZySelectLocalSchoolHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSchoolSelected(int pos, VObjectModel item)
        {
            // The grade is stored first, because both branches below read it back through the
            // selection.
            this.helper.selection.setGradeId(item.getLong("id"));
            this.helper.selection.setGradeName(item.getString("name"));
            // From-type 1 fills the selection's user. Types 2 and 3 share one path. Any other
            // value only stores the grade.
            switch (this.helper.selection.getFromType()) {
            case 1:
                {
                    // The selection's user object is changed in place and then passed to the
                    // completion screen.
                    VZyUser user = this.helper.selection.getUser();
                    user.setProvinceId(this.helper.selection.getProvinceId());
                    user.setCityId(this.helper.selection.getCityId());
                    // With no county level, the city id goes into the county slot.
                    if (this.helper.selection.getRegionType() == 0) {
                        user.setCountyId(this.helper.selection.getCountyId());
                    } else {
                        user.setCountyId(this.helper.selection.getCityId());
                    }
                    user.setSchoolId(this.helper.selection.getSchoolId());
                    user.setGradeId(this.helper.selection.getGradeId());
                    // "9000" is sent before the completion screen starts.
                    this.helper.activity.sendNotification("9000", null);
                    VParams params = this.helper.activity.createParams(VZyCompleteUserActivity.userKey, user);
                    this.helper.activity.startActivity(this.helper.activity.createIntent(VZyCompleteUserActivity.class, params));
                    break;
                }
            case 2:
            case 3:
                // Update mode sends the new profile to the server. Return mode sends the selection
                // itself as the "9000" payload. In neither mode, nothing further happens.
                if (AppSession.isUpdateSchoolMode()) {
                    // The session user is edited in place before the request. The callback later
                    // stores it again with full region and grade objects.
                    VZyUser user = AppSession.getUser();
                    user.setProvinceId(this.helper.selection.getProvinceId());
                    user.setCityId(this.helper.selection.getCityId());
                    // As from type 1, the city id fills the county slot when the region has no county level.
                    if (this.helper.selection.getRegionType() == 0) {
                        user.setCountyId(this.helper.selection.getCountyId());
                    } else {
                        user.setCountyId(this.helper.selection.getCityId());
                    }
                    user.setSchoolId(this.helper.selection.getSchoolId());
                    user.setGradeId(this.helper.selection.getGradeId());
                    AppSession.getRequestManager().updateUserProfile("h", user, new ProfileUpdateCallback(this, this.helper.activity, user));
                } else if (AppSession.isReturnSchoolMode()) {
                    this.helper.activity.sendNotification("9000", this.helper.selection);
                }
                break;
            default:
                break;
            }
        }

        /**
         * On a successful profile update, puts the chosen names into the user, saves it and
         * notifies.
         */
        static class ProfileUpdateCallback extends ActivityStack {
            final CompleteListener owner;
            final VZyUser user;

            ProfileUpdateCallback(CompleteListener owner, IVTaskHost host, VZyUser user) {
                super(host);
                this.owner = owner;
                this.user = user;
            }

            @Override
            protected void taskSucceed(VReqResultContext context) {
                // The mode is reset only on success. After a failed update, update mode stays on.
                AppSession.setSchoolMode(0);
                // Adds province, city, grade and school objects with both id and name, taken from
                // the selection. No county object is set.
                VZyProvince province = new VZyProvince();
                province.setId(this.owner.helper.selection.getProvinceId());
                province.setName(this.owner.helper.selection.getProvinceName());
                this.user.setProvince(province);
                VZyCity city = new VZyCity();
                city.setId(this.owner.helper.selection.getCityId());
                city.setName(this.owner.helper.selection.getCityName());
                this.user.setCity(city);
                VZyGrade grade = new VZyGrade();
                grade.setId(this.owner.helper.selection.getGradeId());
                grade.setName(this.owner.helper.selection.getGradeName());
                this.user.setGrade(grade);
                VZySchool school = new VZySchool();
                school.setId(this.owner.helper.selection.getSchoolId());
                school.setName(this.owner.helper.selection.getSchoolName());
                this.user.setSchool(school);
                // The session user is replaced before the notifications, so handlers of "9000" and
                // "9006" see the new values.
                AppSession.setUser(this.user);
                this.owner.helper.activity.sendNotification("9000", null);
                this.owner.helper.activity.sendNotification("9006", this.owner.helper.selection);
            }
        }
    }
}
