/*
 * Runs on the plain Robolectric runner and calls the storage helpers directly, with no screen. The
 * first test writes wrong-question records through RecordDaoUtils and a watch record through
 * ReadVideoRecordUtils, then reads them back. The second writes through ACacheUtil, SPUtils and
 * SharedPreferencesUtil and reads through the same or sibling helpers, so a changed key name on
 * either side fails it. The @Before step must run before any of this, so the cached singletons
 * point at this test's application.
 */
package com.solladex.lorvivo.util.data;

import android.content.Context;

import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.ReadVideoRecord;
import com.lorvivo.greendao.entity.Record;
import com.lorvivo.greendao.entity.User;
import com.lorvivo.greendao.util.ReadVideoRecordUtils;
import com.lorvivo.greendao.util.RecordDaoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Local storage as the jobs use it: greenDAO through the DaoUtils, and the keys of ACache and the preferences. */
@RunWith(RobolectricTestRunner.class)
public class CoreStorageTest {

    @Before
    public void bindCachesToThisApplication() {
        // Robolectric keeps static singletons across tests: bind them to this test's files, as a new process would.
        ACacheUtil.instance = null;
        LocalDataUtils.getInstance().pService = ACache.get(RuntimeEnvironment.getApplication());
    }

    @Test
    public void wrongQuestionsAndWatchProgressPersistThroughDaoUtils() {
        RecordDaoUtils records = new RecordDaoUtils();
        // The returned row id must be positive for a new row.
        long id = records.insertOrUpdate(wrong(7, 4901, 11, "101,102", 2));
        assertTrue(id > 0);
        // A second practice of the same chapter merges into the same row.
        assertEquals(id, records.insertOrUpdate(wrong(7, 4901, 11, "103", 1)));
        assertEquals(3, records.queryAllWrongNum(7, 4901));
        // One chapter comes back, carrying chapter id 11 as its id and the merged wrong count 3.
        List<Course> chapters = records.queryAllCollectionOrWrongList(7, 4901, 2);
        assertEquals(1, chapters.size());
        assertEquals(Integer.valueOf(11), chapters.get(0).getId());
        assertEquals(Integer.valueOf(3), chapters.get(0).getWrongNum());

        // The wrong-question book removes ids as the screen passes them: comma-terminated.
        assertTrue(records.removeCollectionOrWrong(7, 4901, 11, 0, 2, "101,103,"));
        assertEquals(1, records.queryAllWrongNum(7, 4901));
        // Counts are per user: user 8 wrote nothing and gets 0.
        assertEquals(0, records.queryAllWrongNum(8, 4901));

        User user = new User();
        user.setId(7);
        ReadVideoRecord watched = new ReadVideoRecord();
        watched.setUserId(7);
        watched.setItemId(5);
        watched.setVideoId(101);
        watched.setSubcourseId(4901);
        watched.setMateriaProperId(1);
        watched.setVideoName("极限的定义");
        watched.setReadTime(95);
        watched.setReadAllTime(60000);
        watched.setAllTime(180000);
        watched.setUpLoadState(0);
        new ReadVideoRecordUtils().insert(watched);
        // A fresh ReadVideoRecordUtils reads the row written by another, looked up by user, video
        // id 101 and item id 5.
        assertEquals(Integer.valueOf(95), new ReadVideoRecordUtils().SelectbyVideoId(user, 101, 5).getReadTime());
    }

    @Test
    public void keysAreReadBackUnderTheNamesTheyWereWrittenWith() {
        User user = new User();
        user.setId(1001);
        ACacheUtil.getInstance().setAccount(user);
        ACacheUtil.getInstance().saveUserToken("1001", "abc");
        // A restarted process has no token in memory and reads it back by the cached account's id.
        ACacheUtil.getInstance().USER_TOKEN = "";
        assertEquals("Bearer abc", ACacheUtil.getInstance().getUserToken());
        assertEquals(Integer.valueOf(1001), ACacheUtil.getInstance().getUserId());

        ACacheUtil.getInstance().setValueForApplication("PAY_COURSE_NAME", "高等数学");
        // A value written through ACacheUtil is read through LocalDataUtils, so both must use the
        // same key store.
        assertEquals("高等数学", LocalDataUtils.getInstance().getValueForApplication("PAY_COURSE_NAME"));
        // A key never written reads back as the string default.
        assertEquals("default", LocalDataUtils.getInstance().getValueForApplication("PAY_ORDER_TIME"));

        SPUtils.getInstance().put("CourseNews", "[{\"id\":490,\"name\":\"高等数学\",\"subCourseId\":4901}]");
        // The JSON stored under CourseNews is parsed into course objects by getCourseNews.
        assertEquals("高等数学", SPUtils.getInstance().getCourseNews().get(0).getName());

        Context context = RuntimeEnvironment.getApplication();
        // Unwritten keys give false here, the string 0 for the banner index, and true for WIFI.
        assertFalse(SharedPreferencesUtil.ObtainBoolean(context, "LOGIN_TYPE_PASSWORD"));
        SharedPreferencesUtil.SaveBoolean(context, "LOGIN_TYPE_PASSWORD", true);
        assertTrue(SharedPreferencesUtil.ObtainBoolean(context, "LOGIN_TYPE_PASSWORD"));
        assertEquals("0", SharedPreferencesUtil.ObtainString(context, "QUESTION_SHOW_BANNER_INDEX"));
        assertTrue(SharedPreferencesUtil.getBoolean(context, "WIFI"));
        SharedPreferencesUtil.saveStringList(context, "SELECT_COURSE_SUBJECT", Arrays.asList("高数", "英语"));
        // A string list comes back with its order kept.
        assertEquals(Arrays.asList("高数", "英语"), SharedPreferencesUtil.getStringList(context, "SELECT_COURSE_SUBJECT"));
    }

    /**
     * Builds a wrong-question record for course 490 whose done and wrong id sets are the same ids,
     * with no collections and doTypeId 1.
     */
    private static Record wrong(int userId, int subcourseId, int chapterId, String ids, int count) {
        Record record = new Record();
        record.setUserId(userId);
        record.setCourseId(490);
        record.setSubcourseId(subcourseId);
        record.setChapterId(chapterId);
        record.setDidQuestionIdSet(ids);
        record.setDidWrongIdSet(ids);
        record.setDidWrongNum(count);
        record.setCollectIdSet("");
        record.setCollectNum(0);
        record.setDoTypeId(1);
        record.setRecordTime("2024-05-01");
        return record;
    }
}
