/*
 * Holds one record of 27 item attributes and lets a generic model layer read and write them by
 * number. Each attribute has a getter that throws VModelAccessException when the value is absent,
 * a setter, and a has-check. onObtainField pushes one value into an IVFieldSetter, and
 * onAssignField pulls one value from an IVFieldGetter into the matching setter. Both accept either
 * a position from 0 to 26 or a named int constant, and pass any other id to VBaseObjectModel.
 * convert copies every attribute onto another BCItemAtb before handing off to the base class, and
 * getMemberCount reports the 27 attributes on top of the base count.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class BCItemAtb extends VBaseObjectModel{
	/**
	 * These keys are the names handed to the field setter in onObtainField and to
	 * VModelAccessException in the getters. Renaming one changes the name that callers see for
	 * that attribute.
	 */
	public static final String S_ID = "id";
	public static final String S_OPEN_IID = "open_iid";
	public static final String S_SELLER_ID = "seller_id";
	public static final String S_NICK = "nick";
	public static final String S_TITLE= "title";
	public static final String S_PRICE = "price";
	public static final String S_ITEM_LOCATION = "item_location";
	public static final String S_SELLER_CREDIT_SCORE = "seller_credit_score";
	public static final String S_PIC_URL = "pic_url";
	public static final String S_COUPON_RATE = "coupon_rate";
	public static final String S_COUPON_START_TIME = "coupon_start_time";
	public static final String S_COUPON_END_TIME = "coupon_end_time";
	public static final String S_COUPON_PRICE = "coupon_price";
	public static final String S_COMMISSION_RATE = "commission_rate";
	public static final String S_COMMISSION = "commission";
	public static final String S_COMMISSION_NUM = "commission_num";
	public static final String S_COMMISSION_VOLUME = "commission_volume";
	public static final String S_VOLUME = "volume";
	public static final String S_SHOP_TYPE = "shop_type";
	public static final String S_POST_FLAG = "post_flag";
	public static final String S_PROMOTION_PRICE = "promotion_price";
	public static final String S_IS_SHELVES = "is_shelves";
	public static final String S_CID = "cid";
	public static final String S_SID = "sid";
	public static final String S_CREAT_TIME = "creat_time";
	public static final String S_SHELVES_TIME = "shelves_time";
	public static final String S_UPDATE_TIME = "update_time";
	
	/**
	 * These ids are used as case labels next to the positions 0 to 26 in both switches. Java
	 * rejects duplicate case labels at compile time, so a new constant must differ from every
	 * other constant and from every position in use.
	 */
	public static final int ID = 3355;
	public static final int OPEN_IID = -504318001;
	public static final int SELLER_ID = -1513783845;
	public static final int NICK = 3381091;
	public static final int TITLE = 110371416;
	public static final int PRICE = 106934601;
	public static final int ITEM_LOCATION = -2005853343;
	public static final int SELLER_CREDIT_SCORE = 2093805196;
	public static final int PIC_URL = -578367174;
	public static final int COUPON_RATE = 1728861529;
	public static final int COUPON_START_TIME = 2122235459;
	public static final int COUPON_END_TIME = 26605482;
	public static final int COUPON_PRICE = 2053748720;
	public static final int COMMISSION_RATE = 961471412;
	public static final int COMMISSION = 1018264811;
	public static final int COMMISSION_NUM = 1555032626;
	public static final int COMMISSION_VOLUME = 683284718;
	public static final int VOLUME = -810883302;
	public static final int SHOP_TYPE = -2103716125;
	public static final int POST_FLAG = 2002551723;
	public static final int PROMOTION_PRICE = 348375725;
	public static final int IS_SHELVES = -736907693;
	public static final int CID = 98494;
	public static final int SID = 113870;
	public static final int CREAT_TIME = 1364625603;
	public static final int SHELVES_TIME = 1776076868;
	public static final int UPDATE_TIME = -573446013;
	
     /**
      * Primitive attributes pair a value with an mHas flag, because a long, int, double or boolean
      * has no null to mark "unset". The flag starts false and only the matching setter,
      * onAssignField (through that setter) or convert sets it, so no method here can clear it
      * again.
      */
     private boolean mHasId;
     private long mId;
     /**
      * String attributes need no flag: null means absent. Passing null to a setter therefore
      * removes the value.
      */
     private String mOpenIid;
     private boolean mHasSellerId;
     private long mSellerId;
     private String mNick;
     private String mTitle;
     private boolean mHasPrice;
     private double mPrice;
     private String mItemLocation;
     private boolean mHasSellerCreditScore;
     private int mSellerCreditScore;
     private String mPicUrl;
     /**
      * Coupon rate, coupon times, commission number, shop type, post flag and the three time
      * fields are kept as raw text. Nothing here parses or checks their format.
      */
     private String mCouponRate;
     private String mCouponStartTime;
     private String mCouponEndTime;
     private boolean mHasCouponPrice;
     private double mCouponPrice;
     private boolean mHasCommissionRate;
     private double mCommissionRate;
     private boolean mHasCommission;
     private double mCommission;
     private String mCommissionNum;
     private boolean mHasCommissionVolume;
     private double mCommissionVolume;
     private boolean mHasVolume;
     private int mVolume;
     private String mShopType;
     private String mPostFlag;
     private boolean mHasPromotionPrice;
     private double mPromotionPrice;
     private boolean mHasIsShelves;
     private boolean mIsShelves;
     private boolean mHasCid;
     private long mCid;
     private boolean mHasSid;
     private long mSid;
     private String mCreatTime;
     private String mShelvesTime;
     private String mUpdateTime;
     
	/**
	 * Throws rather than returning the default 0 when setId was never called, so a caller cannot
	 * mistake an unset id for id 0. Call hasId first to avoid the exception.
	 */
	public long getId()
	{
		if(!mHasId)
			throw new VModelAccessException(this, S_ID);
		
		return mId;
	}
	
	/**
	 * For String attributes, absence is tested by null, so this getter throws both before any set
	 * and after setOpenIid(null).
	 */
	public String getOpenIid()
	{
		if(mOpenIid == null)
			throw new VModelAccessException(this, S_OPEN_IID);
		
		return mOpenIid;
	}
	
	public long getSellerId()
	{
		if(!mHasSellerId)
			throw new VModelAccessException(this, S_SELLER_ID);
		
		return mSellerId;
	}
	
	public String getNick()
	{
		if(mNick == null)
			throw new VModelAccessException(this, S_NICK);
		
		return mNick;
	}
	
	public String getTitle()
	{
		if(mTitle == null)
			throw new VModelAccessException(this, S_TITLE);
		
		return mTitle;
	}
	
	public double getPrice()
	{
		if(!mHasPrice)
			throw new VModelAccessException(this, S_PRICE);
		
		return mPrice;
	}
	
	public String getItemLocation()
	{
		if(mItemLocation == null)
			throw new VModelAccessException(this, S_ITEM_LOCATION);
		
		return mItemLocation;
	}
	
	/**
	 * Like the other primitive getters, this throws until a value has been set. After
	 * setSellerCreditScore(0), however, it returns 0 normally.
	 */
	public int getSellerCreditScore()
	{
		if(!mHasSellerCreditScore)
			throw new VModelAccessException(this, S_SELLER_CREDIT_SCORE);
		
		return mSellerCreditScore;
	}
	
	public String getPicUrl()
	{
		if(mPicUrl == null)
			throw new VModelAccessException(this, S_PIC_URL);
		
		return mPicUrl;
	}
	
	public String getCouponRate()
	{
		if(mCouponRate== null)
			throw new VModelAccessException(this, S_COUPON_RATE);
		
		return mCouponRate;
	}
	
	public String getCouponStartTime()
	{
		if(mCouponStartTime == null)
			throw new VModelAccessException(this, S_COUPON_START_TIME);
		
		return mCouponStartTime;
	}
	
	public String getCouponEndTime()
	{
		if(mCouponEndTime == null)
			throw new VModelAccessException(this, S_COUPON_END_TIME);
		
		return mCouponEndTime;
	}
	
	public double getCouponPrice()
	{
		if(!mHasCouponPrice)
			throw new VModelAccessException(this, S_COUPON_PRICE);
		
		return mCouponPrice;
	}
	
	public double getCommissionRate()
	{
		if(!mHasCommissionRate)
			throw new VModelAccessException(this, S_COMMISSION_RATE);
		
		return mCommissionRate;
	}
	
	public double getCommission()
	{
		if(!mHasCommission)
			throw new VModelAccessException(this, S_COMMISSION);
		
		return mCommission;
	}
	
	public String getCommissionNum()
	{
		if(mCommissionNum == null)
			throw new VModelAccessException(this, S_COMMISSION_NUM);
		
		return mCommissionNum;
	}
	
	public double getCommissionVolume()
	{
		if(!mHasCommissionVolume)
			throw new VModelAccessException(this, S_COMMISSION_VOLUME);
		
		return mCommissionVolume;
	}
	
	public int getVolume()
	{
		if(!mHasVolume)
			throw new VModelAccessException(this, S_VOLUME);
		
		return mVolume;
	}
	
	public String getShopType()
	{
		if(mShopType == null)
			throw new VModelAccessException(this, S_SHOP_TYPE);
		
		return mShopType;
	}
	
	public String getPostFlag()
	{
		if(mPostFlag == null)
			throw new VModelAccessException(this, S_POST_FLAG);
		
		return mPostFlag;
	}
	
	public double getPromotionPrice()
	{
		if(!mHasPromotionPrice)
			throw new VModelAccessException(this, S_PROMOTION_PRICE);
		
		return mPromotionPrice;
	}
	
	/**
	 * Returns the stored flag only after setIsShelves has run; before that the field's false would
	 * be ambiguous, so the getter throws instead.
	 */
	public boolean getIsShelves()
	{
		if(!mHasIsShelves)
			throw new VModelAccessException(this, S_IS_SHELVES);
		
		return mIsShelves;
	}
	
	public long getCid()
	{
		if(!mHasCid)
			throw new VModelAccessException(this, S_CID);
		
		return mCid;
	}
	
	public long getSid()
	{
		if(!mHasSid)
			throw new VModelAccessException(this, S_SID);
		
		return mSid;
	}
	
	public String getCreatTime()
	{
		if(mCreatTime == null)
			throw new VModelAccessException(this, S_CREAT_TIME);
		
		return mCreatTime;
	}
	
	public String getShelvesTime()
	{
		if(mShelvesTime == null)
			throw new VModelAccessException(this, S_SHELVES_TIME);
		
		return mShelvesTime;
	}
	
	public String getUpdateTime()
	{
		if(mUpdateTime == null)
			throw new VModelAccessException(this, S_UPDATE_TIME);
		
		return mUpdateTime;
	}
	
	/**
	 * Sets the value and then the presence flag. Every primitive setter follows this pattern, and
	 * it is what makes getId and hasId succeed afterwards.
	 */
	public void setId(long pId)
	{
		mId = pId;
		mHasId = true;
	}
	
	/**
	 * Stores the reference as given, so null marks the attribute absent. For example,
	 * setOpenIid(null) makes hasOpenIid return false and getOpenIid throw.
	 */
	public void setOpenIid(String pOpenIid)
	{
		mOpenIid = pOpenIid;
	}
	
	public void setSellerId(long pSellerId)
	{
		mSellerId = pSellerId;
		mHasSellerId = true;
	}
	
	public void setNick(String pNick)
	{
		mNick = pNick;
	}
	
	public void setTitle(String pTitle)
	{
		mTitle = pTitle;
	}
	
	public void setPrice(double pPrice)
	{
		mPrice = pPrice;
		mHasPrice = true;
	}
	
	public void setItemLocation(String pItemLocation)
	{
		mItemLocation = pItemLocation;
	}
	
	public void setSellerCreditScore(int pSellerCreditScore)
	{
		mSellerCreditScore = pSellerCreditScore;
		mHasSellerCreditScore = true;
	}
	
	public void setPicUrl(String pPicUrl)
	{
		mPicUrl = pPicUrl;
	}
	
	public void setCouponRate(String pCouponRate)
	{
		mCouponRate = pCouponRate;
	}
	
	public void setCouponStartTime(String pCouponStartTime)
	{
		mCouponStartTime = pCouponStartTime;
	}
	
	public void setCouponEndTime(String pCouponEndTime)
	{
		mCouponEndTime = pCouponEndTime;
	}
	
	public void setCouponPrice(double pCouponPrice)
	{
		mCouponPrice = pCouponPrice;
		mHasCouponPrice = true;
	}
	
	public void setCommissionRate(double pCommissionRate)
	{
		mCommissionRate = pCommissionRate;
		mHasCommissionRate = true;
	}
	
	public void setCommission(double pCommission)
	{
		mCommission = pCommission;
		mHasCommission = true;
	}
	
	public void setCommissionNum(String pCommissionNum)
	{
		mCommissionNum = pCommissionNum;
	}
	
	public void setCommissionVolume(double pCommissionVolume)
	{
		mCommissionVolume = pCommissionVolume;
		mHasCommissionVolume = true;
	}
	
	public void setVolume(int pVolume)
	{
		mVolume = pVolume;
		mHasVolume = true;
	}
	
	public void setShopType(String pShopType)
	{
		mShopType = pShopType;
	}
	
	public void setPostFlag(String pPostFlag)
	{
		mPostFlag = pPostFlag;
	}
	
	public void setPromotionPrice(double pPromotionPrice)
	{
		mPromotionPrice = pPromotionPrice;
		mHasPromotionPrice = true;
	}
	
	public void setIsShelves(boolean pIsShelves)
	{
		mIsShelves = pIsShelves;
		mHasIsShelves = true;
	}
	
	public void setCid(long pCid)
	{
		mCid = pCid;
		mHasCid = true;
	}
	
	public void setSid(long pSid)
	{
		mSid = pSid;
		mHasSid = true;
	}
	
	public void setCreatTime(String pCreatTime)
	{
		mCreatTime = pCreatTime;
	}
	
	public void setShelvesTime(String pShelvesTime)
	{
		mShelvesTime = pShelvesTime;
	}
	
	public void setUpdateTime(String pUpdateTime)
	{
		mUpdateTime = pUpdateTime;
	}
	
	/**
	 * Primitive has-checks return the flag, while String ones test for null. Either way, a true
	 * result means the matching getter will not throw.
	 */
	public boolean hasId() {
		return mHasId;
	}
	
	public boolean hasOpenIid() {
		return mOpenIid != null;
	}
	
	public boolean hasSellerId() {
		return mHasSellerId;
	}
	
	public boolean hasNick() {
		return mNick != null;
	}
	
	public boolean hasTitle() {
		return mTitle != null;
	}
	
	public boolean hasPrice() {
		return mHasPrice;
	}
	
	public boolean hasItemLocation() {
		return mItemLocation != null;
	}
	
	public boolean hasSellerCreditScore() {
		return mHasSellerCreditScore;
	}
	
	public boolean hasPicUrl() {
		return mPicUrl != null;
	}
	
	public boolean hasCouponRate() {
		return mCouponRate != null;
	}
	
	public boolean hasCouponStartTime() {
		return mCouponStartTime != null;
	}
	
	public boolean hasCouponEndTime() {
		return mCouponEndTime != null;
	}
	
	public boolean hasCouponPrice() {
		return mHasCouponPrice;
	}
	
	public boolean hasCommissionRate() {
		return mHasCommissionRate;
	}
	
	public boolean hasCommission() {
		return mHasCommission;
	}
	
	public boolean hasCommissionNum() {
		return mCommissionNum != null;
	}
	
	public boolean hasCommissionVolume() {
		return mHasCommissionVolume;
	}
	
	public boolean hasVolume() {
		return mHasVolume;
	}
	
	public boolean hasShopType() {
		return mShopType != null;
	}
	
	public boolean hasPostFlag() {
		return mPostFlag != null;
	}
	
	public boolean hasPromotionPrice() {
		return mHasPromotionPrice;
	}
	
	public boolean hasIsShelves() {
		return mHasIsShelves;
	}
	
	public boolean hasCid() {
		return mHasCid;
	}
	
	public boolean hasSid() {
		return mHasSid;
	}
	
	public boolean hasCreatTime() {
		return mCreatTime != null;
	}
	
	public boolean hasShelvesTime() {
		return mShelvesTime != null;
	}
	
	public boolean hasUpdateTime() {
		return mUpdateTime != null;
	}
	
	// Fields are addressed either by their position (0..26) or by their name hash.
	@Override
	protected void onObtainField(int pFieldId, IVFieldSetter pFieldSetter) {
		// Each attribute answers to two labels: its position, used when walking fields by index up
		// to getMemberCount, and its named id constant. For example, both 5 and PRICE reach the
		// price branch.
		switch(pFieldId)
		{
		
		// Primitive attributes pass their presence flag along with the value, so the setter can
		// tell an unset id from id 0. String attributes pass only the value, which may be null.
		case 0:
		case ID:
			pFieldSetter.setLongValue(mHasId, S_ID, mId);
			break;
		case 1:
		case OPEN_IID:
			pFieldSetter.setStringValue(S_OPEN_IID, mOpenIid);
			break;
		case 2:
		case SELLER_ID:
			pFieldSetter.setLongValue(mHasSellerId, S_SELLER_ID, mSellerId);
			break;
		case 3:
		case NICK:
			pFieldSetter.setStringValue(S_NICK, mNick);
			break;
		case 4:
		case TITLE:
			pFieldSetter.setStringValue(S_TITLE, mTitle);
			break;	
		case 5:
		case PRICE:
			pFieldSetter.setDoubleValue(mHasPrice, S_PRICE, mPrice);
			break;
		case 6:
		case ITEM_LOCATION:
			pFieldSetter.setStringValue(S_ITEM_LOCATION, mItemLocation);
			break;
		case 7:
		case SELLER_CREDIT_SCORE:
			// Seller credit score and volume go through the int variant. Id, seller id, cid and
			// sid use the long variant, and the prices, coupon price and commissions use the
			// double variant.
			pFieldSetter.setIntValue(mHasSellerCreditScore, S_SELLER_CREDIT_SCORE, mSellerCreditScore);
			break;
		case 8:
		case PIC_URL:
			pFieldSetter.setStringValue(S_PIC_URL, mPicUrl);
			break;
		case 9:
		case COUPON_RATE:
			pFieldSetter.setStringValue(S_COUPON_RATE, mCouponRate);
			break;
		case 10:
		case COUPON_START_TIME:
			pFieldSetter.setStringValue(S_COUPON_START_TIME, mCouponStartTime);
			break;
		case 11:
		case COUPON_END_TIME:
			pFieldSetter.setStringValue(S_COUPON_END_TIME, mCouponEndTime);
			break;
		case 12:
		case COUPON_PRICE:
			pFieldSetter.setDoubleValue(mHasCouponPrice, S_COUPON_PRICE, mCouponPrice);
			break;
		case 13:
		case COMMISSION_RATE:
			pFieldSetter.setDoubleValue(mHasCommissionRate, S_COMMISSION_RATE, mCommissionRate);
			break;	
		case 14:
		case COMMISSION:
			pFieldSetter.setDoubleValue(mHasCommission, S_COMMISSION, mCommission);
			break;
		case 15:
		case COMMISSION_NUM:
			pFieldSetter.setStringValue(S_COMMISSION_NUM, mCommissionNum);
			break;
		case 16:
		case COMMISSION_VOLUME:
			pFieldSetter.setDoubleValue(mHasCommissionVolume, S_COMMISSION_VOLUME, mCommissionVolume);
			break;
		case 17:
		case VOLUME:
			pFieldSetter.setIntValue(mHasVolume, S_VOLUME, mVolume);
			break;
		case 18:
		case SHOP_TYPE:
			pFieldSetter.setStringValue(S_SHOP_TYPE, mShopType);
			break;
		case 19:
		case POST_FLAG:
			pFieldSetter.setStringValue(S_POST_FLAG, mPostFlag);
			break;
		case 20:
		case PROMOTION_PRICE:
			pFieldSetter.setDoubleValue(mHasPromotionPrice, S_PROMOTION_PRICE, mPromotionPrice);
			break;
		case 21:
		case IS_SHELVES:
			pFieldSetter.setBooleanValue(mHasIsShelves, S_IS_SHELVES, mIsShelves);
			break;
		case 22:
		case CID:
			pFieldSetter.setLongValue(mHasCid, S_CID, mCid);
			break;
		case 23:
		case SID:
			pFieldSetter.setLongValue(mHasSid, S_SID, mSid);
			break;
		case 24:
		case CREAT_TIME:
			pFieldSetter.setStringValue(S_CREAT_TIME, mCreatTime);
			break;
		case 25:
		case SHELVES_TIME:
			pFieldSetter.setStringValue(S_SHELVES_TIME, mShelvesTime);
			break;
		case 26:
		case UPDATE_TIME:
			pFieldSetter.setStringValue(S_UPDATE_TIME, mUpdateTime);
			break;
		// Ids that match no attribute here go to VBaseObjectModel, so attributes of the base class
		// stay reachable through the same entry point.
		default:
			super.onObtainField(pFieldId, pFieldSetter);
		}
		
	}
	
	@Override
	protected boolean onAssignField(int pFieldId, IVFieldGetter pFieldGetter) {
		// Starts as true because every explicit case below handles its id. Only the default branch
		// replaces it with the base class's answer.
		boolean handled = true;
		
		switch(pFieldId)
		{
		
		case 0:
		case ID:
			// Goes through setId rather than writing mId directly, so mHasId is raised too.
			// Reading a field from the getter therefore makes hasId true.
			setId(pFieldGetter.getLongValue());
			break;
		case 1:
		case OPEN_IID:
			setOpenIid(pFieldGetter.getStringValue());
			break;
		case 2:
		case SELLER_ID:
			setSellerId(pFieldGetter.getLongValue());
			break;
		case 3:
		case NICK:
			setNick(pFieldGetter.getStringValue());
			break;
		case 4:
		case TITLE:
			setTitle(pFieldGetter.getStringValue());	
			break;
		case 5:
		case PRICE:
			setPrice(pFieldGetter.getDoubleValue());
			break;
		case 6:
		case ITEM_LOCATION:
			setItemLocation(pFieldGetter.getStringValue());
			break;
		case 7:
		case SELLER_CREDIT_SCORE:
			// The getter call must match the attribute's stored type: int here, long for the ids,
			// double for prices and commissions, boolean for is_shelves, and String for the rest.
			// A mismatch would read the value through the wrong accessor.
			setSellerCreditScore(pFieldGetter.getIntValue());
			break;
		case 8:
		case PIC_URL:
			setPicUrl(pFieldGetter.getStringValue());
			break;
		case 9:
		case COUPON_RATE:
			setCouponRate(pFieldGetter.getStringValue());
			break;
		case 10:
		case COUPON_START_TIME:
			setCouponStartTime(pFieldGetter.getStringValue());
			break;
		case 11:
		case COUPON_END_TIME:
			setCouponEndTime(pFieldGetter.getStringValue());
			break;
		case 12:
		case COUPON_PRICE:
			setCouponPrice(pFieldGetter.getDoubleValue());
			break;
		case 13:
		case COMMISSION_RATE:
			setCommissionRate(pFieldGetter.getDoubleValue());
			break;	
		case 14:
		case COMMISSION:
			setCommission(pFieldGetter.getDoubleValue());
			break;
		case 15:
		case COMMISSION_NUM:
			setCommissionNum(pFieldGetter.getStringValue());
			break;
		case 16:
		case COMMISSION_VOLUME:
			setCommissionVolume(pFieldGetter.getDoubleValue());
			break;
		case 17:
		case VOLUME:
			setVolume(pFieldGetter.getIntValue());
			break;
		case 18:
		case SHOP_TYPE:
			setShopType(pFieldGetter.getStringValue());
			break;
		case 19:
		case POST_FLAG:
			setPostFlag(pFieldGetter.getStringValue());
			break;
		case 20:
		case PROMOTION_PRICE:
			setPromotionPrice(pFieldGetter.getDoubleValue());
			break;
		case 21:
		case IS_SHELVES:
			// The only boolean attribute. After this assignment, getIsShelves returns the value
			// read instead of throwing.
			setIsShelves(pFieldGetter.getBooleanValue());
			break;
		case 22:
		case CID:
			setCid(pFieldGetter.getLongValue());
			break;
		case 23:
		case SID:
			setSid(pFieldGetter.getLongValue());
			break;
		case 24:
		case CREAT_TIME:
			setCreatTime(pFieldGetter.getStringValue());
			break;
		case 25:
		case SHELVES_TIME:
			setShelvesTime(pFieldGetter.getStringValue());
			break;
		case 26:
		case UPDATE_TIME:
			setUpdateTime(pFieldGetter.getStringValue());
			break;
		// Unknown ids are left to the base class. Its result says whether any level of the model
		// recognised the id.
		default:
			handled = super.onAssignField(pFieldId, pFieldGetter);
		}
		
		// Returns true for all 27 attributes of this class. For any other id, it returns whatever
		// the base class returned.
		return handled;
	}
	
	@Override
	public <T extends IVModel> T convert(T pTarget)
	{
		// Copying happens only when the target is a BCItemAtb. For any other target, only the
		// base-class convert acts on it.
		if(pTarget instanceof BCItemAtb)
		{
			BCItemAtb target = (BCItemAtb)pTarget;
			
			// Values and presence flags are copied together, so the target reports the same
			// has-state as the source. Copying a value without its flag would leave its getter
			// throwing on the target.
			target.mId = mId;
			target.mHasId = mHasId;
			// String fields copy the reference, so null (absent) carries over as absent on the
			// target.
			target.mOpenIid = mOpenIid;
			target.mSellerId = mSellerId;
			target.mHasSellerId = mHasSellerId;
			target.mNick = mNick;
			target.mTitle = mTitle;
			target.mPrice = mPrice;
			target.mHasPrice = mHasPrice;
			target.mItemLocation = mItemLocation;
			target.mSellerCreditScore = mSellerCreditScore;
			target.mHasSellerCreditScore = mHasSellerCreditScore;
			target.mPicUrl = mPicUrl;
			target.mCouponRate = mCouponRate;
			target.mCouponStartTime = mCouponStartTime;
			target.mCouponEndTime = mCouponEndTime;
			target.mCouponPrice = mCouponPrice;
			target.mHasCouponPrice = mHasCouponPrice;
			target.mCommissionRate = mCommissionRate;
			target.mHasCommissionRate = mHasCommissionRate;
			target.mCommission = mCommission;
			target.mHasCommission = mHasCommission;
			target.mCommissionNum = mCommissionNum;
			target.mCommissionVolume = mCommissionVolume;
			target.mHasCommissionVolume = mHasCommissionVolume;
			target.mVolume = mVolume;
			target.mHasVolume = mHasVolume;
			target.mShopType = mShopType;
			target.mPostFlag = mPostFlag;
			target.mPromotionPrice = mPromotionPrice;
			target.mHasPromotionPrice = mHasPromotionPrice;
			target.mIsShelves = mIsShelves;
			target.mHasIsShelves = mHasIsShelves;
			target.mCid = mCid;
			target.mHasCid = mHasCid;
			target.mSid = mSid;
			target.mHasSid = mHasSid;
			// The last three assignments bring the copy to all 27 attributes. An attribute added
			// to the class must also get a line in this block, or convert will leave it unchanged
			// on the target.
			target.mCreatTime = mCreatTime;
			target.mShelvesTime = mShelvesTime;
			target.mUpdateTime = mUpdateTime;
			
		}
		
		// Runs after this class's fields are copied. Its result is what the caller receives.
		return super.convert(pTarget);
	}
	
	@Override
	public int getMemberCount() { 
		// Adds one member for each position 0 to 26 in the switches. For example, if the base
		// reports 3, this returns 30; adding an attribute requires raising 27 in step with the new
		// case labels.
		return super.getMemberCount() + 27;
	}
}
