/*
 * Models the detail sections of a company: a dynamic feed, products, photos, welfare items, jobs,
 * a profile text and a website. List getters never return null; when the field is unset they hand
 * back a new empty ArrayList. String getters return "" for a null field. The wrapper sections,
 * DynamicList and CompanyJobs, can still be null themselves, so callers check them before reading
 * their records. The nested types are non-static inner classes, so each instance is tied to an
 * enclosing CompanyDetailsTypeBean.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailsTypeBean {

    /**
     * 动态
     */
    private DynamicList dynamicList;
    /**
     * 企业产品
     */
    private List<CompanyProducts> companyProducts;
    /**
     * 企业照片
     */
    private List<CompanyPhotosBean> companyPhotos;
    /**
     * 企业简介
     */
    private String companyProfile;
    /**
     * 企业官网
     */
    private String companyWebsite;

    /**
     * 企业福利
     */
    private List<CompanyWelfareBean> companyWelfare;
    /**
     * 岗位
     */
    private CompanyJobs companyJobs;


    /**
     * Unlike the list getters, this returns null when no feed was set, so callers must check
     * before calling getRecords.
     */
    public DynamicList getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(DynamicList dynamicList) {
        this.dynamicList = dynamicList;
    }


    /**
     * When the field is null, the returned empty list is new and is not stored, so items added to
     * it are lost. Call setCompanyProducts to keep a list.
     */
    public List<CompanyProducts> getCompanyProducts() {
        if (companyProducts == null) {
            return new ArrayList<>();
        }
        return companyProducts;
    }

    public void setCompanyProducts(List<CompanyProducts> companyProducts) {
        this.companyProducts = companyProducts;
    }

    /**
     * Can return null, like getDynamicList; only its records list is null-guarded.
     */
    public CompanyJobs getCompanyJobs() {
        return companyJobs;
    }

    public void setCompanyJobs(CompanyJobs companyJobs) {
        this.companyJobs = companyJobs;
    }

    public List<CompanyPhotosBean> getCompanyPhotos() {
        if (companyPhotos == null) {
            return new ArrayList<>();
        }
        return companyPhotos;
    }

    public void setCompanyPhotos(List<CompanyPhotosBean> companyPhotos) {
        this.companyPhotos = companyPhotos;
    }


    public List<CompanyWelfareBean> getCompanyWelfare() {
        if (companyWelfare == null) {
            return new ArrayList<>();
        }
        return companyWelfare;
    }

    public void setCompanyWelfare(List<CompanyWelfareBean> companyWelfare) {
        this.companyWelfare = companyWelfare;
    }

    /**
     * A null profile reads as "", so callers can test with isEmpty and need no null check.
     */
    public String getCompanyProfile() {
        return companyProfile == null ? "" : companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public String getCompanyWebsite() {
        return companyWebsite == null ? "" : companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }


    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * CompanyDetailsTypeBean. Creating one directly needs an outer instance, as in outer.new
     * DynamicList().
     */
    public class DynamicList {
        private List<CompanyDynamicBean> records;

        public List<CompanyDynamicBean> getRecords() {
            if (records == null) {
                return new ArrayList<>();
            }
            return records;
        }

        public void setRecords(List<CompanyDynamicBean> records) {
            this.records = records;
        }
    }

    /**
     * Ids are primitive ints and read 0 when unset. The text fields never read null: a null field
     * comes back as "".
     */
    public class CompanyProducts {
        private int id;
        private int companyId;
        private String productName;
        private String productLogo;
        private String productIntroduce;
        private String productLink;
        private String productLinkName;
        private String slogan;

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

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductLogo() {
            return productLogo == null ? "" : productLogo;
        }

        public void setProductLogo(String productLogo) {
            this.productLogo = productLogo;
        }

        public String getProductIntroduce() {
            return productIntroduce == null ? "" : productIntroduce;
        }

        public void setProductIntroduce(String productIntroduce) {
            this.productIntroduce = productIntroduce;
        }

        public String getProductLink() {
            return productLink == null ? "" : productLink;
        }

        public void setProductLink(String productLink) {
            this.productLink = productLink;
        }

        public String getProductLinkName() {
            return productLinkName == null ? "" : productLinkName;
        }

        public void setProductLinkName(String productLinkName) {
            this.productLinkName = productLinkName;
        }

        public String getSlogan() {
            return slogan == null ? "" : slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }
    }

    /**
     * jobsId is a String, not an int like the other ids, and reads "" when unset.
     */
    public class CompanyWelfareBean {
        private int id;
        private int companyId;
        private int welfareId;
        private String welfareName;
        private String jobsId;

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

        public int getWelfareId() {
            return welfareId;
        }

        public void setWelfareId(int welfareId) {
            this.welfareId = welfareId;
        }

        public String getWelfareName() {
            return welfareName == null ? "" : welfareName;
        }

        public void setWelfareName(String welfareName) {
            this.welfareName = welfareName;
        }

        public String getJobsId() {
            return jobsId == null ? "" : jobsId;
        }

        public void setJobsId(String jobsId) {
            this.jobsId = jobsId;
        }
    }

    /**
     * total is stored apart from records, so it need not match getRecords().size(). For example,
     * total can be 25 while only 10 records are held.
     */
    public class CompanyJobs {
        private List<JobPositionInfo> records;
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<JobPositionInfo> getRecords() {
            if (records == null) {
                return new ArrayList<>();
            }
            return records;
        }

        public void setRecords(List<JobPositionInfo> records) {
            this.records = records;
        }
    }
}
