package com.v.zy.model;

import org.vwork.model.IVFieldGetter;
import org.vwork.model.IVFieldSetter;
import org.vwork.model.IVModel;
import org.vwork.model.VBaseObjectModel;
import org.vwork.model.VModelAccessException;

public class VZyBook
    extends VBaseObjectModel
{
    // members
    private long mId;                       // ID
    private String mName;                   // 书名
    private long mSubjectId;                // 学科
    private long mGradeId;                  // 年级
    private long mBookVersionId;            // 版本
    private long mVolumesId;                // 册数
    private String mCoverPhoto;             // 封面图片
    private String mCoverPhotoThumbnail;    // 封面缩略图
    private String mCatalog;                // 图析目录
    private String mCatalogThumbnail;       // 图析目录缩略图
    private long mType;                     // 图书类型
    private long mUploader;                 // 上传人
    private String mPress;                  // 出版社
    private String mVersion;                // 版别
    private String mUploadTime;             // 上传时间
    private int mPage;                      // 页数
    private int mNumPerPage;                // 每页题数
    private int mConcernNum;                // 关注数量
    private int mBookType;                  // 书籍类型
    private String mBarCode;                // 图书条形码
    private String mDevice;                 // 设备
    private int mDeviceType;                // 设备类型
    private int mWishNum;                   // 心愿数量
    private VZyUserAnswerList mUserAnswerList; // 用户答题记录
    private String mConcernTime;            // 关注时间
    private String mCip;                    // 条形码ID
    private long mSortId;                   // 学段ID
    private VZyCatalog mCatalogInfo;        // 目录信息
    private int mOffShelf;                  // 图书是否下架
    private long mUserId;                   // 用户Id
    private int mQuestionTotalCount;        // 题目总数


    // fields
    public static final int ID = 3355;                                      // id
    public static final int NAME = 3373707;                                 // name
    public static final int SUBJECT_ID = -573637362;                        // subject_id
    public static final int GRADE_ID = 89525891;                            // grade_id
    public static final int BOOK_VERSION_ID = 270558456;                    // book_version_id
    public static final int VOLUMES_ID = -1551662463;                       // volumes_id
    public static final int COVER_PHOTO = 178851754;                        // cover_photo
    public static final int COVER_PHOTO_THUMBNAIL = -934261097;             // cover_photo_thumbnail
    public static final int CATALOG = 555704345;                            // catalog
    public static final int CATALOG_THUMBNAIL = -900980666;                 // catalog_thumbnail
    public static final int TYPE = 3575610;                                 // type
    public static final int UPLOADER = 1563991662;                          // uploader
    public static final int PRESS = 106931267;                              // press
    public static final int VERSION = 351608024;                            // version
    public static final int UPLOAD_TIME = 1064998475;                       // upload_time
    public static final int PAGE = 3433103;                                 // page
    public static final int NUM_PER_PAGE = 2094379274;                      // num_per_page
    public static final int CONCERN_NUM = 157156711;                        // concern_num
    public static final int BOOK_TYPE = 2024830672;                         // book_type
    public static final int BAR_CODE = -1755218279;                         // bar_code
    public static final int DEVICE = -1335157162;                           // device
    public static final int DEVICE_TYPE = -1542869117;                      // device_type
    public static final int WISH_NUM = -969023506;                          // wish_num
    public static final int USER_ANSWER_LIST = -1871953397;                 // user_answer_list
    public static final int CONCERN_TIME = 577058060;                       // concern_time
    public static final int CIP = 98506;                                    // cip
    public static final int SORT_ID = -2024591524;                          // sort_id
    public static final int CATALOG_INFO = -1148066540;                     // catalog_info
    public static final int OFF_SHELF = 1774280538;                         // off_shelf
    public static final int USER_ID = -147132913;                           // user_id
    public static final int QUESTION_TOTAL_COUNT = 1180171643;                // question_total_count


    // field@string
    public static final String S_ID = "id";
    public static final String S_NAME = "name";
    public static final String S_SUBJECT_ID = "subject_id";
    public static final String S_GRADE_ID = "grade_id";
    public static final String S_BOOK_VERSION_ID = "book_version_id";
    public static final String S_VOLUMES_ID = "volumes_id";
    public static final String S_COVER_PHOTO = "cover_photo";
    public static final String S_COVER_PHOTO_THUMBNAIL = "cover_photo_thumbnail";
    public static final String S_CATALOG = "catalog";
    public static final String S_CATALOG_THUMBNAIL = "catalog_thumbnail";
    public static final String S_TYPE = "type";
    public static final String S_UPLOADER = "uploader";
    public static final String S_PRESS = "press";
    public static final String S_VERSION = "version";
    public static final String S_UPLOAD_TIME = "upload_time";
    public static final String S_PAGE = "page";
    public static final String S_NUM_PER_PAGE = "num_per_page";
    public static final String S_CONCERN_NUM = "concern_num";
    public static final String S_BOOK_TYPE = "book_type";
    public static final String S_BAR_CODE = "bar_code";
    public static final String S_DEVICE = "device";
    public static final String S_DEVICE_TYPE = "device_type";
    public static final String S_WISH_NUM = "wish_num";
    public static final String S_USER_ANSWER_LIST = "user_answer_list";
    public static final String S_CONCERN_TIME = "concern_time";
    public static final String S_CIP = "cip";
    public static final String S_SORT_ID = "sort_id";
    public static final String S_CATALOG_INFO = "catalog_info";
    public static final String S_OFF_SHELF = "off_shelf";
    public static final String S_USER_ID = "user_id";
    public static final String S_QUESTION_TOTAL_COUNT = "question_total_count";


    // has members
    private boolean mHasId;                 // @field 3355
    private boolean mHasSubjectId;          // @field -573637362
    private boolean mHasGradeId;            // @field 89525891
    private boolean mHasBookVersionId;      // @field 270558456
    private boolean mHasVolumesId;          // @field -1551662463
    private boolean mHasType;               // @field 3575610
    private boolean mHasUploader;           // @field 1563991662
    private boolean mHasPage;               // @field 3433103
    private boolean mHasNumPerPage;         // @field 2094379274
    private boolean mHasConcernNum;         // @field 157156711
    private boolean mHasBookType;           // @field 2024830672
    private boolean mHasDeviceType;         // @field -1542869117
    private boolean mHasWishNum;            // @field -969023506
    private boolean mHasSortId;             // @field -2024591524
    private boolean mHasOffShelf;           // @field 1774280538
    private boolean mHasUserId;             // @field -147132913
    private boolean mHasQuestionTotalCount; // @field 1180171643


    /**
    * Get id (获得ID for 3355).
    * @return id Long
    */
    public long getId()
    {
        // A primitive member that was never set throws instead of returning its default 0, so call
        // hasId first when the value may be missing.
        if (!mHasId)
        {
            throw new VModelAccessException(this, S_ID);
        }
        return mId;
    }

    /**
    * Get name (获得书名 for 3373707).
    * @return name String
    */
    public String getName()
    {
        // A name that is null, whether never set or set to null, throws here; hasName gives the
        // same answer without throwing.
        if (mName == null)
        {
            throw new VModelAccessException(this, S_NAME);
        }
        return mName;
    }

    /**
    * Get subject_id (获得学科id for -573637362).
    * @return subjectId Long
    */
    public long getSubjectId()
    {
        if (!mHasSubjectId)
        {
            throw new VModelAccessException(this, S_SUBJECT_ID);
        }
        return mSubjectId;
    }

    /**
    * Get grade_id (获得年级id for 89525891).
    * @return gradeId Long
    */
    public long getGradeId()
    {
        if (!mHasGradeId)
        {
            throw new VModelAccessException(this, S_GRADE_ID);
        }
        return mGradeId;
    }

    /**
    * Get book_version_id (获得版本id for 270558456).
    * @return bookVersionId Long
    */
    public long getBookVersionId()
    {
        if (!mHasBookVersionId)
        {
            throw new VModelAccessException(this, S_BOOK_VERSION_ID);
        }
        return mBookVersionId;
    }

    /**
    * Get volumes_id (获得册数id for -1551662463).
    * @return volumesId Long
    */
    public long getVolumesId()
    {
        if (!mHasVolumesId)
        {
            throw new VModelAccessException(this, S_VOLUMES_ID);
        }
        return mVolumesId;
    }

    /**
    * Get cover_photo (获得封面图片 for 178851754).
    * @return coverPhoto String
    */
    public String getCoverPhoto()
    {
        if (mCoverPhoto == null)
        {
            throw new VModelAccessException(this, S_COVER_PHOTO);
        }
        return mCoverPhoto;
    }

    /**
    * Get cover_photo_thumbnail (获得封面缩略图 for -934261097).
    * @return coverPhotoThumbnail String
    */
    public String getCoverPhotoThumbnail()
    {
        if (mCoverPhotoThumbnail == null)
        {
            throw new VModelAccessException(this, S_COVER_PHOTO_THUMBNAIL);
        }
        return mCoverPhotoThumbnail;
    }

    /**
    * Get catalog (获得图析目录 for 555704345).
    * @return catalog String
    */
    public String getCatalog()
    {
        if (mCatalog == null)
        {
            throw new VModelAccessException(this, S_CATALOG);
        }
        return mCatalog;
    }

    /**
    * Get catalog_thumbnail (获得图析目录缩略图 for -900980666).
    * @return catalogThumbnail String
    */
    public String getCatalogThumbnail()
    {
        if (mCatalogThumbnail == null)
        {
            throw new VModelAccessException(this, S_CATALOG_THUMBNAIL);
        }
        return mCatalogThumbnail;
    }

    /**
    * Get type (获得图书类型 for 3575610).
    * @return type Long
    */
    public long getType()
    {
        if (!mHasType)
        {
            throw new VModelAccessException(this, S_TYPE);
        }
        return mType;
    }

    /**
    * Get uploader (获得上传人 for 1563991662).
    * @return uploader Long
    */
    public long getUploader()
    {
        if (!mHasUploader)
        {
            throw new VModelAccessException(this, S_UPLOADER);
        }
        return mUploader;
    }

    /**
    * Get press (获得出版社 for 106931267).
    * @return press String
    */
    public String getPress()
    {
        if (mPress == null)
        {
            throw new VModelAccessException(this, S_PRESS);
        }
        return mPress;
    }

    /**
    * Get version (获得版别 for 351608024).
    * @return version String
    */
    public String getVersion()
    {
        if (mVersion == null)
        {
            throw new VModelAccessException(this, S_VERSION);
        }
        return mVersion;
    }

    /**
    * Get upload_time (获得上传时间 for 1064998475).
    * @return uploadTime String
    */
    public String getUploadTime()
    {
        if (mUploadTime == null)
        {
            throw new VModelAccessException(this, S_UPLOAD_TIME);
        }
        return mUploadTime;
    }

    /**
    * Get page (获得页数 for 3433103).
    * @return page Integer
    */
    public int getPage()
    {
        if (!mHasPage)
        {
            throw new VModelAccessException(this, S_PAGE);
        }
        return mPage;
    }

    /**
    * Get num_per_page (获得每页题数 for 2094379274).
    * @return numPerPage Integer
    */
    public int getNumPerPage()
    {
        if (!mHasNumPerPage)
        {
            throw new VModelAccessException(this, S_NUM_PER_PAGE);
        }
        return mNumPerPage;
    }

    /**
    * Get concern_num (获得关注数量 for 157156711).
    * @return concernNum Integer
    */
    public int getConcernNum()
    {
        if (!mHasConcernNum)
        {
            throw new VModelAccessException(this, S_CONCERN_NUM);
        }
        return mConcernNum;
    }

    /**
    * Get book_type (获得书籍类型 for 2024830672).
    * @return bookType Integer
    */
    public int getBookType()
    {
        if (!mHasBookType)
        {
            throw new VModelAccessException(this, S_BOOK_TYPE);
        }
        return mBookType;
    }

    /**
    * Get bar_code (获得图书条形码 for -1755218279).
    * @return barCode String
    */
    public String getBarCode()
    {
        if (mBarCode == null)
        {
            throw new VModelAccessException(this, S_BAR_CODE);
        }
        return mBarCode;
    }

    /**
    * Get device (获得设备 for -1335157162).
    * @return device String
    */
    public String getDevice()
    {
        if (mDevice == null)
        {
            throw new VModelAccessException(this, S_DEVICE);
        }
        return mDevice;
    }

    /**
    * Get device_type (获得设备类型 for -1542869117).
    * @return deviceType Integer
    */
    public int getDeviceType()
    {
        if (!mHasDeviceType)
        {
            throw new VModelAccessException(this, S_DEVICE_TYPE);
        }
        return mDeviceType;
    }

    /**
    * Get wish_num (获得心愿数量 for -969023506).
    * @return wishNum Integer
    */
    public int getWishNum()
    {
        if (!mHasWishNum)
        {
            throw new VModelAccessException(this, S_WISH_NUM);
        }
        return mWishNum;
    }

    /**
    * Get user_answer_list (获得用户答题记录 for -1871953397).
    * @return userAnswerList VZyUserAnswerList
    */
    public VZyUserAnswerList getUserAnswerList()
    {
        if (mUserAnswerList == null)
        {
            throw new VModelAccessException(this, S_USER_ANSWER_LIST);
        }
        return mUserAnswerList;
    }

    /**
    * Get concern_time (获得关注时间 for 577058060).
    * @return concernTime String
    */
    public String getConcernTime()
    {
        if (mConcernTime == null)
        {
            throw new VModelAccessException(this, S_CONCERN_TIME);
        }
        return mConcernTime;
    }

    /**
    * Get cip (获得条形码ID for 98506).
    * @return cip String
    */
    public String getCip()
    {
        if (mCip == null)
        {
            throw new VModelAccessException(this, S_CIP);
        }
        return mCip;
    }

    /**
    * Get sort_id (获得学段ID for -2024591524).
    * @return sortId Long
    */
    public long getSortId()
    {
        if (!mHasSortId)
        {
            throw new VModelAccessException(this, S_SORT_ID);
        }
        return mSortId;
    }

    /**
    * Get catalog_info (获得目录信息 for -1148066540).
    * @return catalogInfo VZyCatalog
    */
    public VZyCatalog getCatalogInfo()
    {
        if (mCatalogInfo == null)
        {
            throw new VModelAccessException(this, S_CATALOG_INFO);
        }
        return mCatalogInfo;
    }

    /**
    * Get off_shelf (获得图书是否下架 for 1774280538).
    * @return offShelf Integer
    */
    public int getOffShelf()
    {
        if (!mHasOffShelf)
        {
            throw new VModelAccessException(this, S_OFF_SHELF);
        }
        return mOffShelf;
    }

    /**
    * Get user_id (获得用户Id for -147132913).
    * @return userId Long
    */
    public long getUserId()
    {
        if (!mHasUserId)
        {
            throw new VModelAccessException(this, S_USER_ID);
        }
        return mUserId;
    }

    public int getQuestionTotalCount()
    {
        if (!mHasQuestionTotalCount)
        {
            throw new VModelAccessException(this, S_QUESTION_TOTAL_COUNT);
        }
        return mQuestionTotalCount;
    }


    /**
    * Set id (设置ID for 3355).
    * @param id Long
    */
    public void setId(long id)
    {
        // The flag is raised for any value, so setting 0 still makes the id present. No setter
        // here lowers a flag once raised.
        mId = id;
        mHasId = true;
    }

    /**
    * Set name (书名 for 3373707).
    * @param name String
    */
    public void setName(String name)
    {
        // Passing null clears the name, after which hasName is false and getName throws.
        mName = name;
    }

    /**
    * Set subject_id (学科id for -573637362).
    * @param subjectId Long
    */
    public void setSubjectId(long subjectId)
    {
        mSubjectId = subjectId;
        mHasSubjectId = true;
    }

    /**
    * Set grade_id (年级id for 89525891).
    * @param gradeId Long
    */
    public void setGradeId(long gradeId)
    {
        mGradeId = gradeId;
        mHasGradeId = true;
    }

    /**
    * Set book_version_id (版本id for 270558456).
    * @param bookVersionId Long
    */
    public void setBookVersionId(long bookVersionId)
    {
        mBookVersionId = bookVersionId;
        mHasBookVersionId = true;
    }

    /**
    * Set volumes_id (册数id for -1551662463).
    * @param volumesId Long
    */
    public void setVolumesId(long volumesId)
    {
        mVolumesId = volumesId;
        mHasVolumesId = true;
    }

    /**
    * Set cover_photo (封面图片 for 178851754).
    * @param coverPhoto String
    */
    public void setCoverPhoto(String coverPhoto)
    {
        mCoverPhoto = coverPhoto;
    }

    /**
    * Set cover_photo_thumbnail (封面缩略图 for -934261097).
    * @param coverPhotoThumbnail String
    */
    public void setCoverPhotoThumbnail(String coverPhotoThumbnail)
    {
        mCoverPhotoThumbnail = coverPhotoThumbnail;
    }

    /**
    * Set catalog (图析目录 for 555704345).
    * @param catalog String
    */
    public void setCatalog(String catalog)
    {
        mCatalog = catalog;
    }

    /**
    * Set catalog_thumbnail (图析目录缩略图 for -900980666).
    * @param catalogThumbnail String
    */
    public void setCatalogThumbnail(String catalogThumbnail)
    {
        mCatalogThumbnail = catalogThumbnail;
    }

    /**
    * Set type (图书类型 for 3575610).
    * @param type Long
    */
    public void setType(long type)
    {
        mType = type;
        mHasType = true;
    }

    /**
    * Set uploader (上传人 for 1563991662).
    * @param uploader Long
    */
    public void setUploader(long uploader)
    {
        mUploader = uploader;
        mHasUploader = true;
    }

    /**
    * Set press (出版社 for 106931267).
    * @param press String
    */
    public void setPress(String press)
    {
        mPress = press;
    }

    /**
    * Set version (版别 for 351608024).
    * @param version String
    */
    public void setVersion(String version)
    {
        mVersion = version;
    }

    /**
    * Set upload_time (上传时间 for 1064998475).
    * @param uploadTime String
    */
    public void setUploadTime(String uploadTime)
    {
        mUploadTime = uploadTime;
    }

    /**
    * Set page (页数 for 3433103).
    * @param page Integer
    */
    public void setPage(int page)
    {
        mPage = page;
        mHasPage = true;
    }

    /**
    * Set num_per_page (每页题数 for 2094379274).
    * @param numPerPage Integer
    */
    public void setNumPerPage(int numPerPage)
    {
        mNumPerPage = numPerPage;
        mHasNumPerPage = true;
    }

    /**
    * Set concern_num (关注数量 for 157156711).
    * @param concernNum Integer
    */
    public void setConcernNum(int concernNum)
    {
        mConcernNum = concernNum;
        mHasConcernNum = true;
    }

    /**
    * Set book_type (书籍类型 for 2024830672).
    * @param bookType Integer
    */
    public void setBookType(int bookType)
    {
        mBookType = bookType;
        mHasBookType = true;
    }

    /**
    * Set bar_code (图书条形码 for -1755218279).
    * @param barCode String
    */
    public void setBarCode(String barCode)
    {
        mBarCode = barCode;
    }

    /**
    * Set device (设备 for -1335157162).
    * @param device String
    */
    public void setDevice(String device)
    {
        mDevice = device;
    }

    /**
    * Set device_type (设备类型 for -1542869117).
    * @param deviceType Integer
    */
    public void setDeviceType(int deviceType)
    {
        mDeviceType = deviceType;
        mHasDeviceType = true;
    }

    /**
    * Set wish_num (心愿数量 for -969023506).
    * @param wishNum Integer
    */
    public void setWishNum(int wishNum)
    {
        mWishNum = wishNum;
        mHasWishNum = true;
    }

    /**
    * Set user_answer_list (用户答题记录 for -1871953397).
    * @param userAnswerList VZyUserAnswerList
    */
    public void setUserAnswerList(VZyUserAnswerList userAnswerList)
    {
        mUserAnswerList = userAnswerList;
    }

    /**
    * Set concern_time (关注时间 for 577058060).
    * @param concernTime String
    */
    public void setConcernTime(String concernTime)
    {
        mConcernTime = concernTime;
    }

    /**
    * Set cip (条形码ID for 98506).
    * @param cip String
    */
    public void setCip(String cip)
    {
        mCip = cip;
    }

    /**
    * Set sort_id (学段ID for -2024591524).
    * @param sortId Long
    */
    public void setSortId(long sortId)
    {
        mSortId = sortId;
        mHasSortId = true;
    }

    /**
    * Set catalog_info (目录信息 for -1148066540).
    * @param catalogInfo VZyCatalog
    */
    public void setCatalogInfo(VZyCatalog catalogInfo)
    {
        mCatalogInfo = catalogInfo;
    }

    /**
    * Set off_shelf (图书是否下架 for 1774280538).
    * @param offShelf Integer
    */
    public void setOffShelf(int offShelf)
    {
        mOffShelf = offShelf;
        mHasOffShelf = true;
    }

    /**
    * Set user_id (用户Id for -147132913).
    * @param userId Long
    */
    public void setUserId(long userId)
    {
        mUserId = userId;
        mHasUserId = true;
    }

    public void setQuestionTotalCount(int questionTotalCount)
    {
        mQuestionTotalCount = questionTotalCount;
        mHasQuestionTotalCount = true;
    }


    /**
    * Get if has id (ID for 3355).
    * @return has id Boolean
    */
    public boolean hasId()
    {
        return mHasId;
    }

    /**
    * Get if has name (书名 for 3373707).
    * @return has name Boolean
    */
    public boolean hasName()
    {
        // Presence is defined by a non-null value only, so an empty string still counts as
        // present.
        return mName != null;
    }

    /**
    * Get if has subject_id (学科id for -573637362).
    * @return has subjectId Boolean
    */
    public boolean hasSubjectId()
    {
        return mHasSubjectId;
    }

    /**
    * Get if has grade_id (年级id for 89525891).
    * @return has gradeId Boolean
    */
    public boolean hasGradeId()
    {
        return mHasGradeId;
    }

    /**
    * Get if has book_version_id (版本id for 270558456).
    * @return has bookVersionId Boolean
    */
    public boolean hasBookVersionId()
    {
        return mHasBookVersionId;
    }

    /**
    * Get if has volumes_id (册数id for -1551662463).
    * @return has volumesId Boolean
    */
    public boolean hasVolumesId()
    {
        return mHasVolumesId;
    }

    /**
    * Get if has cover_photo (封面图片 for 178851754).
    * @return has coverPhoto Boolean
    */
    public boolean hasCoverPhoto()
    {
        return mCoverPhoto != null;
    }

    /**
    * Get if has cover_photo_thumbnail (封面缩略图 for -934261097).
    * @return has coverPhotoThumbnail Boolean
    */
    public boolean hasCoverPhotoThumbnail()
    {
        return mCoverPhotoThumbnail != null;
    }

    /**
    * Get if has catalog (图析目录 for 555704345).
    * @return has catalog Boolean
    */
    public boolean hasCatalog()
    {
        return mCatalog != null;
    }

    /**
    * Get if has catalog_thumbnail (图析目录缩略图 for -900980666).
    * @return has catalogThumbnail Boolean
    */
    public boolean hasCatalogThumbnail()
    {
        return mCatalogThumbnail != null;
    }

    /**
    * Get if has type (图书类型 for 3575610).
    * @return has type Boolean
    */
    public boolean hasType()
    {
        return mHasType;
    }

    /**
    * Get if has uploader (上传人 for 1563991662).
    * @return has uploader Boolean
    */
    public boolean hasUploader()
    {
        return mHasUploader;
    }

    /**
    * Get if has press (出版社 for 106931267).
    * @return has press Boolean
    */
    public boolean hasPress()
    {
        return mPress != null;
    }

    /**
    * Get if has version (版别 for 351608024).
    * @return has version Boolean
    */
    public boolean hasVersion()
    {
        return mVersion != null;
    }

    /**
    * Get if has upload_time (上传时间 for 1064998475).
    * @return has uploadTime Boolean
    */
    public boolean hasUploadTime()
    {
        return mUploadTime != null;
    }

    /**
    * Get if has page (页数 for 3433103).
    * @return has page Boolean
    */
    public boolean hasPage()
    {
        return mHasPage;
    }

    /**
    * Get if has num_per_page (每页题数 for 2094379274).
    * @return has numPerPage Boolean
    */
    public boolean hasNumPerPage()
    {
        return mHasNumPerPage;
    }

    /**
    * Get if has concern_num (关注数量 for 157156711).
    * @return has concernNum Boolean
    */
    public boolean hasConcernNum()
    {
        return mHasConcernNum;
    }

    /**
    * Get if has book_type (书籍类型 for 2024830672).
    * @return has bookType Boolean
    */
    public boolean hasBookType()
    {
        return mHasBookType;
    }

    /**
    * Get if has bar_code (图书条形码 for -1755218279).
    * @return has barCode Boolean
    */
    public boolean hasBarCode()
    {
        return mBarCode != null;
    }

    /**
    * Get if has device (设备 for -1335157162).
    * @return has device Boolean
    */
    public boolean hasDevice()
    {
        return mDevice != null;
    }

    /**
    * Get if has device_type (设备类型 for -1542869117).
    * @return has deviceType Boolean
    */
    public boolean hasDeviceType()
    {
        return mHasDeviceType;
    }

    /**
    * Get if has wish_num (心愿数量 for -969023506).
    * @return has wishNum Boolean
    */
    public boolean hasWishNum()
    {
        return mHasWishNum;
    }

    /**
    * Get if has user_answer_list (用户答题记录 for -1871953397).
    * @return has userAnswerList Boolean
    */
    public boolean hasUserAnswerList()
    {
        return mUserAnswerList != null;
    }

    /**
    * Get if has concern_time (关注时间 for 577058060).
    * @return has concernTime Boolean
    */
    public boolean hasConcernTime()
    {
        return mConcernTime != null;
    }

    /**
    * Get if has cip (条形码ID for 98506).
    * @return has cip Boolean
    */
    public boolean hasCip()
    {
        return mCip != null;
    }

    /**
    * Get if has sort_id (学段ID for -2024591524).
    * @return has sortId Boolean
    */
    public boolean hasSortId()
    {
        return mHasSortId;
    }

    /**
    * Get if has catalog_info (目录信息 for -1148066540).
    * @return has catalogInfo Boolean
    */
    public boolean hasCatalogInfo()
    {
        return mCatalogInfo != null;
    }

    /**
    * Get if has off_shelf (图书是否下架 for 1774280538).
    * @return has offShelf Boolean
    */
    public boolean hasOffShelf()
    {
        return mHasOffShelf;
    }

    /**
    * Get if has user_id (用户Id for -147132913).
    * @return has userId Boolean
    */
    public boolean hasUserId()
    {
        return mHasUserId;
    }

    public boolean hasQuestionTotalCount()
    {
        return mHasQuestionTotalCount;
    }


    /* (overridden) @see org.vwork.model.VBaseObjectModel#createModel(boolean, int, boolean) */
    public IVModel createModel(boolean array, int field, boolean parent)
    {
        // Supplies the concrete nested model types when a field holding a child model is read, so
        // that onAssignField can cast the result. Every other field, including the array and
        // parent cases, is left to the base class.
        IVModel r = null;
        switch (field)
        {
            // Only the hash constant is matched here, not the member index 27, so a lookup by
            // index goes to the base class.
            case CATALOG_INFO: // catalog_info
                r = new VZyCatalog();
                break;
            // Matched by hash constant only; index 23 is not handled here either.
            case USER_ANSWER_LIST: // user_answer_list
                r = new VZyUserAnswerList();
                break;
            default:
                r = super.createModel(array, field, parent);
                break;
        }
        return r;
    }

    /* (overridden) @see org.vwork.model.VBaseObjectModel#onObtainField(int, org.vwork.model.IVFieldSetter) */
    // each field is addressed by its hash constant or by its member index
    protected void onObtainField(int field, IVFieldSetter setter)
    {
        // A field arrives either as its hash constant or as its plain member index 0 to 29, and
        // both labels share one case. Member indexes must stay in declaration order and must not
        // collide with any hash constant; unknown fields fall through to the base class.
        switch (field)
        {
            case ID: // id
            case 0:
                // Primitive members pass their has-flag so the setter can tell an unset value from
                // a genuine zero.
                setter.setLongValue(mHasId, S_ID, mId);
                break;
            case NAME: // name
            case 1:
                // String and model members carry no flag; null itself marks them as absent.
                setter.setStringValue(S_NAME, mName);
                break;
            case SUBJECT_ID: // subject_id
            case 2:
                setter.setLongValue(mHasSubjectId, S_SUBJECT_ID, mSubjectId);
                break;
            case GRADE_ID: // grade_id
            case 3:
                setter.setLongValue(mHasGradeId, S_GRADE_ID, mGradeId);
                break;
            case BOOK_VERSION_ID: // book_version_id
            case 4:
                setter.setLongValue(mHasBookVersionId, S_BOOK_VERSION_ID, mBookVersionId);
                break;
            case VOLUMES_ID: // volumes_id
            case 5:
                setter.setLongValue(mHasVolumesId, S_VOLUMES_ID, mVolumesId);
                break;
            case COVER_PHOTO: // cover_photo
            case 6:
                setter.setStringValue(S_COVER_PHOTO, mCoverPhoto);
                break;
            case COVER_PHOTO_THUMBNAIL: // cover_photo_thumbnail
            case 7:
                setter.setStringValue(S_COVER_PHOTO_THUMBNAIL, mCoverPhotoThumbnail);
                break;
            case CATALOG: // catalog
            case 8:
                setter.setStringValue(S_CATALOG, mCatalog);
                break;
            case CATALOG_THUMBNAIL: // catalog_thumbnail
            case 9:
                setter.setStringValue(S_CATALOG_THUMBNAIL, mCatalogThumbnail);
                break;
            case TYPE: // type
            case 10:
                setter.setLongValue(mHasType, S_TYPE, mType);
                break;
            case UPLOADER: // uploader
            case 11:
                setter.setLongValue(mHasUploader, S_UPLOADER, mUploader);
                break;
            case PRESS: // press
            case 12:
                setter.setStringValue(S_PRESS, mPress);
                break;
            case VERSION: // version
            case 13:
                setter.setStringValue(S_VERSION, mVersion);
                break;
            case UPLOAD_TIME: // upload_time
            case 14:
                setter.setStringValue(S_UPLOAD_TIME, mUploadTime);
                break;
            case PAGE: // page
            case 15:
                setter.setIntValue(mHasPage, S_PAGE, mPage);
                break;
            case NUM_PER_PAGE: // num_per_page
            case 16:
                setter.setIntValue(mHasNumPerPage, S_NUM_PER_PAGE, mNumPerPage);
                break;
            case CONCERN_NUM: // concern_num
            case 17:
                setter.setIntValue(mHasConcernNum, S_CONCERN_NUM, mConcernNum);
                break;
            case BOOK_TYPE: // book_type
            case 18:
                setter.setIntValue(mHasBookType, S_BOOK_TYPE, mBookType);
                break;
            case BAR_CODE: // bar_code
            case 19:
                setter.setStringValue(S_BAR_CODE, mBarCode);
                break;
            case DEVICE: // device
            case 20:
                setter.setStringValue(S_DEVICE, mDevice);
                break;
            case DEVICE_TYPE: // device_type
            case 21:
                setter.setIntValue(mHasDeviceType, S_DEVICE_TYPE, mDeviceType);
                break;
            case WISH_NUM: // wish_num
            case 22:
                setter.setIntValue(mHasWishNum, S_WISH_NUM, mWishNum);
                break;
            case USER_ANSWER_LIST: // user_answer_list
            case 23:
                // The nested answer list is passed as a model, which may be null when it was never
                // set.
                setter.setModelValue(S_USER_ANSWER_LIST, mUserAnswerList);
                break;
            case CONCERN_TIME: // concern_time
            case 24:
                setter.setStringValue(S_CONCERN_TIME, mConcernTime);
                break;
            case CIP: // cip
            case 25:
                setter.setStringValue(S_CIP, mCip);
                break;
            case SORT_ID: // sort_id
            case 26:
                setter.setLongValue(mHasSortId, S_SORT_ID, mSortId);
                break;
            case CATALOG_INFO: // catalog_info
            case 27:
                setter.setModelValue(S_CATALOG_INFO, mCatalogInfo);
                break;
            case OFF_SHELF: // off_shelf
            case 28:
                setter.setIntValue(mHasOffShelf, S_OFF_SHELF, mOffShelf);
                break;
            case USER_ID: // user_id
            case 29:
                setter.setLongValue(mHasUserId, S_USER_ID, mUserId);
                break;
            case QUESTION_TOTAL_COUNT: // question_total_count
            case 30:
                setter.setIntValue(mHasQuestionTotalCount, S_QUESTION_TOTAL_COUNT, mQuestionTotalCount);
                break;
            default:
                // Fields this class does not declare, including indexes past 30, are resolved by
                // the base class.
                super.onObtainField(field, setter);
                break;
        }
    }

    /* (overridden) @see org.vwork.model.VBaseObjectModel#onAssignField(int, org.vwork.model.IVFieldGetter) */
    protected boolean onAssignField(int field, IVFieldGetter getter)
    {
        // Starts as true so every member handled here reports success; only the default branch can
        // report otherwise, taking whatever the base class returns.
        boolean r = true;
        switch (field)
        {
            case ID: // id
            case 0:
                // Assigning through the setter rather than the field also raises the has-flag, so
                // a value read in this way, even zero, counts as present afterwards.
                setId(getter.getLongValue());
                break;
            case NAME: // name
            case 1:
                // A null string from the getter leaves the member absent, since hasName and
                // getName test for null.
                setName(getter.getStringValue());
                break;
            case SUBJECT_ID: // subject_id
            case 2:
                setSubjectId(getter.getLongValue());
                break;
            case GRADE_ID: // grade_id
            case 3:
                setGradeId(getter.getLongValue());
                break;
            case BOOK_VERSION_ID: // book_version_id
            case 4:
                setBookVersionId(getter.getLongValue());
                break;
            case VOLUMES_ID: // volumes_id
            case 5:
                setVolumesId(getter.getLongValue());
                break;
            case COVER_PHOTO: // cover_photo
            case 6:
                setCoverPhoto(getter.getStringValue());
                break;
            case COVER_PHOTO_THUMBNAIL: // cover_photo_thumbnail
            case 7:
                setCoverPhotoThumbnail(getter.getStringValue());
                break;
            case CATALOG: // catalog
            case 8:
                setCatalog(getter.getStringValue());
                break;
            case CATALOG_THUMBNAIL: // catalog_thumbnail
            case 9:
                setCatalogThumbnail(getter.getStringValue());
                break;
            case TYPE: // type
            case 10:
                setType(getter.getLongValue());
                break;
            case UPLOADER: // uploader
            case 11:
                setUploader(getter.getLongValue());
                break;
            case PRESS: // press
            case 12:
                setPress(getter.getStringValue());
                break;
            case VERSION: // version
            case 13:
                setVersion(getter.getStringValue());
                break;
            case UPLOAD_TIME: // upload_time
            case 14:
                setUploadTime(getter.getStringValue());
                break;
            case PAGE: // page
            case 15:
                setPage(getter.getIntValue());
                break;
            case NUM_PER_PAGE: // num_per_page
            case 16:
                setNumPerPage(getter.getIntValue());
                break;
            case CONCERN_NUM: // concern_num
            case 17:
                setConcernNum(getter.getIntValue());
                break;
            case BOOK_TYPE: // book_type
            case 18:
                setBookType(getter.getIntValue());
                break;
            case BAR_CODE: // bar_code
            case 19:
                setBarCode(getter.getStringValue());
                break;
            case DEVICE: // device
            case 20:
                setDevice(getter.getStringValue());
                break;
            case DEVICE_TYPE: // device_type
            case 21:
                setDeviceType(getter.getIntValue());
                break;
            case WISH_NUM: // wish_num
            case 22:
                setWishNum(getter.getIntValue());
                break;
            case USER_ANSWER_LIST: // user_answer_list
            case 23:
                // The cast assumes the getter built this value through createModel for this field,
                // which yields a VZyUserAnswerList; any other model type here would throw
                // ClassCastException.
                setUserAnswerList((VZyUserAnswerList)getter.getModelValue());
                break;
            case CONCERN_TIME: // concern_time
            case 24:
                setConcernTime(getter.getStringValue());
                break;
            case CIP: // cip
            case 25:
                setCip(getter.getStringValue());
                break;
            case SORT_ID: // sort_id
            case 26:
                setSortId(getter.getLongValue());
                break;
            case CATALOG_INFO: // catalog_info
            case 27:
                // Depends on createModel having produced a VZyCatalog for catalog_info, otherwise
                // this cast fails.
                setCatalogInfo((VZyCatalog)getter.getModelValue());
                break;
            case OFF_SHELF: // off_shelf
            case 28:
                setOffShelf(getter.getIntValue());
                break;
            case USER_ID: // user_id
            case 29:
                setUserId(getter.getLongValue());
                break;
            case QUESTION_TOTAL_COUNT: // question_total_count
            case 30:
                setQuestionTotalCount(getter.getIntValue());
                break;
            default:
                r = super.onAssignField(field, getter);
                break;
        }
        return r;
    }

    /* (overridden) @see org.vwork.model.VBaseObjectModel#convert(org.vwork.model.IVModel) */
    @SuppressWarnings("unchecked")
    public <T extends IVModel> T convert(T attachment)
    {
        // Copies every member of this book into the given model when it is also a VZyBook, then
        // hands it to the base class so inherited members are copied too. Each primitive value
        // travels with its has-flag, so the target reports the same set of present fields as the
        // source; copying the value without the flag would leave the target throwing on access to
        // a field it actually holds.
        if (attachment instanceof VZyBook)
        {
            VZyBook book = (VZyBook)attachment;
            
            book.mId = mId; // id
            book.mHasId = mHasId;
            
            book.mName = mName; // name
            
            book.mSubjectId = mSubjectId; // subject_id
            book.mHasSubjectId = mHasSubjectId;
            
            book.mGradeId = mGradeId; // grade_id
            book.mHasGradeId = mHasGradeId;
            
            book.mBookVersionId = mBookVersionId; // book_version_id
            book.mHasBookVersionId = mHasBookVersionId;
            
            book.mVolumesId = mVolumesId; // volumes_id
            book.mHasVolumesId = mHasVolumesId;
            
            book.mCoverPhoto = mCoverPhoto; // cover_photo
            
            book.mCoverPhotoThumbnail = mCoverPhotoThumbnail; // cover_photo_thumbnail
            
            book.mCatalog = mCatalog; // catalog
            
            book.mCatalogThumbnail = mCatalogThumbnail; // catalog_thumbnail
            
            book.mType = mType; // type
            book.mHasType = mHasType;
            
            book.mUploader = mUploader; // uploader
            book.mHasUploader = mHasUploader;
            
            book.mPress = mPress; // press
            
            book.mVersion = mVersion; // version
            
            book.mUploadTime = mUploadTime; // upload_time
            
            book.mPage = mPage; // page
            book.mHasPage = mHasPage;
            
            book.mNumPerPage = mNumPerPage; // num_per_page
            book.mHasNumPerPage = mHasNumPerPage;
            
            book.mConcernNum = mConcernNum; // concern_num
            book.mHasConcernNum = mHasConcernNum;
            
            book.mBookType = mBookType; // book_type
            book.mHasBookType = mHasBookType;
            
            book.mBarCode = mBarCode; // bar_code
            
            book.mDevice = mDevice; // device
            
            book.mDeviceType = mDeviceType; // device_type
            book.mHasDeviceType = mHasDeviceType;
            
            book.mWishNum = mWishNum; // wish_num
            book.mHasWishNum = mHasWishNum;
            
            // The nested answer list is shared by reference, not duplicated, so both books point
            // at the same VZyUserAnswerList and a change made through one is seen through the
            // other.
            book.mUserAnswerList = mUserAnswerList; // user_answer_list
            
            book.mConcernTime = mConcernTime; // concern_time
            
            book.mCip = mCip; // cip
            
            book.mSortId = mSortId; // sort_id
            book.mHasSortId = mHasSortId;
            
            // The catalog info model is shared by reference in the same way as the answer list
            // above.
            book.mCatalogInfo = mCatalogInfo; // catalog_info
            
            book.mOffShelf = mOffShelf; // off_shelf
            book.mHasOffShelf = mHasOffShelf;
            
            book.mUserId = mUserId; // user_id
            book.mHasUserId = mHasUserId;
            book.mQuestionTotalCount = mQuestionTotalCount; // question_total_count
            book.mHasQuestionTotalCount = mHasQuestionTotalCount;
            
        }
        // Runs for every attachment type, so a non-VZyBook target still receives whatever the base
        // class copies.
        return super.convert(attachment);
    }

    /* (overridden) @see org.vwork.model.VBaseObjectModel#getMemberCount() */
    public int getMemberCount()
    {
        // The base count plus this class's 31 members; the 31 must match the number of index cases
        // 0 to 30 in onObtainField and onAssignField, so adding or removing a member means
        // changing this number and both switches together.
        return super.getMemberCount() + 31;
    }

}
