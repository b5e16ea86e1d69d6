/*
 * Holds one job listing as a mutable, serializable data object: job text, address and coordinates,
 * company details, and numeric ids next to their display text, plus two nested lists. Values go in
 * through setters and come out through getters, and no method computes, validates or converts
 * anything, so any rule about ranges or formats lives in the code that fills or reads these
 * objects. The static nested WelfareListBean and ItemVoListBean types make up the two lists, and
 * ItemVoListBean in turn holds a list of TeachersBean, so Java serialization writes the whole tree
 * as one object graph.
 */
package com.taltevan.recruitment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the only one, and
 * a new instance starts empty: int fields at 0, String and List fields at null. Because no
 * serialVersionUID is declared, the JVM derives one from the class structure, so adding, removing
 * or retyping a field changes it and stops previously serialized instances from being read back.
 * Object's identity-based equals and hashCode are not overridden, so two beans with identical
 * field values are still unequal in collections.
 */
public class SelectJobsBean implements Serializable {
    /**
     * The text fields below are stored exactly as set: nothing trims them, checks them for null or
     * limits their length, and the getters hand back the same reference.
     */
    private String describe;
    private String jobsName;
    private String appletsImgUrl;
    private String provinceName;
    private String cityName;
    private String district;
    private String detailedAddress;
    /**
     * Longitude and latitude are kept as strings rather than numbers, so any caller that needs
     * arithmetic must parse them itself and handle null or non-numeric text. For example, a value
     * of "116.40" must go through Double.parseDouble before use.
     */
    private String lng;
    private String lat;
    /**
     * The distance is also plain text and is not derived from lng and lat anywhere in this class.
     * If the coordinates change, this value stays whatever was last set until a caller sets it
     * again.
     */
    private String distanceKm;
    /**
     * Each of these text values has a numeric id field further down (experienceValue with
     * experienceId, educationValue with educationId, salaryValue with salaryId, and so on). The
     * two halves of a pair are independent fields, and setting one never updates the other.
     */
    private String experienceValue;
    private String educationValue;
    private String salaryValue;
    private String jobsAddressValue;
    private String companyLogo;
    private String companyTypeValue;
    private String companyIndustryName;
    private String sizeValue;
    private String companyUrl;
    private String addressImg;
    /**
     * These int fields default to 0 when never set, so 0 cannot be told apart from "not provided"
     * on this object alone.
     */
    private int id;
    private int companyId;
    private String companyName;
    /**
     * The recruit type is a bare int with no constants or checks here, so any value, including
     * negatives, is accepted and returned unchanged.
     */
    private int recruitType;
    private int jobIndustryId;
    private int experienceId;
    private int educationId;
    private int salaryId;
    private int userId;
    private int addressId;
    private int provinceId;
    private int cityId;
    private int companyTypeId;
    private int companyIndustryId;
    private int sizeId;
    /**
     * Both lists stay null until a setter is called. Code that iterates them without a null check
     * throws NullPointerException on a freshly built bean.
     */
    private List<WelfareListBean> welfareList;
    /**
     * Elements are ItemVoListBean objects, each of which can carry its own list of TeachersBean.
     */
    private List<ItemVoListBean> itemVoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(int recruitType) {
        this.recruitType = recruitType;
    }

    public int getJobIndustryId() {
        return jobIndustryId;
    }

    public void setJobIndustryId(int jobIndustryId) {
        this.jobIndustryId = jobIndustryId;
    }

    /**
     * Setting the id leaves experienceValue untouched. A caller that changes the id from 2 to 3
     * must also set the matching text, or the pair disagrees.
     */
    public int getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    /**
     * Returns the stored text without looking it up from experienceId.
     */
    public String getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(String experienceValue) {
        this.experienceValue = experienceValue;
    }

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public String getEducationValue() {
        return educationValue;
    }

    public void setEducationValue(String educationValue) {
        this.educationValue = educationValue;
    }

    public int getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(int salaryId) {
        this.salaryId = salaryId;
    }

    public String getSalaryValue() {
        return salaryValue;
    }

    public void setSalaryValue(String salaryValue) {
        this.salaryValue = salaryValue;
    }

    public String getJobsAddressValue() {
        return jobsAddressValue;
    }

    public void setJobsAddressValue(String jobsAddressValue) {
        this.jobsAddressValue = jobsAddressValue;
    }

    /**
     * The description is returned as stored, so a null from here means it was never set or was set
     * to null.
     */
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getJobsName() {
        return jobsName;
    }

    public void setJobsName(String jobsName) {
        this.jobsName = jobsName;
    }

    public String getAppletsImgUrl() {
        return appletsImgUrl;
    }

    public void setAppletsImgUrl(String appletsImgUrl) {
        this.appletsImgUrl = appletsImgUrl;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getAddressImg() {
        return addressImg;
    }

    public void setAddressImg(String addressImg) {
        this.addressImg = addressImg;
    }

    /**
     * Returns the raw longitude string. No numeric form is kept anywhere in the class.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Returns the stored distance text. The getter does no calculation, so a stale value stays
     * until setDistanceKm is called again.
     */
    public String getDistanceKm() {
        return distanceKm;
    }

    public void setDistanceKm(String distanceKm) {
        this.distanceKm = distanceKm;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public int getCompanyTypeId() {
        return companyTypeId;
    }

    public void setCompanyTypeId(int companyTypeId) {
        this.companyTypeId = companyTypeId;
    }

    public String getCompanyTypeValue() {
        return companyTypeValue;
    }

    public void setCompanyTypeValue(String companyTypeValue) {
        this.companyTypeValue = companyTypeValue;
    }

    public int getCompanyIndustryId() {
        return companyIndustryId;
    }

    public void setCompanyIndustryId(int companyIndustryId) {
        this.companyIndustryId = companyIndustryId;
    }

    public String getCompanyIndustryName() {
        return companyIndustryName;
    }

    public void setCompanyIndustryName(String companyIndustryName) {
        this.companyIndustryName = companyIndustryName;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public String getSizeValue() {
        return sizeValue;
    }

    public void setSizeValue(String sizeValue) {
        this.sizeValue = sizeValue;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        this.companyUrl = companyUrl;
    }

    /**
     * Returns the same List instance that was set, not a copy. Changes a caller makes to it appear
     * in this bean and in anything else that holds that list.
     */
    public List<WelfareListBean> getWelfareList() {
        return welfareList;
    }

    /**
     * Keeps the caller's list reference as is, and null is accepted. For Java serialization to
     * succeed, the list implementation passed here must itself be Serializable, because the
     * interface type does not require it.
     */
    public void setWelfareList(List<WelfareListBean> welfareList) {
        this.welfareList = welfareList;
    }

    public List<ItemVoListBean> getItemVoList() {
        return itemVoList;
    }

    public void setItemVoList(List<ItemVoListBean> itemVoList) {
        this.itemVoList = itemVoList;
    }

    /**
     * Static nested type, so it holds no reference to an enclosing SelectJobsBean and can be
     * created and serialized alone. It is the element type of welfareList.
     */
    public static class WelfareListBean implements Serializable {
        private int id;
        /**
         * The jobsId is a separate int that nothing keeps in step with the enclosing bean's id.
         * Whatever fills the list decides whether they match.
         */
        private int jobsId;
        private int welfareId;
        private String welfareName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJobsId() {
            return jobsId;
        }

        public void setJobsId(int jobsId) {
            this.jobsId = jobsId;
        }

        public int getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }

        public String getWelfareName() {
            return welfareName;
        }

        public void setWelfareName(String welfareName) {
            this.welfareName = welfareName;
        }
    }

    /**
     * Static nested element type of itemVoList, with many loosely grouped fields and no behavior
     * besides getters and setters. Like the outer class, it declares no serialVersionUID and keeps
     * identity equality.
     */
    public static class ItemVoListBean implements Serializable {

        private String label;
        private int id;
        private String kcname;
        private String description;
        private String picUrl;
        private String bigPicUrl;
        private String map;
        private String type;
        private int keshi;
        /**
         * Price-like fields here use mixed types: price, disPrice, baseMoney and creditPrice are
         * int, newPrice, newDisPrice, noRechargePrice, deductPrice and zdCostPrice are String, and
         * xkwMoneyPercent is double. Comparing or adding them needs explicit conversion, for
         * example Integer.parseInt on a String field.
         */
        private int price;
        private String disInfo;
        /**
         * A double that defaults to 0.0. Nothing here limits it to a range.
         */
        private double xkwMoneyPercent;
        private int state;
        private int kcValid;
        private String dlId;
        private int banxingType;
        private String banxingTypeName;
        private String itemContent;
        private int orderIndex;
        private int courseId;
        private String courseIds;
        /**
         * Stored as text even though price is an int, so a maintainer cannot assume the two share
         * a format.
         */
        private String newPrice;
        private String newDisPrice;
        private String noRechargePrice;
        private String dldisInfo;
        /**
         * The underscore in this field name carries into its accessor names, getDisInfo_state and
         * setDisInfo_state. Bean introspection therefore sees a property called disInfo_state.
         */
        private String disInfo_state;
        private String deductPrice;
        private String itemPercent;
        private int bxid;
        private String zdCostPrice;
        private String rebate;
        private String banxingName;
        /**
         * These fields ending in 1 are separate strings from deductPrice, itemPercent and
         * zdCostPrice, and no method copies or compares values between the two sets.
         */
        private String deductPrice1;
        private String itemPercent1;
        private String zdCostPrice1;
        private String hasFreeVideo;
        private String config2;
        private int disPrice;
        private String config;
        /**
         * An int, not a boolean, so the accessors are getIsAutoCount and setIsAutoCount, and any
         * int value is accepted. The same holds for isShowDl.
         */
        private int isAutoCount;
        private int baseMoney;
        private int oldId;
        private String learnContent;
        private String features;
        private String dlLearnContent;
        private String dlFeatures;
        /**
         * The total is a double that defaults to 0.0, while scoreCustom next to it is a String.
         * Nothing relates or computes one from the other.
         */
        private double scoreTotal;
        private String scoreCustom;
        /**
         * The field name is used exactly as spelled, and its accessors follow it: getSoreState and
         * setSoreState.
         */
        private int soreState;
        private int number;
        private String endTime;
        private String descriptionUrl;
        private String subCourseTotal;
        private String majorName;
        private int upPercent;
        private int currentPercent;
        private int isShowDl;
        private int credit;
        private int itemsId;
        private int validDay;
        private int creditPrice;
        /**
         * Null until set, and holds TeachersBean elements. As with the outer lists, the getter
         * returns the stored instance itself.
         */
        private List<TeachersBean> teachers;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKcname() {
            return kcname;
        }

        public void setKcname(String kcname) {
            this.kcname = kcname;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getBigPicUrl() {
            return bigPicUrl;
        }

        public void setBigPicUrl(String bigPicUrl) {
            this.bigPicUrl = bigPicUrl;
        }

        public int getKeshi() {
            return keshi;
        }

        public void setKeshi(int keshi) {
            this.keshi = keshi;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDisPrice() {
            return disPrice;
        }

        public void setDisPrice(int disPrice) {
            this.disPrice = disPrice;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public int getKcValid() {
            return kcValid;
        }

        public void setKcValid(int kcValid) {
            this.kcValid = kcValid;
        }

        public int getBanxingType() {
            return banxingType;
        }

        public void setBanxingType(int banxingType) {
            this.banxingType = banxingType;
        }

        public String getBanxingTypeName() {
            return banxingTypeName;
        }

        public void setBanxingTypeName(String banxingTypeName) {
            this.banxingTypeName = banxingTypeName;
        }

        public String getDisInfo() {
            return disInfo;
        }

        public void setDisInfo(String disInfo) {
            this.disInfo = disInfo;
        }

        public double getXkwMoneyPercent() {
            return xkwMoneyPercent;
        }

        public void setXkwMoneyPercent(double xkwMoneyPercent) {
            this.xkwMoneyPercent = xkwMoneyPercent;
        }

        public String getItemContent() {
            return itemContent;
        }

        public void setItemContent(String itemContent) {
            this.itemContent = itemContent;
        }

        public int getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseIds() {
            return courseIds;
        }

        public void setCourseIds(String courseIds) {
            this.courseIds = courseIds;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getDlId() {
            return dlId;
        }

        public void setDlId(String dlId) {
            this.dlId = dlId;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }

        public String getNewDisPrice() {
            return newDisPrice;
        }

        public void setNewDisPrice(String newDisPrice) {
            this.newDisPrice = newDisPrice;
        }

        public String getDldisInfo() {
            return dldisInfo;
        }

        public void setDldisInfo(String dldisInfo) {
            this.dldisInfo = dldisInfo;
        }

        /**
         * Returns the text held under the underscored name. Renaming the field without renaming
         * this pair changes the property name that introspection-based tools see.
         */
        public String getDisInfo_state() {
            return disInfo_state;
        }

        public void setDisInfo_state(String disInfo_state) {
            this.disInfo_state = disInfo_state;
        }

        public String getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(String deductPrice) {
            this.deductPrice = deductPrice;
        }

        public String getItemPercent() {
            return itemPercent;
        }

        public void setItemPercent(String itemPercent) {
            this.itemPercent = itemPercent;
        }

        public int getBxid() {
            return bxid;
        }

        public void setBxid(int bxid) {
            this.bxid = bxid;
        }

        public String getZdCostPrice() {
            return zdCostPrice;
        }

        public void setZdCostPrice(String zdCostPrice) {
            this.zdCostPrice = zdCostPrice;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getBanxingName() {
            return banxingName;
        }

        public void setBanxingName(String banxingName) {
            this.banxingName = banxingName;
        }

        public String getDeductPrice1() {
            return deductPrice1;
        }

        public void setDeductPrice1(String deductPrice1) {
            this.deductPrice1 = deductPrice1;
        }

        public String getItemPercent1() {
            return itemPercent1;
        }

        public void setItemPercent1(String itemPercent1) {
            this.itemPercent1 = itemPercent1;
        }

        public String getZdCostPrice1() {
            return zdCostPrice1;
        }

        public void setZdCostPrice1(String zdCostPrice1) {
            this.zdCostPrice1 = zdCostPrice1;
        }

        public String getLearnContent() {
            return learnContent;
        }

        public void setLearnContent(String learnContent) {
            this.learnContent = learnContent;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public String getDlLearnContent() {
            return dlLearnContent;
        }

        public void setDlLearnContent(String dlLearnContent) {
            this.dlLearnContent = dlLearnContent;
        }

        public String getDlFeatures() {
            return dlFeatures;
        }

        public void setDlFeatures(String dlFeatures) {
            this.dlFeatures = dlFeatures;
        }

        public double getScoreTotal() {
            return scoreTotal;
        }

        public void setScoreTotal(double scoreTotal) {
            this.scoreTotal = scoreTotal;
        }

        public String getScoreCustom() {
            return scoreCustom;
        }

        public void setScoreCustom(String scoreCustom) {
            this.scoreCustom = scoreCustom;
        }

        public int getSoreState() {
            return soreState;
        }

        public void setSoreState(int soreState) {
            this.soreState = soreState;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDescriptionUrl() {
            return descriptionUrl;
        }

        public void setDescriptionUrl(String descriptionUrl) {
            this.descriptionUrl = descriptionUrl;
        }

        public String getSubCourseTotal() {
            return subCourseTotal;
        }

        public void setSubCourseTotal(String subCourseTotal) {
            this.subCourseTotal = subCourseTotal;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMap() {
            return map;
        }

        public void setMap(String map) {
            this.map = map;
        }

        public String getNoRechargePrice() {
            return noRechargePrice;
        }

        public void setNoRechargePrice(String noRechargePrice) {
            this.noRechargePrice = noRechargePrice;
        }

        public String getHasFreeVideo() {
            return hasFreeVideo;
        }

        public void setHasFreeVideo(String hasFreeVideo) {
            this.hasFreeVideo = hasFreeVideo;
        }

        public String getConfig2() {
            return config2;
        }

        public void setConfig2(String config2) {
            this.config2 = config2;
        }

        public int getCurrentPercent() {
            return currentPercent;
        }

        public void setCurrentPercent(int currentPercent) {
            this.currentPercent = currentPercent;
        }

        public int getUpPercent() {
            return upPercent;
        }

        public void setUpPercent(int upPercent) {
            this.upPercent = upPercent;
        }

        /**
         * With an int field, introspection reports a property named isAutoCount of type int, not a
         * boolean property named autoCount.
         */
        public int getIsAutoCount() {
            return isAutoCount;
        }

        public void setIsAutoCount(int isAutoCount) {
            this.isAutoCount = isAutoCount;
        }

        public int getBaseMoney() {
            return baseMoney;
        }

        public void setBaseMoney(int baseMoney) {
            this.baseMoney = baseMoney;
        }

        public int getOldId() {
            return oldId;
        }

        public void setOldId(int oldId) {
            this.oldId = oldId;
        }

        public int getIsShowDl() {
            return isShowDl;
        }

        public void setIsShowDl(int isShowDl) {
            this.isShowDl = isShowDl;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public int getItemsId() {
            return itemsId;
        }

        public void setItemsId(int itemsId) {
            this.itemsId = itemsId;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public int getCreditPrice() {
            return creditPrice;
        }

        public void setCreditPrice(int creditPrice) {
            this.creditPrice = creditPrice;
        }

        /**
         * Returns the shared list reference or null. Code that adds teachers through this
         * reference changes this item directly.
         */
        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public void setTeachers(List<TeachersBean> teachers) {
            this.teachers = teachers;
        }

        /**
         * Innermost static nested type of the tree, the element type of ItemVoListBean.teachers.
         * It has no link back to the item or job that lists it.
         */
        public static class TeachersBean implements Serializable {
            private int id;
            /**
             * userId here is independent of SelectJobsBean.userId. Both are plain ints, and
             * nothing in these classes ties them together.
             */
            private int userId;
            private String summary;
            private String adImageUrl;
            private String adWords;
            private int courseHour;
            /**
             * The two counts are stored separately as ints, with no derived total or ratio. A
             * caller wanting their sum adds them, which can overflow int only at very large
             * values.
             */
            private int diggUpNum;
            private int diggDownNum;
            /**
             * Stored as a String, like ItemVoListBean.dlId, while most other ids in these classes
             * are int. Code that matches the two must compare strings, not numbers.
             */
            private String dlId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getAdImageUrl() {
                return adImageUrl;
            }

            public void setAdImageUrl(String adImageUrl) {
                this.adImageUrl = adImageUrl;
            }

            public String getAdWords() {
                return adWords;
            }

            public void setAdWords(String adWords) {
                this.adWords = adWords;
            }

            public int getCourseHour() {
                return courseHour;
            }

            public void setCourseHour(int courseHour) {
                this.courseHour = courseHour;
            }

            public int getDiggUpNum() {
                return diggUpNum;
            }

            public void setDiggUpNum(int diggUpNum) {
                this.diggUpNum = diggUpNum;
            }

            public int getDiggDownNum() {
                return diggDownNum;
            }

            public void setDiggDownNum(int diggDownNum) {
                this.diggDownNum = diggDownNum;
            }

            public String getDlId() {
                return dlId;
            }

            /**
             * Accepts any string, including null or empty, and keeps it unchanged.
             */
            public void setDlId(String dlId) {
                this.dlId = dlId;
            }
        }
    }
}
