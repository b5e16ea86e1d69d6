/*
 * Wraps a list of greendao Paper entities; the list reference is stored and returned unchanged and
 * is null until set.
 */
package com.solladex.lorvivo.entity.question;

import com.lorvivo.greendao.entity.Paper;
import java.io.Serializable;
import java.util.List;

public class PaperQuestionBean implements Serializable {

    private List<Paper> papers;

    public List<Paper> getPapers() {
        return papers;
    }

    public void setPapers(List<Paper> papers) {
        this.papers = papers;
    }
}
