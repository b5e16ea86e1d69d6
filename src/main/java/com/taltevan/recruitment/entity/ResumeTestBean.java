/*
 * Declares the same top-level fields as ResumeInfoBean, but typed with nested DTO classes of flat
 * private fields. Neither the outer class nor any nested class declares accessors, so outside code
 * can reach the fields only reflectively.
 */
package com.taltevan.recruitment.entity;

import java.util.List;

public class ResumeTestBean {

    /**
     * Boxed Integer ids and numbers, here and below, hold null when absent, unlike the int id in
     * ResumeInfoBean.
     */
    private Integer id;
    private YunJobResumeDTO yunJobResume;
    private ResumeWantsDTO resumeWants;
    private List<ResumeEducationsDTO> resumeEducations;
    private List<ResumeTrainsDTO> resumeTrains;
    private List<ResumeWorksDTO> resumeWorks;
    private List<CredentialsListDTO> credentialsList;

    /**
     * Dates such as birthday are kept as strings, each paired with a separate String variant like
     * birthdayString; cityId is a String while provinceId is an Integer.
     */
    public static class YunJobResumeDTO {

        private String address;
        private String birthPlace;
        private String birthday;
        private String birthdayString;
        private String cityId;
        private String cityName;
        private String createTime;
        private String district;
        private String email;
        private Integer id;
        private String isRecommend;
        private Integer jobsType;
        private String personalStrength;
        private String phone;
        private Integer provinceId;
        private String provinceName;
        private Integer sex;
        private String state;
        private String updateTime;
        private Integer userId;
        private String userName;
        private String userUrl;
        private String workDate;
        private String wxAccount;
    }

    /**
     * Ids are typed inconsistently: cityId and userId are Strings, while provinceId, positionId
     * and salaryId are Integers; salaryRange is kept as separate text.
     */
    public static class ResumeWantsDTO {

        private String cityId;
        private String cityName;
        private Integer id;
        private String industryNum;
        private Integer jobType;
        private String likeJob;
        private Integer positionId;
        private String positionName;
        private Integer provinceId;
        private String provinceName;
        private Integer salaryId;
        private String salaryRange;
        private String state;
        private String userId;
    }

    /**
     * Start and end times each come as a raw string plus a matching ...String variant, as in the
     * other dated entries.
     */
    public static class ResumeEducationsDTO {

        private Integer educationId;
        private String educationName;
        private String educationYear;
        private String endTime;
        private String endTimeString;
        private Integer id;
        private String isAllDay;
        private String major;
        private String schoolId;
        private String schoolName;
        private String schoolSuffer;
        private String startTime;
        private String startTimeString;
        private String state;
        private String userId;
    }

    /**
     * Uses the same time pairs, with organId as an Integer beside its organName string.
     */
    public static class ResumeTrainsDTO {

        private String endTime;
        private String endTimeString;
        private Integer id;
        private Integer organId;
        private String organName;
        private String startTime;
        private String startTimeString;
        private String state;
        private String trainContent;
        private String trainMonth;
        private String trainPosition;
        private String type;
        private String userId;
    }

    /**
     * positionId is a String here, although ResumeWantsDTO types it as Integer, so the two cannot
     * be compared without conversion.
     */
    public static class ResumeWorksDTO {

        private Integer companyId;
        private String companyName;
        private String endTime;
        private String endTimeString;
        private Integer id;
        private String isHide;
        private String jobContent;
        private String jobDept;
        private String jobMonth;
        private String jobName;
        private String jobResults;
        private Integer jobTypeId;
        private String jobTypeName;
        private String positionId;
        private String positionName;
        private String startTime;
        private String startTimeString;
        private String state;
        private String userId;
    }

    /**
     * Unlike the other records, its id is a String.
     */
    public static class CredentialsListDTO {

        private String id;
        private String name;
    }
}
