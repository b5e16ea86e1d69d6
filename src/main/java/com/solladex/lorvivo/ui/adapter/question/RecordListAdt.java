/*
 * Binds either a list of practice records or a list of course rows into list items, and turns a
 * tap into a reload of the questions behind that row. When reportlist is non-null, the count, the
 * items and the row content all come from it and coureslist is ignored; otherwise coureslist
 * drives them. A record tap goes through RecoListQlib, which reads the record from the local store
 * or from the server, groups its question ids by type into a Filter and opens a practice screen
 * with request code 1. A course tap goes through doQuestionXkb and goToTest, which fetch the
 * collected or wrong questions, sort them and open the review screen with request code 2. Both
 * paths share the spdialog loading dialog.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.IntentDataHelper;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.question.Filter;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.question.QuestionCollectionOrDelActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionTestInterfaceActivity;
import com.solladex.lorvivo.ui.activity.question.QuestionZcollectionOrDelAct;
import com.solladex.lorvivo.ui.activity.question.QuestionZgroupsActivitySkin;
import com.solladex.lorvivo.ui.activity.question.problem.ZproblemActivitySkin;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Inforproblem;
import com.lorvivo.greendao.entity.RecordGet;
import com.lorvivo.greendao.entity.Report;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.entity.WrongOrColltion;
import com.lorvivo.greendao.util.UserPaperDaoUtils;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷题记录
 */
public class RecordListAdt extends BaseAdapter {
    /**
     * Held as an Activity rather than a plain Context because both click paths call
     * startActivityForResult on it, so results return to the screen that hosts the list.
     */
    private Activity mcontext;
    /**
     * Last record loaded by RecoListQlib, from either the local store or the server response; each
     * load overwrites it.
     */
    RecordGet recod;
    private LayoutInflater inflater;
    /**
     * Record rows; when non-null this list decides the count, the items and which click handler a
     * row gets, even if coureslist is also set.
     */
    List<Report> reportlist;
    /**
     * Course rows, used only when reportlist is null; a non-null getCollectNum marks a collection
     * row, otherwise the row shows a wrong-question count.
     */
    List<Course> coureslist;
    /**
     * Questions returned for the last tapped course; goToTest sorts them in place and hands them
     * on through IntentDataHelper.
     */
    List<WrongOrColltion> wrquList;
    private int selectSubId;

    /**
     * selectSubId is unboxed into an int field, so passing null throws a NullPointerException
     * here.
     */
    public RecordListAdt(Activity mcontext, List<Report> reportlist, List<Course> coureslist, Integer selectSubId) {
        this.mcontext = mcontext;
        inflater = LayoutInflater.from(mcontext);
        this.reportlist = reportlist;
        this.coureslist = coureslist;
        this.selectSubId = selectSubId;
    }

    @Override
    public int getCount() {
        // At least one of the two lists must be non-null, or this throws. Example: 5 reports and 8
        // courses give a count of 5, because reportlist wins.
        if (this.reportlist == null) {
            return coureslist.size();
        } else {
            return reportlist.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Uses the same precedence as getCount, so a position always indexes into the list that is
        // shown.
        if (reportlist == null) {
            return coureslist.get(position);
        } else {
            return reportlist.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row view is inflated once and then recycled; the ViewHolder stored as its tag saves
        // the findViewById lookups on later binds.
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lorvivo_record, parent, false);
            viewHolder.recod_name = convertView.findViewById(R.id.recod_name);
            viewHolder.recod_time = convertView.findViewById(R.id.recod_time);
            viewHolder.recod_redo = convertView.findViewById(R.id.recod_redo);
            viewHolder.recod_left_img = convertView.findViewById(R.id.recod_left_img);
            viewHolder.recod_btmview = convertView.findViewById(R.id.recod_btmview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The touch listener and the click listener below are replaced on every bind, so a
        // recycled view always acts for the position it now shows.
        convertView.setOnTouchListener(new TouchDark(R.color.edu_fbu_message));
        if (reportlist != null) {
            viewHolder.recod_name.setText(reportlist.get(position).getReportTitle());
            viewHolder.recod_time.setText(LorvivoGetUtil.TimeFormat(reportlist.get(position).getRecordTime()));
            viewHolder.recod_left_img.setBackgroundResource(R.drawable.icon_item_jlhs);
            viewHolder.recod_time.setTextColor(mcontext.getResources().getColor(R.color.edu_fbu_message));
            // The handler captures both the Report and its position: the click reads the title by
            // position and reloads by the captured Report.
            convertView.setOnClickListener(new Recod_redoClick(reportlist.get(position), position));
        } else if (coureslist != null) {
            viewHolder.recod_name.setText(coureslist.get(position).getName());
            // A non-null collect count makes this a collection row: it sets the icon, the button
            // label and a total such as 共12题 when 12 questions are collected. Otherwise only the
            // time text changes, to the wrong count, for example 错题数：3.
            if (coureslist.get(position).getCollectNum() != null) {
                viewHolder.recod_left_img.setBackgroundResource(R.drawable.icon_item_sc);
                viewHolder.recod_redo.setText(mcontext.getString(R.string.question_select_collection));
                viewHolder.recod_time.setTextColor(mcontext.getResources().getColor(R.color.edu_fbu_message));
                viewHolder.recod_time.setText("共" + coureslist.get(position).getCollectNum() + "题");
            } else {
                viewHolder.recod_time.setText("错题数：" + coureslist.get(position).getWrongNum());
            }
            // Tapping a course row loads its collected or wrong questions through Colltionlist.
            convertView.setOnClickListener(new Colltionlist(coureslist.get(position), position));
        }
        return convertView;
    }

    /**
     * Caches a row's child views so getView looks each one up only once per inflated row.
     */
    public class ViewHolder {
        TextView recod_name;
        TextView recod_time;
        TextView recod_redo;
        View recod_btmview;
        ImageView recod_left_img;
    }

    /**
     * Loading dialog shared by both click paths; each load puts a new dialog into this field, and
     * the network callbacks dismiss whichever dialog the field holds when they run.
     */
    SpotsDialog spdialog;

    /**
     * Click handler for a record row; it opens that record's questions again through RecoListQlib.
     */
    class Recod_redoClick implements View.OnClickListener {
        Report report;
        int position;

        public Recod_redoClick(Report report, int position) {
            this.report = report;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Stores the row title through MMKVUtils as the course name before loading.
            MMKVUtils.getInstance().setCourseName(reportlist.get(position).getReportTitle());
            RecoListQlib(report);
        }

    }

    /**
     * Click handler for a course row; it fetches the course's collected or wrong questions and
     * opens them through goToTest.
     */
    public class Colltionlist implements View.OnClickListener {
        Course course;
        int position;

        public Colltionlist(Course course, int position) {
            this.course = course;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Saves the course name first, as the record click does, and then starts the load.
            MMKVUtils.getInstance().setCourseName(coureslist.get(position).getName());
            doQuestionXkb();
        }

        private void extracted() {
            User user = ACacheUtil.getInstance().getAccount();
            user.setXkwMoney(user.getXkwMoney() - 100);

            Map<String, Object> map = new HashMap<>();
            map.put("userId", ACacheUtil.getInstance().getUserId());
            map.put("xkbMoney", 100);
            map.put("updateFlag", 1);
            HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                    .updateXkbMoneyNoLogin(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(XkwRxSchedulerHepler.handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            Log.d("TAG", status + "onFail: " + errorMsg);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            doQuestionXkb();
                            ACacheUtil.getInstance().setAccount(user);
                            EventBus.getDefault().post(new MessageEvent("EVENTBUS_TYPE_RESRESH_USERINFO", null));
                        }
                    });
        }

        /**
         * Returns before any dialog is shown when the application's course id fails CourseIdIsOk.
         * Otherwise it sends courseId, subcourseId (the course's pid) and either chapterId or
         * paperId, and picks the collection query or the wrong-question query from
         * QuestionCollectionOrDelActivity.litype.
         */
        private void doQuestionXkb() {
            Integer courseIdForApplication = LorvivoGetUtil.getCourseIdForApplication();
            if (!LorvivoGetUtil.CourseIdIsOk(courseIdForApplication)) {
                return;
            }
            spdialog = new SpotsDialog(mcontext, "题库加载中...");
            spdialog.show();

            // Without a network connection no request is sent, and the else branch closes the
            // dialog again.
            if (LorvivoGetUtil.isNetWorkConnected(mcontext)) {
                String paperid = course.getId() + "";
                String chapterId = "";

                if (course.getLevel() != null && course.getLevel().equals(4)) {
                    chapterId = course.getId() + "";
                }
                Map<String, Object> params = new HashMap<>();
                params.put("courseId", "" + courseIdForApplication);
                params.put("subcourseId", "" + course.getPid());
                //章节id
                if (course.getLevel() == null) {
                    params.put("paperId", "" + course.getId());
                } else {
                    if (course.getLevel().equals(4)) {
                        params.put("chapterId", "" + course.getId());
                    } else {
                        params.put("paperId", "" + course.getId());
                    }
                }
                // litype 0 asks for collected questions and any other value asks for wrong
                // questions; both results pass through the same goToTest.
                if (QuestionCollectionOrDelActivity.litype == 0) {
                    HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryChapterCollectionList(CommonEncryptionUtils.getEncryptionMap(params)).compose(CkRxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<List<WrongOrColltion>>() {
                                @Override
                                protected void onSuccess(List<WrongOrColltion> response) {
                                    goToTest(response);
                                    if (null != spdialog) {
                                        spdialog.dismiss();
                                    }
                                }

                                @Override
                                protected void onFail(String errorMsg, int status, boolean isNetError) {
                                    // A failed request only closes the dialog; no screen is
                                    // opened.
                                    if (null != spdialog) {
                                        spdialog.dismiss();
                                    }
                                }
                            });
                } else {
                    HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryChapterWrongList(CommonEncryptionUtils.getEncryptionMap(params)).compose(CkRxSchedulerHepler.handleResult())
                            .subscribeWith(new CommonSubscriber<List<WrongOrColltion>>() {
                                @Override
                                protected void onSuccess(List<WrongOrColltion> response) {
                                    goToTest(response);
                                    if (null != spdialog) {
                                        spdialog.dismiss();
                                    }
                                }

                                @Override
                                protected void onFail(String errorMsg, int status, boolean isNetError) {
                                    if (null != spdialog) {
                                        spdialog.dismiss();
                                    }
                                }
                            });
                }
                if (spdialog.isShowing()) {
                    spdialog.dismiss();
                }
            } else {
                spdialog.dismiss();
            }
        }

        /**
         * Sorts the fetched list by question type, joins the question-library ids and opens
         * QuestionZcollectionOrDelAct with request code 2, which differs from the 1 used by
         * RecoListQlib.
         */
        private void goToTest(List<WrongOrColltion> response) {
            wrquList = response;
            Collections.sort(wrquList, new Comparator<WrongOrColltion>() {
                @Override
                public int compare(WrongOrColltion arg0, WrongOrColltion arg1) {

                    // Sorts ascending by type id, and an entry with a null type id sorts before
                    // any typed one. Example: types 3, null, 1 end up as null, 1, 3.
                    // Collections.sort is stable, so equal types keep their fetched order.
                    if (arg0.getQuestionTypeId() != null && arg1.getQuestionTypeId() != null) {

                        return arg0.getQuestionTypeId().compareTo(arg1.getQuestionTypeId());

                    } else if (arg0.getQuestionTypeId() != null) {
                        return 1;
                    } else if (arg1.getQuestionTypeId() != null) {
                        return -1;
                    } else {
                        return 0;
                    }

                }
            });

            // Each id is followed by a comma, including the last one: ids 101 and 205 give
            // "101,205,".
            String questionstr = "";
            for (int i = 0; i < wrquList.size(); i++) {
                questionstr = questionstr + wrquList.get(i).getQuestionLibId() + ",";
            }
            Intent intent = new Intent(mcontext, QuestionZcollectionOrDelAct.class);
            intent.putExtra("Questionstr", questionstr);//题目id
            // SubId is the course's pid; PaperId is added only for a course that has no level.
            intent.putExtra("SubId", course.getPid());//章节id
            if (course.getLevel() == null) {
                intent.putExtra("PaperId", course.getId());//章节id 试卷id
            }
            // The list travels through IntentDataHelper under the key WrongOrColltion rather than
            // as an intent extra.
            IntentDataHelper.getInstance().put("WrongOrColltion", wrquList);
            intent.putExtra("Litype", QuestionCollectionOrDelActivity.litype);
            mcontext.startActivityForResult(intent, 2);
        }


    }

    /**
     * 刷题记录查询
     *
     * @param reportlist
     */
    public void RecoListQlib(Report reportlist) {
        // The dialog is shown before either branch runs; the offline branch closes it
        // synchronously, and the online branch closes it in the callbacks.
        spdialog = new SpotsDialog(mcontext, "题库加载中...");
        spdialog.show();

        // Subcourses that LocalDataUtils reports as offline are replayed from the local store by
        // didRecordId; all others are fetched from the server with queryQuestionRedo.
        if (LocalDataUtils.getInstance().isOffline(reportlist.getSubcourseId())) {
            // didRecordId is unboxed to int and then widened to long for the query.
            recod = new UserPaperDaoUtils().queryRecordSet((long) reportlist.getDidRecordId().intValue());
            // With no stored record nothing is opened, and the dialog is closed below.
            if (recod != null) {
                // Each row of qt holds a question id at index 0 and its type at index 1.
                Integer[][] qt = recod.getQuestionIdTypes();
                Map<Integer, Integer> map_dan = new HashMap<>();
                Map<Integer, Integer> map_duo = new HashMap<>();
                Map<Integer, Integer> map_pan = new HashMap<>();
                Map<Integer, Integer> map_bu = new HashMap<>();
                Map<Integer, Integer> map_jian = new HashMap<>();
                Filter noRecod = new Filter();
                String qutseid = "";
                // Types 1 to 5 each go to their own map keyed by question id, while every id goes
                // into the comma string whatever its type, so an id of another type appears only
                // in the string. Example: rows [11,1], [12,2], [13,1] give map_dan {11,13},
                // map_duo {12} and "11,12,13,".
                for (int i = 0; i < qt.length; i++) {

                    int qid = qt[i][0];
                    int qtype = qt[i][1];
                    qutseid = qutseid + qt[i][0] + ",";
                    if (qtype == 1) {
                        map_dan.put(qid, qtype);
                    } else if (qtype == 2) {
                        map_duo.put(qid, qtype);
                    } else if (qtype == 3) {
                        map_pan.put(qid, qtype);
                    } else if (qtype == 4) {
                        map_bu.put(qid, qtype);
                    } else if (qtype == 5) {
                        map_jian.put(qid, qtype);
                    }
                }
                noRecod.setTidanMap(map_dan);
                noRecod.setTiduoMap(map_duo);
                noRecod.setTipanMap(map_pan);
                noRecod.setTibuMap(map_bu);
                noRecod.setTijianeMap(map_jian);
                // Subid is set only when the record has a chapter; otherwise the Filter keeps its
                // default.
                if (recod.getChapter() != null) {
                    noRecod.setSubid(recod.getChapter().getId());
                }
                noRecod.setInforprobm(new Inforproblem(recod.getSubcourse().getId()));
                // doTypeId 3 reopens the paper in QuestionTestInterfaceActivity with the Filter;
                // any other value opens the chapter screen with the id string. Both use request
                // code 1.
                if (recod.getDoTypeId() == 3) {
                    Log.d("TAG", "RecoListQlib: 1");
                    Intent intent = new Intent(mcontext, QuestionTestInterfaceActivity.class);
                    intent.putExtra("Paper", recod.getPaper());
                    intent.putExtra("Filter", noRecod);
                    mcontext.startActivityForResult(intent, 1);//试题练习
                } else { // 章节练习
                    Log.d("TAG", "RecoListQlib: 2");
                    // With no rows the string has no comma, so lastIndexOf gives -1 and substring
                    // throws; this branch needs at least one question.
                    String questionstr = qutseid.substring(0, qutseid.lastIndexOf(","));//去掉最后一个逗号
                    Intent intent = new Intent(mcontext, QuestionZgroupsActivitySkin.class);
                    intent.putExtra("SelectMap", noRecod);
                    intent.putExtra("Questionstr", questionstr);
                    mcontext.startActivityForResult(intent, 1);// 章节练习
                }
            }
            if (spdialog.isShowing()) {
                spdialog.dismiss();
            }
        } else {
            // Online, the server returns the same RecordGet shape and it is grouped exactly as
            // above. The launch also adds the type and ComeType extras, and the chapter path opens
            // ZproblemActivitySkin instead of QuestionZgroupsActivitySkin.
            Map<String, Object> params = new HashMap<>();
            params.put("didRecordId", reportlist.getDidRecordId() + "");

            HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                    .queryQuestionRedo(CommonEncryptionUtils.getEncryptionMap(params))
                    .compose(CkRxSchedulerHepler.<RecordGet>handleResult())
                    .subscribeWith(new CommonSubscriber<RecordGet>() {
                        @Override
                        protected void onFail(String errorMsg, int status, boolean isNetError) {
                            if (null != spdialog) {
                                spdialog.dismiss();
                            }
                        }

                        @Override
                        protected void onSuccess(RecordGet response) {
                            // The response replaces the shared recod field before it is read.
                            recod = response;
                            Integer[][] qt = recod.getQuestionIdTypes();
                            Map<Integer, Integer> map_dan = new HashMap<>();
                            Map<Integer, Integer> map_duo = new HashMap<>();
                            Map<Integer, Integer> map_pan = new HashMap<>();
                            Map<Integer, Integer> map_bu = new HashMap<>();
                            Map<Integer, Integer> map_jian = new HashMap<>();
                            Filter noRecod = new Filter();
                            String qutseid = "";
                            for (int i = 0; i < qt.length; i++) {

                                int qid = qt[i][0];
                                int qtype = qt[i][1];
                                qutseid = qutseid + qt[i][0] + ",";
                                if (qtype == 1) {
                                    map_dan.put(qid, qtype);
                                } else if (qtype == 2) {
                                    map_duo.put(qid, qtype);
                                } else if (qtype == 3) {
                                    map_pan.put(qid, qtype);
                                } else if (qtype == 4) {
                                    map_bu.put(qid, qtype);
                                } else if (qtype == 5) {
                                    map_jian.put(qid, qtype);
                                }
                            }
                            noRecod.setTidanMap(map_dan);
                            noRecod.setTiduoMap(map_duo);
                            noRecod.setTipanMap(map_pan);
                            noRecod.setTibuMap(map_bu);
                            noRecod.setTijianeMap(map_jian);
                            if (recod.getChapter() != null) {
                                noRecod.setSubid(recod.getChapter().getId());
                            }
                            noRecod.setInforprobm(new Inforproblem(recod.getSubcourse().getId()));
                            if (recod.getDoTypeId() == 3) {
                                Log.d("TAG", "onSuccess: 1");
                                Intent intent = new Intent(mcontext, QuestionTestInterfaceActivity.class);
                                intent.putExtra("Paper", recod.getPaper());
                                intent.putExtra("Filter", noRecod);
                                intent.putExtra("type", 1);
                                intent.putExtra("ComeType", 1);
                                mcontext.startActivityForResult(intent, 1);//试题练习
                            } else { // 章节练习
                                Log.d("TAG", "onSuccess: 2");
                                String questionstr = qutseid.substring(0, qutseid.lastIndexOf(","));//去掉最后一个逗号
                                Intent intent = new Intent(mcontext, ZproblemActivitySkin.class);
                                intent.putExtra("SelectMap", noRecod);
                                intent.putExtra("Questionstr", questionstr);
                                intent.putExtra("ComeType", 1);
                                mcontext.startActivityForResult(intent, 1);// 章节练习
                            }
                            if (spdialog.isShowing()) {
                                spdialog.dismiss();
                            }
                        }
                    });
        }
    }

}
