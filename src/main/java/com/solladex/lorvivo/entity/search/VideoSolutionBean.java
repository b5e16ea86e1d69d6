/*
 * Holds one page of video results: total and pages describe the paging, and records holds the rows
 * of this page. Each row is a RecordsBean that carries a video, its cover and title, the poster's
 * name and image, link and activity texts and three counters. Each row also reports its own row
 * type through getItemType, so a multi-type list adapter can pick its layout. Both classes are
 * Serializable, so a whole page or a single row can travel in an Intent or a Bundle.
 */
package com.solladex.lorvivo.entity.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class VideoSolutionBean implements Serializable {

    private int total;
    private int pages;
    /**
     * Null until set; getRecords hands back this same list, so a caller that edits it edits the
     * bean.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so a row holds no reference to its page and can be serialized alone; it must
     * stay Serializable, or serializing a page that has rows fails with NotSerializableException.
     */
    public static class RecordsBean implements MultiItemEntity, Serializable {

        /**
         * The value stored here is the row's view type; it is 0 when nothing sets it, so all unset
         * rows share one type.
         */
        private int itemType;
        /**
         * Int fields default to 0 and String fields to null when not set, so views that show them
         * must cope with null text.
         */
        private int id;
        private int videoId;
        private String videoUrl;
        private String title;
        private String coverUrl;
        private String videoTitle;
        private String videoCoverUrl;
        private String username;
        private String imageUrl;
        private int userGive;
        /**
         * isActivity and isAdv are ints, not booleans, so readers compare numbers, and an unset
         * row has 0.
         */
        private int isActivity;
        private int isAdv;
        private String description;
        private String linkUrl;
        private String activityLinkUrl;
        private String activityDescription;
        /**
         * The counters are int, so a count above Integer.MAX_VALUE cannot be held.
         */
        private int likeCount;
        private int lookCount;
        private int shareCount;

        /**
         * Required by MultiItemEntity; a multi-type adapter from the same library calls it for
         * each row to choose the row's layout.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getUserGive() {
            return userGive;
        }

        public void setUserGive(int userGive) {
            this.userGive = userGive;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public int getIsAdv() {
            return isAdv;
        }

        public void setIsAdv(int isAdv) {
            this.isAdv = isAdv;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getActivityLinkUrl() {
            return activityLinkUrl;
        }

        public void setActivityLinkUrl(String activityLinkUrl) {
            this.activityLinkUrl = activityLinkUrl;
        }

        public String getActivityDescription() {
            return activityDescription;
        }

        public void setActivityDescription(String activityDescription) {
            this.activityDescription = activityDescription;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLookCount() {
            return lookCount;
        }

        public void setLookCount(int lookCount) {
            this.lookCount = lookCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }
    }
}
