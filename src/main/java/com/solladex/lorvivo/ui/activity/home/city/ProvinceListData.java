/*
 * Holds a list of hot provinces and a list of groups, where each group is an initial with its
 * provinces. Both lists use the same ProvincesBean, which has an id and a name.
 */
package com.solladex.lorvivo.ui.activity.home.city;

import java.io.Serializable;
import java.util.List;

/**
 * 省份列表：热门省份，以及按首字母分组的全部省份
 */
public class ProvinceListData implements Serializable {

    /**
     * Nothing here sets these fields, so they stay null unless something writes them field by
     * field, as a reflective JSON parser such as Gson does. In that case the field names,
     * province_name included, are the keys that must match.
     */
    private List<ProvincesBean> hotProvince;
    private List<ProvinceListBean> provinceList;

    public List<ProvincesBean> getHotProvince() {
        return hotProvince;
    }

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public static class ProvinceListBean implements Serializable {
        private String initials;
        private List<ProvincesBean> provinces;

        public String getInitials() {
            return initials;
        }

        public List<ProvincesBean> getProvinces() {
            return provinces;
        }
    }

    public static class ProvincesBean implements Serializable {
        private int id;
        private String province_name;

        public int getId() {
            return id;
        }

        public String getProvince_name() {
            return province_name;
        }
    }
}
