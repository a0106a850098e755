/*
 * Lets the user submit a school name under a parent id and school type given by the caller. The
 * trimmed name is sent through the request manager's joinSchool. It goes with a user whose id is
 * the logged-in user's id, or -1 without a login. SchoolSubmitCallback receives the reply.
 */
package com.app.mobile.activity;

import android.widget.EditText;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZySchool;
import com.v.zy.model.VZyUser;
import com.v.zy.other.VZyTitleBackOtherActivity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value=R.layout.add_school,initParent = true)
public class VZyAddSchoolActivity extends VZyTitleBackOtherActivity {
	@VViewTag(R.id.edit_school)
	private EditText schoolNameEdit;
	public static final VParamKey<Long> parentIdParam = new VParamKey<Long>(
			null); // 上级ID
	public static final VParamKey<Integer> schoolTypeParam = new VParamKey<Integer>(
			null); // 学校类型
	private long parentId;
	private int schoolType;
	@Override
	protected void readParams() {
		super.readParams();
		// Both params must be set, since they are unboxed into primitives.
		parentId = getParam(parentIdParam);
		schoolType = getParam(schoolTypeParam);
	}
	@Override
	protected void setupViews() {
		super.setupViews();
		setTitleText("补充学校");
		setUploadButtonState(true, "提交");
	}
	@Override
	protected void onUploadClick() {
		super.onUploadClick();
		String school = schoolNameEdit.getText().toString().trim();
		// Input made only of whitespace becomes empty after the trim, so it only shows a prompt
		// and nothing is sent.
		if (school.equals(""))
			showToast("请输入正确的信息");
		else {
			VZySchool newSchool = new VZySchool();
			newSchool.setName(school);
			newSchool.setParentId(parentId);
			newSchool.setType(schoolType);
			VZyUser user = new VZyUser();
			if(AppSession.isLoggedIn())
				user.setId(AppSession.getUser().getId());
			else
				user.setId(-1L);
			AppSession.getRequestManager().joinSchool(newSchool, user, "h",
					new SchoolSubmitCallback(this, this));
		}
	}
}
