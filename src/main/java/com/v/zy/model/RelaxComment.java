/*
 * Holds one comment record whose fields can each be present or absent, and moves them in and out
 * of the vwork model framework. Primitive fields carry a separate boolean presence flag that their
 * setter sets, while String and list fields count as absent when null. Every getter throws
 * VModelAccessException for an absent field, so callers check the matching has method first. The
 * framework reads fields through onObtainField and writes them through onAssignField, addressing
 * each field either by its int key constant or by its position 0 to 13. createModel supplies a
 * RelaxCommentReplyList for the nested reply field, and convert copies the whole state into
 * another RelaxComment.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxComment extends VBaseObjectModel {

    /**
     * Field names handed to the framework's field setter and to VModelAccessException; changing
     * one changes the name the field is reported under.
     */
    public static final String S_ID = "id";

    public static final String S_USER_ID = "user_id";

    public static final String S_BASE_ID = "base_id";

    public static final String S_CONTENT = "content";

    public static final String S_TIME = "time";

    public static final String S_REPORT_NUM = "report_num";

    public static final String S_REPORT_INFO = "report_info";

    public static final String S_STATUS = "status";

    public static final String S_PRAISE_NUM = "praise_num";

    public static final String S_PRAISE_FLAG = "praise_flag";

    public static final String S_SUBRELAXREPLYLIST = "subRelaxReplyList";

    public static final String S_NICKNAME = "nickname";

    public static final String S_HEAD_PORTRAIT = "head_portrait";

    public static final String S_REPLY_TOTAL = "reply_total";

    /**
     * Int keys that select a field in onObtainField, onAssignField and createModel, alongside the
     * positional keys 0 to 13. The keys this class shares with RelaxCommentReply have the same
     * values there. A new key must differ from every other case label, including 0 to 13, because
     * Java rejects duplicate case labels.
     */
    public static final int ID = 3355;

    public static final int USER_ID = -147132913;

    public static final int BASE_ID = -332616375;

    public static final int CONTENT = 951530617;

    public static final int TIME = 3560141;

    public static final int REPORT_NUM = 1931703803;

    public static final int REPORT_INFO = -246880039;

    public static final int STATUS = -892481550;

    public static final int PRAISE_NUM = -1084970429;

    public static final int PRAISE_FLAG = 725407823;

    public static final int SUBRELAXREPLYLIST = -1236317096;

    public static final int NICKNAME = 70690926;

    public static final int HEAD_PORTRAIT = -159007974;

    public static final int REPLY_TOTAL = 155580847;

    /**
     * Each long or int field is paired with a has flag because a primitive cannot be null. The
     * flag stays false until the setter runs, and setting 0 still marks the field present.
     */
    private long mId;
    private boolean mHasId;

    private long mUserId;
    private boolean mHasUserId;

    private long mBaseId;
    private boolean mHasBaseId;

    /**
     * Reference fields have no flag, so null means absent. Passing null to their setter makes the
     * field absent again, which no setter can do for a primitive field.
     */
    private String mContent;

    private String mTime;

    private int mReportNum;
    private boolean mHasReportNum;

    private String mReportInfo;

    private int mStatus;
    private boolean mHasStatus;

    private long mPraiseNum;
    private boolean mHasPraiseNum;

    private int mPraiseFlag;
    private boolean mHasPraiseFlag;

    /**
     * Held by reference; convert hands the same list object to the copy rather than a new one.
     */
    private RelaxCommentReplyList mSubRelaxReplyList;

    private String mNickname;

    private String mHeadPortrait;

    private long mReplyTotal;
    private boolean mHasReplyTotal;

    /**
     * Getters share one pattern: an absent field throws VModelAccessException naming it. A fresh
     * object throws from getId, while after setId(0) getId returns 0.
     */
    public long getId() {
        if (!mHasId)
            throw new VModelAccessException(this, S_ID);
        return mId;
    }

    public long getUserId() {
        if (!mHasUserId)
            throw new VModelAccessException(this, S_USER_ID);
        return mUserId;
    }

    public long getBaseId() {
        if (!mHasBaseId)
            throw new VModelAccessException(this, S_BASE_ID);
        return mBaseId;
    }

    public String getContent() {
        if (mContent == null)
            throw new VModelAccessException(this, S_CONTENT);
        return mContent;
    }

    public String getTime() {
        if (mTime == null)
            throw new VModelAccessException(this, S_TIME);
        return mTime;
    }

    public int getReportNum() {
        if (!mHasReportNum)
            throw new VModelAccessException(this, S_REPORT_NUM);
        return mReportNum;
    }

    public String getReportInfo() {
        if (mReportInfo == null)
            throw new VModelAccessException(this, S_REPORT_INFO);
        return mReportInfo;
    }

    public int getStatus() {
        if (!mHasStatus)
            throw new VModelAccessException(this, S_STATUS);
        return mStatus;
    }

    public long getPraiseNum() {
        if (!mHasPraiseNum)
            throw new VModelAccessException(this, S_PRAISE_NUM);
        return mPraiseNum;
    }

    public int getPraiseFlag() {
        if (!mHasPraiseFlag)
            throw new VModelAccessException(this, S_PRAISE_FLAG);
        return mPraiseFlag;
    }

    public RelaxCommentReplyList getSubRelaxReplyList() {
        if (mSubRelaxReplyList == null)
            throw new VModelAccessException(this, S_SUBRELAXREPLYLIST);
        return mSubRelaxReplyList;
    }

    public String getNickname() {
        if (mNickname == null)
            throw new VModelAccessException(this, S_NICKNAME);
        return mNickname;
    }

    public String getHeadPortrait() {
        if (mHeadPortrait == null)
            throw new VModelAccessException(this, S_HEAD_PORTRAIT);
        return mHeadPortrait;
    }

    public long getReplyTotal() {
        if (!mHasReplyTotal)
            throw new VModelAccessException(this, S_REPLY_TOTAL);
        return mReplyTotal;
    }

    /**
     * Setters store the value and mark it present with no range check, so negative ids or counts
     * are kept as given.
     */
    public void setId(long value) {
        mId = value;
        mHasId = true;
    }

    public void setUserId(long value) {
        mUserId = value;
        mHasUserId = true;
    }

    public void setBaseId(long value) {
        mBaseId = value;
        mHasBaseId = true;
    }

    /**
     * Accepts null, which clears the field: hasContent then returns false and getContent throws.
     */
    public void setContent(String value) {
        mContent = value;
    }

    public void setTime(String value) {
        mTime = value;
    }

    public void setReportNum(int value) {
        mReportNum = value;
        mHasReportNum = true;
    }

    public void setReportInfo(String value) {
        mReportInfo = value;
    }

    public void setStatus(int value) {
        mStatus = value;
        mHasStatus = true;
    }

    public void setPraiseNum(long value) {
        mPraiseNum = value;
        mHasPraiseNum = true;
    }

    public void setPraiseFlag(int value) {
        mPraiseFlag = value;
        mHasPraiseFlag = true;
    }

    public void setSubRelaxReplyList(RelaxCommentReplyList value) {
        mSubRelaxReplyList = value;
    }

    public void setNickname(String value) {
        mNickname = value;
    }

    public void setHeadPortrait(String value) {
        mHeadPortrait = value;
    }

    public void setReplyTotal(long value) {
        mReplyTotal = value;
        mHasReplyTotal = true;
    }

    /**
     * has methods never throw; they report the flag or a null test, and are how a caller tests a
     * field before its getter.
     */
    public boolean hasId() {
        return mHasId;
    }

    public boolean hasUserId() {
        return mHasUserId;
    }

    public boolean hasBaseId() {
        return mHasBaseId;
    }

    public boolean hasContent() {
        return mContent != null;
    }

    public boolean hasTime() {
        return mTime != null;
    }

    public boolean hasReportNum() {
        return mHasReportNum;
    }

    public boolean hasReportInfo() {
        return mReportInfo != null;
    }

    public boolean hasStatus() {
        return mHasStatus;
    }

    public boolean hasPraiseNum() {
        return mHasPraiseNum;
    }

    public boolean hasPraiseFlag() {
        return mHasPraiseFlag;
    }

    public boolean hasSubRelaxReplyList() {
        return mSubRelaxReplyList != null;
    }

    public boolean hasNickname() {
        return mNickname != null;
    }

    public boolean hasHeadPortrait() {
        return mHeadPortrait != null;
    }

    public boolean hasReplyTotal() {
        return mHasReplyTotal;
    }

    /**
     * Supplies the child model for the nested reply field. The SUBRELAXREPLYLIST key gets a new
     * RelaxCommentReplyList, and every other id, including the positional ones, is passed to the
     * base class.
     */
    @Override
    public IVModel createModel(boolean create, int id, boolean make) {
        IVModel md = null;
        switch (id) {
            case SUBRELAXREPLYLIST:
                md = new RelaxCommentReplyList();
                break;
            default:
                md = super.createModel(create, id, make);
        }
        return md;
    }

    /**
     * Pushes one field to the setter, chosen by key or by position; for example, id 5 and
     * REPORT_NUM both report mReportNum. Primitive fields pass their has flag alongside the value,
     * while reference fields pass the value itself, which is null when absent. Any other id goes
     * to the base class.
     */
    @Override
    protected void onObtainField(int id, IVFieldSetter fieldSetter) {
        switch (id) {
            case ID:
            case 0:
                fieldSetter.setLongValue(mHasId, S_ID, mId);
                break;
            case USER_ID:
            case 1:
                fieldSetter.setLongValue(mHasUserId, S_USER_ID, mUserId);
                break;
            case BASE_ID:
            case 2:
                fieldSetter.setLongValue(mHasBaseId, S_BASE_ID, mBaseId);
                break;
            case CONTENT:
            case 3:
                fieldSetter.setStringValue(S_CONTENT, mContent);
                break;
            case TIME:
            case 4:
                fieldSetter.setStringValue(S_TIME, mTime);
                break;
            case REPORT_NUM:
            case 5:
                fieldSetter.setIntValue(mHasReportNum, S_REPORT_NUM, mReportNum);
                break;
            case REPORT_INFO:
            case 6:
                fieldSetter.setStringValue(S_REPORT_INFO, mReportInfo);
                break;
            case STATUS:
            case 7:
                fieldSetter.setIntValue(mHasStatus, S_STATUS, mStatus);
                break;
            case PRAISE_NUM:
            case 8:
                fieldSetter.setLongValue(mHasPraiseNum, S_PRAISE_NUM, mPraiseNum);
                break;
            case PRAISE_FLAG:
            case 9:
                fieldSetter.setIntValue(mHasPraiseFlag, S_PRAISE_FLAG, mPraiseFlag);
                break;
            case SUBRELAXREPLYLIST:
            case 10:
                fieldSetter.setModelValue(S_SUBRELAXREPLYLIST, mSubRelaxReplyList);
                break;
            case NICKNAME:
            case 11:
                fieldSetter.setStringValue(S_NICKNAME, mNickname);
                break;
            case HEAD_PORTRAIT:
            case 12:
                fieldSetter.setStringValue(S_HEAD_PORTRAIT, mHeadPortrait);
                break;
            case REPLY_TOTAL:
            case 13:
                fieldSetter.setLongValue(mHasReplyTotal, S_REPLY_TOTAL, mReplyTotal);
                break;
            default:
                super.onObtainField(id, fieldSetter);
        }
    }

    /**
     * Reads one field from the getter and stores it through the normal setter, so primitive fields
     * become present. Returns true for the 14 fields handled here and otherwise whatever the base
     * class returns. The positions differ from RelaxCommentReply: content is 3 here but 2 there.
     */
    @Override
    protected boolean onAssignField(int id, IVFieldGetter fieldGetter) {
        boolean handled = true;
        switch (id) {
            case ID:
            case 0:
                setId(fieldGetter.getLongValue());
                break;
            case USER_ID:
            case 1:
                setUserId(fieldGetter.getLongValue());
                break;
            case BASE_ID:
            case 2:
                setBaseId(fieldGetter.getLongValue());
                break;
            case CONTENT:
            case 3:
                setContent(fieldGetter.getStringValue());
                break;
            case TIME:
            case 4:
                setTime(fieldGetter.getStringValue());
                break;
            case REPORT_NUM:
            case 5:
                setReportNum(fieldGetter.getIntValue());
                break;
            case REPORT_INFO:
            case 6:
                setReportInfo(fieldGetter.getStringValue());
                break;
            case STATUS:
            case 7:
                setStatus(fieldGetter.getIntValue());
                break;
            case PRAISE_NUM:
            case 8:
                setPraiseNum(fieldGetter.getLongValue());
                break;
            case PRAISE_FLAG:
            case 9:
                setPraiseFlag(fieldGetter.getIntValue());
                break;
            case SUBRELAXREPLYLIST:
            case 10:
                // The cast throws ClassCastException if the getter yields a model of another type.
                setSubRelaxReplyList((RelaxCommentReplyList) fieldGetter.getModelValue());
                break;
            case NICKNAME:
            case 11:
                setNickname(fieldGetter.getStringValue());
                break;
            case HEAD_PORTRAIT:
            case 12:
                setHeadPortrait(fieldGetter.getStringValue());
                break;
            case REPLY_TOTAL:
            case 13:
                setReplyTotal(fieldGetter.getLongValue());
                break;
            default:
                handled = super.onAssignField(id, fieldGetter);
        }
        return handled;
    }

    /**
     * Copies every field and flag straight into the target when it is a RelaxComment, bypassing
     * the setters so absent fields stay absent. It then hands the target to the base class and
     * returns its result. A target of another type goes only to the base class.
     */
    @Override
    public <T extends IVModel> T convert(T md) {
        if (md instanceof RelaxComment) {
            RelaxComment inst = (RelaxComment) md;
            inst.mId = mId;
            inst.mHasId = mHasId;
            inst.mUserId = mUserId;
            inst.mHasUserId = mHasUserId;
            inst.mBaseId = mBaseId;
            inst.mHasBaseId = mHasBaseId;
            inst.mContent = mContent;
            inst.mTime = mTime;
            inst.mReportNum = mReportNum;
            inst.mHasReportNum = mHasReportNum;
            inst.mReportInfo = mReportInfo;
            inst.mStatus = mStatus;
            inst.mHasStatus = mHasStatus;
            inst.mPraiseNum = mPraiseNum;
            inst.mHasPraiseNum = mHasPraiseNum;
            inst.mPraiseFlag = mPraiseFlag;
            inst.mHasPraiseFlag = mHasPraiseFlag;
            // Reference copy: both objects share one reply list afterwards, so a change made
            // through one shows in the other.
            inst.mSubRelaxReplyList = mSubRelaxReplyList;
            inst.mNickname = mNickname;
            inst.mHeadPortrait = mHeadPortrait;
            inst.mReplyTotal = mReplyTotal;
            inst.mHasReplyTotal = mHasReplyTotal;
        }
        return super.convert(md);
    }

    /**
     * Two comments are equal when their ids are equal, whatever their other fields hold. Calling
     * getId throws if either side has no id, so a comment without an id cannot be compared.
     * hashCode is overridden below to match.
     */
    @Override
    public boolean equals(Object obj) {
        boolean eq = false;
        if (obj != null) {
            // Exact class comparison, so a subclass instance never equals a RelaxComment with the
            // same id.
            if (this.getClass() == obj.getClass()) {
                RelaxComment o = (RelaxComment) obj;
                eq = this.getId() == o.getId();
            }
        }
        return eq;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, so id 5 hashes to 5
        // and id -1 hashes to 0. Equal ids always give equal hashes. Without an id, the base class
        // hash is used.
        return mHasId ? (int) (mId ^ (mId >>> 32)) : super.hashCode();
    }

    /**
     * The 14 matches the positions 0 to 13 in both switches. A new field needs this raised, plus
     * new cases in onObtainField and onAssignField.
     */
    @Override
    public int getMemberCount() {
        return super.getMemberCount() + 14;
    }

}
