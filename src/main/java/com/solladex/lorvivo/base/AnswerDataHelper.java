/*
 * One process-wide instance that maps a question id to the last answer text typed for it; put
 * replaces any earlier answer stored under the same id.
 */
package com.solladex.lorvivo.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存简答题上次作答的内容，key 为题目 id
 */
public class AnswerDataHelper {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AnswerDataHelper instance = new AnswerDataHelper();

    private final Map<String, String> answers = new HashMap<>();

    public static AnswerDataHelper getInstance() {
        return instance;
    }

    public void put(String questionId, String answer) {
        answers.put(questionId, answer);
    }
}
