/*
 * Robolectric tests of the talent's "mine" screens: the interview records with separate tabs for
 * the talent's own and friends' applications, an interview's detail with its map choice, a
 * recycled row's pay colour, location in the detail, leaving screens before an answer, favourites
 * and referrals. Data is seeded through `backend.post`, whose second argument is given for talent
 * calls and third for company calls, with the other left null. After `login`, each screen is
 * launched, then checked through its rows, texts, dialogs, toasts and the intent it starts next.
 */
package com.altedex.office.talent;

import static com.altedex.office.talent.Backend.row;
import static com.altedex.office.talent.Backend.rows;
import static com.altedex.office.talent.Backend.tab;
import static com.altedex.office.talent.Backend.texts;
import static com.altedex.office.talent.Backend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.R;
import com.altedex.office.mobel.TasksBean;
import com.altedex.office.ui.mine.CollectionActivity;
import com.altedex.office.ui.mine.MineUserTaskNotesActivity;
import com.altedex.office.ui.mine.MyPushActivity;
import com.altedex.office.ui.mine.UserTaskNotesInfoActivity;
import com.altedex.office.ui.user.UserTaskActivity;
import com.altedex.office.ui.user.UserTaskInfoActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class TalentMineTest extends TalentTestBase {

    /** My interviews and my friends' (only mine open a detail); the detail with the interview's time and place, and navigation there. */
    @Test
    public void myAndMyFriendsInterviewsAndAnInterviewsDetail() {
        String uid = backend.talent("");
        // The friend registers with the first talent's invite code, which makes them that talent's
        // referral.
        String friend = backend.talent(backend.invitCode(uid));
        backend.resume(uid, "赵六");
        backend.resume(friend, "钱七");
        String cid = backend.company(Backend.unique("面试餐厅"), 0);
        String mine = backend.task(cid, 1, 1, 0);
        String theirs = backend.task(cid, 2, 2, 0);
        // The talent applies for `mine` themselves; `theirs` is reached only through the
        // introduction below.
        backend.post("user/taskInterview/" + mine, uid, null, "");
        // Introducing the friend to `theirs` creates the record that the friends' tab lists.
        backend.post("user/introduce", uid, null, "{\"taskId\":\"" + theirs + "\",\"userId\":\"" + friend + "\"}");
        // Takes the interview id of the record at index 0 of the talent's status-1 list, which
        // here is the talent's own application.
        String interviewId = backend.post("user/tasks", uid, null, "{\"status\":1}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("interviewId").getAsString();
        // The company sets the interview's status, time, place and coordinates, which the detail
        // screen shows and navigates to.
        backend.post("company/interviewStatus/" + interviewId, null, cid,
                "{\"interStatus\":1,\"interviewTime\":1767225600000,\"place\":\"朝阳区建国路1号\",\"latitude\":39.9,\"longitude\":116.4}");
        login(uid);
        MineUserTaskNotesActivity notes = launch(MineUserTaskNotesActivity.class, null);
        View root = notes.getWindow().getDecorView();

        // Tab 1 lists the friends' applications; the list reloads, so `settle` runs before the
        // rows are counted.
        tab(root, R.id.tabLayout, 1);
        settle();
        assertEquals(1, rows(root, R.id.recyclerView));
        View friendRow = row(root, R.id.recyclerView, 0);
        assertTrue(texts(friendRow).contains("简历投递中") && texts(friendRow).contains("兼职"));
        friendRow.performClick();
        // A friend's row opens nothing; only the talent's own rows lead to a detail.
        assertNull(nextStarted());

        tab(root, R.id.tabLayout, 0);
        settle();
        assertEquals(1, rows(root, R.id.recyclerView));
        row(root, R.id.recyclerView, 0).performClick();
        UserTaskNotesInfoActivity info = follow(UserTaskNotesInfoActivity.class);
        assertEquals("面试中", ((TextView) info.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("地址：朝阳区建国路1号", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());
        // The expected time is formatted with the same pattern in the JVM's default zone, so the
        // check holds in any zone the test runs in.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(1767225600000L)), ((TextView) info.findViewById(R.id.tv_time)).getText().toString());
        click(info, R.id.iv_map);
        // Choosing this map app from the dialog fails in the test environment because no such app
        // is installed, which yields the toast below.
        withText(lastDialog().getWindow().getDecorView(), "高德地图").performClick();
        settle();
        assertEquals("请先安装高德地图App", lastToast());
    }

    /** A row that showed a rejected application shows the pay of an active one in red when the list reuses it. */
    @Test
    public void aReusedRowOfARejectedApplicationShowsPayInRed() {
        String uid = backend.talent("");
        backend.resume(uid, "孙八");
        String cid = backend.company(Backend.unique("颜色餐厅"), 0);
        // Two applications to two tasks of the same company; the status-1 record at index 0 is
        // then rejected by the company.
        backend.post("user/taskInterview/" + backend.task(cid, 1, 1, 0), uid, null, "");
        backend.post("user/taskInterview/" + backend.task(cid, 1, 2, 0), uid, null, "");
        String last = backend.post("user/tasks", uid, null, "{\"status\":1}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("interviewId").getAsString();
        backend.post("company/interviewStatus/" + last, null, cid, "{\"interStatus\":3}");
        login(uid);
        View root = launch(MineUserTaskNotesActivity.class, null).getWindow().getDecorView();
        // Row 0 is bound to the rejected application, so its text includes "不合适".
        assertTrue(texts(row(root, R.id.recyclerView, 0)).contains("不合适"));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Rebinding row 0's holder to position 1 imitates the list reusing a row; the pay colour
        // must be set again rather than kept from the rejected binding.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(root.getContext().getColor(R.color.colorTxtRed),
                ((TextView) holder.itemView.findViewById(R.id.tv_money)).getCurrentTextColor());
    }

    /** An application without an interview place shows no distance to a location fix; leaving stops locating. */
    @Test
    public void detailWithoutAPlaceShowsNoDistanceAndLeavingStopsLocating() {
        String uid = backend.talent("");
        backend.resume(uid, "周九");
        backend.post("user/taskInterview/" + backend.task(backend.company(Backend.unique("定位餐厅"), 0), 1, 1, 0), uid, null, "");
        login(uid);
        // Location permission is granted so the detail screen starts its location client.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        row(launch(MineUserTaskNotesActivity.class, null).getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        // Built from the intent the row click started, with a controller so the detail can later
        // be paused, stopped and destroyed.
        ActivityController<UserTaskNotesInfoActivity> info = Robolectric.buildActivity(UserTaskNotesInfoActivity.class, nextStarted()).setup();
        settle();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // A fix is handed straight to the screen's listener; because the interview has no place,
        // the distance text must stay empty.
        info.get().mLocationListener.onLocationChanged(fix);
        assertEquals("", ((TextView) info.get().findViewById(R.id.tv_des)).getText().toString());
        AMapLocationClient client = info.get().mLocationClient;
        assertTrue(client.isStarted());
        info.pause().stop().destroy();
        // The check is retried until the client stops, since stopping may complete after destroy
        // returns.
        waitFor(() -> !client.isStarted());
    }

    /** Leaving the interview detail or the favourites before the backend answers. */
    @Test
    public void leavingBeforeTheAnswerCrashesNothing() {
        login(backend.talent(""));
        Bundle extras = new Bundle();
        // A Tasks object holding only a task id, built from JSON, is the extra the detail screen
        // reads its task from.
        extras.putSerializable("task", new Gson().fromJson("{\"taskId\":\"1\"}", TasksBean.Tasks.class));
        // Each screen is left before the backend answers; the test passes if neither one throws.
        leaveBeforeAnswer(UserTaskNotesInfoActivity.class, extras);
        leaveBeforeAnswer(CollectionActivity.class, null);
    }

    /** My favourites; a row opens its task; its delete control removes it. */
    @Test
    public void favouritesListOpensAndRemovesOne() {
        String uid = backend.talent("");
        String name = Backend.unique("收藏餐厅");
        String taskId = backend.task(backend.company(name, 0), 1, 1, 0);
        // The favourite is created on the backend before the screen opens, so the list shows it on
        // its first load.
        backend.post("user/addCollection/" + taskId, uid, null, "");
        login(uid);
        CollectionActivity screen = launch(CollectionActivity.class, null);
        View root = screen.getWindow().getDecorView();

        assertEquals(1, rows(root, R.id.recyclerView));
        View favourite = row(root, R.id.recyclerView, 0);
        assertTrue(texts(favourite).contains(name));
        favourite.performClick();
        assertEquals(taskId, startedTask(UserTaskInfoActivity.class));

        // The delete control sits inside the same row; after the request settles, the backend
        // count drops to zero and the empty list is hidden.
        favourite.findViewById(R.id.tv_del).performClick();
        settle();
        assertEquals(0, backend.count("user/collectList", uid, ""));
        assertEquals(View.GONE, root.findViewById(R.id.recyclerView).getVisibility());
        // With no favourites left, the empty state's button starts the commission task list.
        click(screen, R.id.tv_apply_task);
        assertEquals(UserTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** My invite code and the friends who registered with it. */
    @Test
    public void myReferralsShowMyCodeAndMyFriends() {
        String uid = backend.talent("");
        String code = backend.invitCode(uid);
        // Registering with the code makes the friend the only referral listed below.
        String friend = backend.talent(code);
        login(uid);
        MyPushActivity screen = launch(MyPushActivity.class, null);
        View root = screen.getWindow().getDecorView();

        assertEquals(code, ((TextView) root.findViewById(R.id.tv_invit_code)).getText().toString());
        assertEquals(1, rows(root, R.id.recyclerView));
        // The referral row shows the friend's own invite code, not the code they registered with.
        assertTrue(texts(row(root, R.id.recyclerView, 0)).contains("推荐码：" + backend.invitCode(friend)));
    }
}
