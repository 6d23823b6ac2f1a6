/*
 * Checks the company's task detail screen against tasks and applicants made through the backend:
 * the fields it shows, the per-applicant status sheet, and ending the task. Each test opens the
 * screen with only a taskId extra, then waits for a loaded field, because the detail arrives by
 * request after launch.
 */
package com.altedex.office.companytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.altedex.office.R;
import com.altedex.office.ui.company.CompanyInfoActivity;
import com.altedex.office.ui.company.InviteInterviewActivity;
import com.altedex.office.ui.company.TaskInfoActivity;

import org.junit.Test;

import java.util.List;

/** The task detail, status changes from it, ending the task. */
public class TaskInfoTest extends CompanyTaskTestBase {

    private TaskInfoActivity open(String taskId) {
        Bundle extras = new Bundle();
        extras.putString("taskId", taskId);
        return launch(TaskInfoActivity.class, extras);
    }

    @Test
    public void showsTheTaskAndItsCompany() {
        String cid = company();
        TaskInfoActivity screen = open(task(cid));
        waitText(screen, R.id.tv_post, "服务员");
        assertEquals("3人", text(screen, R.id.tv_num));
        // task() posts a 6 to 8 range for three places, shown here as "6 - 8K" and "3人".
        assertEquals("6 - 8K", text(screen, R.id.tv_moeny));
        assertEquals("负责点餐和上菜", text(screen, R.id.tv_content));
        assertEquals("王经理", text(screen, R.id.tv_contactName));
        assertTrue(text(screen, R.id.tv_info).contains("朝阳区建国路1号"));
        List<String> chips = texts(screen.findViewById(R.id.recyclerView));
        assertTrue(chips.toString(), chips.contains("双休") && chips.contains("健康证"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_interviews).getVisibility());
        assertEquals("结束该任务", text(screen, R.id.btn_close));
        click(screen, R.id.view1);
        Intent company = nextStarted();
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(cid, company.getStringExtra("id"));

        // An id that matches no task gives a toast and finishes the screen.
        TaskInfoActivity missing = open("99999");
        waitToast("任务不存在");
        assertTrue(missing.isFinishing());
    }

    @Test
    public void aWorkplaceWithBracketsShowsAsWritten() {
        TaskInfoActivity screen = open(task(company(), "国贸<A座>"));
        waitText(screen, R.id.tv_post, "服务员");
        // The angle brackets must reach tv_info as written, neither dropped nor read as markup.
        assertTrue(text(screen, R.id.tv_info), text(screen, R.id.tv_info).contains("国贸<A座>"));
    }

    @Test
    public void theSheetInvitesRejectsOrAcceptsByStatus() {
        String cid = company();
        String taskId = task(cid);
        applicant(taskId, "张三");
        applicant(taskId, "李四");
        applicant(taskId, "王五");
        // Only 王五 is moved to status 1, with a time and place, so his sheet differs from that of
        // the two untouched applicants.
        setStatus(cid, interviewOf(cid, taskId, "王五"), 1);
        TaskInfoActivity screen = open(taskId);
        waitText(screen, R.id.tv_post, "服务员");

        options(screen, "张三");
        assertTrue(texts(lastDialog()).containsAll(List.of("修改应聘状态", "邀面试", "不合适")));
        tap(lastDialog(), "邀面试");
        Intent invite = nextStarted();
        assertEquals(InviteInterviewActivity.class.getName(), invite.getComponent().getClassName());
        // The invite screen receives the backend's interviewId under "id".
        assertEquals(interviewIdOf(cid, taskId, "张三"), invite.getStringExtra("id"));

        options(screen, "李四");
        tap(lastDialog(), "不合适");
        // Rejecting asks for confirmation in a dialog naming the applicant; the backend status
        // then becomes 3, polled because the request finishes after the tap.
        assertTrue(texts(lastDialog()).containsAll(List.of("李四", "不合适")));
        tap(lastDialog(), "确定");
        waitFor(() -> statusOf(cid, taskId, "李四") == 3);

        options(screen, "王五");
        assertTrue(texts(lastDialog()).containsAll(List.of("合适", "不合适", "未面试")));
        tap(lastDialog(), "合适");
        tap(lastDialog(), "确定");
        // Accepting is followed by a notice dialog, and the status then becomes 2.
        assertTrue(texts(lastDialog()).containsAll(List.of("企业须知", "人才面试合适，十五天内未有任何操作，自动默认已入职")));
        waitFor(() -> statusOf(cid, taskId, "王五") == 2);
    }

    @Test
    public void endsTheTaskAndAnEndedTaskRefusesStatusChanges() {
        String cid = company();
        String taskId = task(cid);
        applicant(taskId, "赵六");
        TaskInfoActivity screen = open(taskId);
        waitText(screen, R.id.btn_close, "结束该任务");
        click(screen, R.id.btn_close);
        tap(lastDialog(), "确定");
        // The button turning disabled marks that the end request has answered; the backend then
        // reports taskStatus 2.
        waitFor(() -> !screen.findViewById(R.id.btn_close).isEnabled());
        assertEquals("已结束", shadowOf((AlertDialog) lastDialog()).getMessage().toString());
        assertEquals("任务已结束", text(screen, R.id.btn_close));
        assertEquals(2, detail(cid, taskId).get("taskStatus").getAsInt());
        options(screen, "赵六");
        assertEquals("此任务已结束", lastToast());

        // A new screen loads the ended state afresh, so its disabled button and refused sheet must
        // come from the backend, not from the first screen.
        TaskInfoActivity again = open(taskId);
        waitText(again, R.id.btn_close, "任务已结束");
        assertFalse(again.findViewById(R.id.btn_close).isEnabled());
        options(again, "赵六");
        assertEquals("此任务已结束", lastToast());
    }
}
