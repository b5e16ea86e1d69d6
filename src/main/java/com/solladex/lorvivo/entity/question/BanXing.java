/*
 * Groups a title with a list of Item entries; the getter and setter pass the same list reference,
 * so a change made through one holder shows in every other.
 */
package com.solladex.lorvivo.entity.question;

import com.solladex.lorvivo.entity.course.Item;
import java.io.Serializable;
import java.util.List;

public class BanXing implements Serializable {

    private String title;
    private List<Item> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
