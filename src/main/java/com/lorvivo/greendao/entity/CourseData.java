/*
 * Carries one subject's downloaded chapter and paper question data and writes it into the local
 * database through the DAO helper classes. setDataToDB walks km_list, storing each chapter's
 * questions and one CourseData row per chapter. It then walks sj_list, storing each paper's
 * questions and the paper with its collected question ids. Last, it marks the subject as stored
 * and returns the subject id set from the version table.
 */
package com.lorvivo.greendao.entity;

import com.lorvivo.greendao.util.CourseDaoUtils;
import com.lorvivo.greendao.util.PaperDaoUtils;
import com.lorvivo.greendao.util.QuestionDaoUtils;
import com.lorvivo.greendao.util.VersionDaoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseData implements Serializable{
	private static final long serialVersionUID = -7559738778866629485L;

	/**
	 * Sets every field except questionIdTypes, km_list and sj_list, which stay null.
	 */
	public CourseData(Long _id, Integer zs, String version, Integer km,String km_name, Integer zj, String name) {
        this._id = _id;
        this.zs=zs;
        this.version = version;
        this.km = km;
        this.km_name  = km_name;
        this.zj = zj;
        this.name = name;
    }

    public CourseData() {
    }
	
	
    private  Long _id;
    public  String version;
    public Integer  km;
    private String km_name;
    public  Integer  zj;
    public String  name;
    public Integer[][] questionIdTypes;

    public Integer zs;


    /**
     * Public and filled from outside; setDataToDB skips a null or empty list instead of treating
     * it as an error.
     */
    public List<ZJ> km_list;
    public List<Paper> sj_list;

    /**
     * 方法描述：将相关数据存入数据库
     *
     * @return 返回 最后科目的集合
     */
    public String setDataToDB(String subcourseid){
        try {




            if (km_list != null && !km_list.isEmpty()){
                for (ZJ  zj : km_list) {
                    if (zj == null) continue;
                    CourseData courseData = new CourseData();
                    // subcourseid is parsed only here, once per non-null chapter. A non-numeric
                    // value throws NumberFormatException, which the catch turns into a null
                    // result. With an empty km_list it is never parsed. For example, "12" gives zs
                    // 12 on every chapter row.
                    courseData.setZs(Integer.parseInt(subcourseid));
                    courseData.setKm(getKm());
                    courseData.setKm_name(getKm_name());
                    courseData.setVersion(getVersion());
                    courseData.setZj(zj.zj);
                    courseData.setName(zj.name);
                    List<QuestionLib> zj_list = zj.zj_list;
                    if (zj_list != null && !zj_list.isEmpty()){
                        // The chapter row is stored only when the chapter has questions, and only
                        // after those questions are handed to QuestionDaoUtils.
                        new QuestionDaoUtils().insert(zj_list);
                        new CourseDaoUtils().insertOrReplace(courseData);
                    }
                }
            }
            if (sj_list != null && !sj_list.isEmpty()){
                for (Paper sj : sj_list) {
                    if (sj == null) continue;
                    // Copies the sj value into id before storing, so the stored paper carries its
                    // sj number as its id.
                    sj.setId(sj.getSj());//将所对应的试卷Id设置为试卷的id
                    List<QuestionLib> st_list = sj.getSt_list();
                    if (st_list != null && !st_list.isEmpty()) {
                        List<Integer> questionIds= new ArrayList<>();
                        for (QuestionLib questionLib : st_list) {
                            if (questionLib==null)continue;
                            // Null entries are left out of the id list, but st_list is still
                            // passed to insert unchanged, nulls included.
                            questionIds.add(questionLib.getId());
                        }
                        sj.setQuestionIds(questionIds);
                        new QuestionDaoUtils().insert(st_list);
                        new PaperDaoUtils().insertOrReplace(sj);
                    }
                }
            }

            //科目数据存入完成后更改该科目的状态
            new VersionDaoUtils().updateState(getKm(), 1);

            //返回现有的 数据库中科目ID的 集合
            return  new VersionDaoUtils().queryKmSet();
        } catch (Throwable e) {
            // Reached on any throwable, including errors from the DAO calls. The state update and
            // the kmSet query are then skipped, and rows already inserted stay, so callers must
            // treat null as failure.
            return null;
        }
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getKm() {
        return km;
    }

    public void setKm(Integer km) {
        this.km = km;
    }

    public Integer getZj() {
        return zj;
    }

    public void setZj(Integer zj) {
        this.zj = zj;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKm_name() {
        return km_name;
    }

    public void setKm_name(String km_name) {
        this.km_name = km_name;
    }

    public Integer getZs() {
        return zs;
    }

    public void setZs(Integer zs) {
        this.zs = zs;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CourseData; its primitive
     * zj becomes the chapter row's zj.
     */
    class ZJ implements Serializable {
        public String name;
        public int zj;
        public List<QuestionLib> zj_list;
    }
}
