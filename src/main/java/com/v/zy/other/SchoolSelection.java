package com.v.zy.other;

import com.v.zy.model.VZyUser;

/**
 * The picks of the school chooser screens, filled step by step: province and city (with the city's
 * type: 0 has counties), county, school stage, school and grade; plus where the flow started
 * (1 register, 2 personal info, 3 main screen) and the user it fills.
 */
public class SchoolSelection {
	/**
	 * Ids stay 0 and names null until their step is picked.
	 */
	private long provinceId, cityId, countyId, schoolId, gradeId;
	private String provinceName, cityName, countyName, schoolName, gradeName;
	private int regionType, stage, fromType;
	private VZyUser user;

	public long getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public long getCityId() {
		return cityId;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getRegionType() {
		return regionType;
	}

	/**
	 * Stored as regionType, which getRegionType returns; 0 means the city has counties.
	 */
	public void setCityType(int type) {
		regionType = type;
	}

	public long getCountyId() {
		return countyId;
	}

	/**
	 * Stores into countyId, which getCountyId returns.
	 */
	public void setAreaId(long id) {
		countyId = id;
	}

	public String getCountyName() {
		return countyName;
	}

	/**
	 * Stores into countyName, which getCountyName returns.
	 */
	public void setAreaName(String name) {
		countyName = name;
	}

	/**
	 * The stage picked in the fixed list 小学, 初中, 高中.
	 */
	public void setStage(int stage) {
		this.stage = stage;
	}

	/**
	 * The school type of the picked stage, as the school search numbers it: 3, 1, 2.
	 */
	public int getSchoolType() {
		// Example: stage 0 gives 3, and stages 1 and 2 pass through unchanged. Any other value
		// also passes through.
		return stage == 0 ? 3 : stage;
	}

	public long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(long schoolId) {
		this.schoolId = schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public long getGradeId() {
		return gradeId;
	}

	public void setGradeId(long gradeId) {
		this.gradeId = gradeId;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public int getFromType() {
		return fromType;
	}

	/**
	 * Where the chooser was opened from, passed to it as its school stage parameter.
	 */
	public void setSchoolStage(int fromType) {
		this.fromType = fromType;
	}

	public VZyUser getUser() {
		return user;
	}

	public void setUser(VZyUser user) {
		this.user = user;
	}
}
