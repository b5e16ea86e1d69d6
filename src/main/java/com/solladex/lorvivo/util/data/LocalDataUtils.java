/*
 * Persists study progress and app configuration in the ACache. Question libraries, saved problems
 * and the course list are stored as JSON strings, while video downloads, share flags and
 * done-question ids are stored as serialized objects. Each setter first reads the current value,
 * merges in the new item and writes the whole value back under the same key. Chapter-specific data
 * uses keys with the chapter id appended. The config parsers read strings of |-separated entries,
 * each holding three comma-separated fields. getMateriaBuy takes its config from the order on the
 * account cached by ACacheUtil.
 */
package com.solladex.lorvivo.util.data;

import android.text.TextUtils;
import android.util.Log;

import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.home.APPSHARE;
import com.solladex.lorvivo.entity.live.VideoDown;
import com.solladex.lorvivo.entity.question.SaveProblem;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.OrderDetial;
import com.lorvivo.greendao.entity.QuestionLib;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LocalDataUtils {
    private static LocalDataUtils mInstance;
    public ACache pService = null;

    private LocalDataUtils() {
        pService = ACache.get(BaseApplication.getInstance());
    }

    public static LocalDataUtils getInstance() {
        // 单例模式中获取唯一的LocalDataUtils实例
        if (mInstance == null) {
            // The lock is taken only while no instance exists, and the second check keeps two
            // threads from each creating one.
            synchronized (LocalDataUtils.class) {
                if (mInstance == null)
                    mInstance = new LocalDataUtils();
            }
        }

        return mInstance;
    }

    public List<QuestionLib> getCollection() {
        List<QuestionLib> courses1 = new ArrayList<>(0);
        try {
            String courses = pService.getAsString("QuestionLib");
            // When parsing fails, jsonToList returns null, and this method then returns null
            // instead of an empty list.
            courses1 = (List<QuestionLib>) new JsonData().jsonToList(courses,
                    new TypeToken<List<QuestionLib>>() {
                    }.getType());
            if (courses1 != null) {
                // Drops duplicates while keeping first-seen order; what counts as a duplicate
                // depends on QuestionLib's equals and hashCode.
                LinkedHashSet<QuestionLib> set1 = new LinkedHashSet<QuestionLib>(
                        courses1);
                courses1.clear();
                courses1.addAll(set1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return courses1;
    }

    public void setQuestionLib(QuestionLib sProb) {
        List<QuestionLib> courses1 = new ArrayList<>();
        // getCollection runs twice here, and each run re-reads and re-parses the cache. The new
        // entry is appended even if an equal one is stored, and the next read drops the duplicate.
        if (getCollection() != null) {
            courses1.addAll(getCollection());
        }
        courses1.add(sProb);
        pService.put("QuestionLib", JsonData.jsonToString(courses1));
    }

    /**
     * 获取保存的历史做题进度；
     * @return
     */
    public List<SaveProblem> getsetProblem() {
        List<SaveProblem> courses1 = new ArrayList<>(0);
        try {
            String courses = pService.getAsString("SaveProblem");
            // A missing entry skips parsing and returns the empty list. Unlike getCollection, a
            // thrown exception makes this method return null.
            if (courses != null) {
                courses1 = (List<SaveProblem>) new JsonData().jsonToList(courses,
                        new TypeToken<List<SaveProblem>>() {
                        }.getType());
            }
            if (courses1 != null) {
                LinkedHashSet<SaveProblem> set1 = new LinkedHashSet<SaveProblem>(
                        courses1);
                courses1.clear();
                courses1.addAll(set1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return courses1;
    }

    public void setProblem(SaveProblem doQuestionProblem) {
        boolean flag = false;
        List<SaveProblem> courses1 = new ArrayList<SaveProblem>(0);
        List<SaveProblem> ill = getsetProblem();
        if (ill != null) {
            LinkedHashSet<SaveProblem> set1 = new LinkedHashSet<>(ill);
            ill.clear();
            courses1.addAll(set1);
        }
        // Replaces the entry whose getDidQuestionId equals the new one (Objects.equals, so two
        // null ids match), or appends it if none does. For example, stored ids [3, 5] with a new
        // id 5 give [3, new 5], with the order kept.
        for (int i = 0; i < courses1.size(); i++) {
            if (Objects.equals(courses1.get(i).getDidQuestionId(), doQuestionProblem.getDidQuestionId())) {
                courses1.set(i, doQuestionProblem);
                flag = true;
                break;
            }
        }
        if (!flag) {
            courses1.add(doQuestionProblem);
        }
        // The old key is removed before the rebuilt JSON is written under the same name.
        ACacheUtil.getInstance().clearn("SaveProblem");
        String json = JsonData.jsonToString(courses1);
        Log.d("TAG", "setProblem: "+json);
        pService.put("SaveProblem", json);
    }
    /**
     * 获取保存的章节做题历史记录
     * @return
     */
    public List<SaveProblem> getChapterProblem(Integer chapterId) {
        List<SaveProblem> courses1 = new ArrayList<>(0);
        try {
            // The chapter id is concatenated into the key: chapter 12 uses "ChapterSaveProblem12",
            // and a null id gives "ChapterSaveProblemnull".
            String courses = pService.getAsString("ChapterSaveProblem"+chapterId);
            if (courses != null) {
                courses1 = (List<SaveProblem>) new JsonData().jsonToList(courses,
                        new TypeToken<List<SaveProblem>>() {
                        }.getType());
            }
            if (courses1 != null) {
                LinkedHashSet<SaveProblem> set1 = new LinkedHashSet<SaveProblem>(
                        courses1);
                courses1.clear();
                courses1.addAll(set1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return courses1;
    }
    /**
     * 保存章节做题历史记录
     * @param sProb
     */
    public void setChapterProblem(Integer chapterId, SaveProblem sProb){
        // A null problem leaves the stored chapter list unchanged.
        if(null== sProb){
            return;
        }
        List<SaveProblem> temp = new ArrayList<SaveProblem>(0);
        // This is null when reading or parsing fails, and then only sProb is written, replacing
        // the old data.
        List<SaveProblem> barries = getChapterProblem(chapterId);
        if (barries != null) {
            LinkedHashSet<SaveProblem> set1 = new LinkedHashSet<>(barries);
            barries.clear();
            barries.addAll(set1);
        }
        // Keeps every stored entry except nulls and those with the same question id, then adds
        // sProb last. An updated entry therefore moves to the end, whereas setProblem replaces it
        // in place.
        if(null!= barries && !barries.isEmpty()){
            for(SaveProblem courseBarries : barries){
                if(courseBarries==null)continue;
                if (Objects.equals(courseBarries.getDidQuestionId(), sProb.getDidQuestionId())) {
                    continue;
                }
                temp.add(courseBarries);
            }
        }
        temp.add(sProb);
        ACacheUtil.getInstance().clearn("ChapterSaveProblem"+chapterId);
        String json = JsonData.jsonToString(temp);
        pService.put("ChapterSaveProblem"+chapterId, json);
    }


    /**
     * 获取保存的章节做题页数
     * @return
     */
    public String getChapterPageIndex(Integer chapterId) {
        String courses1 = null;
        try {
            // Returns whatever getAsString yields for this chapter's key; an exception here is
            // printed and null is returned.
            courses1 = pService.getAsString("ChapterPageIndex"+chapterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return courses1;
    }
    /**
     * 保存章节做题页数
     */
    public void setChapterPageIndex(Integer chapterId,String  pageIndex){
        // A null chapter or an empty index skips the write and keeps the previous value.
        if(chapterId == null || TextUtils.isEmpty(pageIndex)) return;
        pService.put("ChapterPageIndex"+chapterId, pageIndex);
    }
    public String getValueForApplication(String key) {
        String courses1 = pService.getAsString(key);
        // Empty or missing values come back as the literal "default", so callers cannot tell an
        // unset key from one set to "default".
        if (TextUtils.isEmpty(courses1)) {
            courses1 = "default";
        }
        return courses1;
    }

    public List<Course> getCouseList() {
        List<Course> courses1 = null;
        try {
            String courses = pService.getAsString("indexCouselist");
            // An empty string counts as no list, matching setCouseList, which writes "" for null
            // input; in that case null is returned, not an empty list.
            if (courses != null && !courses.equals("")) {
                courses1 = (List<Course>) new JsonData().jsonToList(courses,
                        new TypeToken<List<Course>>() {
                        }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return courses1;
    }

    public void setCouseList(List<Course> sProb) {
        String json = "";
        // A null list stores "" rather than removing the key, and getCouseList reads "" back as
        // null.
        if (sProb != null) {
            ACacheUtil.getInstance().clearn("indexCouselist");
            json = JsonData.jsonToString(sProb);
        }
        pService.put("indexCouselist", json);
    }

    public LinkedHashMap<Integer, VideoDown> getVideodown() {
        VideoDown videoDown = (VideoDown) pService.getAsObject("VideoDown");
        // Returns the map held inside the cached VideoDown wrapper, or null when no wrapper is
        // cached.
        if (videoDown != null) {
            return videoDown.getVmap();
        }
        return null;
    }

    public VideoDown getVideodown(int vid) {
        VideoDown videoDown = (VideoDown) pService.getAsObject("VideoDown");
        if (videoDown != null) {
            LinkedHashMap<Integer, VideoDown> map = videoDown.getVmap();
            // The int vid is boxed to look up the Integer-keyed map; a missing entry gives null.
            if (map.get(vid) != null) {
                return map.get(vid);
            }
        }
        return null;

    }

    public void setVideodown(int vid, VideoDown viDown) {
        VideoDown videoDown = (VideoDown) pService.getAsObject("VideoDown");
        LinkedHashMap<Integer, VideoDown> newMap = null;
        VideoDown viDown2 = null;
        // Reuses the cached wrapper and its map. When nothing is cached, or the cached wrapper's
        // map is null, a new VideoDown holds a new map.
        if (videoDown != null) {
            viDown2 = videoDown;
            newMap = videoDown.getVmap();
        }
        if (newMap == null) {
            newMap = new LinkedHashMap<Integer, VideoDown>();
            viDown2 = new VideoDown();
        } else {
            // Removing first moves a re-added vid to the end of the LinkedHashMap's insertion
            // order; a plain put would keep its old position.
            if (newMap.get(vid) != null) {
                newMap.remove(vid);
            }
        }
        newMap.put(vid, viDown);
        viDown2.setVmap(newMap);
        pService.put("VideoDown", viDown2);
    }

    public Map<String, Integer> getMateriaBuy(int subId) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        // Needs a cached account, a default course and an order on the account before the order's
        // config is parsed; any missing one gives null.
        if (ACacheUtil.getInstance().getAccount() == null) {
            return null;
        }
        if (ACacheUtil.getInstance().getDeftCourse() == null) {
            return null;
        }
        OrderDetial buyOrder = ACacheUtil.getInstance().getAccount().getOrderDetial();
        if (buyOrder == null) {
            return null;
        }
        if (buyOrder.getConfig().equals("")) {
            return null;
        } else {
            String heihr = buyOrder.getConfig();
            String[] str = heihr.split("\\|");
            if (str == null) {
                return null;
            }
            // Finds the first entry whose first field equals subId and returns a one-entry map
            // from the middle field to the last. For example, "7,vip,30|9,pro,90" with subId 9
            // gives {pro=90}, and no match gives null.
            for (int i = 0; i < str.length; i++) {
                String strs = str[i].substring(0,
                        str[i].indexOf(",")).toString();
                if (strs != null) {
                    if (Integer.valueOf(strs).equals(subId)) {
                        map.put(str[i].substring(str[i].indexOf(",") + 1,
                                str[i].lastIndexOf(",")).toString(),
                                Integer.valueOf(str[i].substring(
                                        str[i].lastIndexOf(",") + 1,
                                        str[i].length())));
                        return map;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取某课程的配置
     * @param subId
     * @param config
     * @return
     */
    public Map<String, Integer> getConfigBuy(int subId, String config) {
        Map<String, Integer> map = new HashMap<String, Integer>();

        // Does the same parsing as getMateriaBuy on the given config, without the account checks.
        // Each entry needs a comma, and its first and last fields must parse as integers,
        // otherwise Integer.valueOf throws.
        if (config == null || config.equals(""))
            return null;

        String[] str = config.split("\\|");

        for (int i = 0; i < str.length; i++) {

            String si = str[i].substring(0, str[i].indexOf(",")).toString();
            if (Integer.valueOf(si).equals(subId)) {
                map.put(str[i].substring(str[i].indexOf(",") + 1,
                        str[i].lastIndexOf(",")).toString(), Integer
                        .valueOf(str[i].substring(str[i].lastIndexOf(",") + 1,
                                str[i].length())));
                return map;
            }
        }
        return null;
    }

    /**
     * 获取某课程的配置
     * @param subIds
     * @param config
     * @return
     */
    public Map<String, Integer> getConfigBuy(String subIds, String config) {
        if (TextUtils.isEmpty(subIds)) return null;
        Map<String, Integer> map = new HashMap<>();
        if (config == null || config.equals(""))
            return null;
        String[] str = config.split("\\|");
        for (int i = 0; i < str.length; i++) {
            String si = str[i].substring(0, str[i].indexOf(",")).toString();
            // The match uses String.contains, so an id is tested as a substring of subIds. With
            // subIds "12,15", entries with id "1", "2" or "5" also match, and the first match in
            // config order wins.
            if (subIds.contains(si)) {
                map.put(str[i].substring(str[i].indexOf(",") + 1, str[i].lastIndexOf(",")).toString(), Integer
                        .valueOf(str[i].substring(str[i].lastIndexOf(",") + 1, str[i].length())));
                return map;
            }
        }
        return null;
    }

    public int getConfigShare(int Id) {
        APPSHARE app = (APPSHARE) pService.getAsObject("ConfigShare");

        // Returns the stored flag for Id, or 0 when no APPSHARE, no map or no entry exists.
        if (app != null && app.getShmap() != null && app.getShmap().get(Id) != null) {
            return app.getShmap().get(Id);
        }
        return 0;

    }

    public void setConfigShare(int id, int istrue) {
        APPSHARE app = (APPSHARE) pService.getAsObject("ConfigShare");
        Map<Integer, Integer> smap = new HashMap<>();
        // An existing non-empty map is changed in place, while an empty one is replaced by a new
        // map holding only this id. With nothing cached, a new APPSHARE is created. The whole
        // object is then written back.
        if (app != null) {
            if (app.getShmap().size() != 0) {
                app.getShmap().put(id, istrue);
            } else {
                smap.put(id, istrue);
                app.setShmap(smap);
            }
        } else {
            app = new APPSHARE();
            smap.put(id, istrue);
            app.setShmap(smap);
        }

        pService.put("ConfigShare", app);

    }

    public boolean isOffline(Integer subId) {
        // Returns false for every subId, without reading the cache.
        return false;
    }

    public String getDidChaptId(int chaptId) {
        // Reads the chapter-to-ids map stored as an object; a chapter with no entry gives null.
        LinkedHashMap<Integer, String> didQuestionsIds = (LinkedHashMap<Integer, String>) pService.getAsObject("SaveDidid");
        if (didQuestionsIds != null) {
            if (didQuestionsIds.get(chaptId) != null) {
                return didQuestionsIds.get(chaptId);
            }
        }
        return null;
    }

    public void SaveDidChaptId(int chaptId, String quesIds) {
        // Chapter 0 is never stored. An existing value gets quesIds appended with no separator, so
        // stored "12" and new "34" give "1234". A null quesIds overwrites the chapter's value with
        // null.
        if (chaptId == 0)
            return;
        LinkedHashMap<Integer, String> newMap = null;
        LinkedHashMap<Integer, String> didQuestionsIds = (LinkedHashMap<Integer, String>) pService
                .getAsObject("SaveDidid");
        if (didQuestionsIds != null) {
            newMap = didQuestionsIds;
        }
        if (newMap == null) {
            newMap = new LinkedHashMap<>();
        }
        if (newMap.size() != 0) {
            if (newMap.get(chaptId) != null && quesIds != null) {
                newMap.put(chaptId,
                        newMap.get(chaptId) + quesIds);
            } else {
                newMap.put(chaptId, quesIds);
            }
        } else {
            newMap.put(chaptId, quesIds);
        }
        pService.put("SaveDidid", newMap);

    }

}
