/*
 * Holds one user record as a set of optional fields that a generic model framework can read, write
 * and copy by field key. Primitive fields keep a separate presence flag, while String and
 * nested-model fields treat null as absent; each getter throws VModelAccessException when its
 * field is absent. The framework reaches fields through onObtainField and onAssignField, keyed
 * either by a field's hash constant or by its position 0-27. createModel supplies empty nested
 * objects for the five nested-model properties, and convert copies every field into another
 * VZyUser before delegating to the base class.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

/**
 * Every field follows one of two presence rules: a primitive field is present once its setter has
 * run, and a reference field is present while it is non-null. Code that may see a partially filled
 * user should call the matching hasX method before the getter.
 */
public class VZyUser extends VBaseObjectModel {

	/**
	 * Each int key is the String.hashCode of its S_ name, as the switch comment further down
	 * states. For example, "id".hashCode() is 105*31 + 100 = 3355, and "sex" gives 115*961 +
	 * 101*31 + 120 = 113766. A new field's key must follow the same rule.
	 */
	public static final int ID = 3355;
	public static final String S_ID = "id";
	/**
	 * A primitive value is paired with a presence flag because 0 cannot mark absence; a stored id
	 * of 0 is valid once mHasId is true.
	 */
	private long mId;
	/**
	 * Within this class, the flag only changes to true through setId. It can drop back to false
	 * only when convert copies an unset flag from another VZyUser.
	 */
	private boolean mHasId;

	public static final int ACCOUNT = -1177318867;
	public static final String S_ACCOUNT = "account";
	/**
	 * Reference fields have no separate flag, so a null here means the account is absent to both
	 * getAccount and hasAccount.
	 */
	private String mAccount;

	public static final int PASSWORD = 1216985755;
	public static final String S_PASSWORD = "password";
	private String mPassword;

	public static final int NICKNAME = 70690926;
	public static final String S_NICKNAME = "nickname";
	private String mNickname;

	public static final int SCORE = 109264530;
	public static final String S_SCORE = "score";
	private int mScore;
	private boolean mHasScore;

	public static final int MOBILE = -1068855134;
	public static final String S_MOBILE = "mobile";
	private String mMobile;

	public static final int SEX = 113766;
	public static final String S_SEX = "sex";
	private int mSex;
	private boolean mHasSex;

	public static final int HEAD_PORTRAIT = -159007974;
	public static final String S_HEAD_PORTRAIT = "head_portrait";
	private String mHeadPortrait;

	public static final int PROVINCE_ID = -1946208118;
	public static final String S_PROVINCE_ID = "province_id";
	/**
	 * mProvinceId is stored apart from the nested mProvince object, and nothing in this class
	 * keeps the two in step.
	 */
	private long mProvinceId;
	private boolean mHasProvinceId;

	public static final int CITY_ID = 785439855;
	public static final String S_CITY_ID = "city_id";
	private long mCityId;
	private boolean mHasCityId;

	public static final int COUNTY_ID = 1352836144;
	public static final String S_COUNTY_ID = "county_id";
	private long mCountyId;
	private boolean mHasCountyId;

	public static final int SCHOOL_ID = 135459270;
	public static final String S_SCHOOL_ID = "school_id";
	private long mSchoolId;
	private boolean mHasSchoolId;

	public static final int GRADE_ID = 89525891;
	public static final String S_GRADE_ID = "grade_id";
	private long mGradeId;
	private boolean mHasGradeId;

	public static final int REGISTER_TIME = -1389917463;
	public static final String S_REGISTER_TIME = "register_time";
	private long mRegisterTime;
	private boolean mHasRegisterTime;

	public static final int END_TIME = 1725551537;
	public static final String S_END_TIME = "end_time";
	private long mEndTime;
	private boolean mHasEndTime;

	public static final int PROVINCE = -987485392;
	public static final String S_PROVINCE = "province";
	/**
	 * The nested province model is held by reference. convert shares this same instance with the
	 * copy rather than duplicating it.
	 */
	private VZyProvince mProvince;

	public static final int CITY = 3053931;
	public static final String S_CITY = "city";
	private VZyCity mCity;

	public static final int COUNTY = -1354575542;
	public static final String S_COUNTY = "county";
	private VZyCounty mCounty;

	public static final int SCHOOL = -907977868;
	public static final String S_SCHOOL = "school";
	private VZySchool mSchool;

	public static final int GRADE = 98615255;
	public static final String S_GRADE = "grade";
	private VZyGrade mGrade;

	public static final int TYPE = 3575610;
	public static final String S_TYPE = "type";
	private int mType;
	private boolean mHasType;

	public static final int SQL_TYPE = -1048315125;
	public static final String S_SQL_TYPE = "sql_type";
	private int mSqlType;
	private boolean mHasSqlType;

	public static final int REAL_NAME = -884593524;
	public static final String S_REAL_NAME = "real_name";
	private String mRealName;

	public static final int STATUS = -892481550;
	public static final String S_STATUS = "status";
	private int mStatus;
	private boolean mHasStatus;

	public static final int REGISTER_TYPE = -1389901994;
	public static final String S_REGISTER_TYPE = "register_type";
	private int mRegisterType;
	private boolean mHasRegisterType;

	public static final int INVITE_CODE = -1504168605;
	public static final String S_INVITE_CODE = "invite_code";
	private String mInviteCode;

	public static final int DEVICE_TYPE = -1542869117;
	public static final String S_DEVICE_TYPE = "device_type";
	private String mDeviceType;

	public static final int FRIEND_TYPE = 1388261435;
	public static final String S_FRIEND_TYPE = "friend_type";
	private int mFriendType;
	private boolean mHasFriendType;

	/**
	 * The getter throws rather than return the default 0, so an id that was never set cannot be
	 * mistaken for id 0.
	 */
	public long getId() {
		if (!mHasId)
			throw new VModelAccessException(this, S_ID);
		return mId;
	}

	/**
	 * Absence is detected by null, so an account explicitly set to null also makes this getter
	 * throw.
	 */
	public String getAccount() {
		if (mAccount == null)
			throw new VModelAccessException(this, S_ACCOUNT);
		return mAccount;
	}

	public String getPassword() {
		if (mPassword == null)
			throw new VModelAccessException(this, S_PASSWORD);
		return mPassword;
	}

	public String getNickname() {
		if (mNickname == null)
			throw new VModelAccessException(this, S_NICKNAME);
		return mNickname;
	}

	public int getScore() {
		if (!mHasScore)
			throw new VModelAccessException(this, S_SCORE);
		return mScore;
	}

	public String getMobile() {
		if (mMobile == null)
			throw new VModelAccessException(this, S_MOBILE);
		return mMobile;
	}

	public int getSex() {
		if (!mHasSex)
			throw new VModelAccessException(this, S_SEX);
		return mSex;
	}

	public String getHeadPortrait() {
		if (mHeadPortrait == null)
			throw new VModelAccessException(this, S_HEAD_PORTRAIT);
		return mHeadPortrait;
	}

	public long getProvinceId() {
		if (!mHasProvinceId)
			throw new VModelAccessException(this, S_PROVINCE_ID);
		return mProvinceId;
	}

	public long getCityId() {
		if (!mHasCityId)
			throw new VModelAccessException(this, S_CITY_ID);
		return mCityId;
	}

	public long getCountyId() {
		if (!mHasCountyId)
			throw new VModelAccessException(this, S_COUNTY_ID);
		return mCountyId;
	}

	public long getSchoolId() {
		if (!mHasSchoolId)
			throw new VModelAccessException(this, S_SCHOOL_ID);
		return mSchoolId;
	}

	public long getGradeId() {
		if (!mHasGradeId)
			throw new VModelAccessException(this, S_GRADE_ID);
		return mGradeId;
	}

	public long getRegisterTime() {
		if (!mHasRegisterTime)
			throw new VModelAccessException(this, S_REGISTER_TIME);
		return mRegisterTime;
	}

	public long getEndTime() {
		if (!mHasEndTime)
			throw new VModelAccessException(this, S_END_TIME);
		return mEndTime;
	}

	/**
	 * The getter throws when no province object is attached, even if getProvinceId already has a
	 * value.
	 */
	public VZyProvince getProvince() {
		if (mProvince == null)
			throw new VModelAccessException(this, S_PROVINCE);
		return mProvince;
	}

	public VZyCity getCity() {
		if (mCity == null)
			throw new VModelAccessException(this, S_CITY);
		return mCity;
	}

	public VZyCounty getCounty() {
		if (mCounty == null)
			throw new VModelAccessException(this, S_COUNTY);
		return mCounty;
	}

	public VZySchool getSchool() {
		if (mSchool == null)
			throw new VModelAccessException(this, S_SCHOOL);
		return mSchool;
	}

	public VZyGrade getGrade() {
		if (mGrade == null)
			throw new VModelAccessException(this, S_GRADE);
		return mGrade;
	}

	public int getType() {
		if (!mHasType)
			throw new VModelAccessException(this, S_TYPE);
		return mType;
	}

	public int getSqlType() {
		if (!mHasSqlType)
			throw new VModelAccessException(this, S_SQL_TYPE);
		return mSqlType;
	}

	public String getRealName() {
		if (mRealName == null)
			throw new VModelAccessException(this, S_REAL_NAME);
		return mRealName;
	}

	public int getStatus() {
		if (!mHasStatus)
			throw new VModelAccessException(this, S_STATUS);
		return mStatus;
	}

	public int getRegisterType() {
		if (!mHasRegisterType)
			throw new VModelAccessException(this, S_REGISTER_TYPE);
		return mRegisterType;
	}

	public String getInviteCode() {
		if (mInviteCode == null)
			throw new VModelAccessException(this, S_INVITE_CODE);
		return mInviteCode;
	}

	public String getDeviceType() {
		if (mDeviceType == null)
			throw new VModelAccessException(this, S_DEVICE_TYPE);
		return mDeviceType;
	}

	public int getFriendType() {
		if (!mHasFriendType)
			throw new VModelAccessException(this, S_FRIEND_TYPE);
		return mFriendType;
	}

	/**
	 * The flag is raised before the value is stored, and both writes happen on every call, so
	 * setId(0) still counts as present.
	 */
	public void setId(long id) {
		mHasId = true;
		mId = id;
	}

	/**
	 * Passing null clears the account, and hasAccount turns false again.
	 */
	public void setAccount(String account) {
		mAccount = account;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	public void setNickname(String nickname) {
		mNickname = nickname;
	}

	public void setScore(int score) {
		mHasScore = true;
		mScore = score;
	}

	public void setMobile(String mobile) {
		mMobile = mobile;
	}

	public void setSex(int sex) {
		mHasSex = true;
		mSex = sex;
	}

	public void setHeadPortrait(String head_portrait) {
		mHeadPortrait = head_portrait;
	}

	public void setProvinceId(long province_id) {
		mHasProvinceId = true;
		mProvinceId = province_id;
	}

	public void setCityId(long city_id) {
		mHasCityId = true;
		mCityId = city_id;
	}

	public void setCountyId(long county_id) {
		mHasCountyId = true;
		mCountyId = county_id;
	}

	public void setSchoolId(long school_id) {
		mHasSchoolId = true;
		mSchoolId = school_id;
	}

	public void setGradeId(long grade_id) {
		mHasGradeId = true;
		mGradeId = grade_id;
	}

	public void setRegisterTime(long register_time) {
		mHasRegisterTime = true;
		mRegisterTime = register_time;
	}

	public void setEndTime(long end_time) {
		mHasEndTime = true;
		mEndTime = end_time;
	}

	/**
	 * Replacing or clearing the nested province leaves mProvinceId unchanged; a caller must update
	 * both if they need to agree.
	 */
	public void setProvince(VZyProvince province) {
		mProvince = province;
	}

	public void setCity(VZyCity city) {
		mCity = city;
	}

	public void setCounty(VZyCounty county) {
		mCounty = county;
	}

	public void setSchool(VZySchool school) {
		mSchool = school;
	}

	public void setGrade(VZyGrade grade) {
		mGrade = grade;
	}

	public void setType(int type) {
		mHasType = true;
		mType = type;
	}

	public void setSqlType(int sqlType) {
		mHasSqlType = true;
		mSqlType = sqlType;
	}

	public void setRealName(String realName) {
		mRealName = realName;
	}

	public void setStatus(int status) {
		mHasStatus = true;
		mStatus = status;
	}

	public void setRegisterType(int registerType) {
		mHasRegisterType = true;
		mRegisterType = registerType;
	}

	public void setInviteCode(String inviteCode) {
		mInviteCode = inviteCode;
	}

	public void setDeviceType(String deviceType) {
		mDeviceType = deviceType;
	}

	public void setFriendType(int friendType) {
		mHasFriendType = true;
		mFriendType = friendType;
	}

	/**
	 * Calling this first lets a caller avoid the VModelAccessException that getId throws for an
	 * unset id.
	 */
	public boolean hasId() {
		return mHasId;
	}

	/**
	 * Presence for reference fields is derived from null, so this mirrors exactly the check
	 * getAccount makes.
	 */
	public boolean hasAccount() {
		return mAccount != null;
	}

	public boolean hasPassword() {
		return mPassword != null;
	}

	public boolean hasNickname() {
		return mNickname != null;
	}

	public boolean hasScore() {
		return mHasScore;
	}

	public boolean hasMobile() {
		return mMobile != null;
	}

	public boolean hasSex() {
		return mHasSex;
	}

	public boolean hasHeadPortrait() {
		return mHeadPortrait != null;
	}

	public boolean hasProvinceId() {
		return mHasProvinceId;
	}

	public boolean hasCityId() {
		return mHasCityId;
	}

	public boolean hasCountyId() {
		return mHasCountyId;
	}

	public boolean hasSchoolId() {
		return mHasSchoolId;
	}

	public boolean hasGradeId() {
		return mHasGradeId;
	}

	public boolean hasRegisterTime() {
		return mHasRegisterTime;
	}

	public boolean hasEndTime() {
		return mHasEndTime;
	}

	/**
	 * This reports only the nested object, not the province id.
	 */
	public boolean hasProvince() {
		return mProvince != null;
	}

	public boolean hasCity() {
		return mCity != null;
	}

	public boolean hasCounty() {
		return mCounty != null;
	}

	public boolean hasSchool() {
		return mSchool != null;
	}

	public boolean hasGrade() {
		return mGrade != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasSqlType() {
		return mHasSqlType;
	}

	public boolean hasRealName() {
		return mRealName != null;
	}

	public boolean hasStatus() {
		return mHasStatus;
	}

	public boolean hasRegisterType() {
		return mHasRegisterType;
	}

	public boolean hasInviteCode() {
		return mInviteCode != null;
	}

	public boolean hasDeviceType() {
		return mDeviceType != null;
	}

	public boolean hasFriendType() {
		return mHasFriendType;
	}

	/**
	 * Gives the framework an empty target of the right class when it fills a nested field. In the
	 * shown code, such objects are then stored through onAssignField.
	 */
	@Override
	public IVModel createModel(boolean forWriting, int property, boolean isArrayItem) {
		IVModel model;
		// Only the hash keys are matched here, so positions 15-19 and every other key fall through
		// to the base class.
		switch (property) {
		case GRADE:
			model = new VZyGrade();
			break;
		case SCHOOL:
			model = new VZySchool();
			break;
		case PROVINCE:
			model = new VZyProvince();
			break;
		case COUNTY:
			model = new VZyCounty();
			break;
		case CITY:
			model = new VZyCity();
			break;
		default:
			// Keys that do not name one of the five nested models, including all scalar fields,
			// get whatever the base class creates.
			model = super.createModel(forWriting, property, isArrayItem);
			break;
		}
		return model;
	}

	// Fields are addressed either by their name hash or by their member index (0-27).
	@Override
	protected void onObtainField(int property, IVFieldSetter setter) {
		// Each field answers to two case labels, its name hash and its position. Java rejects
		// duplicate case labels at compile time, so a new field whose hash equals an existing hash
		// or any index 0-27 will not compile.
		switch (property) {
		case ID:
		case 0:
			// Primitive fields pass their presence flag along with the value, so the setter can
			// tell an unset id from a stored 0.
			setter.setLongValue(mHasId, S_ID, mId);
			break;
		case ACCOUNT:
		case 1:
			// String fields pass the raw reference; a null here is the only sign that the account
			// is absent.
			setter.setStringValue(S_ACCOUNT, mAccount);
			break;
		case PASSWORD:
		case 2:
			setter.setStringValue(S_PASSWORD, mPassword);
			break;
		case NICKNAME:
		case 3:
			setter.setStringValue(S_NICKNAME, mNickname);
			break;
		case SCORE:
		case 4:
			setter.setIntValue(mHasScore, S_SCORE, mScore);
			break;
		case MOBILE:
		case 5:
			setter.setStringValue(S_MOBILE, mMobile);
			break;
		case SEX:
		case 6:
			setter.setIntValue(mHasSex, S_SEX, mSex);
			break;
		case HEAD_PORTRAIT:
		case 7:
			setter.setStringValue(S_HEAD_PORTRAIT, mHeadPortrait);
			break;
		case PROVINCE_ID:
		case 8:
			setter.setLongValue(mHasProvinceId, S_PROVINCE_ID, mProvinceId);
			break;
		case CITY_ID:
		case 9:
			setter.setLongValue(mHasCityId, S_CITY_ID, mCityId);
			break;
		case COUNTY_ID:
		case 10:
			setter.setLongValue(mHasCountyId, S_COUNTY_ID, mCountyId);
			break;
		case SCHOOL_ID:
		case 11:
			setter.setLongValue(mHasSchoolId, S_SCHOOL_ID, mSchoolId);
			break;
		case GRADE_ID:
		case 12:
			setter.setLongValue(mHasGradeId, S_GRADE_ID, mGradeId);
			break;
		case REGISTER_TIME:
		case 13:
			setter.setLongValue(mHasRegisterTime, S_REGISTER_TIME, mRegisterTime);
			break;
		case END_TIME:
		case 14:
			setter.setLongValue(mHasEndTime, S_END_TIME, mEndTime);
			break;
		case PROVINCE:
		case 15:
			// The nested model is handed over as the same object this user holds, not as a copy.
			setter.setModelValue(S_PROVINCE, mProvince);
			break;
		case CITY:
		case 16:
			setter.setModelValue(S_CITY, mCity);
			break;
		case COUNTY:
		case 17:
			setter.setModelValue(S_COUNTY, mCounty);
			break;
		case SCHOOL:
		case 18:
			setter.setModelValue(S_SCHOOL, mSchool);
			break;
		case GRADE:
		case 19:
			setter.setModelValue(S_GRADE, mGrade);
			break;
		case TYPE:
		case 20:
			setter.setIntValue(mHasType, S_TYPE, mType);
			break;
		case SQL_TYPE:
		case 21:
			setter.setIntValue(mHasSqlType, S_SQL_TYPE, mSqlType);
			break;
		case REAL_NAME:
		case 22:
			setter.setStringValue(S_REAL_NAME, mRealName);
			break;
		case STATUS:
		case 23:
			setter.setIntValue(mHasStatus, S_STATUS, mStatus);
			break;
		case REGISTER_TYPE:
		case 24:
			setter.setIntValue(mHasRegisterType, S_REGISTER_TYPE, mRegisterType);
			break;
		case INVITE_CODE:
		case 25:
			setter.setStringValue(S_INVITE_CODE, mInviteCode);
			break;
		case DEVICE_TYPE:
		case 26:
			setter.setStringValue(S_DEVICE_TYPE, mDeviceType);
			break;
		case FRIEND_TYPE:
		case 27:
			setter.setIntValue(mHasFriendType, S_FRIEND_TYPE, mFriendType);
			break;
		default:
			// Unknown keys go to the base class, which handles any members it defines itself.
			super.onObtainField(property, setter);
			break;
		}
	}

	/**
	 * Returns true when this class stored the field, otherwise the base class's answer for keys it
	 * does not recognise.
	 */
	@Override
	protected boolean onAssignField(int property, IVFieldGetter getter) {
		// It starts as true so that every matched case reports success without setting it again;
		// only the default branch can change it.
		boolean dealt = true;
		switch (property) {
		case ID:
		case 0:
			// Assigning through setId raises the presence flag, so any value read from the getter,
			// including 0, makes the id present.
			setId(getter.getLongValue());
			break;
		case ACCOUNT:
		case 1:
			// A null read from the getter is stored as is, which leaves the account absent.
			setAccount(getter.getStringValue());
			break;
		case PASSWORD:
		case 2:
			setPassword(getter.getStringValue());
			break;
		case NICKNAME:
		case 3:
			setNickname(getter.getStringValue());
			break;
		case SCORE:
		case 4:
			setScore(getter.getIntValue());
			break;
		case MOBILE:
		case 5:
			setMobile(getter.getStringValue());
			break;
		case SEX:
		case 6:
			setSex(getter.getIntValue());
			break;
		case HEAD_PORTRAIT:
		case 7:
			setHeadPortrait(getter.getStringValue());
			break;
		case PROVINCE_ID:
		case 8:
			setProvinceId(getter.getLongValue());
			break;
		case CITY_ID:
		case 9:
			setCityId(getter.getLongValue());
			break;
		case COUNTY_ID:
		case 10:
			setCountyId(getter.getLongValue());
			break;
		case SCHOOL_ID:
		case 11:
			setSchoolId(getter.getLongValue());
			break;
		case GRADE_ID:
		case 12:
			setGradeId(getter.getLongValue());
			break;
		case REGISTER_TIME:
		case 13:
			setRegisterTime(getter.getLongValue());
			break;
		case END_TIME:
		case 14:
			setEndTime(getter.getLongValue());
			break;
		case PROVINCE:
		case 15:
			// The value is cast to the expected class, so a model of another type produces a
			// ClassCastException instead of being stored.
			setProvince((VZyProvince) getter.getModelValue());
			break;
		case CITY:
		case 16:
			setCity((VZyCity) getter.getModelValue());
			break;
		case COUNTY:
		case 17:
			setCounty((VZyCounty) getter.getModelValue());
			break;
		case SCHOOL:
		case 18:
			setSchool((VZySchool) getter.getModelValue());
			break;
		case GRADE:
		case 19:
			setGrade((VZyGrade) getter.getModelValue());
			break;
		case TYPE:
		case 20:
			setType(getter.getIntValue());
			break;
		case SQL_TYPE:
		case 21:
			setSqlType(getter.getIntValue());
			break;
		case REAL_NAME:
		case 22:
			setRealName(getter.getStringValue());
			break;
		case STATUS:
		case 23:
			setStatus(getter.getIntValue());
			break;
		case REGISTER_TYPE:
		case 24:
			setRegisterType(getter.getIntValue());
			break;
		case INVITE_CODE:
		case 25:
			setInviteCode(getter.getStringValue());
			break;
		case DEVICE_TYPE:
		case 26:
			setDeviceType(getter.getStringValue());
			break;
		case FRIEND_TYPE:
		case 27:
			setFriendType(getter.getIntValue());
			break;
		default:
			// The base class decides whether keys outside 0-27 and the hash constants were
			// handled, and its result is returned unchanged.
			dealt = super.onAssignField(property, getter);
			break;
		}
		return dealt;
	}

	/**
	 * Copies state into target only when target is a VZyUser; any other target receives just what
	 * super.convert does. The copy is shallow.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IVModel> T convert(T target) {
		if (target instanceof VZyUser) {
			VZyUser temp = (VZyUser) target;
			// Each value is written together with its presence flag, so the copy reports exactly
			// the same fields as present or absent as the source.
			temp.mId = mId;
			temp.mHasId = mHasId;
			temp.mAccount = mAccount;
			temp.mPassword = mPassword;
			temp.mNickname = mNickname;
			temp.mScore = mScore;
			temp.mHasScore = mHasScore;
			temp.mMobile = mMobile;
			temp.mSex = mSex;
			temp.mHasSex = mHasSex;
			temp.mHeadPortrait = mHeadPortrait;
			temp.mProvinceId = mProvinceId;
			temp.mHasProvinceId = mHasProvinceId;
			temp.mCityId = mCityId;
			temp.mHasCityId = mHasCityId;
			temp.mCountyId = mCountyId;
			temp.mHasCountyId = mHasCountyId;
			temp.mSchoolId = mSchoolId;
			temp.mHasSchoolId = mHasSchoolId;
			temp.mGradeId = mGradeId;
			temp.mHasGradeId = mHasGradeId;
			temp.mRegisterTime = mRegisterTime;
			temp.mHasRegisterTime = mHasRegisterTime;
			temp.mEndTime = mEndTime;
			temp.mHasEndTime = mHasEndTime;
			// These are reference assignments, so the source and the copy share the same nested
			// model objects afterwards, and a change to one is visible through the other.
			temp.mProvince = mProvince;
			temp.mCity = mCity;
			temp.mCounty = mCounty;
			temp.mSchool = mSchool;
			temp.mGrade = mGrade;
			temp.mType = mType;
			temp.mHasType = mHasType;
			temp.mSqlType = mSqlType;
			temp.mHasSqlType = mHasSqlType;
			temp.mRealName = mRealName;
			temp.mStatus = mStatus;
			temp.mHasStatus = mHasStatus;
			temp.mRegisterType = mRegisterType;
			temp.mHasRegisterType = mHasRegisterType;
			temp.mInviteCode = mInviteCode;
			temp.mDeviceType = mDeviceType;
			temp.mFriendType = mFriendType;
			temp.mHasFriendType = mHasFriendType;
		}
		// The base conversion runs for every target, after this class's fields have been copied.
		return super.convert(target);
	}

	@Override
	public int getMemberCount() {
		// The 28 added members match the field positions 0-27 used in onObtainField and
		// onAssignField.
		return super.getMemberCount() + 28;
	}
}
