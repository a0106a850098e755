package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyChooseUserSchoolActivity;
import com.v.zy.other.SchoolSelection;

import org.vwork.mobile.ui.AVActivity;

/**
 * Drives a chain of chooser screens (area, stage, school, grade) and accumulates the picks in one
 * shared SchoolSelection, so every listener must be given this same helper instance.
 */
public class VZySelectLocalSchoolHelper {
    /**
     * Created once per helper and mutated by each step; later steps read fields set by earlier
     * ones.
     */
    SchoolSelection selection = new SchoolSelection();
    AVActivity activity;

    public VZySelectLocalSchoolHelper(AVActivity parent){
        activity = parent;
    }

    public SchoolSelection getSelection() {
        return selection;
    }

    //选择地区后，显示学段
    public VZyChooseUserSchoolActivity.SchoolSelectListener stageListener = new VZySelectLocalSchoolHelper$1(this);

    //选择学段后，显示学校
    public VZyChooseUserSchoolActivity.SchoolSelectListener schoolListener = new VZySelectLocalSchoolHelper$2(this);

    //选择学校后，显示年级
    public VZyChooseUserSchoolActivity.SchoolSelectListener gradeListener = new VZySelectLocalSchoolHelper$3(this);

    //选择年级后
    public VZyChooseUserSchoolActivity.SchoolSelectListener completeListener = new VZySelectLocalSchoolHelper$4(this);
}
