/*
 * Post in a company's feed that a multi-type list can show in different layouts. getItemType
 * returns the stored type, so the layout follows whatever value was set. Each post carries a
 * company name, creation time, text and a list of media entries, each with a media address and a
 * cover address.
 */
package com.solladex.lorvivo.ui.activity.work.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class CompanyDynamicBean implements MultiItemEntity, Serializable {

    /**
     * Shared by getType and getItemType; it is 0 when never set, which is none of the listed
     * kinds.
     */
    private int type;
    private String companyName;
    /**
     * Kept as text; nothing here parses it or imposes a format.
     */
    private String createTime;
    private String text;
    /**
     * Stays null when never set; nothing here replaces it with an empty list.
     */
    private List<MediaListBean> mediaList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<MediaListBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MediaListBean> mediaList) {
        this.mediaList = mediaList;
    }

    /** 1 video, 2 pictures, 3 text only. */
    @Override
    public int getItemType() {
        return type;
    }

    public static class MediaListBean implements Serializable {

        private String mediaUrl;
        private String coverUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
