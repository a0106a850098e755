/*
 * Lets the user pick one school from a list passed in by parameter. The screen is its own adapter
 * data source: getItemCount and createItem read the schools array loaded in initParams, and each
 * row holder binds the school's name and, when present, its count. A tapped row passes its
 * position and school model to the listener from the parameters. The screen closes itself only
 * when the "9000" notification arrives, not when a row is picked.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.model.VZyUser;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.model.VArrayModel;
import org.vwork.model.VObjectModel;
import org.vwork.utils.base.VParamKey;

/**
 * Subscribes to notification "9000", which onNotification handles by closing the screen.
 */
@VNotificationTag(value = { "9000" })
@VLayoutTag(value = R.layout.choose_user_school_list, initParent = true)
public class VZyChooseUserSchoolActivity extends VZyTitle2Activity implements
                                                org.vwork.mobile.ui.listener.AdapterDataSource,
                                                NotificationListener {

  public static final VParamKey<VArrayModel> userSchoolsKey = new VParamKey<VArrayModel>(null);
  // The caller's callback, invoked on row click with the row index and that school's model.
  public static final VParamKey<SchoolSelectListener> listenerKey = new VParamKey<SchoolSelectListener>(null);
  public static final VParamKey<String> titleKey = new VParamKey<String>(null);
  public static final VParamKey<Integer> schoolTypeKey = new VParamKey<Integer>(null);
  public static final VParamKey<VZyUser> userKey = new VParamKey<VZyUser>(null);

  // 学校列表
  @VViewTag(R.id.list)
  private ListView schoolList;
  // 用户的学校列表
  private VArrayModel schools;
  // 选择学校监听器
  private SchoolSelectListener selectListener;
  // 标题
  private String title;

  /**
   * 学校选择监听器
   */
  public interface SchoolSelectListener {

    /**
     * index is the list position, so it matches the position in the schools array passed in.
     */
    void onSchoolSelected(int index, VObjectModel school);
  }

  @Override
  public void onNotification(String name, Object data) {
    if (name.equals("9000")) {
      finish();
    }
  }

  @Override
  protected void initParams() {
    super.initParams();

    schools = getParam(userSchoolsKey);
    selectListener = getParam(listenerKey);
    // The title is shown as the bar title in initViews.
    title = getParam(titleKey);
  }

  @Override
  protected void initViews() {
    super.initViews();

    // The adapter is refreshed so rows are built from the schools loaded in initParams.
    setTitleText(title);

    ((BaseAdapter) schoolList.getAdapter()).notifyDataSetChanged();
  }

  @Override
  public org.vwork.mobile.ui.AdapterItem createItem(
          View adapterView, int position, int type) {
    return new SchoolItemHolder();
  }

  @Override
  public int getItemCount(View adapterView) {
    // The row count comes straight from the passed array, so the array must be non-null.
    return schools.getCount();
  }

  @VLayoutTag(value = R.layout.list_item)
  private class SchoolItemHolder extends org.vwork.mobile.ui.AdapterItem implements
                                        org.vwork.mobile.ui.listener.ItemClickListener {

    @VViewTag(R.id.txt_item)
    private TextView nameView;
    @VViewTag(R.id.txt_sum)
    private TextView countView;

    @Override
    public void bindData(int position) {
      nameView.setText(schools.getObjectModel(position).getString("name"));
      // The count is shown only when the school model has a "num" key; for example, 35 shows as
      // "35位同学".
      if (schools.getObjectModel(position).has("num"))
        {
        countView.setVisibility(View.VISIBLE);
        countView.setText(schools.getObjectModel(position).getLong("num")+"位同学");
        }
    }

    @Override
    public void onItemClick(int position, View convertView) {
      // The position is also used to look up the model, so the listener gets the same element the
      // row displayed.
      selectListener.onSchoolSelected(position, schools.getObjectModel(position));
    }
  }
}
