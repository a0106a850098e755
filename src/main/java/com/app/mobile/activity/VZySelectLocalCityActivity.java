/*
 * A province-then-city picker with the same two-list layout and flow as VZySelectLocalActivity,
 * but without school stage or user parameters and without updating the header text. Provinces load
 * once AppSession's base data is ready, and a tap on a province fetches its detail through
 * CityPickProvinceClickCallback. The indices selectedProvince and selectedCity are the state
 * shared between the row items and onUploadClick. Confirming packs province and city into a
 * VZySelectLocalSchoolHelper, then either fetches districts for a type-0 city or opens
 * VZyChooseUserSchoolActivity with three school stages.
 */
package com.app.mobile.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.DataLoadListener;
import com.v.zy.mobile.util.VZySelectLocalSchoolHelper;
import com.v.zy.model.VZyCity;
import com.v.zy.model.VZyCityList;
import com.v.zy.model.VZyProvince;
import com.v.zy.model.VZyProvinceList;
import com.v.zy.other.VZyTitleBackOtherActivity;

import org.vwork.mobile.ui.AdapterItem;
import org.vwork.mobile.ui.listener.AdapterDataSource;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.model.VArrayModel;
import org.vwork.model.VObjectModel;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

@VLayoutTag(initParent = true, value = R.layout.select_local)
@VNotificationTag("9000")
public class VZySelectLocalCityActivity extends VZyTitleBackOtherActivity 
implements DataLoadListener, AdapterDataSource, NotificationListener{
	
	/**
	 * All keys default to null; of them, only PARAM_TITLE is read, in onPrepare.
	 */
	public final static VParamKey<VZyProvinceList> PARAM_PROVINCE_LIST = new VParamKey<VZyProvinceList>(null);
	public final static VParamKey<VZyCityList> PARAM_CITY_LIST = new VParamKey<VZyCityList>(null);
	public final static VParamKey<String> PARAM_TITLE = new VParamKey<String>(null);
	public final static VParamKey<Integer> PARAM_PROVINCE_ID = new VParamKey<Integer>(null);
	public final static VParamKey<Integer> PARAM_CITY_ID = new VParamKey<Integer>(null);
	
	@VViewTag(R.id.list_province)
	ListView provinceListView;
	
	@VViewTag(R.id.list_local)
	ListView localListView;
	
	@VViewTag(R.id.txt_local)
	TextView localText;
	
	private String title;
	
	private Handler handler;
	
	/**
	 * The lists start empty, so both report 0 items and onUploadClick shows a toast until they
	 * hold data.
	 */
	VZyProvinceList provinces = new VZyProvinceList();
	VZyCityList cities = new VZyCityList();
	VZyCityList allCities = new VZyCityList();

	/**
	 * Indices into provinces and cities; both start at 0, so the first row of each list is
	 * highlighted by default.
	 */
	int selectedProvince = 0;
	int selectedCity = 0;

	@Override
	protected void onPrepare(){
		super.onPrepare();
		title = this.getParam(PARAM_TITLE);
	}
	
	/**
	 * 初始化函数
	 */
	@Override
	protected void onInitialize(){
		super.onInitialize();
		
		setTitleText(title);

		// The handler is created here, so the two refresh methods must not run before
		// onInitialize.
		handler = new Handler();
		
		setUploadButtonState(true, "选择");
		
		// Provinces are requested at once when base data is already loaded; otherwise
		// CityPickBaseDataCallback is registered with AppSession.
		if(AppSession.isBaseDataLoaded())
			loadProvinces();
		else{
			AppSession.waitForBaseData(new CityPickBaseDataCallback(this));
		}
	}
	
	final void loadProvinces(){
		AppSession.getRequestManager().fetchConfig("h", new CityPickProvinceListCallback(this, this));
	}
	
	void loadCities(VZyProvinceList provinces, int index){
		// index must lie within the given list; the chosen province is also handed to
		// CityPickCityListCallback.
		VZyProvince province = provinces.get(index);
		AppSession.getRequestManager().fetchProvinceDetail("h", province, new CityPickCityListCallback(this, getActivityContext(), province));
	}
	
	final void refreshProvinceAdapter(){
		// Posting defers invalidateViews to the looper of the thread that created the handler in
		// onInitialize.
		handler.post(new Runnable(){
			public void run(){
				provinceListView.invalidateViews();
			}
		});
	}
	
	final void refreshCityAdapter(){
		handler.post(new Runnable(){
			public void run(){
				localListView.invalidateViews();
			}
		});
	}
	
	public void onResume(){
		super.onResume();
	}

	protected void onUploadClick() {
		super.onUploadClick();

		//先找出当前选择的省和该省对应的城市，以便能选中用户选择的城市。
		if(provinces.getCount() > selectedProvince){
			VZyProvince province = provinces.get(selectedProvince);
			if(cities.getCount() != 0 && selectedCity < cities.getCount()){
				VZyCity city = cities.get(selectedCity);
				
				// Only province and city data go into the helper's selection; no school stage or
				// user is set in this picker.
				VZySelectLocalSchoolHelper helper = new VZySelectLocalSchoolHelper(this);
				helper.getSelection().setProvinceId(province.getId());
				helper.getSelection().setProvinceName(province.getName());
				helper.getSelection().setCityId(city.getId());
				helper.getSelection().setCityType(city.getType());
				helper.getSelection().setCityName(city.getName());


				//type为0时加载该城市的下级列表，否则进入学段选择
				if(city.getType() == 0){
					System.out.println("city type == 0");
					
					// Type-0 cities go through fetchCityDetail, and CityPickDistrictListCallback
					// receives both the helper and the city.
					AppSession.getRequestManager().fetchCityDetail("h", city, new CityPickDistrictListCallback(this, this, helper, city));
				}else{
					System.out.println("city type is not 0");
					
					// Other city types open VZyChooseUserSchoolActivity with three fixed stages
					// (primary, junior high, senior high), helper.schoolListener as its listener
					// and the city name as its title.
					VArrayModel schoolStages = new VArrayModel();
					
					VObjectModel stage1 = new VObjectModel();
					stage1.put("name", "小学");
					
					VObjectModel stage2 = new VObjectModel();
					stage2.put("name", "初中");
					
					VObjectModel stage3 = new VObjectModel();
					stage3.put("name", "高中");
					
					schoolStages.add(stage1);
					schoolStages.add(stage2);
					schoolStages.add(stage3);
					
					VParams params = this.createParams(VZyChooseUserSchoolActivity.userSchoolsKey, schoolStages);
					params.set(VZyChooseUserSchoolActivity.listenerKey, helper.schoolListener);	
					params.set(VZyChooseUserSchoolActivity.titleKey, city.getName());
					
					startActivity(createIntent(VZyChooseUserSchoolActivity.class, params));
				}
			}else
				this.showToast("城市列表还没加载成功，请稍等。。。");
		}else
			this.showToast("省列表还没加载成功，请稍等。。。");
	}

	@Override
	public void onCancel(){}

	@Override
	public void onConfirm(){
		// The confirm action reuses the upload-button flow, including its guards and toasts.
		onUploadClick();
	}

	@Override
	public AdapterItem createItem(View adapterView, int count, int type){
		// Any adapter view other than provinceListView is treated as the city list.
		return adapterView == provinceListView ? new CityPickProvinceItem() : new CityPickCityItem();
	}

	@Override
	public int getItemCount(View adapterView){
		return adapterView == provinceListView ? provinces.getCount() : cities.getCount();
	}
	
	@Override
	public void onNotification(String notificationTag, Object object){
		if (notificationTag.equals("9000"))
			finish();
	}
	
	public void finish(){
		// School mode is reset to 0 on every finish, including the one triggered by notification
		// "9000".
		AppSession.setSchoolMode(0);
		super.finish();
	}

	/**
	 * 省列表适配项
	 */
	@VLayoutTag(R.layout.local_province_item)
	class CityPickProvinceItem extends AdapterItem implements ItemClickListener{

		@VViewTag(R.id.txt_name)
		private TextView nameText;
		
		@VViewTag(R.id.layout_full)
		private RelativeLayout fullLayout;
		
		@VViewTag(R.id.txt_sign)
		private TextView signText;
		
		@Override
		public void bindData(int index){
			// The highlight is set from selectedProvince on each bind, so after invalidateViews
			// only the row at that index shows the sign.
			if(index == selectedProvince)
				setHighlighted(true);
			else
				setHighlighted(false);
			nameText.setText(provinces.get(index).getName());
		}

		/**
		 * 选中当前项，变换背景
		 */
		public void setHighlighted(boolean highlighted){
			// The selected province row is white with the sign shown and the other rows are
			// eeeeee; the city rows use the opposite colors.
			if(highlighted){
				fullLayout.setBackgroundResource(R.drawable.white);
				signText.setVisibility(View.VISIBLE);
			}else{
				fullLayout.setBackgroundResource(R.drawable.eeeeee);
				signText.setVisibility(View.GONE);
			}
		}

		@Override
		public void onItemClick(int index, View adapterView){
			// Tapping the current province again does nothing; selectedCity is left as it is, and
			// the header text is not touched here.
			if(selectedProvince != index){
				selectedProvince = index;
				refreshProvinceAdapter();
				VZyProvince province = provinces.get(index);
				AppSession.getRequestManager().fetchProvinceDetail("h", province, new CityPickProvinceClickCallback(this, VZySelectLocalCityActivity.this));
			}
		}
	}

	@VLayoutTag(R.layout.local_local_item)
	private class CityPickCityItem extends AdapterItem implements ItemClickListener{

		@VViewTag(R.id.txt_name)
		private TextView nameText;
		
		@VViewTag(R.id.layout_full)
		private RelativeLayout fullLayout;
		
		@VViewTag(R.id.txt_sign)
		private TextView signText;
		
		@Override
		public void bindData(int index){
			if(index == selectedCity)
				setHighlighted(true);
			else
				setHighlighted(false);
			nameText.setText(cities.get(index).getName());//得到城市名字
		}

		/**
		 * 选中该项，改变背景
		 */
		public void setHighlighted(boolean highlighted){
			if(highlighted){
				fullLayout.setBackgroundResource(R.drawable.eeeeee);
				signText.setVisibility(View.VISIBLE);
			}else{
				fullLayout.setBackgroundResource(R.drawable.white);
				signText.setVisibility(View.GONE);
			}
		}

		@Override
		public void onItemClick(int index, View adapterView){
			// Only the index changes and the list redraws; this picker never writes the header
			// text.
			if(selectedCity != index){
				selectedCity = index;
				
				refreshCityAdapter();
			}
		}
	}
	
}
