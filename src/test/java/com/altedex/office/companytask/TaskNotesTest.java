/*
 * Drives the company's posted-task screens end to end against the test backend, and each test
 * first creates its own company and task through company() and task(cid), so no test depends on
 * another. Helpers such as applicant and setStatus seed interview records that the screens then
 * read. A test either launches an activity directly or follows the one started by the previous
 * screen, then checks its views, toasts and dialogs. Status changes are checked on the backend
 * through statusOf, where the sheet's choices map to codes 3, 4 and 5 and a sent invitation gives
 * 1.
 */
package com.altedex.office.companytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.altedex.office.R;
import com.altedex.office.mobel.TaskDetailBean;
import com.altedex.office.ui.company.InviteInterviewActivity;
import com.altedex.office.ui.company.MsgUserActivity;
import com.altedex.office.ui.company.ResumeOptionsActivity;
import com.altedex.office.ui.company.TaskNotesInfoActivity;
import com.altedex.office.ui.mine.MineTaskNotesActivity;
import com.altedex.office.ui.user.ResumeActivity;

import org.junit.Test;

import java.util.List;

/** Posted tasks by status, their progress, applicants, a resume, and the interview invitation. */
public class TaskNotesTest extends CompanyTaskTestBase {

    /**
     * Opens a task's progress screen directly by putting the id under the same taskId extra that
     * the first test sees the list screen pass when a row is tapped.
     */
    private TaskNotesInfoActivity progress(String taskId) {
        Bundle extras = new Bundle();
        extras.putString("taskId", taskId);
        return launch(TaskNotesInfoActivity.class, extras);
    }

    @Test
    public void postedTasksByStatusLeadToTheirProgress() {
        String cid = company();
        String open = task(cid);
        String ended = task(cid);
        applicant(ended, "钱七");
        // The applicant is added before the task is finished, so the ended task later shows one
        // person and has a row whose options can be tried.
        call("company/taskFinish/" + ended, null, cid, "{}");
        Bundle extras = new Bundle();
        extras.putInt("isVip", 0);
        MineTaskNotesActivity screen = launch(MineTaskNotesActivity.class, extras);
        // The list loads asynchronously, so the test waits for the task title before tapping. The
        // first tab holds only the open task, so this tap must open that task.
        waitFor(() -> texts(screen.findViewById(R.id.recyclerView)).contains("服务员"));
        tap(screen.findViewById(R.id.recyclerView), "服务员");
        TaskNotesInfoActivity openTask = follow(TaskNotesInfoActivity.class);
        assertEquals(open, openTask.getIntent().getStringExtra("taskId"));
        waitText(openTask, R.id.tv_point, "6-8K");
        assertEquals("全职", text(openTask, R.id.tv_status));
        // An open task hides tv_type, while the ended task checked below shows it.
        assertEquals(View.GONE, openTask.findViewById(R.id.tv_type).getVisibility());

        tap(screen.findViewById(R.id.tabLayout), "已结束");
        // Both visibility and the ended label are awaited before tapping, so the tap lands on the
        // ended tab's rows once they are shown.
        waitFor(() -> screen.findViewById(R.id.recyclerView).isShown() && texts(screen.findViewById(R.id.recyclerView)).contains("已结束"));
        tap(screen.findViewById(R.id.recyclerView), "服务员");
        TaskNotesInfoActivity endedTask = follow(TaskNotesInfoActivity.class);
        assertEquals(ended, endedTask.getIntent().getStringExtra("taskId"));
        waitText(endedTask, R.id.tv_num, "1人");
        assertEquals(View.VISIBLE, endedTask.findViewById(R.id.tv_type).getVisibility());
        // On an ended task, asking for an applicant's options gives a toast instead of a status
        // sheet.
        options(endedTask, "钱七");
        assertEquals("此任务已结束", lastToast());

        // A second, new company has no tasks, so the same list screen shows its empty message for
        // ongoing jobs.
        company();
        MineTaskNotesActivity none = launch(MineTaskNotesActivity.class, extras);
        waitFor(() -> texts(none.getWindow().getDecorView()).contains("暂无进行中的职位"));
    }

    @Test
    public void progressOpensResumesAndChangesStatuses() {
        String cid = company();
        String taskId = task(cid);
        for (String name : new String[]{"甲", "乙", "丙", "丁", "戊"}) applicant(taskId, name);
        // Every applicant is moved to 1 first, then two to 2 and one to 3, so rows start in three
        // different states before the UI changes any of them.
        for (String name : new String[]{"甲", "乙", "丙", "丁", "戊"}) setStatus(cid, interviewOf(cid, taskId, name), 1);
        for (String name : new String[]{"丙", "丁"}) setStatus(cid, interviewOf(cid, taskId, name), 2);
        setStatus(cid, interviewOf(cid, taskId, "戊"), 3);
        TaskNotesInfoActivity screen = progress(taskId);
        waitText(screen, R.id.tv_num, "5人");

        // Each entry is applicant, sheet option and expected code. For example, the first row
        // picks the unsuitable option, and the backend must then hold 3 for that applicant.
        String[][] changes = {{"甲", "不合适", "3"}, {"乙", "未面试", "5"}, {"丙", "已入职", "4"}, {"丁", "不合适", "3"}};
        for (String[] change : changes) {
            options(screen, change[0]);
            tap(lastDialog(), change[1]);
            tap(lastDialog(), "确定");
            // The test waits for the backend code before settling, so the list has been refreshed
            // before the next row's options are opened.
            waitFor(() -> statusOf(cid, taskId, change[0]) == Integer.parseInt(change[2]));
            settle();
        }
        // The applicant already at 3 still gets the status sheet, but it no longer offers the
        // unsuitable option.
        options(screen, "戊");
        List<String> sheet = texts(lastDialog());
        assertTrue(sheet.toString(), sheet.contains("修改应聘状态") && !sheet.contains("不合适"));

        // Clicking the name view rather than the whole row starts the resume screen, and the
        // started intent carries the whole interview bean as a Serializable under bean.
        row(screen, "甲").findViewById(R.id.tv_name).performClick();
        Intent resume = nextStarted();
        assertEquals(ResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("甲", ((TaskDetailBean.TaskDetail.InterviewsBean) resume.getSerializableExtra("bean")).getUserName());
    }

    @Test
    public void applicantsCountListsTalentsWhoseResumeCanBeRejected() {
        String cid = company();
        String taskId = task(cid);
        applicant(taskId, "张三");
        TaskNotesInfoActivity screen = progress(taskId);
        // Tapping the applicant count opens the list of applicants, and each entry there includes
        // a phone line.
        click(screen, R.id.tv_num);
        MsgUserActivity users = follow(MsgUserActivity.class);
        waitFor(() -> texts(users.findViewById(R.id.recyclerView)).contains("张三"));
        assertTrue(texts(users.findViewById(R.id.recyclerView)).contains("手机：13711112222"));

        tap(users.findViewById(R.id.recyclerView), "张三");
        ResumeOptionsActivity resume = follow(ResumeOptionsActivity.class);
        waitText(resume, R.id.tv_user_name, "张三");
        assertEquals("未婚", text(resume, R.id.tv_h));
        // Rejecting from the resume finishes the screen and sets the interview to 3.
        click(resume, R.id.btn_false);
        waitFor(resume::isFinishing);
        assertEquals(3, statusOf(cid, taskId, "张三"));
    }

    @Test
    public void resumeInvitesOrWarnsOnLeavingOrHasNothingFilled() {
        String cid = company();
        String taskId = task(cid);
        String uid = applicant(taskId, "李四");
        Bundle extras = new Bundle();
        extras.putString("userId", uid);
        extras.putString("interviewId", interviewIdOf(cid, taskId, "李四"));
        ResumeOptionsActivity resume = launch(ResumeOptionsActivity.class, extras);
        // Accepting starts the invitation screen with the interview id under id and finishes the
        // resume screen straight away.
        click(resume, R.id.btn_true);
        Intent invite = nextStarted();
        assertEquals(InviteInterviewActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(interviewIdOf(cid, taskId, "李四"), invite.getStringExtra("id"));
        assertTrue(resume.isFinishing());

        ResumeOptionsActivity again = launch(ResumeOptionsActivity.class, extras);
        // Leaving without choosing shows a warning that the status turns unsuitable after three
        // days without action, and only confirming it closes the screen.
        again.onBackPressed();
        assertTrue(texts(lastDialog()).contains("3天内无任何操作，状态自动修改为不合适"));
        tap(lastDialog(), "我知道了");
        assertTrue(again.isFinishing());

        // The extras are reused with account(1)'s user id, for which no resume has been filled in,
        // so the screen reports this with a toast.
        extras.putString("userId", account(1).get("userId").getAsString());
        launch(ResumeOptionsActivity.class, extras);
        waitToast("该人才没有填写简历");
    }

    @Test
    public void invitationNeedsTimeAndPlaceThenSetsInterviewing() {
        String cid = company();
        String taskId = task(cid);
        String uid = applicant(taskId, "孙八");
        Bundle extras = new Bundle();
        extras.putString("id", interviewIdOf(cid, taskId, "孙八"));
        InviteInterviewActivity screen = launch(InviteInterviewActivity.class, extras);
        // Apply checks one field at a time. With no time chosen it asks for a time, with a time
        // but no place it asks for a place, and only with both does it send the invitation.
        click(screen, R.id.btn_apply);
        assertEquals("请选择面试时间", lastToast());
        click(screen, R.id.edit_time);
        pick();
        click(screen, R.id.btn_apply);
        assertEquals("请选择面试地点", lastToast());
        String address = place(screen, R.id.edit_address, "望京");
        click(screen, R.id.btn_apply);
        waitToast("已发送面试邀请");
        assertTrue(screen.isFinishing());

        // Sending sets the interview to 1, and the talent's own task detail then returns the
        // chosen place, the latitude and a positive interview time.
        assertEquals(1, statusOf(cid, taskId, "孙八"));
        com.google.gson.JsonObject mine = call("user/taskDetail/" + taskId, uid, null, "{}").getAsJsonObject();
        assertEquals(address, mine.get("place").getAsString());
        assertEquals("39.996496", mine.get("interviewLatitude").getAsString());
        assertTrue(mine.get("interviewTime").getAsLong() > 0);
    }
}
