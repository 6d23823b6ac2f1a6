/*
 * Robolectric tests of the talent's task lists: the hall on the home screen with its full-time and
 * part-time tabs, the drawer's category filter, search and the commission-task button, and the
 * commission task screen with its own tabs. Tasks are created under a uniquely named company, and
 * expected row counts come from the same backend queries the screens make, so the checks do not
 * depend on tasks other tests left behind. Rows are then opened, and the started intent is checked
 * for the right task id.
 */
package com.altedex.office.talent;

import static com.altedex.office.talent.Backend.row;
import static com.altedex.office.talent.Backend.rows;
import static com.altedex.office.talent.Backend.tab;
import static com.altedex.office.talent.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.altedex.office.R;
import com.altedex.office.ui.company.SearchTaskActivity;
import com.altedex.office.ui.user.TalentMainActivity;
import com.altedex.office.ui.user.UserTaskActivity;
import com.altedex.office.ui.user.UserTaskInfoActivity;

import org.junit.Test;

public class TaskHallTest extends TalentTestBase {

    /** Full-time and part-time tabs, the drawer's category filter, a row to its detail, search and commission tasks. */
    @Test
    public void taskHallListsFiltersAndOpensTasks() {
        String name = Backend.unique("大厅餐厅");
        String cid = backend.company(name, 0);
        String waiter = backend.task(cid, 1, 1, 0);
        backend.task(cid, 1, 2, 0);
        backend.task(cid, 2, 3, 0);
        TalentMainActivity home = home(backend.talent(""));

        // The expected count is whatever the backend returns for the same condition, not the three
        // tasks created above.
        assertEquals(backend.count("together/condition", null, "{\"taskType\":1}"), rows(home.getWindow().getDecorView(), R.id.recyclerView));
        assertTrue(texts(row(home.getWindow().getDecorView(), R.id.recyclerView, 0)).contains("厨师"));
        tab(home.getWindow().getDecorView(), R.id.tabLayout, 1);
        settle();
        assertEquals(backend.count("together/condition", null, "{\"taskType\":2}"), rows(home.getWindow().getDecorView(), R.id.recyclerView));
        assertTrue(texts(row(home.getWindow().getDecorView(), R.id.recyclerView, 0)).contains("收银员"));

        tab(home.getWindow().getDecorView(), R.id.tabLayout, 0);
        // Opening the filter drawer hides the static bottom navigation.
        click(home, R.id.tv_filter);
        assertEquals(View.GONE, TalentMainActivity.navigation.getVisibility());
        row(home.getWindow().getDecorView(), R.id.recyclerView_job, 1).performClick();   // 服务员, after 全部
        click(home, R.id.btn_config);
        // The expected count is the backend's answer for the full-time type plus the category
        // chosen in the drawer.
        assertEquals(backend.count("together/condition", null, "{\"taskType\":1,\"capId\":\"1\"}"), rows(home.getWindow().getDecorView(), R.id.recyclerView));
        View first = row(home.getWindow().getDecorView(), R.id.recyclerView, 0);
        // Row 0 after filtering belongs to this test's company, and opening it starts the detail
        // of `waiter`.
        assertTrue(texts(first).contains(name));
        first.performClick();
        assertEquals(waiter, startedTask(UserTaskInfoActivity.class));

        // The search field opens the separate search screen instead of taking input in place.
        click(home, R.id.edit_search);
        assertEquals(SearchTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.btn_push);
        assertEquals(UserTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Only tasks with a commission, by tab; a row opens its detail. */
    @Test
    public void commissionTasksListOnlyTasksWithACommission() {
        String uid = backend.talent("");
        String name = Backend.unique("佣金餐厅");
        // The company is created with a non-zero amount so that one of its tasks can carry a
        // commission.
        String cid = backend.company(name, 1000);
        String paid = backend.task(cid, 1, 4, 50);
        // A task created without a commission must not be listed on this screen.
        backend.task(cid, 1, 5, 0);
        login(uid);
        UserTaskActivity screen = launch(UserTaskActivity.class, null);

        View root = screen.getWindow().getDecorView();
        // This query passes the task type as a string, unlike the hall's numeric condition, and
        // the count follows the same query the screen makes.
        assertEquals(backend.count("user/moneyTasks", uid, "{\"taskType\":\"1\"}"), rows(root, R.id.recyclerView));
        View first = row(root, R.id.recyclerView, 0);
        assertTrue(texts(first).contains(name) && texts(first).contains("佣金"));
        tab(root, R.id.tabLayout, 1);
        settle();
        assertEquals(backend.count("user/moneyTasks", uid, "{\"taskType\":\"2\"}"), rows(root, R.id.recyclerView));
        tab(root, R.id.tabLayout, 0);
        settle();
        // After returning to tab 0, row 0 is the paid task, which opens its detail.
        row(root, R.id.recyclerView, 0).performClick();
        assertEquals(paid, startedTask(UserTaskInfoActivity.class));
    }
}
