/*
 * Holds one enrolled order as a Serializable bean: its validity window, the enrollee's identity,
 * the selected module and course ids, subsidy and percentage figures, agreement state, viewing
 * progress and the list of included courses. Most accessors only read or write their field. getId,
 * getXyid, getXyisdo and getConfig differ: each replaces a null field with 0 or "" and writes that
 * value back, so after the first read the field is no longer null. In the shown code no field is
 * derived from another, and no call order is required.
 */
package com.lorvivo.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetial implements Serializable {
	/**
	 * Fixes the Java serialization stream id, so serialized instances stay readable after
	 * compatible field changes; changing the value makes previously serialized forms fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 3900394381665182030L;

	private String kcname;// 专业名
	private String btime;// 有效期开始时间
	private String etime;// 有效期结束时间
	private String account;// 用户名
	private String fullName;// 报读人
	private String idCard;// 报读人身份证
	/**
	 * Uses primitive int elements, so entries can't be null, unlike the boxed Integer elements of
	 * courseIdList.
	 */
	private int[] itemIdList;// 模块id列表
	private Integer count;// 模块数量
	private Integer[] courseIdList;// 课程id列表
	private Boolean isBalance;// 是否有余额
	private Integer baseMoney;// 基础补贴
	private Double currentPercent;// 余额补贴比
	private Double upPercent;// 提成
	private String picUrl;// 缩略图
	private Integer xyid;// 协议号
	private Integer xyisdo;// 是否签订 0：未签,1：已签
	private Integer orderID;// 订单id
	private Integer price;// 价格
	private String config;// 会员配置
	private Integer courseId;// 当前选择的课程id
	private String phone;// 电话
	private Integer itemsId;// 当前选择的模块id
	private Integer id;
	private Integer isAutoCount;// 0不自动扣费1自动扣费

	private Integer state;// 是否有效，0为无效，1为有效
	private Integer totalVideoTime;// 总时长(s为单位)
	private Integer watchedTime;// 已看时长(s为单位)
	private String examDate;// (string,optional): 报名时间 ,
	/**
	 * This field is separate from kcname: the names differ only in letter case, and each has its
	 * own getter and setter, so setting one leaves the other unchanged.
	 */
	private String kcName;// (string,optional): 课程名字 ,
	private String bigPicUrl;

	private String itemConfig;//模块logo url
	/**
	 * Starts as an empty list with capacity 0, so getCourses returns a non-null list until
	 * setCourses is handed null.
	 */
	private List<Course> courses = new ArrayList<>(0);// 已报读包含的课程列表

	public String getItemConfig() {
		return itemConfig;
	}

	public void setItemConfig(String itemConfig) {
		this.itemConfig = itemConfig;
	}

	/**
	 * Initialized to 0.0 instead of null, so an order that never set it reads 0.0, unless
	 * setXkwMoneyPercent(null) is called.
	 */
	private Double xkwMoneyPercent = 0.0;// 分成份额

	public Double getXkwMoneyPercent() {
		return xkwMoneyPercent;
	}

	public void setXkwMoneyPercent(Double xkwMoneyPercent) {
		this.xkwMoneyPercent = xkwMoneyPercent;
	}

	public int getRemainDays() {
		return remainDays;
	}

	public void setRemainDays(int remainDays) {
		this.remainDays = remainDays;
	}

	/**
	 * A primitive int, so it reads 0 when unset and can't hold null, unlike the boxed fields
	 * above.
	 */
	private int remainDays;// 剩余天数

	public String getKcname() {
		return kcname;
	}

	public void setKcname(String kcname) {
		this.kcname = kcname;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public Boolean getIsBalance() {
		return isBalance;
	}

	public void setIsBalance(Boolean isBalance) {
		this.isBalance = isBalance;
	}

	public Integer getBaseMoney() {
		return baseMoney;
	}

	public void setBaseMoney(Integer baseMoney) {
		this.baseMoney = baseMoney;
	}

	public Double getCurrentPercent() {
		return currentPercent;
	}

	public void setCurrentPercent(Double currentPercent) {
		this.currentPercent = currentPercent;
	}

	public Double getUpPercent() {
		return upPercent;
	}

	public void setUpPercent(Double upPercent) {
		this.upPercent = upPercent;
	}

	public Integer getIsAutoCount() {
		return isAutoCount;
	}

	public void setIsAutoCount(Integer isAutoCount) {
		this.isAutoCount = isAutoCount;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds to it changes this order's
	 * course list.
	 */
	public List<Course> getCourses() {
		return courses;
	}

	public void setCourses(List<Course> courses) {
		this.courses = courses;
	}

	public String getExamDate() {
		return examDate;
	}

	public void setExamDate(String examDate) {
		this.examDate = examDate;
	}

	public String getKcName() {
		return kcName;
	}

	public void setKcName(String kcName) {
		this.kcName = kcName;
	}

	/**
	 * A null id becomes 0 and is stored, so callers never see null; a later setId(null) brings
	 * null back until the next read.
	 */
	public Integer getId() {
		if (id == null) {
			id = 0;
		}
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCourseId() {
		return courseId;
	}

	public void setCourseId(Integer courseId) {
		this.courseId = courseId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getOrderID() {
		return orderID;
	}

	public void setOrderID(Integer orderID) {
		this.orderID = orderID;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	/**
	 * Null is stored as "" on first read, so callers can call string methods on the result without
	 * a null check.
	 */
	public String getConfig() {
		if (config == null) {
			config = "";
		}
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public String getBtime() {
		return btime;
	}

	public void setBtime(String btime) {
		this.btime = btime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	/**
	 * Same as getId: an unset agreement id reads and is stored as 0.
	 */
	public Integer getXyid() {
		if (xyid == null) {
			xyid = 0;
		}
		return xyid;
	}

	public String getBigPicUrl() {
		return bigPicUrl;
	}

	public void setBigPicUrl(String bigPicUrl) {
		this.bigPicUrl = bigPicUrl;
	}

	public void setXyid(Integer xyid) {
		this.xyid = xyid;
	}

	/**
	 * An unset value is stored and returned as 0, so it reads as the "not signed" state described
	 * on the field.
	 */
	public Integer getXyisdo() {
		if (xyisdo == null) {
			xyisdo = 0;
		}
		return xyisdo;
	}

	public void setXyisdo(Integer xyisdo) {
		this.xyisdo = xyisdo;
	}

	public Integer getTotalVideoTime() {
		return totalVideoTime;
	}

	public void setTotalVideoTime(Integer totalVideoTime) {
		this.totalVideoTime = totalVideoTime;
	}

	public Integer getWatchedTime() {
		return watchedTime;
	}

	public void setWatchedTime(Integer watchedTime) {
		this.watchedTime = watchedTime;
	}

	/**
	 * Returns the stored array directly, so element writes by a caller show up in this object.
	 */
	public Integer[] getCourseIdList() {
		return courseIdList;
	}

	public void setCourseIdList(Integer[] courseIdList) {
		this.courseIdList = courseIdList;
	}

	public int[] getItemIdList() {
		return itemIdList;
	}

	public void setItemIdList(int[] itemIdList) {
		this.itemIdList = itemIdList;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Integer getItemsId() {
		return itemsId;
	}

	public void setItemsId(Integer itemsId) {
		this.itemsId = itemsId;
	}

	public String getPicUrl() {
		return this.picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

}
