package com.app.mobile.activity;

import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyTestPaper;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * One test paper (testPaperKey): its name, subject and uploader.
 */
@VLayoutTag(value = R.layout.show_test_paper, initParent = true)
public class VZyShowTestPaperActivity extends VZyTitle2Activity {
	public static final VParamKey<VZyTestPaper> testPaperKey = new VParamKey<VZyTestPaper>(null);

	@VViewTag(R.id.test_paper_name)
	private TextView nameText;
	@VViewTag(R.id.txt_subject)
	private TextView subjectText;
	@VViewTag(R.id.txt_uploader)
	private TextView uploaderText;

	@Override
	protected void loadData() {
		super.loadData();
		// testPaperKey must be passed, because every field below is read from the paper.
		VZyTestPaper paper = getParam(testPaperKey);
		setTitleText("试卷");
		nameText.setText(paper.getName());
		// A linear match of the paper's subject id against the session subjects; with no match,
		// the subject text keeps its layout value.
		for (VZySubject subject : AppSession.getSubjects()) {
			if (subject.getId() == paper.getSubject()) {
				subjectText.setText(subject.getName());
			}
		}
		uploaderText.setText(paper.getUploadNickname());
	}
}
