/*
 * Robolectric tests of a task's detail screen as a talent sees it: task and company fields, the
 * favourite toggle, the company page and its other tasks, ended and unknown tasks, applying with a
 * resume, referring a friend by invite code, reminding the company about an interview, a company
 * without pictures, and workplace text with brackets. Each test creates its own company and tasks
 * through `backend` and opens the screen through `detail`. Outcomes are checked on the screen and,
 * where the action changes data, by reading the backend back through `favourites` or direct posts.
 */
package com.altedex.office.talent;

import static com.altedex.office.talent.Backend.row;
import static com.altedex.office.talent.Backend.rows;
import static com.altedex.office.talent.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altedex.office.R;
import com.altedex.office.ui.company.CompanyInfoActivity;
import com.altedex.office.ui.user.UserTaskInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TaskDetailTest extends TalentTestBase {

    /**
     * Logs the talent in and launches the detail with the "taskId" extra the screen reads its task
     * from.
     */
    private UserTaskInfoActivity detail(String uid, String taskId) {
        login(uid);
        Bundle extras = new Bundle();
        extras.putString("taskId", taskId);
        return launch(UserTaskInfoActivity.class, extras);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the talent's favourites on the backend, so the toggle is checked against stored data
     * rather than the icon.
     */
    private int favourites(String uid) {
        return backend.count("user/collectList", uid, "");
    }

    /** The task and its company, the favourite on and off, the company's page and its other tasks. */
    @Test
    public void detailShowsTheTaskTogglesTheFavouriteAndListsOtherTasks() {
        String uid = backend.talent("");
        String name = Backend.unique("详情餐厅");
        String cid = backend.company(name, 0);
        String waiter = backend.task(cid, 1, 1, 0);
        String cook = backend.task(cid, 2, 2, 0);
        UserTaskInfoActivity a = detail(uid, waiter);

        assertEquals("服务员", text(a, R.id.tv_post));
        assertEquals("5 - 8K", text(a, R.id.tv_moeny));
        assertEquals(name, text(a, R.id.tv_company_name));
        assertEquals("介绍好友工作", text(a, R.id.btn_share));
        assertTrue(a.findViewById(R.id.btn_add).isEnabled());

        // Each press of the right icon flips the favourite; the count goes from 0 to 1 and back to
        // 0.
        click(a, R.id.iv_right);
        assertEquals(1, favourites(uid));
        click(a, R.id.iv_right);
        assertEquals(0, favourites(uid));

        click(a, R.id.view1);
        Intent company = nextStarted();
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(cid, company.getStringExtra("id"));
        // The company's task list holds both tasks created above; row 0 is the cook task, and
        // opening it finishes the current detail.
        click(a, R.id.tv_more);
        assertEquals(2, rows(a.getWindow().getDecorView(), R.id.recyclerView_task));
        row(a.getWindow().getDecorView(), R.id.recyclerView_task, 0).performClick();
        assertEquals(cook, startedTask(UserTaskInfoActivity.class));
        assertTrue(a.isFinishing());
    }

    /** An ended task can be neither applied for nor shared; an unknown one closes. */
    @Test
    public void endedTaskCannotBeAppliedForOrShared() {
        String uid = backend.talent("");
        String cid = backend.company(Backend.unique("结束餐厅"), 0);
        String taskId = backend.task(cid, 1, 1, 0);
        // The company ends the task before the talent opens it, so the screen loads an ended task.
        backend.post("company/taskFinish/" + taskId, null, cid, "");
        UserTaskInfoActivity a = detail(uid, taskId);

        assertEquals("任务已结束", text(a, R.id.btn_add));
        assertFalse(a.findViewById(R.id.btn_add).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.btn_share).getVisibility());

        // An id the backend does not know makes the screen toast and finish instead of showing an
        // empty task.
        UserTaskInfoActivity unknown = detail(uid, "999999");
        assertEquals("任务不存在", lastToast());
        assertTrue(unknown.isFinishing());
    }

    /** Applying sends the resume; then the task shows as already applied. */
    @Test
    public void applyingSendsTheResumeAndTheTaskShowsAsApplied() {
        String uid = backend.talent("");
        backend.resume(uid, "张三");
        String taskId = backend.task(backend.company(Backend.unique("应聘餐厅"), 0), 1, 1, 0);
        UserTaskInfoActivity a = detail(uid, taskId);

        click(a, R.id.btn_add);
        Dialog dialog = lastDialog();
        // Applying is confirmed in the dialog; the resume is sent only after this button is
        // pressed.
        dialog.findViewById(R.id.btn_apply).performClick();
        settle();
        assertEquals("简历已发送", lastToast());
        assertEquals("已应聘", text(a, R.id.btn_add));
        assertFalse(a.findViewById(R.id.btn_add).isEnabled());
        // The applicant list under the task now lists the talent by the resume name.
        assertTrue(texts(row(a.getWindow().getDecorView(), R.id.recycler_interviews, 0)).contains("张三"));
    }

    /** An unknown invite code finds no one; a friend found by code is referred; my referrals; sharing. */
    @Test
    public void referringAFriendByInviteCode() {
        String uid = backend.talent("");
        String friend = backend.talent(backend.invitCode(uid));
        backend.resume(friend, "李四");
        String taskId = backend.task(backend.company(Backend.unique("推荐餐厅"), 1000), 1, 1, 50);
        UserTaskInfoActivity a = detail(uid, taskId);
        // The share button's text carries the task's last creation argument, 50, because this task
        // pays a referral.
        assertEquals("50元转介绍", text(a, R.id.btn_share));

        click(a, R.id.btn_share);
        // The share sheet is a PopupWindow, so it is found through the application shadow rather
        // than through the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = popup.getContentView();
        TextView search = sheet.findViewById(R.id.edit_search);
        search.setText("000000");
        // The search runs on the keyboard's search action, not on a button press.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("无此用户", lastToast());

        search.setText(backend.invitCode(friend));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Picking the found friend refers them; the confirmation's button stays disabled until its
        // checkbox is ticked.
        row(sheet, R.id.recyclerView, 0).performClick();
        settle();
        Dialog done = lastDialog();
        Button ok = done.findViewById(R.id.btn_apply);
        assertFalse(ok.isEnabled());
        ((CheckBox) done.findViewById(R.id.cb)).setChecked(true);
        assertTrue(ok.isEnabled());
        // The referred friend then appears under the task with the friend's resume name.
        assertTrue(texts(row(a.getWindow().getDecorView(), R.id.recycler_interviews, 0)).contains("李四"));

        // This control switches the sheet's list to the talent's referrals, which shows the
        // friend's invite code.
        sheet.findViewById(R.id.tv_push).performClick();
        settle();
        assertTrue(texts(row(sheet, R.id.recyclerView, 0)).contains(backend.invitCode(friend)));
        // Sharing through this control dismisses the sheet.
        sheet.findViewById(R.id.tv_wx).performClick();
        settle();
        assertFalse(popup.isShowing());
    }

    /** The talent in an interview reminds the company, which gets a message. */
    @Test
    public void remindingTheCompanyAboutAnInterview() {
        String uid = backend.talent("");
        backend.resume(uid, "王五");
        String cid = backend.company(Backend.unique("提醒餐厅"), 0);
        String taskId = backend.task(cid, 1, 1, 0);
        backend.post("user/taskInterview/" + taskId, uid, null, "");
        String interviewId = backend.post("user/tasks", uid, null, "{\"status\":1}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("interviewId").getAsString();
        backend.post("company/interviewStatus/" + interviewId, null, cid,
                "{\"interStatus\":1,\"interviewTime\":1767225600000,\"place\":\"朝阳区建国路1号\",\"latitude\":39.9,\"longitude\":116.4}");
        UserTaskInfoActivity a = detail(uid, taskId);

        View interview = row(a.getWindow().getDecorView(), R.id.recycler_interviews, 0);
        assertTrue(texts(interview).contains("面试中") && texts(interview).contains("提醒企业"));
        // The interview row's options control sends the reminder and shows a dialog.
        interview.findViewById(R.id.ll_options).performClick();
        settle();
        assertTrue(lastDialog().isShowing());
        assertTrue(texts(lastDialog().findViewById(R.id.btn_apply)).contains("知道了"));
        // The reminder is confirmed on the company side: its first notice is titled "提醒".
        assertEquals("提醒", backend.post("together/notices", null, cid, "").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("title").getAsString());
    }

    /** A company with an empty picture list still shows its task, without a picture. */
    @Test
    public void companyWithoutPicturesShowsItsTask() {
        String uid = backend.talent("");
        String cid = backend.company(Backend.unique("无图餐厅"), 0);
        String taskId = backend.task(cid, 1, 1, 0);
        // The images field holds the JSON text of an empty array, not a missing value.
        backend.post("company/companyUpdate", null, cid, "{\"images\":\"[]\"}");
        UserTaskInfoActivity a = detail(uid, taskId);
        assertEquals("服务员", text(a, R.id.tv_post));
        // With no picture the player view is gone, while the task fields still fill in.
        assertEquals(View.GONE, a.findViewById(R.id.iv_player).getVisibility());
    }

    /** The workplace shows as the company wrote it, brackets and all. */
    @Test
    public void aWorkplaceWithBracketsShowsAsWritten() {
        // The angle brackets in the name must reach the info text unchanged; the assertion message
        // prints the actual text when they do not.
        String name = Backend.unique("国贸<A座>");
        UserTaskInfoActivity a = detail(backend.talent(""), backend.task(backend.company(name, 0), 1, 1, 0));
        assertTrue(text(a, R.id.tv_info), text(a, R.id.tv_info).contains(name));
    }
}
