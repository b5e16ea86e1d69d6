/*
 * Holds one course description record as plain fields: ids, names, text blocks, image paths,
 * prices, a percentage and many integer flags and counters. Every field has a matching getter and
 * setter that stores or returns the value as is, with no checks, defaults or conversions. Unset
 * int fields read as 0 and unset String or Object fields read as null, so callers cannot tell a
 * missing value from a real zero.
 */
package com.solladex.lorvivo.ui.activity.shop.entity;

public class ShopDescriptionInfo {

    /**
     * id and courseid are separate integers, and nothing here ties one to the other.
     */
    private int id;
    private int courseid;
    private String kcname;
    private String description;
    private String picUrl;
    private String bigPicUrl;
    private int keshi;
    /**
     * price and disPrice are ints, so they can only hold whole amounts, while xkwMoneyPercent is a
     * double.
     */
    private int price;
    private int disPrice;
    private String config;
    private int kcValid;
    private String disInfo;
    /**
     * This is the only floating-point field, so a fraction such as 0.15 survives here but would be
     * lost in any of the int fields.
     */
    private double xkwMoneyPercent;
    private String itemContent;
    private int orderIndex;
    private int state;
    /**
     * dlId is typed Object, so its getter gives no type information and callers must check or cast
     * what was stored.
     */
    private Object dlId;
    private int bxid;
    private String learnContent;
    private String features;
    /**
     * scoreTotal is also an Object and is kept apart from the String scoreCustom; neither is
     * converted into the other.
     */
    private Object scoreTotal;
    private String scoreCustom;
    /**
     * soreState is spelled as it stands, and its getter and setter use that spelling too.
     */
    private int soreState;
    private int number;
    private String label;
    /**
     * config2 is an Object, unlike the String config, so the two may hold values of different
     * types.
     */
    private Object config2;
    /**
     * currentPercent and upPercent are ints, so any fractional part is dropped before a value can
     * be stored here.
     */
    private int currentPercent;
    private int upPercent;
    private int isAutoCount;
    /**
     * baseMoney is a whole-number int like price and disPrice.
     */
    private int baseMoney;
    private int oldId;
    private int isShowDl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns whatever object was stored, possibly null; this class does no casting.
     */
    public Object getDlId() {
        return dlId;
    }

    public void setDlId(Object dlId) {
        this.dlId = dlId;
    }

    public int getBxid() {
        return bxid;
    }

    public void setBxid(int bxid) {
        this.bxid = bxid;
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

    /**
     * Returns the stored Object unchanged, so its type depends entirely on what the setter
     * received.
     */
    public Object getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(Object scoreTotal) {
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getConfig2() {
        return config2;
    }

    /**
     * Accepts any object, including null, and stores it without a type check.
     */
    public void setConfig2(Object config2) {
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
}
