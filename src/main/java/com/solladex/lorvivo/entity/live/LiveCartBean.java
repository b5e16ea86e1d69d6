/*
 * Carries three lists for a cart, one each of talent plans, books and course items, and is
 * Serializable. Each getter replaces a null field with a new empty ArrayList, so callers can loop
 * over the result without a null check.
 */
package com.solladex.lorvivo.entity.live;

import com.solladex.lorvivo.entity.course.GetTalentPlansBean;
import com.solladex.lorvivo.entity.course.Item;
import com.solladex.lorvivo.ui.activity.shop.entity.ShopBookDetailInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveCartBean implements Serializable {
    private List<GetTalentPlansBean.TalentPlansBean> talentPlan;
    private List<ShopBookDetailInfo> book;
    private List<Item> course;

    public List<GetTalentPlansBean.TalentPlansBean> getTalentPlan() {
        // The fallback list is new on every call and is not stored back, so items added to it are
        // lost; call setTalentPlan to keep them. getBook and getCourse behave the same way.
        return talentPlan == null ? new ArrayList<>() : talentPlan;
    }

    public void setTalentPlan(List<GetTalentPlansBean.TalentPlansBean> talentPlan) {
        this.talentPlan = talentPlan;
    }

    public List<ShopBookDetailInfo> getBook() {
        return book == null ? new ArrayList<>() : book;
    }

    public void setBook(List<ShopBookDetailInfo> book) {
        this.book = book;
    }

    public List<Item> getCourse() {
        return course == null ? new ArrayList<>() : course;
    }

    public void setCourse(List<Item> course) {
        this.course = course;
    }
}
