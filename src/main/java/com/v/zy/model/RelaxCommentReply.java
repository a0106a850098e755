/*
 * Holds one reply record, using the same present-or-absent field scheme as RelaxComment and the
 * same exchange through onObtainField and onAssignField by int key or position 0 to 13. Long and
 * int fields carry boolean has flags, String fields count as absent when null, and each getter
 * throws VModelAccessException for an absent field. The field order differs from RelaxComment, so
 * the same position picks different fields in the two classes. convert copies the full state into
 * another RelaxCommentReply before delegating to the base class.
 */
package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class RelaxCommentReply extends VBaseObjectModel {
    /**
     * Names handed to the field setter. Most getters and onObtainField repeat them as string
     * literals, so renaming one here means changing those literals too.
     */
    public static final String S_ID = "id";
    public static final String S_USER_ID = "user_id";
    public static final String S_CONTENT = "content";
    public static final String S_TIME = "time";
    public static final String S_COMMENT_ID = "comment_id";
    public static final String S_REPLY_PARENT_ID = "reply_parent_id";
    public static final String S_REPLY_USER_ID = "reply_user_id";
    public static final String S_REPLY_USER_NAME = "reply_user_name";
    public static final String S_REPORT_NUM = "report_num";
    public static final String S_REPORT_INFO = "report_info";
    public static final String S_STATUS = "status";
    public static final String S_NICKNAME = "nickname";
    public static final String S_HEAD_PORTRAIT = "head_portrait";
    public static final String S_BASE_ID = "base_id";
    /**
     * Keys shared with RelaxComment, such as ID and CONTENT, have the same values in both classes.
     * Each key must also differ from 0 to 13 and from every other label, because Java rejects
     * duplicate case labels.
     */
    public static final int ID = 3355;
    public static final int USER_ID = -147132913;
    public static final int CONTENT = 951530617;
    public static final int TIME = 3560141;
    public static final int COMMENT_ID = 899150587;
    public static final int REPLY_PARENT_ID = 993698235;
    public static final int REPLY_USER_ID = 178003386;
    public static final int REPLY_USER_NAME = -737288342;
    public static final int REPORT_NUM = 1931703803;
    public static final int REPORT_INFO = -246880039;
    public static final int STATUS = -892481550;
    public static final int NICKNAME = 70690926;
    public static final int HEAD_PORTRAIT = -159007974;
    public static final int BASE_ID = -332616375;

    /**
     * Long and int fields pair with has flags because a primitive cannot be null. Only the setter
     * sets a flag, so a stored 0 still reads as present.
     */
    private long mId;
    private boolean mHasId;
    private long mUserId;
    private boolean mHasUserId;
    /**
     * Strings have no flag: null means absent, and calling a setter with null clears the field.
     */
    private String mContent;
    private String mTime;
    private long mCommentId;
    private boolean mHasCommentId;
    private long mReplyParentId;
    private boolean mHasReplyParentId;
    private long mReplyUserId;
    private boolean mHasReplyUserId;
    private String mReplyUserName;
    private int mReportNum;
    private boolean mHasReportNum;
    private String mReportInfo;
    private int mStatus;
    private boolean mHasStatus;
    private String mNickname;
    private String mHeadPortrait;
    private long mBaseId;

    private boolean mHasBaseId;

    /**
     * Each getter throws VModelAccessException naming the field when it is absent, so callers test
     * the has method first. For example, after setCommentId(0), getCommentId returns 0 rather than
     * throwing.
     */
    public long getId() {
        if (!this.mHasId) {
            throw new VModelAccessException(this, "id");
        } else {
            return this.mId;
        }
    }

    public long getUserId() {
        if (!this.mHasUserId) {
            throw new VModelAccessException(this, "user_id");
        } else {
            return this.mUserId;
        }
    }

    public String getContent() {
        if (this.mContent == null) {
            throw new VModelAccessException(this, "content");
        } else {
            return this.mContent;
        }
    }

    public String getTime() {
        if (this.mTime == null) {
            throw new VModelAccessException(this, "time");
        } else {
            return this.mTime;
        }
    }

    public long getCommentId() {
        if (!this.mHasCommentId) {
            throw new VModelAccessException(this, "comment_id");
        } else {
            return this.mCommentId;
        }
    }

    public long getReplyParentId() {
        if (!this.mHasReplyParentId) {
            throw new VModelAccessException(this, "reply_parent_id");
        } else {
            return this.mReplyParentId;
        }
    }

    public long getReplyUserId() {
        if (!this.mHasReplyUserId) {
            throw new VModelAccessException(this, "reply_user_id");
        } else {
            return this.mReplyUserId;
        }
    }

    public String getReplyUserName() {
        if (this.mReplyUserName == null) {
            throw new VModelAccessException(this, "reply_user_name");
        } else {
            return this.mReplyUserName;
        }
    }

    public int getReportNum() {
        if (!this.mHasReportNum) {
            throw new VModelAccessException(this, "report_num");
        } else {
            return this.mReportNum;
        }
    }

    public String getReportInfo() {
        if (this.mReportInfo == null) {
            throw new VModelAccessException(this, "report_info");
        } else {
            return this.mReportInfo;
        }
    }

    public int getStatus() {
        if (!this.mHasStatus) {
            throw new VModelAccessException(this, "status");
        } else {
            return this.mStatus;
        }
    }

    public String getNickname() {
        if (this.mNickname == null) {
            throw new VModelAccessException(this, "nickname");
        } else {
            return this.mNickname;
        }
    }

    public String getHeadPortrait() {
        if (this.mHeadPortrait == null) {
            throw new VModelAccessException(this, "head_portrait");
        } else {
            return this.mHeadPortrait;
        }
    }

    /**
     * Same presence check as the other primitive getters, naming the field through S_BASE_ID.
     */
    public long getBaseId() {
        if (!this.mHasBaseId) {
            throw new VModelAccessException(this, S_BASE_ID);
        }
        return mBaseId;
    }

    /**
     * Setters store the value without checks and mark primitive fields present. No setter can
     * clear a primitive field's flag once it is true.
     */
    public void setId(long value) {
        this.mId = value;
        this.mHasId = true;
    }

    public void setUserId(long value) {
        this.mUserId = value;
        this.mHasUserId = true;
    }

    /**
     * Accepts null, which leaves hasContent false and makes getContent throw.
     */
    public void setContent(String value) {
        this.mContent = value;
    }

    public void setTime(String value) {
        this.mTime = value;
    }

    public void setCommentId(long value) {
        this.mCommentId = value;
        this.mHasCommentId = true;
    }

    public void setReplyParentId(long value) {
        this.mReplyParentId = value;
        this.mHasReplyParentId = true;
    }

    public void setReplyUserId(long value) {
        this.mReplyUserId = value;
        this.mHasReplyUserId = true;
    }

    public void setReplyUserName(String value) {
        this.mReplyUserName = value;
    }

    public void setReportNum(int value) {
        this.mReportNum = value;
        this.mHasReportNum = true;
    }

    public void setReportInfo(String value) {
        this.mReportInfo = value;
    }

    public void setStatus(int value) {
        this.mStatus = value;
        this.mHasStatus = true;
    }

    public void setNickname(String value) {
        this.mNickname = value;
    }

    public void setHeadPortrait(String value) {
        this.mHeadPortrait = value;
    }

    public void setBaseId(long value) {
        this.mBaseId = value;
        this.mHasBaseId = true;
    }

    /**
     * has methods never throw; each reports a flag or a null test.
     */
    public boolean hasId() {
        return this.mHasId;
    }

    public boolean hasUserId() {
        return this.mHasUserId;
    }

    public boolean hasContent() {
        return this.mContent != null;
    }

    public boolean hasTime() {
        return this.mTime != null;
    }

    public boolean hasCommentId() {
        return this.mHasCommentId;
    }

    public boolean hasReplyParentId() {
        return this.mHasReplyParentId;
    }

    public boolean hasReplyUserId() {
        return this.mHasReplyUserId;
    }

    public boolean hasReplyUserName() {
        return this.mReplyUserName != null;
    }

    public boolean hasReportNum() {
        return this.mHasReportNum;
    }

    public boolean hasReportInfo() {
        return this.mReportInfo != null;
    }

    public boolean hasStatus() {
        return this.mHasStatus;
    }

    public boolean hasNickname() {
        return this.mNickname != null;
    }

    public boolean hasHeadPortrait() {
        return this.mHeadPortrait != null;
    }

    public boolean hasBaseId() {
        return this.mHasBaseId;
    }

    /**
     * Pushes one field to the setter, selected by position or key; position 4 and COMMENT_ID both
     * give mCommentId. Position 13 gives base_id here, although it gives reply_total in
     * RelaxComment. Primitive fields pass their flag with the value, and Strings pass null when
     * absent. Any other id goes to the base class.
     */
    @Override
    protected void onObtainField(int id, IVFieldSetter fieldSetter) {
        switch (id) {
            case 0:
            case ID:
                fieldSetter.setLongValue(this.mHasId, "id", this.mId);
                break;
            case 1:
            case USER_ID:
                fieldSetter.setLongValue(this.mHasUserId, "user_id", this.mUserId);
                break;
            case 2:
            case CONTENT:
                fieldSetter.setStringValue("content", this.mContent);
                break;
            case 3:
            case TIME:
                fieldSetter.setStringValue("time", this.mTime);
                break;
            case 4:
            case COMMENT_ID:
                fieldSetter.setLongValue(this.mHasCommentId, "comment_id", this.mCommentId);
                break;
            case 5:
            case REPLY_PARENT_ID:
                fieldSetter.setLongValue(this.mHasReplyParentId, "reply_parent_id", this.mReplyParentId);
                break;
            case 6:
            case REPLY_USER_ID:
                fieldSetter.setLongValue(this.mHasReplyUserId, "reply_user_id", this.mReplyUserId);
                break;
            case 7:
            case REPLY_USER_NAME:
                fieldSetter.setStringValue("reply_user_name", this.mReplyUserName);
                break;
            case 8:
            case REPORT_NUM:
                fieldSetter.setIntValue(this.mHasReportNum, "report_num", this.mReportNum);
                break;
            case 9:
            case REPORT_INFO:
                fieldSetter.setStringValue("report_info", this.mReportInfo);
                break;
            case 10:
            case STATUS:
                fieldSetter.setIntValue(this.mHasStatus, "status", this.mStatus);
                break;
            case 11:
            case NICKNAME:
                fieldSetter.setStringValue("nickname", this.mNickname);
                break;
            case 12:
            case HEAD_PORTRAIT:
                fieldSetter.setStringValue("head_portrait", this.mHeadPortrait);
                break;
            case 13:
            case BASE_ID:
                fieldSetter.setLongValue(this.mHasBaseId, S_BASE_ID, this.mBaseId);
                break;
            default:
                super.onObtainField(id, fieldSetter);
                break;
        }
    }

    /**
     * Writes one field from the getter through its setter, so primitive flags become true. Returns
     * true for the 14 ids handled here; for any other id it returns the base class's answer.
     */
    @Override
    protected boolean onAssignField(int id, IVFieldGetter fieldGetter) {
        boolean handled = true;
        switch (id) {
            case 0:
            case ID:
                this.setId(fieldGetter.getLongValue());
                break;
            case 1:
            case USER_ID:
                this.setUserId(fieldGetter.getLongValue());
                break;
            case 2:
            case CONTENT:
                this.setContent(fieldGetter.getStringValue());
                break;
            case 3:
            case TIME:
                this.setTime(fieldGetter.getStringValue());
                break;
            case 4:
            case COMMENT_ID:
                this.setCommentId(fieldGetter.getLongValue());
                break;
            case 5:
            case REPLY_PARENT_ID:
                this.setReplyParentId(fieldGetter.getLongValue());
                break;
            case 6:
            case REPLY_USER_ID:
                this.setReplyUserId(fieldGetter.getLongValue());
                break;
            case 7:
            case REPLY_USER_NAME:
                this.setReplyUserName(fieldGetter.getStringValue());
                break;
            case 8:
            case REPORT_NUM:
                this.setReportNum(fieldGetter.getIntValue());
                break;
            case 9:
            case REPORT_INFO:
                this.setReportInfo(fieldGetter.getStringValue());
                break;
            case 10:
            case STATUS:
                this.setStatus(fieldGetter.getIntValue());
                break;
            case 11:
            case NICKNAME:
                this.setNickname(fieldGetter.getStringValue());
                break;
            case 12:
            case HEAD_PORTRAIT:
                this.setHeadPortrait(fieldGetter.getStringValue());
                break;
            case 13:
            case BASE_ID:
                this.setBaseId(fieldGetter.getLongValue());
                break;
            default:
                handled = super.onAssignField(id, fieldGetter);
                break;
        }

        return handled;
    }

    /**
     * Copies all fields and flags directly into a RelaxCommentReply target, so absence carries
     * over exactly, then returns what the base class's convert returns. A target of another type
     * goes only to the base class.
     */
    @Override
    public <T extends IVModel> T convert(T md) {
        if (md instanceof RelaxCommentReply) {
            RelaxCommentReply inst = (RelaxCommentReply) md;
            inst.mId = this.mId;
            inst.mHasId = this.mHasId;
            inst.mUserId = this.mUserId;
            inst.mHasUserId = this.mHasUserId;
            inst.mContent = this.mContent;
            inst.mTime = this.mTime;
            inst.mCommentId = this.mCommentId;
            inst.mHasCommentId = this.mHasCommentId;
            inst.mReplyParentId = this.mReplyParentId;
            inst.mHasReplyParentId = this.mHasReplyParentId;
            inst.mReplyUserId = this.mReplyUserId;
            inst.mHasReplyUserId = this.mHasReplyUserId;
            inst.mReplyUserName = this.mReplyUserName;
            inst.mReportNum = this.mReportNum;
            inst.mHasReportNum = this.mHasReportNum;
            inst.mReportInfo = this.mReportInfo;
            inst.mStatus = this.mStatus;
            inst.mHasStatus = this.mHasStatus;
            inst.mNickname = this.mNickname;
            inst.mHeadPortrait = this.mHeadPortrait;
            inst.mBaseId = this.mBaseId;
            inst.mHasBaseId = this.mHasBaseId;
        }

        return super.convert(md);
    }

    /**
     * The 14 matches positions 0 to 13. Adding a field means raising this and adding a case to
     * both switches.
     */
    @Override
    public int getMemberCount() {
        return super.getMemberCount() + 14;
    }
}
