/*
 * Describes one chat emoji by an Integer image value, a name and a web URL. Each setter returns
 * this, so all three can be set in one chained expression.
 */
package com.solladex.lorvivo.entity.home;

public class ChatEmojiInfo {
    /**
     * Boxed Integer, so an emoji that has only an httpUrl can leave it null.
     */
    private Integer image;//图片
    private String name;//名字
    private String httpUrl; //网络Url

    public String getName() {
        return name;
    }

    /**
     * Returns this, for example new ChatEmojiInfo().setName("n").setHttpUrl("u").
     */
    public ChatEmojiInfo setName(String name) {
        this.name = name;
        return this;
    }

    public Integer getImage() {
        return image;
    }

    public ChatEmojiInfo setImage(Integer image) {
        this.image = image;
        return this;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public ChatEmojiInfo setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
        return this;
    }
}
