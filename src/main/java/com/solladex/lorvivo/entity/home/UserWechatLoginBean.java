/*
 * Bundles a login result: a boolean flag, openid and unionid strings, and a User object from the
 * greendao entity package.
 */
package com.solladex.lorvivo.entity.home;

import com.lorvivo.greendao.entity.User;
import java.io.Serializable;

public class UserWechatLoginBean implements Serializable {

    /**
     * A primitive boolean, so flag is false until set.
     */
    private boolean flag;
    private String openid;
    private String unionid;
    /**
     * Serializing this bean also serializes user, which succeeds only if the User class is itself
     * Serializable.
     */
    private User user;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
