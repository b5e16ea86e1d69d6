/*
 * Holds one registered user's personal details plus a list of school enrollment records, each
 * carrying its own list of payment records, forming a three-level tree read entirely through
 * getters and setters. Every String getter substitutes an empty string for null, except two:
 * getPayType substitutes 其他, and getPayMoney returns the raw value. The list getters substitute a
 * new empty ArrayList. That substitute list is not stored, so items added to it vanish; to fill a
 * level, build the list and hand it to the setter. The nested beans are non-static inner classes,
 * so each one must be created from an instance of the class that encloses it.
 */
package com.solladex.lorvivo.entity.personal;

import com.taltevan.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserRegistrationPaymentInfo implements Serializable {
    private String workAddress;

    public String getWorkAddress() {
        // Null becomes an empty string so callers can display or concatenate without checks;
        // setting null is still allowed and reads back as an empty string.
        return workAddress == null ? "" : workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    private String idCard;
    private String phone;
    private String sexName;
    private String stuName;
    private List<StudentSchoolListBean> studentSchoolList;

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSexName() {
        return sexName == null ? "" : sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getStuName() {
        return stuName == null ? "" : stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public List<StudentSchoolListBean> getStudentSchoolList() {
        // When the field is null each call builds a separate empty list, so two calls return
        // different objects and an add on either leaves the field null.
        return studentSchoolList == null ? new ArrayList<StudentSchoolListBean>() : studentSchoolList;
    }

    public void setStudentSchoolList(List<StudentSchoolListBean> studentSchoolList) {
        this.studentSchoolList = studentSchoolList;
    }

    /**
     * Being a non-static inner class, an instance is made with outer.new StudentSchoolListBean()
     * and keeps a hidden reference to that outer object; serializing the bean therefore also
     * serializes the enclosing UserRegistrationPaymentInfo.
     */
    public class StudentSchoolListBean implements Serializable {
        private String accountCategoryName2;
        private String certificateName;
        private String courseName;
        private String createTime;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0; the same holds for payState.
         */
        private int examYears;

        public String getCourseName() {
            return courseName == null ? "" : courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<FinPaymentRecordVOListBean> getFinPaymentRecordVOList() {
            // Same fallback as getStudentSchoolList: a fresh, unstored empty list whenever
            // finPaymentRecordVOList is null.
            return finPaymentRecordVOList == null ? new ArrayList<FinPaymentRecordVOListBean>() : finPaymentRecordVOList;
        }

        public void setFinPaymentRecordVOList(List<FinPaymentRecordVOListBean> finPaymentRecordVOList) {
            this.finPaymentRecordVOList = finPaymentRecordVOList;
        }

        private List<FinPaymentRecordVOListBean> finPaymentRecordVOList;

        public String getLevelName1() {
            return levelName1 == null ? "" : levelName1;
        }

        public void setLevelName1(String levelName1) {
            this.levelName1 = levelName1;
        }

        private String levelName1;

        public String getMajorName1() {
            return majorName1 == null ? "" : majorName1;
        }

        public void setMajorName1(String majorName1) {
            this.majorName1 = majorName1;
        }

        private String majorName1;

        public int getPayState() {
            // No meaning is attached to particular payState values in this class; any int is
            // stored and returned unchanged.
            return payState;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        private int payState;

        public String getPeriodName() {
            return periodName == null ? "" : periodName;
        }

        public void setPeriodName(String periodName) {
            this.periodName = periodName;
        }

        private String periodName;

        public String getProtectUserName() {
            return protectUserName == null ? "" : protectUserName;
        }

        public void setProtectUserName(String protectUserName) {
            this.protectUserName = protectUserName;
        }

        private String protectUserName;

        public String getProtectUserPhone() {
            return protectUserPhone == null ? "" : protectUserPhone;
        }

        public void setProtectUserPhone(String protectUserPhone) {
            this.protectUserPhone = protectUserPhone;
        }

        private String protectUserPhone;

        public String getProvinceName() {
            return provinceName == null ? "" : provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        private String provinceName;

        public String getSchoolName1() {
            return schoolName1 == null ? "" : schoolName1;
        }

        public void setSchoolName1(String schoolName1) {
            this.schoolName1 = schoolName1;
        }

        private String schoolName1;

        public String getTeacherUserName() {
            return teacherUserName == null ? "" : teacherUserName;
        }

        public void setTeacherUserName(String teacherUserName) {
            this.teacherUserName = teacherUserName;
        }

        private String teacherUserName;

        public String getTeacherUserPhone() {
            return teacherUserPhone == null ? "" : teacherUserPhone;
        }

        public void setTeacherUserPhone(String teacherUserPhone) {
            this.teacherUserPhone = teacherUserPhone;
        }

        private String teacherUserPhone;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public String getAccountCategoryName2() {
            return accountCategoryName2 == null ? "" : accountCategoryName2;
        }

        public void setAccountCategoryName2(String accountCategoryName2) {
            this.accountCategoryName2 = accountCategoryName2;
        }

        public int getExamYears() {
            return examYears;
        }

        public void setExamYears(int examYears) {
            this.examYears = examYears;
        }

        public String getCertificateName() {
            return certificateName == null ? "" : certificateName;
        }

        public void setCertificateName(String certificateName) {
            this.certificateName = certificateName;
        }

        /**
         * Nested inside StudentSchoolListBean without static, so creating one needs a
         * StudentSchoolListBean instance, which in turn needs a UserRegistrationPaymentInfo.
         */
        public class FinPaymentRecordVOListBean implements Serializable {
            /**
             * imagesUrl :
             * payMoney : 5000
             * payType : 1
             * time : 2017-07-11 15:14:14
             */
            private String payType;
            private String payment;
            private String imagesUrl;
            /**
             * Amount kept as text, as in the sample 5000 above; no parsing happens here, so any
             * number format passes through.
             */
            private String payMoney;
            /**
             * Primitive int, defaulting to 0 when unset; its values carry no meaning inside this
             * class.
             */
            private int state;
            private String time;

            public String getPayType() {
                // Falls back to the fixed label 其他 whenever StringUtils.isEmpty reports the stored
                // value empty, so an empty payType never reaches the caller; the setter still
                // stores whatever it is given.
                return StringUtils.isEmpty(payType) ? "其他" : payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayment() {
                return payment == null ? "" : payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public String getImagesUrl() {
                return imagesUrl == null ? "" : imagesUrl;
            }

            public void setImagesUrl(String imagesUrl) {
                this.imagesUrl = imagesUrl;
            }

            public String getPayMoney() {
                // Unlike the other String getters this one applies no fallback and returns null if
                // the amount was never set, so code that parses or concatenates it must handle
                // null.
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getTime() {
                // The time text is returned as stored, never parsed or validated; null becomes an
                // empty string.
                return time == null ? "" : time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
