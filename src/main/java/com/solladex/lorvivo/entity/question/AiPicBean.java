/*
 * Pairs a text string with an aiScores string; aiScores is kept as text, so any numeric reading of
 * it happens outside this class.
 */
package com.solladex.lorvivo.entity.question;

import java.io.Serializable;

public class AiPicBean implements Serializable {

    private String text;
    private String aiScores;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAiScores() {
        return aiScores;
    }

    public void setAiScores(String aiScores) {
        this.aiScores = aiScores;
    }
}
