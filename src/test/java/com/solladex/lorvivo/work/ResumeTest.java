/*
 * Robolectric tests that open the resume, application-record and interview screens from the main
 * screen after signing in. They check both what each screen shows and which parameters the app
 * sent to the backend. Each test starts at jobsTab, clicks a view, picks up the opened activity
 * with AppRun.follow and waits up to 10000 ms for asynchronous results with AppRun.waitFor.
 * BackendStandIn responses are overridden through put or fail before the screens open. Tests that
 * leave PersonalResumeActivity open unregister it from the default EventBus, so its reloads cannot
 * add requests to later tests.
 */
package com.solladex.lorvivo.work;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.solladex.lorvivo.AppRun;
import com.solladex.lorvivo.AppTest;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.activity.work.EditCertificateActivity;
import com.solladex.lorvivo.ui.activity.work.EditIntentionActivity;
import com.solladex.lorvivo.ui.activity.work.EditSuperiorityActivity;
import com.solladex.lorvivo.ui.activity.work.MineDeliverRecordActivity;
import com.solladex.lorvivo.ui.activity.work.MineInterviewRecordActivity;
import com.solladex.lorvivo.ui.activity.work.PersonalResumeActivity;
import com.solladex.lorvivo.ui.activity.work.pop.wheelview.WheelView;
import com.solladex.lorvivo.ui.activity.work.ui.EditProjectActivity;
import com.solladex.lorvivo.ui.activity.work.ui.IEditPersonalInfoActivity;
import com.solladex.lorvivo.ui.activity.work.ui.IntenttionListActivity;
import com.solladex.lorvivo.ui.activity.work.ui.ResumePreviewActivityI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.backend.BackendStandIn;

import static com.solladex.lorvivo.work.JobsTest.click;
import static com.solladex.lorvivo.work.JobsTest.last;
import static com.solladex.lorvivo.work.JobsTest.logIn;
import static com.solladex.lorvivo.work.JobsTest.shows;
import static com.solladex.lorvivo.work.JobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed-in user's resume, application records and interview invitations. */
public class ResumeTest extends AppTest {

    /**
     * Shared start for every test: reaches the main activity, signs in and selects the tab
     * labelled 就业, whose views open the screens under test. Tests that change a response do so
     * before calling it, so the screens read the changed data when they open.
     */
    private static Activity jobsTab() throws Exception {
        Activity main = AppRun.toMain();
        logIn(main);
        tab(main, "就业");
        return main;
    }

    @Test
    public void resumeViewEditPreviewAndEmail() throws Exception {
        Activity main = jobsTab();
        main.findViewById(R.id.layout_resume).performClick();
        PersonalResumeActivity resume = AppRun.follow(PersonalResumeActivity.class, 10000);
        assertTrue(shows(resume, "耐心细致，善于沟通"));
        // Opening the resume sends one read whose id is 1001, the same value the records test
        // later expects as userId.
        assertEquals("1001", last("app/resume/selectResume.todo").get("id"));

        // edit a section: the editor posts it and the resume is read again
        resume.findViewById(R.id.personal_resume_superiority_layout).performClick();
        EditSuperiorityActivity edit = AppRun.follow(EditSuperiorityActivity.class, 10000);
        ((EditText) edit.findViewById(R.id.edit_superiority_input)).setText("热爱教育");
        edit.findViewById(R.id.edit_superiority_save).performClick();
        // Waiting for the editor to finish means the save has gone through before its request
        // parameters are checked.
        assertTrue(AppRun.waitFor(edit::isFinishing, 10000));
        assertEquals("热爱教育", last("app/resume/addOrUpdateResumeOne.todo").get("personalStrength"));
        // Two reads are expected: one when the screen opened and one after the save. A resume
        // screen left registered by an earlier test would also reload and push the count past 2,
        // which is why the other tests unregister theirs.
        assertTrue(AppRun.waitFor(() -> BackendStandIn.received("app/resume/selectResume.todo").size() == 2, 10000));

        // the other sections open on the resume's own values; an intention saves as it was read
        resume.findViewById(R.id.personal_resume_personal_layout).performClick();
        assertTrue(shows(AppRun.follow(IEditPersonalInfoActivity.class, 10000), "浙江 杭州"));
        resume.findViewById(R.id.personal_resume_certificate_layout).performClick();
        assertTrue(shows(AppRun.follow(EditCertificateActivity.class, 10000), "英语六级"));
        resume.findViewById(R.id.personal_resume_intention_layout).performClick();
        IntenttionListActivity intentions = AppRun.follow(IntenttionListActivity.class, 10000);
        assertTrue(shows(intentions, "全职/杭州/中小学教育/6-8K"));
        // The intention row is clicked by its visible text; no field is edited before saving.
        click(intentions.getWindow().getDecorView(), "全职/杭州/中小学教育/6-8K");
        EditIntentionActivity intention = AppRun.follow(EditIntentionActivity.class, 10000);
        intention.findViewById(R.id.edit_intention_save).performClick();
        assertTrue(AppRun.waitFor(intention::isFinishing, 10000));
        // The industryId 51 was not entered here, so the save must have sent the value taken from
        // the loaded intention.
        assertEquals("51", last("app/resume/addOrUpdateResumeOne.todo").get("industryId"));

        resume.findViewById(R.id.personal_resume_preview).performClick();
        ResumePreviewActivityI preview = AppRun.follow(ResumePreviewActivityI.class, 10000);
        // The preview shows the address that the export step below is expected to send to.
        assertTrue(shows(preview, "xm@example.com"));

        resume.findViewById(R.id.personal_resume_save).performClick();
        click(resume.getWindow().getDecorView(), "确认 ");
        // The export request is sent asynchronously after the dialog is confirmed, so the test
        // waits for it before reading toEmail.
        assertTrue(AppRun.waitFor(() -> !BackendStandIn.received("app/ExportResume/ExportResumeToMailBox.todo").isEmpty(), 10000));
        assertEquals("xm@example.com", last("app/ExportResume/ExportResumeToMailBox.todo").get("toEmail"));
    }

    @Test
    public void projectWithoutResultOrUrlOpensInItsEditor() throws Exception {
        String path = "app/resume/selectResume.todo";
        // Reads the default selectResume response from stubs/backend/data and swaps its empty
        // resumeProjects array for one project that has no result or URL field. If the file lacked
        // that exact empty-array text, the replace would change nothing and the project assertion
        // would fail.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend/data", path + ".json")), "UTF-8");
        BackendStandIn.put(path, text.replace("\"resumeProjects\":[]", "\"resumeProjects\":[{\"id\":801,\"projectName\":\"作文课\","
                + "\"playRole\":\"主讲\",\"projectContent\":\"设计作文课程\",\"startTime\":\"2022-03-01 00:00:00\",\"endTime\":\"2022-06-01 00:00:00\"}]"));
        Activity main = jobsTab();
        main.findViewById(R.id.layout_resume).performClick();
        PersonalResumeActivity resume = AppRun.follow(PersonalResumeActivity.class, 10000);
        assertTrue(shows(resume, "作文课"));
        click(resume.getWindow().getDecorView(), "作文课");
        EditProjectActivity edit = AppRun.follow(EditProjectActivity.class, 10000);
        assertTrue(shows(edit, "主讲"));
        // The missing result leaves the performance field empty, so its counter reads 0 out of a
        // 500 limit.
        assertEquals("0/500", ((TextView) edit.findViewById(R.id.tv_project_performance_number)).getText().toString());
        // Unregistering keeps this resume screen from reloading on later tests' EventBus posts.
        EventBus.getDefault().unregister(resume);
    }

    @Test
    public void previewAndCertificateBeforeTheResumeHasLoaded() throws Exception {
        // The resume read is made to fail with status 500, so the screen opens without any resume
        // data.
        BackendStandIn.fail("app/resume/selectResume.todo", 500);
        Activity main = jobsTab();
        main.findViewById(R.id.layout_resume).performClick();
        PersonalResumeActivity resume = AppRun.follow(PersonalResumeActivity.class, 10000);
        // The server-error toast shows the failed read has been handled before the buttons are
        // pressed.
        assertTrue(AppRun.waitFor(() -> "服务器异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 10000));
        resume.findViewById(R.id.personal_resume_preview).performClick();
        // With no resume loaded, preview opens nothing and only shows a toast.
        assertEquals("您的简历尚未完善", ShadowToast.getTextOfLatestToast());
        resume.findViewById(R.id.personal_resume_certificate_layout).performClick();
        // The certificate section is refused for the same reason, with a different message.
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
        // the screen outlives the test: it must not reload on the next test's edits
        EventBus.getDefault().unregister(resume);
    }

    @Test
    public void jobStatePickedFromThePopup() throws Exception {
        Activity main = jobsTab();
        main.findViewById(R.id.layout_resume).performClick();
        PersonalResumeActivity resume = AppRun.follow(PersonalResumeActivity.class, 10000);
        assertTrue(shows(resume, "耐心细致，善于沟通"));
        resume.findViewById(R.id.personal_resume_intention_layout).performClick();
        IntenttionListActivity intentions = AppRun.follow(IntenttionListActivity.class, 10000);
        assertTrue(shows(intentions, "离职-随时到岗"));
        intentions.findViewById(R.id.tv_user_state).performClick();
        // Tapping the state opens a popup whose list includes the state to pick.
        assertTrue(shows(intentions, "在职-考虑机会"));
        ((WheelView) intentions.getWindow().getDecorView().findViewById(R.id.wheel_view)).setCurrentItem(1);
        click(intentions.getWindow().getDecorView(), "确定");
        // contentEquals is used because getText returns a CharSequence, not necessarily a String.
        assertTrue(AppRun.waitFor(() -> "在职-考虑机会".contentEquals(((TextView) intentions.findViewById(R.id.tv_user_state)).getText()), 10000));
        EventBus.getDefault().unregister(resume);
    }

    @Test
    public void applicationRecordsAndInterviewInvitations() throws Exception {
        Activity main = jobsTab();
        main.findViewById(R.id.layout_send_record).performClick();
        MineDeliverRecordActivity records = AppRun.follow(MineDeliverRecordActivity.class, 10000);
        assertTrue(shows(records, "小学语文教师"));
        assertEquals("1001", last("app/will/list.todo").get("userId"));
        // a state tab asks for its own records
        records.findViewById(R.id.rb_viewed).performClick();
        // The viewed tab re-requests the list with type 2. waitFor lets that request arrive before
        // the check.
        assertTrue(AppRun.waitFor(() -> "2".equals(last("app/will/list.todo").get("type")), 10000));
        records.finish();

        main.findViewById(R.id.layout_interview).performClick();
        MineInterviewRecordActivity interviews = AppRun.follow(MineInterviewRecordActivity.class, 10000);
        assertTrue(shows(interviews, "初中数学教师"));
        interviews.findViewById(R.id.item_rtv_agree_interview).performClick();
        assertTrue(AppRun.waitFor(() -> !BackendStandIn.received("app/will/updateInterviewState.todo").isEmpty(), 10000));
        // Agreeing to the interview sends flag 1.
        assertEquals("1", last("app/will/updateInterviewState.todo").get("flag"));
        interviews.findViewById(R.id.rb_to_be_interviewed).performClick();
        // The to-be-interviewed tab asks for the interview list with type 2.
        assertTrue(AppRun.waitFor(() -> "2".equals(last("app/will/interview.todo").get("type")), 10000));
    }

    /** When the records cannot be had, the error page says so at once. */
    @Test
    public void applicationRecordsError() throws Exception {
        // Unlike fail in the earlier test, this answers with a body whose code field is 500 and
        // whose data is null, so the app must detect the failure from the response content.
        BackendStandIn.put("app/will/list.todo", "{\"code\":500,\"msg\":\"服务繁忙\",\"data\":null}");
        Activity main = jobsTab();
        main.findViewById(R.id.layout_send_record).performClick();
        assertTrue(shows(AppRun.follow(MineDeliverRecordActivity.class, 10000), "数据获取失败,"));
    }
}
