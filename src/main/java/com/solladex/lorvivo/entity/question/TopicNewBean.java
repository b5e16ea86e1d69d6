/*
 * Holds one page of topic results with its paging numbers and a filter, as plain mutable state
 * with no logic of its own. Callers fill it through setters and read it back through getters. No
 * method computes, checks or links one value to another, so startRow, endRow and total keep
 * whatever was last set. The filter is a chain of two nested holders, FilterBean wrapping
 * TopicBean, whose mostly Object-typed fields accept any value. RowsBean and its nested UserBean
 * describe a record with typed ids, counts, a title and an author object. Instances share no state
 * except the object references passed in through setters.
 */
package com.solladex.lorvivo.entity.question;

import java.util.List;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. A new instance
 * starts with every int at 0 and filter and rows at null until a setter runs. Callers reading rows
 * or filter must therefore handle null before iterating or dereferencing.
 */
public class TopicNewBean {

    /**
     * The field is stored exactly as given, with no check for zero or negative values. The code
     * never says whether counting starts at 0 or 1, so producer and reader must agree on that
     * outside this class.
     */
    private int pageIndex;

    /**
     * Returns the stored int unchanged. A 0 here cannot tell an unset page index from an explicit
     * 0, because both read the same.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Stores the value without touching startRow or endRow. Setting pageIndex 3 with pageSize 10
     * leaves startRow and endRow at their previous values, 0 on a fresh object, so any caller that
     * needs row bounds must set them separately.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Reads a field declared further down the class. In Java, where a field is declared has no
     * effect on access from methods, so the getter sees the value set by setPageSize.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * The value is kept as is. A size of 0 or a negative size is accepted, and nothing here guards
     * a later division or loop that uses it.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns startRow as last assigned. It is not derived from pageIndex and pageSize, so it can
     * disagree with them whenever a caller updates only one side.
     */
    public int getStartRow() {
        return startRow;
    }

    /**
     * Plain assignment with no range check against endRow or total. A startRow larger than endRow
     * is stored without complaint.
     */
    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    /**
     * Returns endRow as stored, with no clamp to total. With total 25 and endRow set to 30, this
     * still returns 30.
     */
    public int getEndRow() {
        return endRow;
    }

    /**
     * Assigns directly. Keeping startRow no greater than endRow is left to the caller, because
     * this setter never compares the two.
     */
    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    /**
     * The count is kept apart from rows and is not recomputed from it. With ten rows and a total
     * of 25, this still returns 25.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Stores any int, including negative values, and leaves rows untouched. A page can therefore
     * report a total that does not match the list it carries.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Hands back the same FilterBean object that was set, not a copy. Changes made through the
     * returned object show up in this bean as well.
     */
    public FilterBean getFilter() {
        return filter;
    }

    /**
     * Keeps the caller's reference. Passing null clears the filter, and any later
     * getFilter().getTopic() chain must then check for null first.
     */
    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    /**
     * Returns the live list reference set earlier, or null if none was set. Adding or removing
     * elements through it changes the list this bean holds, because the getter does no copying.
     */
    public List<Topic> getRows() {
        return rows;
    }

    /**
     * The list is taken by reference, so the caller and this bean share one list object. Its
     * elements are of type Topic, so RowsBean instances cannot be placed in it.
     */
    public void setRows(List<Topic> rows) {
        this.rows = rows;
    }

    /**
     * Paging values are grouped here after the accessors. Like pageIndex, all four start at 0 and
     * change only through their own setters.
     */
    private int pageSize;
    private int startRow;
    private int endRow;
    private int total;

    /**
     * Starts null and is replaced only by setFilter. No method of this class reads its contents.
     */
    private FilterBean filter;
    /**
     * Element type is Topic, a type referred to here. Only Topic values, or null, can go into this
     * list.
     */
    private List<Topic> rows;


    /**
     * Static nested, so it can be created as new TopicNewBean.FilterBean() without any outer
     * instance. It wraps one TopicBean and nothing more.
     */
    public static class FilterBean {

        /**
         * Null until setTopic runs. It is the only state a FilterBean carries.
         */
        private TopicBean topic;

        /**
         * Returns the held reference directly, so edits to the returned TopicBean change the
         * filter that holds it.
         */
        public TopicBean getTopic() {
            return topic;
        }

        /**
         * Plain assignment. Passing null is allowed and leaves the filter with no topic.
         */
        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        /**
         * Static nested in FilterBean, so it is created as new
         * TopicNewBean.FilterBean.TopicBean(). Most of its fields are typed Object, so any value
         * type can be stored, and readers must check the runtime type before casting. The
         * primitive fields, questionId and isDel, cannot hold null and default to 0 and false.
         */
        public static class TopicBean {
            /**
             * Typed Object here but int in RowsBean, so values are not assignment-compatible both
             * ways. Copying rowsBean.getId() into setId autoboxes to Integer, while copying the
             * other way needs a cast and unboxing, which throws if the value is null or not an
             * Integer.
             */
            private Object id;
            /**
             * The one String field in TopicBean, while RowsBean declares socialType as Object.
             * Going from TopicBean to RowsBean works without a cast, but the reverse direction
             * needs one.
             */
            private String socialType;
            private Object courseId;
            private Object subcourseId;
            private Object chapterId;
            private Object paperId;
            /**
             * Primitive int, so it reads 0 until set and can never be null. A caller cannot tell
             * "no question filter" from a question id of 0 using this field alone.
             */
            private int questionId;
            private Object questionTypeId;
            private Object user;
            private Object askUser;
            private Object title;
            private Object content;
            private Object recordTime;
            private Object userAddr;
            private Object diggUp;
            private Object diggDown;
            private Object points;
            private Object replyCount;
            /**
             * Primitive boolean, false on a new instance, so an unset flag reads as false.
             */
            private boolean isDel;
            /**
             * Wildcard list, which lets any List be stored here. Through this type, elements come
             * out as Object, and only null can be added.
             */
            private List<?> askUserReplyList;

            /**
             * Returns whatever object was stored, for example an Integer, a Long or a String. Each
             * needs its own instanceof check before use.
             */
            public Object getId() {
                return id;
            }

            /**
             * Accepts any Object, including null. Nothing converts or checks it on the way in.
             */
            public void setId(Object id) {
                this.id = id;
            }

            /**
             * Returns the String as set, or null by default. Comparing it with equals on the
             * returned value throws a NullPointerException when it is unset.
             */
            public String getSocialType() {
                return socialType;
            }

            public void setSocialType(String socialType) {
                this.socialType = socialType;
            }

            public Object getCourseId() {
                return courseId;
            }

            public void setCourseId(Object courseId) {
                this.courseId = courseId;
            }

            public Object getSubcourseId() {
                return subcourseId;
            }

            public void setSubcourseId(Object subcourseId) {
                this.subcourseId = subcourseId;
            }

            public Object getChapterId() {
                return chapterId;
            }

            public void setChapterId(Object chapterId) {
                this.chapterId = chapterId;
            }

            public Object getPaperId() {
                return paperId;
            }

            public void setPaperId(Object paperId) {
                this.paperId = paperId;
            }

            /**
             * Returns the int directly. Reading it never needs an unboxing step, unlike the
             * Object-typed id fields around it.
             */
            public int getQuestionId() {
                return questionId;
            }

            /**
             * Plain int assignment. Passing an Integer that is null would throw at the call site
             * during unboxing, before this method runs.
             */
            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public Object getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(Object questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            public Object getUser() {
                return user;
            }

            public void setUser(Object user) {
                this.user = user;
            }

            public Object getAskUser() {
                return askUser;
            }

            public void setAskUser(Object askUser) {
                this.askUser = askUser;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public Object getRecordTime() {
                return recordTime;
            }

            public void setRecordTime(Object recordTime) {
                this.recordTime = recordTime;
            }

            public Object getUserAddr() {
                return userAddr;
            }

            public void setUserAddr(Object userAddr) {
                this.userAddr = userAddr;
            }

            public Object getDiggUp() {
                return diggUp;
            }

            public void setDiggUp(Object diggUp) {
                this.diggUp = diggUp;
            }

            public Object getDiggDown() {
                return diggDown;
            }

            public void setDiggDown(Object diggDown) {
                this.diggDown = diggDown;
            }

            public Object getPoints() {
                return points;
            }

            public void setPoints(Object points) {
                this.points = points;
            }

            public Object getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(Object replyCount) {
                this.replyCount = replyCount;
            }

            /**
             * Under JavaBeans naming, the is prefix is stripped from isIsDel, giving the property
             * name isDel. That matches setIsDel, so both accessors pair up as one boolean property
             * named isDel.
             */
            public boolean isIsDel() {
                return isDel;
            }

            /**
             * Stores the flag as given. No other field of TopicBean changes when it flips.
             */
            public void setIsDel(boolean isDel) {
                this.isDel = isDel;
            }

            /**
             * Returns the stored list reference uncopied. Callers may read elements as Object but
             * cannot add non-null elements through this type.
             */
            public List<?> getAskUserReplyList() {
                return askUserReplyList;
            }

            /**
             * Any List of any element type is accepted and kept by reference, so later edits to
             * the caller's list show up here.
             */
            public void setAskUserReplyList(List<?> askUserReplyList) {
                this.askUserReplyList = askUserReplyList;
            }
        }
    }

    /**
     * Static nested in TopicNewBean and independent of FilterBean. Compared with TopicBean, ids,
     * counts and dates here use int and String where TopicBean uses Object, so moving values
     * between the two needs casts or boxing per field.
     */
    public static class RowsBean {
        /**
         * Primitive int id, 0 until set. It cannot carry the null that TopicBean.id can.
         */
        private int id;
        private Object socialType;
        /**
         * courseId and subcourseId are plain ints, while chapterId and paperId stay Object. Only
         * the first two read as numbers without a cast.
         */
        private int courseId;
        private int subcourseId;
        private Object chapterId;
        private Object paperId;
        private int questionId;
        private Object questionTypeId;
        /**
         * The one field typed with a nested class here. It stays null until setUser runs, so
         * getUser().getNickName() throws a NullPointerException on a new instance.
         */
        private UserBean user;
        private Object askUser;
        /**
         * Stored as String here, unlike TopicBean.title, which is Object.
         */
        private String title;
        private Object content;
        /**
         * Kept as a String with no parsing. Any ordering or date comparison is left to the caller,
         * and plain string comparison only matches time order if every value shares one fixed
         * format.
         */
        private String recordTime;
        private String userAddr;
        /**
         * diggUp and diggDown are separate ints with no derived total. A score such as diggUp 7
         * minus diggDown 2, giving 5, has to be computed by the caller.
         */
        private int diggUp;
        private int diggDown;
        private Object points;
        /**
         * Stored independently of askUserReplyList. Three replies in the list and a replyCount of
         * 5 can coexist, because neither value updates the other.
         */
        private int replyCount;
        /**
         * Same isDel pattern as TopicBean: primitive false by default, and exposed through isIsDel
         * and setIsDel as a JavaBeans property named isDel.
         */
        private boolean isDel;
        /**
         * A wildcard list, so elements read back as Object and callers must cast each one.
         */
        private List<?> askUserReplyList;

        /**
         * Returns the primitive id, so reading it never unboxes. It reads 0 when unset.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getSocialType() {
            return socialType;
        }

        public void setSocialType(Object socialType) {
            this.socialType = socialType;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getSubcourseId() {
            return subcourseId;
        }

        public void setSubcourseId(int subcourseId) {
            this.subcourseId = subcourseId;
        }

        public Object getChapterId() {
            return chapterId;
        }

        public void setChapterId(Object chapterId) {
            this.chapterId = chapterId;
        }

        public Object getPaperId() {
            return paperId;
        }

        public void setPaperId(Object paperId) {
            this.paperId = paperId;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public Object getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(Object questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        /**
         * Returns the held UserBean reference, so changes to that object are visible through this
         * RowsBean.
         */
        public UserBean getUser() {
            return user;
        }

        /**
         * Keeps the reference passed in. One UserBean set on two RowsBean objects is shared, and a
         * change made through one is seen by both.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public Object getAskUser() {
            return askUser;
        }

        public void setAskUser(Object askUser) {
            this.askUser = askUser;
        }

        /**
         * Returns the String title or null. Callers that display it must handle null.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        /**
         * Returns the stored String exactly as it was set, with no formatting or trimming.
         */
        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getUserAddr() {
            return userAddr;
        }

        public void setUserAddr(String userAddr) {
            this.userAddr = userAddr;
        }

        /**
         * Reads the raw int. Negative values are possible if one was set, since setDiggUp does not
         * check.
         */
        public int getDiggUp() {
            return diggUp;
        }

        /**
         * Assigns without bounds. Adding to the current value, as in setDiggUp(getDiggUp() + 1),
         * overflows silently past Integer.MAX_VALUE to a negative number.
         */
        public void setDiggUp(int diggUp) {
            this.diggUp = diggUp;
        }

        public int getDiggDown() {
            return diggDown;
        }

        public void setDiggDown(int diggDown) {
            this.diggDown = diggDown;
        }

        public Object getPoints() {
            return points;
        }

        public void setPoints(Object points) {
            this.points = points;
        }

        /**
         * Returns the stored count, which may differ from the size of askUserReplyList because
         * neither is derived from the other.
         */
        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        /**
         * Boolean getter with the is prefix, so JavaBeans tools see the property as isDel, the
         * same as TopicBean.
         */
        public boolean isIsDel() {
            return isDel;
        }

        public void setIsDel(boolean isDel) {
            this.isDel = isDel;
        }

        /**
         * Returns the list as stored, without copying, and null when it was never set.
         */
        public List<?> getAskUserReplyList() {
            return askUserReplyList;
        }

        public void setAskUserReplyList(List<?> askUserReplyList) {
            this.askUserReplyList = askUserReplyList;
        }

        /**
         * Static nested in RowsBean, so it is created as new TopicNewBean.RowsBean.UserBean().
         * Only id, account and nickName are typed; every other field is Object, defaults to null,
         * and needs a type check before use.
         */
        public static class UserBean {

            /**
             * Primitive int id, so a user record always reports an id, 0 when unset.
             */
            private int id;
            /**
             * account and nickName are Strings and can be read directly as text, unlike the Object
             * fields that follow them.
             */
            private String account;
            /**
             * Typed Object like the rest, so no conversion or check happens on assignment, and the
             * value is returned exactly as stored.
             */
            private Object password;
            private String nickName;
            private Object bigImageUrl;
            private Object smalImageUrl;
            private Object gender;
            private Object phone;
            private Object email;
            private Object qq;
            private Object registTime;
            private Object lastLoginTime;
            private Object completion;
            private Object cardMoney;
            private Object bagMoney;
            private Object faqCount;
            private Object faqReplyCount;
            private Object noteCount;
            private Object noteReplyCount;
            private Object commentCount;
            private Object commentReplyCount;
            private Object state;
            private Object idCard;
            private Object fullName;
            private Object bank;
            private Object bankCode;
            private Object vipLevel;
            private Object vipStartDate;
            private Object vipEndDate;
            private Object xkwMoney;
            private Object dlId;
            private Object flag;
            private Object area;
            private Object unionID;
            private Object openId;
            private Object wxNickName;
            private Object wxImgUrl;
            private Object ipAddress;
            private Object loginCount;
            private Object logoutstatus;
            private Object birthday;
            private Object education;
            private Object userWeixinState;
            private Object userDouyinState;
            private Object userToutiaoState;
            private Object ip;
            private Object orderDetial;
            private Object uaId;
            private Object ifVip;
            private Object vipInfo;
            private Object daili;
            private Object upgradeState;
            private Object faceOssUrl;
            private Object flagSource;
            private Object hobby;
            private Object firstProject;
            private Object isAscension;
            private Object suid;
            private Object phoneType;
            private Object appType;
            private Object areaId;
            private Object recordUserId;
            private Object source;
            private Object mediatype;
            private Object infoState;
            private Object yunUserId;
            private Object companyId;
            private Object appTag;
            private Object defaultCourse;
            private Object type;
            private Object ranking;
            private Object spreadId;
            private Object dlName;
            private Object token;
            private Object sessionId;
            private Object appleuserid;
            private Object userId;
            /**
             * Wildcard list, kept by reference. Elements come out as Object.
             */
            private List<?> userColligationScores;

            /**
             * Returns the primitive id directly. Callers never need a null check for it.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the account String or null. It is a separate field from nickName and is
             * never derived from it.
             */
            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            /**
             * Returns the stored Object reference as is. Its runtime type is whatever the caller
             * supplied to setPassword.
             */
            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public Object getBigImageUrl() {
                return bigImageUrl;
            }

            public void setBigImageUrl(Object bigImageUrl) {
                this.bigImageUrl = bigImageUrl;
            }

            public Object getSmalImageUrl() {
                return smalImageUrl;
            }

            public void setSmalImageUrl(Object smalImageUrl) {
                this.smalImageUrl = smalImageUrl;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getQq() {
                return qq;
            }

            public void setQq(Object qq) {
                this.qq = qq;
            }

            public Object getRegistTime() {
                return registTime;
            }

            public void setRegistTime(Object registTime) {
                this.registTime = registTime;
            }

            public Object getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(Object lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public Object getCompletion() {
                return completion;
            }

            public void setCompletion(Object completion) {
                this.completion = completion;
            }

            public Object getCardMoney() {
                return cardMoney;
            }

            public void setCardMoney(Object cardMoney) {
                this.cardMoney = cardMoney;
            }

            public Object getBagMoney() {
                return bagMoney;
            }

            public void setBagMoney(Object bagMoney) {
                this.bagMoney = bagMoney;
            }

            public Object getFaqCount() {
                return faqCount;
            }

            public void setFaqCount(Object faqCount) {
                this.faqCount = faqCount;
            }

            public Object getFaqReplyCount() {
                return faqReplyCount;
            }

            public void setFaqReplyCount(Object faqReplyCount) {
                this.faqReplyCount = faqReplyCount;
            }

            public Object getNoteCount() {
                return noteCount;
            }

            public void setNoteCount(Object noteCount) {
                this.noteCount = noteCount;
            }

            public Object getNoteReplyCount() {
                return noteReplyCount;
            }

            public void setNoteReplyCount(Object noteReplyCount) {
                this.noteReplyCount = noteReplyCount;
            }

            public Object getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(Object commentCount) {
                this.commentCount = commentCount;
            }

            public Object getCommentReplyCount() {
                return commentReplyCount;
            }

            public void setCommentReplyCount(Object commentReplyCount) {
                this.commentReplyCount = commentReplyCount;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getIdCard() {
                return idCard;
            }

            public void setIdCard(Object idCard) {
                this.idCard = idCard;
            }

            public Object getFullName() {
                return fullName;
            }

            public void setFullName(Object fullName) {
                this.fullName = fullName;
            }

            public Object getBank() {
                return bank;
            }

            public void setBank(Object bank) {
                this.bank = bank;
            }

            public Object getBankCode() {
                return bankCode;
            }

            public void setBankCode(Object bankCode) {
                this.bankCode = bankCode;
            }

            public Object getVipLevel() {
                return vipLevel;
            }

            public void setVipLevel(Object vipLevel) {
                this.vipLevel = vipLevel;
            }

            public Object getVipStartDate() {
                return vipStartDate;
            }

            public void setVipStartDate(Object vipStartDate) {
                this.vipStartDate = vipStartDate;
            }

            public Object getVipEndDate() {
                return vipEndDate;
            }

            public void setVipEndDate(Object vipEndDate) {
                this.vipEndDate = vipEndDate;
            }

            public Object getXkwMoney() {
                return xkwMoney;
            }

            public void setXkwMoney(Object xkwMoney) {
                this.xkwMoney = xkwMoney;
            }

            public Object getDlId() {
                return dlId;
            }

            public void setDlId(Object dlId) {
                this.dlId = dlId;
            }

            public Object getFlag() {
                return flag;
            }

            public void setFlag(Object flag) {
                this.flag = flag;
            }

            public Object getArea() {
                return area;
            }

            public void setArea(Object area) {
                this.area = area;
            }

            public Object getUnionID() {
                return unionID;
            }

            public void setUnionID(Object unionID) {
                this.unionID = unionID;
            }

            public Object getOpenId() {
                return openId;
            }

            public void setOpenId(Object openId) {
                this.openId = openId;
            }

            public Object getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(Object wxNickName) {
                this.wxNickName = wxNickName;
            }

            public Object getWxImgUrl() {
                return wxImgUrl;
            }

            public void setWxImgUrl(Object wxImgUrl) {
                this.wxImgUrl = wxImgUrl;
            }

            public Object getIpAddress() {
                return ipAddress;
            }

            public void setIpAddress(Object ipAddress) {
                this.ipAddress = ipAddress;
            }

            public Object getLoginCount() {
                return loginCount;
            }

            public void setLoginCount(Object loginCount) {
                this.loginCount = loginCount;
            }

            public Object getLogoutstatus() {
                return logoutstatus;
            }

            public void setLogoutstatus(Object logoutstatus) {
                this.logoutstatus = logoutstatus;
            }

            public Object getBirthday() {
                return birthday;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public Object getEducation() {
                return education;
            }

            public void setEducation(Object education) {
                this.education = education;
            }

            public Object getUserWeixinState() {
                return userWeixinState;
            }

            public void setUserWeixinState(Object userWeixinState) {
                this.userWeixinState = userWeixinState;
            }

            public Object getUserDouyinState() {
                return userDouyinState;
            }

            public void setUserDouyinState(Object userDouyinState) {
                this.userDouyinState = userDouyinState;
            }

            public Object getUserToutiaoState() {
                return userToutiaoState;
            }

            public void setUserToutiaoState(Object userToutiaoState) {
                this.userToutiaoState = userToutiaoState;
            }

            public Object getIp() {
                return ip;
            }

            public void setIp(Object ip) {
                this.ip = ip;
            }

            public Object getOrderDetial() {
                return orderDetial;
            }

            public void setOrderDetial(Object orderDetial) {
                this.orderDetial = orderDetial;
            }

            public Object getUaId() {
                return uaId;
            }

            public void setUaId(Object uaId) {
                this.uaId = uaId;
            }

            public Object getIfVip() {
                return ifVip;
            }

            public void setIfVip(Object ifVip) {
                this.ifVip = ifVip;
            }

            public Object getVipInfo() {
                return vipInfo;
            }

            public void setVipInfo(Object vipInfo) {
                this.vipInfo = vipInfo;
            }

            public Object getDaili() {
                return daili;
            }

            public void setDaili(Object daili) {
                this.daili = daili;
            }

            public Object getUpgradeState() {
                return upgradeState;
            }

            public void setUpgradeState(Object upgradeState) {
                this.upgradeState = upgradeState;
            }

            public Object getFaceOssUrl() {
                return faceOssUrl;
            }

            public void setFaceOssUrl(Object faceOssUrl) {
                this.faceOssUrl = faceOssUrl;
            }

            public Object getFlagSource() {
                return flagSource;
            }

            public void setFlagSource(Object flagSource) {
                this.flagSource = flagSource;
            }

            public Object getHobby() {
                return hobby;
            }

            public void setHobby(Object hobby) {
                this.hobby = hobby;
            }

            public Object getFirstProject() {
                return firstProject;
            }

            public void setFirstProject(Object firstProject) {
                this.firstProject = firstProject;
            }

            public Object getIsAscension() {
                return isAscension;
            }

            public void setIsAscension(Object isAscension) {
                this.isAscension = isAscension;
            }

            public Object getSuid() {
                return suid;
            }

            public void setSuid(Object suid) {
                this.suid = suid;
            }

            public Object getPhoneType() {
                return phoneType;
            }

            public void setPhoneType(Object phoneType) {
                this.phoneType = phoneType;
            }

            public Object getAppType() {
                return appType;
            }

            public void setAppType(Object appType) {
                this.appType = appType;
            }

            public Object getAreaId() {
                return areaId;
            }

            public void setAreaId(Object areaId) {
                this.areaId = areaId;
            }

            public Object getRecordUserId() {
                return recordUserId;
            }

            public void setRecordUserId(Object recordUserId) {
                this.recordUserId = recordUserId;
            }

            public Object getSource() {
                return source;
            }

            public void setSource(Object source) {
                this.source = source;
            }

            public Object getMediatype() {
                return mediatype;
            }

            public void setMediatype(Object mediatype) {
                this.mediatype = mediatype;
            }

            public Object getInfoState() {
                return infoState;
            }

            public void setInfoState(Object infoState) {
                this.infoState = infoState;
            }

            public Object getYunUserId() {
                return yunUserId;
            }

            public void setYunUserId(Object yunUserId) {
                this.yunUserId = yunUserId;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getAppTag() {
                return appTag;
            }

            public void setAppTag(Object appTag) {
                this.appTag = appTag;
            }

            public Object getDefaultCourse() {
                return defaultCourse;
            }

            public void setDefaultCourse(Object defaultCourse) {
                this.defaultCourse = defaultCourse;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getRanking() {
                return ranking;
            }

            public void setRanking(Object ranking) {
                this.ranking = ranking;
            }

            public Object getSpreadId() {
                return spreadId;
            }

            public void setSpreadId(Object spreadId) {
                this.spreadId = spreadId;
            }

            public Object getDlName() {
                return dlName;
            }

            public void setDlName(Object dlName) {
                this.dlName = dlName;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getSessionId() {
                return sessionId;
            }

            public void setSessionId(Object sessionId) {
                this.sessionId = sessionId;
            }

            public Object getAppleuserid() {
                return appleuserid;
            }

            public void setAppleuserid(Object appleuserid) {
                this.appleuserid = appleuserid;
            }

            /**
             * userId is a separate Object field beside the int id. Setting one leaves the other
             * unchanged, so the two can hold different values.
             */
            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            /**
             * Returns the stored list reference, or null if it was never set. Through the wildcard
             * type, elements read as Object, and only null can be added.
             */
            public List<?> getUserColligationScores() {
                return userColligationScores;
            }

            /**
             * Accepts a List of any element type by reference. It is the last setter of UserBean
             * and, like the others, stores without validation.
             */
            public void setUserColligationScores(List<?> userColligationScores) {
                this.userColligationScores = userColligationScores;
            }
        }
    }
}
