/*
 * Holds one job listing record together with its company, location, pay, schedule and the viewer's
 * collect, application and shield states, plus nested types for welfare tags, position names,
 * credential names and highlight terms. Setters store values as given. Most String getters turn
 * null into "", while getPeople and getSizeValue turn it into "0". The welfare, item and
 * credential list getters turn null into a new empty list, so display code can read fields without
 * null checks. getRecruitStr is the one derived value, mapping the recruitType code to a label,
 * and no method changes more than one field, so calls can come in any order.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class and each nested type implement Serializable because Java serialization of an instance
 * follows its fields into the welfare, position, credential and highlight objects. A nested type
 * without it would make writing the whole record fail whenever such an object is present.
 */
public class JobPositionInfo extends BaseRecommendBean implements Serializable {
	/**
	 * These codes line up with the literals that getRecruitStr switches on: 1 to 4 get labels
	 * there, while JOB_TYPE_RPO (5) has no case and so maps to an empty string.
	 */
	public static final int JOB_TYPE_FULL_TIME = 1;// 全职
	public static final int JOB_TYPE_PART_TIME = 2;//兼职
	public static final int JOB_TYPE_FLEXIBLE_EMLOYMENT = 3;// 灵活就业
	public static final int JOB_TYPE_SCHOOL_RECRUITMENT = 4;// 校招
	public static final int JOB_TYPE_RPO = 5;// rpo
	/**
	 * Starts at 1 rather than 0, so an instance that never receives a collect state reports 1;
	 * every other int instance field here starts at 0.
	 */
	private int collectState =    1;// 收藏状态
	private int recruitmentState ; //招聘状态
	private int isWill;// 是否意向
	private int willId; // 投递id
	private String msgContent ;// 投递理由
	private int adapterDegree;// 匹配度
	private int willState;// 投递状态
	private String positionName;// 岗位名称
	private int id;
	private int baseId;
	private int jobsId; // int 职位ID
	private int companyId;// int 企业ID
	private String jobsName;// 作为自定义的职位名称
	private String appletsImgUrl;// 小程序分享图片
	private int addressId;// 工作地点ID
	private int cityId;// == > 市 id
	private String cityName;// => 市 name
	private int provinceId;// == > 省 id
	private String provinceName;// => 省 name
	private String district;// 区
	private String detailedAddress;// 详细地址
	private String addressImg;// 地址下的图片
	private String lng;//经度
	private String lat;//纬度
	private String distanceKm;//距离
	private String companyLogo;// 企业logo
	private int jobIndustryId;// 职位所属行业ID
	private int jobPositionId;// 职位ID
	private int userId;// 用户ID
	private int educationId;// 学历id
	private String educationValue; // 学历名称
	private String people;// 招聘人数
	/**
	 * recruitType and jobsType are separate fields with overlapping codes; getRecruitStr reads
	 * only recruitType, so setting jobsType alone leaves the label empty.
	 */
	private int recruitType;// 招聘类型 1:全职，2:兼职3:灵活就业4:校招
	private String workCycleValue;// 周期值
	/**
	 * Both wages are plain ints that start at 0; the setters accept any value, and nothing here
	 * keeps minimumWage at or below maximumWage.
	 */
	private int maximumWage;// 最高工资
	private int minimumWage;//  int 最低工资
	private String annualSalary;// 年薪
	private String interviewTime;// 面试时间
	private String companyName;// 企业名称
	private String jobsAddressValue;// 用人地 工作地址
	private String describe;// 工作描述
	private String phone;// 手机号
	private int jobState;// int 职位状态
	private String experienceValue;// 工作经验值
	private int experienceId;// 工作经验ID
	private String salaryValue;// 工资
	private int salaryId;// 工资ID
	private String moneySizeValue;// 工资区间 实习工资
	private String workDay;// 工作日
	private String settleModeValue;// 结算方式
	private String graduationTime;// 什么时间毕业 毕业时间
	private String schoolEndTime;// 实习结束时间
	private String dayTimeValue;// 天内时间/天
	private String weekTimeValue;// 周数
	private String endTime;// 项目结束时间
	private String startTime;// 项目开始时间
	private int isOnLine;// 是否线上
	private int jobsType;// 职位类型 1 全职,2 兼职 3:灵活就业 4:校招 5 rpo,
	private String updateTime;// 更新时间
	private String createTime;// 创建时间
	private String companyIndustryName;// 公司行业名称
	private int companyIndustryId;// 公司行业ID
	private int companyTypeId;// 公司类型
	private String companyTypeValue;// 公司类型
	private int sizeId;// 公司规模
	private String sizeValue;// 公司规模
	private String companyUrl;// 公司地址
	private List<WelfareInfo> welfareList; //企业福利 获取福利
	private List<HomeVideoBean> itemAppVoList;// 项目
	private List<JobsMiddleListBean> jobsMiddleList;// 职位集合
	private List<CredJobsMiddles> credJobsMiddles;// 资质集合
	private HighlightBean highlight;// 高亮度标题集合
	private int isNew;// 是否是新的职位
	private int isVip;
	private String sysUserName;// 企业用户名
	private String sysUserUrl;// 企业用户头像
	private int sysUserSex;// 企业用户性别
	private int willDayNum;
	private boolean check;// 是否选中

	private int shieldState;// 屏蔽状态

	/**
	 * Returns the field as stored, which is null until setHighlight is called, so callers must
	 * test it before calling getJobsName on the result.
	 */
	public HighlightBean getHighlight() {
		return highlight;
	}

	public void setHighlight(HighlightBean highlight) {
		this.highlight = highlight;
	}

	public int getWillId() {
		return willId;
	}

	public void setWillId(int willId) {
		this.willId = willId;
	}

	/**
	 * Returns msgContent as stored, so it can be null, unlike most String getters in this class,
	 * which substitute "".
	 */
	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	/**
	 * Wraps one credential name; the getter returns "" for a null name so display code can read it
	 * without a null check.
	 */
	public static class CredJobsMiddles implements Serializable {
		private String credentialsName;// 其他资质名称

		public String getCredentialsName() {
			return credentialsName == null ? "" : credentialsName;
		}

		public void setCredentialsName(String credentialsName) {
			this.credentialsName = credentialsName;
		}

	}

	/**
	 * Every identifier here is a String, and each String getter returns "" when its field is null;
	 * isHig is an int that reads 0 until set.
	 */
	public static class WelfareInfo implements Serializable {
		private String labelName;
		private String id;
		private String jobsId;
		private String welfareId;
		private String welfareName;
		private int isHig;

		public String getLabelName() {
			return labelName == null ? "" : labelName;
		}

		public void setLabelName(String labelName) {
			this.labelName = labelName;
		}

		public String getId() {
			return id == null ? "" : id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getJobsId() {
			return jobsId == null ? "" : jobsId;
		}

		public void setJobsId(String jobsId) {
			this.jobsId = jobsId;
		}

		public String getWelfareId() {
			return welfareId == null ? "" : welfareId;
		}

		public void setWelfareId(String welfareId) {
			this.welfareId = welfareId;
		}

		public String getWelfareName() {
			return welfareName == null ? "" : welfareName;
		}

		public void setWelfareName(String welfareName) {
			this.welfareName = welfareName;
		}

		public int getIsHig() {
			return isHig;
		}

		public void setIsHig(int isHig) {
			this.isHig = isHig;
		}

	}

	/**
	 * Holds one position name for the jobsMiddleList field; getPositionName substitutes "" for
	 * null.
	 */
	public static class JobsMiddleListBean implements Serializable {
		/**
		 * 职位名称
		 * 
		 */
		private String positionName;

		public String getPositionName() {
			return positionName == null ? "" : positionName;
		}

		public void setPositionName(String positionName) {
			this.positionName = positionName;
		}

	}

	/**
	 * Holds the list of highlighted name fragments for the record, reached through getHighlight.
	 */
	public static class HighlightBean implements Serializable {

		private List<String> jobsName;

		/**
		 * When the field is null this returns a new ArrayList on each call; that list is not
		 * stored, so adding to it leaves the bean unchanged and a later call returns another empty
		 * list.
		 */
		public List<String> getJobsName() {
			if (jobsName == null || jobsName.equals("")) {
				return new ArrayList<>();
			}
			return jobsName;
		}

		public void setJobsName(List<String> jobsName) {
			this.jobsName = jobsName;
		}
	}

	/**
	 * Returns the raw type code; no label method reads it, so code needing text must map it
	 * itself, for example 5 matches JOB_TYPE_RPO.
	 */
	public int getJobsType() {
		return jobsType;
	}

	public void setJobsType(int jobsType) {
		this.jobsType = jobsType;
	}

	public int getMaximumWage() {
		return maximumWage;
	}

	/**
	 * Substitutes "" for null like the other text getters, so an absent wage range reads as an
	 * empty string.
	 */
	public String getMoneySizeValue() {
		return moneySizeValue == null ? "" : moneySizeValue;
	}

	public void setMoneySizeValue(String moneySizeValue) {
		this.moneySizeValue = moneySizeValue;
	}

	public void setMaximumWage(int maximumWage) {
		this.maximumWage = maximumWage;
	}

	public int getMinimumWage() {
		return minimumWage;
	}

	public void setMinimumWage(int minimumWage) {
		this.minimumWage = minimumWage;
	}

	public String getAnnualSalary() {
		return annualSalary == null ? "" : annualSalary;
	}

	public void setAnnualSalary(String annualSalary) {
		this.annualSalary = annualSalary;
	}

	/**
	 * Substitutes "0" instead of "" for a null count, so an unset headcount reads "0"; the value
	 * stays a String, and any numeric parsing is left to callers.
	 */
	public String getPeople() {
		return people == null ? "0" : people;
	}

	/**
	 * Each case returns directly, so no break statements are needed. Any code without a case, such
	 * as 0 for an unset field or 5 for RPO, falls through to the empty string. Example:
	 * recruitType 2 yields "兼职", and recruitType 5 yields "".
	 */
	public String getRecruitStr() {
		switch (recruitType) {
		case 1:
			return "全职";
		case 2:
			return "兼职";
		case 3:
			return "灵活就业";
		case 4:
			return "校招";
		}
		return "";
	}

	public String getDayTimeValue() {
		return dayTimeValue == null ? "" : dayTimeValue;
	}

	public void setDayTimeValue(String dayTimeValue) {
		this.dayTimeValue = dayTimeValue;
	}

	public String getWeekTimeValue() {
		return weekTimeValue == null ? "" : weekTimeValue;
	}

	public void setWeekTimeValue(String weekTimeValue) {
		this.weekTimeValue = weekTimeValue;
	}

	public String getWorkCycleValue() {
		return workCycleValue == null ? "" : workCycleValue;
	}

	public void setWorkCycleValue(String workCycleValue) {
		this.workCycleValue = workCycleValue;
	}

	/**
	 * Start and end times are kept as Strings and returned as "" when null; nothing here parses or
	 * orders them.
	 */
	public String getEndTime() {
		return endTime == null ? "" : endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime() {
		return startTime == null ? "" : startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getWorkDay() {
		return workDay == null ? "" : workDay;
	}

	public void setWorkDay(String workDay) {
		this.workDay = workDay;
	}

	public String getSettleModeValue() {
		return settleModeValue == null ? "" : settleModeValue;
	}

	public void setSettleModeValue(String settleModeValue) {
		this.settleModeValue = settleModeValue;
	}

	public String getGraduationTime() {
		return graduationTime == null ? "" : graduationTime;
	}

	public void setGraduationTime(String graduationTime) {
		this.graduationTime = graduationTime;
	}

	public String getSchoolEndTime() {
		return schoolEndTime == null ? "" : schoolEndTime;
	}

	public void setSchoolEndTime(String schoolEndTime) {
		this.schoolEndTime = schoolEndTime;
	}

	public int getIsOnLine() {
		return isOnLine;
	}

	public void setIsOnLine(int isOnLine) {
		this.isOnLine = isOnLine;
	}

	/**
	 * id, baseId, jobsId and jobPositionId are four independent fields; no method derives one from
	 * another, so each must be set separately.
	 */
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

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public String getInterviewTime() {
		return interviewTime == null ? "" : interviewTime;
	}

	public void setInterviewTime(String interviewTime) {
		this.interviewTime = interviewTime;
	}

	public String getCompanyName() {
		return companyName == null ? "" : companyName;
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

	public String getPhone() {
		return phone == null ? "" : phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getJobIndustryId() {
		return jobIndustryId;
	}

	public void setJobIndustryId(int jobIndustryId) {
		this.jobIndustryId = jobIndustryId;
	}

	public int getExperienceId() {
		return experienceId;
	}

	public void setExperienceId(int experienceId) {
		this.experienceId = experienceId;
	}

	public String getExperienceValue() {
		return experienceValue == null ? "" : experienceValue;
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
		return educationValue == null ? "" : educationValue;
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
		return salaryValue == null ? "" : salaryValue;
	}

	public void setSalaryValue(String salaryValue) {
		this.salaryValue = salaryValue;
	}

	public String getJobsAddressValue() {
		return jobsAddressValue == null ? "" : jobsAddressValue;
	}

	public void setJobsAddressValue(String jobsAddressValue) {
		this.jobsAddressValue = jobsAddressValue;
	}

	public String getDescribe() {
		return describe == null ? "" : describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public int getJobPositionId() {
		return jobPositionId;
	}

	public void setJobPositionId(int jobPositionId) {
		this.jobPositionId = jobPositionId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getJobsName() {
		return jobsName == null ? "" : jobsName;
	}

	public void setJobsName(String jobsName) {
		this.jobsName = jobsName;
	}

	public String getAppletsImgUrl() {
		return appletsImgUrl == null ? "" : appletsImgUrl;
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
		return provinceName == null ? "" : provinceName;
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
		return cityName == null ? "" : cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDistrict() {
		return district == null ? "" : district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDetailedAddress() {
		return detailedAddress == null ? "" : detailedAddress;
	}

	public void setDetailedAddress(String detailedAddress) {
		this.detailedAddress = detailedAddress;
	}

	public String getAddressImg() {
		return addressImg == null ? "" : addressImg;
	}

	public void setAddressImg(String addressImg) {
		this.addressImg = addressImg;
	}

	/**
	 * Coordinates are Strings and come back as "" when missing. Double.parseDouble("") throws
	 * NumberFormatException, so callers converting them need to handle the empty case.
	 */
	public String getLng() {
		return lng == null ? "" : lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat == null ? "" : lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	/**
	 * distanceKm is stored as ready-made text; nothing here computes it from lng and lat.
	 */
	public String getDistanceKm() {
		return distanceKm == null ? "" : distanceKm;
	}

	public void setDistanceKm(String distanceKm) {
		this.distanceKm = distanceKm;
	}

	public String getCompanyLogo() {
		return companyLogo == null ? "" : companyLogo;
	}

	public void setCompanyLogo(String companyLogo) {
		this.companyLogo = companyLogo;
	}

	public void setPeople(String people) {
		this.people = people;
	}

	public int getCompanyTypeId() {
		return companyTypeId;
	}

	public void setCompanyTypeId(int companyTypeId) {
		this.companyTypeId = companyTypeId;
	}

	public String getCompanyTypeValue() {
		return companyTypeValue == null ? "" : companyTypeValue;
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
		return companyIndustryName == null ? "" : companyIndustryName;
	}

	public void setCompanyIndustryName(String companyIndustryName) {
		this.companyIndustryName = companyIndustryName;
	}

	/**
	 * check defaults to false and is changed only through setCheck. Because it lives on the
	 * instance, two beans for the same job keep separate selection states.
	 */
	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public int getSizeId() {
		return sizeId;
	}

	public void setSizeId(int sizeId) {
		this.sizeId = sizeId;
	}

	/**
	 * Like getPeople, this turns null into "0" rather than "".
	 */
	public String getSizeValue() {
		return sizeValue == null ? "0" : sizeValue;
	}

	public void setSizeValue(String sizeValue) {
		this.sizeValue = sizeValue;
	}

	public String getCompanyUrl() {
		return companyUrl == null ? "" : companyUrl;
	}

	public void setCompanyUrl(String companyUrl) {
		this.companyUrl = companyUrl;
	}

	/**
	 * jobState, recruitmentState, willState and shieldState are separate int codes that start at
	 * 0; no method here combines them.
	 */
	public int getJobState() {
		return jobState;
	}

	public void setJobState(int jobState) {
		this.jobState = jobState;
	}

	public int getIsWill() {
		return isWill;
	}

	public void setIsWill(int isWill) {
		this.isWill = isWill;
	}

	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime == null ? "" : updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Null becomes a new, unstored empty list on each call, so callers that add to the result must
	 * first store a list with setWelfareList.
	 */
	public List<WelfareInfo> getWelfareList() {
		if (welfareList == null) {
			return new ArrayList<>();
		}
		return welfareList;
	}

	public void setWelfareList(List<WelfareInfo> welfareList) {
		this.welfareList = welfareList;
	}

	/**
	 * Same null handling as getWelfareList: a fresh empty list that is not kept.
	 */
	public List<HomeVideoBean> getItemAppVoList() {
		if (itemAppVoList == null) {
			return new ArrayList<>();
		}
		return itemAppVoList;
	}

	public void setItemAppVoList(List<HomeVideoBean> itemAppVoList) {
		this.itemAppVoList = itemAppVoList;
	}

	public int getShieldState() {
		return shieldState;
	}

	public void setShieldState(int shieldState) {
		this.shieldState = shieldState;
	}

	public int getAdapterDegree() {
		return adapterDegree;
	}

	public void setAdapterDegree(int adapterDegree) {
		this.adapterDegree = adapterDegree;
	}

	public int getCollectState() {
		return collectState;
	}

	public void setCollectState(int collectState) {
		this.collectState = collectState;
	}

	public int getWillState() {
		return willState;
	}

	public void setWillState(int willState) {
		this.willState = willState;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public int getIsVip() {
		return isVip;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

	public int getRecruitmentState() {
		return recruitmentState;
	}

	public void setRecruitmentState(int recruitmentState) {
		this.recruitmentState = recruitmentState;
	}

	public int getWillDayNum() {
		return willDayNum;
	}

	public void setWillDayNum(int willDayNum) {
		this.willDayNum = willDayNum;
	}

	public String getSysUserName() {
		return sysUserName == null ? "" : sysUserName;
	}

	public void setSysUserName(String sysUserName) {
		this.sysUserName = sysUserName;
	}

	public String getSysUserUrl() {
		return sysUserUrl == null ? "" : sysUserUrl;
	}

	public void setSysUserUrl(String sysUserUrl) {
		this.sysUserUrl = sysUserUrl;
	}

	public int getSysUserSex() {
		return sysUserSex;
	}

	public void setSysUserSex(int sysUserSex) {
		this.sysUserSex = sysUserSex;
	}

	public String getPositionName() {
		return positionName == null ? "" : positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public int getBaseId() {
		return baseId;
	}

	public void setBaseId(int baseId) {
		this.baseId = baseId;
	}

	/**
	 * Unlike the other list getters, this returns the field as stored, so the result is null until
	 * setJobsMiddleList is called.
	 */
	public List<JobsMiddleListBean> getJobsMiddleList() {
		return jobsMiddleList;
	}

	/**
	 * Returns a new empty list for null, which the bean does not keep, so additions to it are
	 * lost.
	 */
	public List<CredJobsMiddles> getCredJobsMiddles() {
		if (credJobsMiddles == null) {
			return new ArrayList<>();
		}
		return credJobsMiddles;
	}

	public void setCredJobsMiddles(List<CredJobsMiddles> credJobsMiddles) {
		this.credJobsMiddles = credJobsMiddles;
	}

	public void setJobsMiddleList(List<JobsMiddleListBean> jobsMiddleList) {
		this.jobsMiddleList = jobsMiddleList;
	}

}
