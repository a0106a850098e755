/*
 * Lists the test papers in AppSession's uploaded-test-papers map, showing each paper's name,
 * subject and uploader nickname. initData copies the map's values into paperList before the base
 * setup, and the list framework pulls the count and a TestPaperItemHolder per row from this
 * activity. Tapping a row opens VZyShowTestPaperActivity with that paper under testPaperKey.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyTestPaper;
import com.v.zy.model.VZyTestPaperList;
import com.v.zy.other.VZyTitle2Activity;

import java.util.Map;

import org.vwork.mobile.ui.ItemHolder;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

/**
 * 已完成答案 list
 */
@VLayoutTag(initParent = true, value = R.layout.uploaded_task_list)
public class VZyUploadedTestPaperTaskActivity extends VZyTitle2Activity implements ListItemProvider {

    /**
     * Filled once in initData in map iteration order; entries added to the session map later do
     * not reach it.
     */
    VZyTestPaperList paperList;

    @Override
    protected void initData() {
        // Created before super.initData() so the list exists when the base setup runs; a null
        // session map leaves it empty.
        paperList = new VZyTestPaperList();
        if (AppSession.getUploadedTestPapers() != null) {
            for (Map.Entry<Long, VZyTestPaper> entry : AppSession.getUploadedTestPapers().entrySet()) {
                paperList.add(entry.getValue());
            }
        }
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("\u5df2\u5b8c\u6210\u7b54\u6848");

    }

    @Override
    public ItemHolder onCreateItemHolder(View v, int viewType, int viewPosition) {
        return new TestPaperItemHolder();
    }

    @Override
    public int getItemCount(View view) {
        return paperList.getCount();
    }


    @VLayoutTag(R.layout.test_paper_item)
    private class TestPaperItemHolder extends ItemHolder implements ItemClickListener{

        @VViewTag(R.id.test_paper_name)
        private TextView nameText;

        @VViewTag(R.id.txt_subject)
        private TextView subjectText;

        @VViewTag(R.id.txt_uploader)
        private TextView uploaderText; //上传者昵称

        @Override
        public void onItemClick(int clickPosition, View view) {
            // The tapped position indexes paperList directly, so it must match the positions used
            // in onBind.
            VParams params = VZyUploadedTestPaperTaskActivity.this.createParams(VZyShowTestPaperActivity.testPaperKey,paperList.get(clickPosition));
            VZyUploadedTestPaperTaskActivity.this.startActivity(VZyUploadedTestPaperTaskActivity.this.createIntent(VZyShowTestPaperActivity.class,params));
        }

        @Override
        public void onBind(int position) {
            VZyTestPaper paper = paperList.get(position);
            nameText.setText(paper.getName());
            //科目
            for(VZySubject e : AppSession.getSubjects()){
                if(e.getId() == paper.getSubject()){
                    subjectText.setText(e.getName());
                }
            }
            VZySubjectColorUtil.applyColor(paper.getSubject(), subjectText);
            // Shows the nickname exactly as it is stored on the paper.
            uploaderText.setText(paper.getUploadNickname());
        }


    }
}
