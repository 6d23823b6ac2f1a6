/*
 * Runs the company side of the app in Robolectric against the test server. Accounts, profiles and
 * tasks are set up over HTTP with api, company, certified and postTask. Each test then launches a
 * screen, clicks and types, and checks views, toasts, the next started intent and what the server
 * stored. Several helpers exist because Robolectric draws nothing: row measures and lays out a
 * list before reading a row, slide steps the drawer by hand, and refresh calls the pull-to-refresh
 * listener directly. The role the screens act as comes from the preferences written by company or
 * saveState, so the order of those calls within a test matters.
 */
package com.altedex.office.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.altedex.office.JobTestBase;
import com.altedex.office.R;
import com.altedex.office.event.POIEvent;
import com.altedex.office.ui.company.CompanyCertificationActivity;
import com.altedex.office.ui.company.CompanyCertificationInfoEditActivity;
import com.altedex.office.ui.company.CompanyInfoActivity;
import com.altedex.office.ui.company.CompanyInfoFragment;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.company.CompanyTaskFragment;
import com.altedex.office.ui.company.PoiActivity;
import com.altedex.office.ui.company.PushTaskActivity;
import com.altedex.office.ui.company.SearchTaskActivity;
import com.altedex.office.ui.company.TaskInfoActivity;
import com.altedex.office.ui.company.VideoActivity;
import com.altedex.office.ui.mine.MessageActivity;
import com.altedex.office.ui.mine.MineFragment;
import com.altedex.office.ui.user.UserTaskInfoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** Company jobs, run from the screens that open them against the backend stand-in. */
public class CompanyJobsTest extends JobTestBase {
    /**
     * These bytes are written into every file that pick returns, whatever its name, intro.mp4
     * included.
     */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    // ---- The home shell and the company tab's certification gate
    @Test
    public void companyTabFollowsTheAuditStatus() throws IOException {
        // A new company account with no profile, so its audit is at the first status.
        String cid = company();
        CompanyMainActivity main = launch(CompanyMainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.bnve);
        // The home opens on the mall tab, which shows the task list.
        assertEquals(R.id.tab_mall, nav.getSelectedItemId());
        assertTrue(shown(main) instanceof CompanyTaskFragment);

        click(main, R.id.tab_home);                                           // 1: not certified
        // The tab gate opens certification instead and leaves the mall tab selected.
        assertStarted(CompanyCertificationActivity.class);
        assertEquals(R.id.tab_mall, nav.getSelectedItemId());

        // Sending a name alone moves the company into review.
        api("company/companyUpdate", cid, "{\"name\":\"鲜味餐饮\"}");           // 2: under review
        click(main, R.id.tab_home);
        assertEquals("公司信息正在审核，请耐心等待", lastToast());
        // While under review, the tab only shows a toast and starts nothing.
        assertNull(nextStarted());
        assertEquals(R.id.tab_mall, nav.getSelectedItemId());

        server.rejectCompany(cid);                                            // 4: refused
        click(main, R.id.tab_home);
        assertEquals("公司信息审核失败，请重新提交", lastToast());
        // A refused company gets both the toast and the certification screen.
        assertStarted(CompanyCertificationActivity.class);

        server.approveCompany(cid);                                           // 3: certified
        click(main, R.id.tab_home);
        // Only a certified company really moves the selection to the home tab, whose fragment
        // shows the name sent earlier.
        assertEquals(R.id.tab_home, nav.getSelectedItemId());
        assertTrue(shown(main) instanceof CompanyInfoFragment);
        assertEquals("鲜味餐饮", text(shown(main).getView(), R.id.tv_company_name));

        // The Mine tab has no audit gate.
        click(main, R.id.tab_fz);
        assertTrue(shown(main) instanceof MineFragment);
    }

    // ---- The task list, its tabs, pull to refresh, the filter drawer, and a row
    @Test
    public void taskListTabsRefreshFilterAndRow() throws IOException {
        // The company is certified without a video, so tasks can be posted at once.
        String cid = certified("川香小馆", "");
        // Two full-time tasks (taskType 1, capIds 1 and 2) and one part-time task (taskType 2,
        // capId 3), each at its own workplace.
        postTask(cid, 1, 1, "朝阳店");
        postTask(cid, 1, 2, "海淀店");
        postTask(cid, 2, 3, "东城店");
        // Takes the second task the company list returns and ends it. The filter below expects
        // this to be the capId 2 task at 海淀店.
        String chef = api("company/tasks", cid, "{}").getAsJsonArray().get(1).getAsJsonObject().get("taskId").getAsString();
        api("company/taskFinish/" + chef, cid, "{}");
        CompanyMainActivity main = launch(CompanyMainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first tab lists full-time tasks only: 朝阳店 is present and the part-time 东城店 is not.
        assertTrue(workplaces(list).contains("朝阳店|") && !workplaces(list).contains("东城店|"));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) assertEquals("/月", text(row(list, i), R.id.tv_moneyUnit));

        postTask(cid, 1, 1, "西城店");                                          // pull to refresh
        // The list is newest first, so the task posted after launch heads it once refreshed.
        refresh(main);
        assertTrue(workplaces(list).startsWith("西城店|"));

        clickTab(main.findViewById(R.id.tabLayout), 1);                       // 兼职
        assertTrue(workplaces(list).startsWith("东城店|"));
        // Every part-time row shows a daily pay unit, where full-time rows show a monthly one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) assertEquals("/天", text(row(list, i), R.id.tv_moneyUnit));

        clickTab(main.findViewById(R.id.tabLayout), 0);                       // filter: 厨师, ended
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // tv_filter opens the drawer, but the drawer only moves when slide steps it.
        click(main, R.id.tv_filter);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.rl_menu)));
        // While the drawer is open, the bottom navigation is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.bnve).getVisibility());
        RecyclerView jobs = main.findViewById(R.id.recyclerView_job);
        // The job list starts with an all entry, and position 2 is the chef job used as the
        // filter.
        assertEquals("全部", text(row(jobs, 0), R.id.btn));
        assertEquals("厨师", text(row(jobs, 2), R.id.btn));
        // Picks chef and ended, then confirms. The drawer closes and the navigation comes back.
        row(jobs, 2).performClick();
        click(main, R.id.btn_type_end);
        click(main, R.id.btn_config);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(main.findViewById(R.id.rl_menu)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bnve).getVisibility());
        // Only the ended chef task at 海淀店 is left, and the open 朝阳店 task with capId 1 is gone.
        assertTrue(workplaces(list).contains("海淀店|") && !workplaces(list).contains("朝阳店|"));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals(View.VISIBLE, row(list, i).findViewById(R.id.tv_end).getVisibility());
            assertTrue(text(row(list, i), R.id.tv_data).endsWith("厨师"));
        }

        row(list, 0).performClick();                                          // a row opens the task
        // Asking the server directly with the same filter (taskType 1, capId 2, taskStatus 2)
        // gives the task the first row must open.
        String first = api("together/condition", null, "{\"taskType\":1,\"capId\":\"2\",\"taskStatus\":\"2\"}")
                .getAsJsonArray().get(0).getAsJsonObject().get("taskId").getAsString();
        assertEquals(first, assertStarted(TaskInfoActivity.class).getStringExtra("taskId"));
    }

    // ---- Banner, notices, unread badge and the message icon
    @Test
    public void bannerNoticesBadgeAndMessages() throws IOException {
        String cid = company();
        CompanyMainActivity main = launch(CompanyMainActivity.class, null);
        Banner banner = main.findViewById(R.id.banner);
        // The banner's pager holds two pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        MarqueeView notices = main.findViewById(R.id.marqueeView1), reversed = main.findViewById(R.id.marqueeView2);
        int n = notices.getChildCount();
        assertTrue(n >= 2);
        // The second marquee shows the notices in reverse order. With n notices, its last child
        // equals the first marquee's first child; for example, n = 3 pairs child 0 with child 2.
        assertEquals(((TextView) notices.getChildAt(0)).getText(), ((TextView) reversed.getChildAt(n - 1)).getText());
        View badge = main.findViewById(R.id.view_red);
        // A new company has no unread message, so the red badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());

        server.approveCompany(cid);                                           // the platform sends a notice
        // A refresh reloads the unread state and shows the badge.
        refresh(main);
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(main, R.id.iv_message);
        assertStarted(MessageActivity.class);
    }

    // ---- The post button's gate
    @Test
    public void postButtonGate() throws IOException {
        String cid = company();
        CompanyMainActivity main = launch(CompanyMainActivity.class, null);

        // Unlike the tab, the post button shows a toast before it opens certification.
        click(main, R.id.btn_push);                                           // 1: not certified
        assertEquals("请先进行实名认证", lastToast());
        assertStarted(CompanyCertificationActivity.class);

        api("company/companyUpdate", cid, "{\"name\":\"鲜味餐饮\"}");           // 2: under review
        click(main, R.id.btn_push);
        assertEquals("公司信息正在审核，请耐心等待", lastToast());
        assertNull(nextStarted());

        server.rejectCompany(cid);                                            // 4: refused
        click(main, R.id.btn_push);
        assertEquals("公司信息审核失败，请重新提交", lastToast());
        assertStarted(CompanyCertificationActivity.class);

        server.approveCompany(cid);                                           // 3: certified
        click(main, R.id.btn_push);
        // A certified company goes straight to the posting screen.
        assertStarted(PushTaskActivity.class);

        server.blacklistCompany(cid);                                         // blacklisted
        // A blacklist blocks posting even for a certified company.
        click(main, R.id.btn_push);
        assertEquals("您已被平台拉入黑名单，不能发布任务，请联系客服", lastToast());
        assertNull(nextStarted());
    }

    // ---- Search tasks by keyword, as a company and as a talent
    @Test
    public void searchTasksByKeyword() throws IOException {
        String cid = certified("望京小厨", "");
        postTask(cid, 1, 6, "望京旗舰店");
        CompanyMainActivity main = launch(CompanyMainActivity.class, null);
        click(main, R.id.edit_search);
        SearchTaskActivity search = follow(SearchTaskActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // A keyword search on the workplace returns only that task.
        search("望京旗舰店", search);
        assertEquals("望京旗舰店|", workplaces(list));

        clickTab(search.findViewById(R.id.tabLayout), 1);
        // The part-time tab has no match and shows its empty message in the controller view.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("暂无兼职信息", text(search.findViewById(R.id.controller), R.id.tv_msg));

        clickTab(search.findViewById(R.id.tabLayout), 0);
        row(list, 0).performClick();
        // When the user is a company, a row opens TaskInfoActivity.
        assertStarted(TaskInfoActivity.class);

        prefs().saveState(1);                                                 // a talent opens the talent's task page
        // The screen is relaunched as a talent without location permission, so it first asks for
        // that permission.
        search = launch(SearchTaskActivity.class, null);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());  // for the distances
        list = search.findViewById(R.id.recyclerView);
        search("望京旗舰店", search);
        row(list, 0).performClick();
        // For a talent, the same row opens the talent's task page instead.
        assertStarted(UserTaskInfoActivity.class);
    }

    @Test
    public void searchStopsLocatingWhenClosed() throws IOException {
        company();
        prefs().saveState(1);
        // Granting the location permissions lets the screen start locating at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The activity is built through a controller so the test can destroy it itself.
        ActivityController<SearchTaskActivity> search = Robolectric.buildActivity(SearchTaskActivity.class).setup();
        settle();
        assertTrue(search.get().mLocationClient.isStarted());
        // Destroying the screen must stop its location client.
        search.destroy();
        settle();
        assertFalse(search.get().mLocationClient.isStarted());
    }

    // ---- Certification step 1, name and licence
    @Test
    public void certificationNameAndLicence() throws IOException {
        company();
        CompanyCertificationActivity cert = launch(CompanyCertificationActivity.class, null);
        TextView name = cert.findViewById(R.id.edit_name);
        // With no name entered, the name field shows an error and nothing opens.
        click(cert, R.id.btn_next);
        assertEquals("请输入公司全称", String.valueOf(name.getError()));
        assertNull(nextStarted());

        name.setText("鲜味餐饮管理有限公司");
        click(cert, R.id.btn_next);
        // With a name but no licence, a toast blocks the step.
        assertEquals("请上传公司营业执照", lastToast());
        assertNull(nextStarted());

        pick(cert, R.id.iv_pic, "licence.png");
        // The upload reports success in an AlertDialog's message.
        assertEquals("上传成功", String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage()));
        click(cert, R.id.btn_next);
        Intent next = assertStarted(CompanyCertificationInfoEditActivity.class);
        assertEquals("鲜味餐饮管理有限公司", next.getStringExtra("companyName"));
        // The next step receives the name and the uploaded licence's server address under
        // uploads/.
        assertTrue(next.getStringExtra("path").startsWith(server.baseUrl() + "uploads/"));
    }

    // ---- The profile form, each missing field, submission, approval, and the company tab
    @Test
    public void profileFormChecksEachFieldThenGoesToReview() throws IOException {
        String cid = company();
        Bundle extras = new Bundle();
        extras.putString("companyName", "鲜味餐饮管理有限公司");
        // These extras match what step 1 sends.
        extras.putString("path", server.baseUrl() + "uploads/licence.png");
        CompanyCertificationInfoEditActivity form = launch(CompanyCertificationInfoEditActivity.class, extras);
        RecyclerView welfare = form.findViewById(R.id.recycler_fl);
        assertEquals("五险一金", text(row(welfare, 0), R.id.tv_content));

        // Each press of next names the first missing field, in this order: logo, introduction,
        // address, pictures.
        click(form, R.id.btn_next);
        assertEquals("请上传企业logo", lastToast());
        pick(form, R.id.iv_company_pic, "logo.png");

        click(form, R.id.btn_next);
        assertEquals("请填写公司介绍", lastToast());
        ((TextView) form.findViewById(R.id.edit_company_content)).setText("专注川菜十年");

        click(form, R.id.btn_next);
        assertEquals("请填写公司地址", lastToast());
        click(form, R.id.edit_address);
        PoiActivity poi = follow(PoiActivity.class);
        // PoiActivity searches as the text changes. Picking a result fills the address field with
        // that place's street address, not the typed name.
        typePlace(poi, "望京SOHO");
        row(poi.findViewById(R.id.recyclerView), 0).performClick();
        settle();
        assertEquals("北京市朝阳区阜通东大街6号", text(form.getWindow().getDecorView(), R.id.edit_address));

        click(form, R.id.btn_next);
        assertEquals("请上传至少一张公司样貌", lastToast());
        pick(form, R.id.iv_add_pic, "front.png", "hall.png");
        // Two files in one picker result add two pictures.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycler_img)).getAdapter().getItemCount());
        // Tapping a welfare row selects it, and only this one is sent.
        row(welfare, 0).performClick();                                       // choose 五险一金
        pick(form, R.id.iv_add_video, "intro.mp4");                           // a video, handed on by the compressor
        RecyclerView videos = form.findViewById(R.id.recycler_video);
        // The video row appears only after compression hands the file on, so the test waits for it
        // instead of relying on one settle.
        waitFor(() -> videos.getAdapter().getItemCount() == 1);
        settle();

        click(form, R.id.btn_next);
        assertEquals("提交成功，请等待审核", lastToast());
        Intent home = assertStarted(CompanyMainActivity.class);
        // The home is restarted as a fresh task with exactly NEW_TASK and CLEAR_TASK set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        JsonObject sent = api("company/auditDetail", cid, "{}").getAsJsonObject();
        // The server holds status 2 (under review) together with the chosen welfare, the one
        // uploaded video and an uploaded logo, each stored as JSON text.
        assertEquals(2, sent.get("auditStatus").getAsInt());
        assertEquals("[\"五险一金\"]", sent.get("welfare").getAsString());
        String sentVideos = sent.get("videos").getAsString();
        assertTrue(sentVideos, sentVideos.startsWith("[\"" + server.baseUrl() + "uploads/") && sentVideos.endsWith(".mp4\"]"));
        assertTrue(sent.get("headImage").getAsString().startsWith(server.baseUrl()));

        server.approveCompany(cid);
        CompanyMainActivity main = launch(CompanyMainActivity.class, null);
        click(main, R.id.tab_home);
        // Once approved, the home tab's fragment shows the submitted name and introduction.
        View profile = shown(main).getView();
        assertEquals("鲜味餐饮管理有限公司", text(profile, R.id.tv_company_name));
        assertEquals("专注川菜十年", text(profile, R.id.tv_company_info));
        row(profile.findViewById(R.id.recycler_img), 0).performClick();      // the picture viewer
        // The picture viewer is searched for anywhere in the window's view tree.
        assertNotNull(find((ViewGroup) main.getWindow().getDecorView(), byc.imagewatcher.ImageWatcher.class));
    }

    // ---- A place by address search, and an unknown place
    @Test
    public void placeSearchPicksAPlace() {
        Picked picked = new Picked();
        // This subscriber receives the POIEvent that picking a place posts. Unregistering in
        // finally stops a failed assertion from leaving it on the shared default bus.
        EventBus.getDefault().register(picked);
        try {
            PoiActivity poi = launch(PoiActivity.class, null);
            RecyclerView list = poi.findViewById(R.id.recyclerView);
            typePlace(poi, "天安门");
            // A known place gives one result.
            assertEquals(1, list.getChildCount());
            typePlace(poi, "火星基地");                                        // unknown: nothing left to pick
            assertEquals(0, list.getChildCount());

            typePlace(poi, "北京站");
            assertEquals("北京市东城区毛家湾胡同甲13号", text(list.getChildAt(0), R.id.tv));
            list.getChildAt(0).performClick();
            // The event carries the place's coordinates, compared to within 1e-6 degrees.
            assertEquals(39.902893, picked.event.getBean().getLat(), 1e-6);
            assertEquals(116.427287, picked.event.getBean().getLng(), 1e-6);
            // Picking a place also closes the screen.
            assertTrue(poi.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    public static class Picked {
        POIEvent event;

        @Subscribe
        public void on(POIEvent event) {
            this.event = event;
        }
    }

    // ---- A company's profile, its pictures and videos; the own company may edit
    @Test
    public void companyProfilePicturesVideosAndEdit() throws IOException {
        // The video URL is stored in the profile and later checked in the player.
        String video = server.baseUrl() + "uploads/intro.mp4";
        String cid = certified("湘味楼", video);
        // A second company logs in, so the profile is viewed by a company other than its owner.
        company();                                                            // seen by another company
        Bundle extras = new Bundle();
        extras.putString("id", cid);
        CompanyInfoActivity info = launch(CompanyInfoActivity.class, extras);
        View page = info.getWindow().getDecorView();
        assertEquals("企业详情", text(page, R.id.tv_title));
        assertEquals("湘味楼", text(page, R.id.tv_company_name));
        assertEquals("望京SOHO", text(page, R.id.tv_company_address));
        // Another company sees no edit button.
        assertEquals(View.GONE, info.findViewById(R.id.iv_right).getVisibility());
        RecyclerView welfare = info.findViewById(R.id.recycler_fl);
        // Row 1 is the second welfare entry that certified sent.
        assertEquals("包吃住", text(row(welfare, 1), R.id.tv_content));

        row(info.findViewById(R.id.recycler_img), 1).performClick();          // the picture viewer
        assertNotNull(find((ViewGroup) page, byc.imagewatcher.ImageWatcher.class));

        row(info.findViewById(R.id.recycler_video), 0).performClick();        // the video player
        VideoActivity player = follow(VideoActivity.class);
        // The player receives exactly the stored video URL.
        assertEquals(video, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());

        // Saving the shown company id as one's own makes the edit button appear, and it opens the
        // profile form.
        prefs().saveCompanyId(cid);                                           // the own company
        info = launch(CompanyInfoActivity.class, extras);
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_right).getVisibility());
        click(info, R.id.iv_right);
        assertStarted(CompanyCertificationInfoEditActivity.class);
    }

    // ---- Navigation in the Gaode or Tencent map app, or the toast to install it
    @Test
    public void navigateInAnInstalledMapApp() throws IOException {
        String cid = certified("湘味楼", "");
        Bundle extras = new Bundle();
        extras.putString("id", cid);
        CompanyInfoActivity info = launch(CompanyInfoActivity.class, extras);
        // Each entry holds the menu label, the package name, and the toast shown while that
        // package is missing.
        String[][] apps = {{"高德地图", "com.autonavi.minimap", "请先安装高德地图App"}, {"腾讯地图", "com.tencent.map", "请先安装腾讯地图App"}};
        for (String[] app : apps) {
            chooseMap(info, app[0]);
            assertEquals(app[2], lastToast());
            // While the app is not installed, the test sees a toast and no intent.
            assertNull(nextStarted());

            PackageInfo installed = new PackageInfo();
            installed.packageName = app[1];
            // Registering a bare package in Robolectric's package manager is enough for the screen
            // to hand over to it.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
            chooseMap(info, app[0]);
            Intent open = nextStarted();
            assertEquals(app[1], open.getPackage());
            // The intent targets that package, and its data carries the latitude that certified
            // stored.
            assertTrue(open.getDataString().contains("39.996496"));
        }
    }

    // ---- helpers

    private void chooseMap(Activity info, String app) {
        // Opens the map sheet, taps the row with that label and checks that the sheet has closed.
        click(info, R.id.iv_map);
        Dialog sheet = lastDialog();
        TextView item = findText((ViewGroup) sheet.getWindow().getDecorView(), app);
        assertNotNull(item);
        item.performClick();
        settle();
        assertFalse(sheet.isShowing());
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which is where the drawer moves. */
    private void slide(DrawerLayout drawer) {
        // Runs 60 frames of 16 ms each, about 960 ms in total, calling computeScroll after each so
        // the drawer advances one step per frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        settle();
    }

    private void search(String key, SearchTaskActivity search) {
        TextView edit = search.findViewById(R.id.edit_search);
        edit.setText(key);
        // The search runs on the keyboard's search action, not while typing.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private void typePlace(PoiActivity poi, String place) {
        ((TextView) poi.findViewById(R.id.edit)).setText(place);
        // settle lets the search started by the text change finish.
        settle();
    }

    /** Answers the picker the screen opened (after the permissions are granted) with these new image files. */
    private void pick(Activity screen, int id, String... names) throws IOException {
        // With these permissions granted, the click goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, id);
        // The picker intent is kept so it can be answered. nextStarted then reads the same start,
        // so later checks see only what comes after it.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        nextStarted();
        ClipData clip = null;
        for (String name : names) {
            // Each file gets its own temp directory so names never clash, and every file holds the
            // PNG bytes.
            File file = new File(Files.createTempDirectory("pick").toFile(), name);
            Files.write(file.toPath(), PNG);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first file creates the ClipData with type image/png, and later files are added
            // as items. With no names, clip stays null.
            if (clip == null) clip = new ClipData("images", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The picker is answered with RESULT_OK and the clip, as a real picker would return it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, data);
        settle();
    }

    private Intent assertStarted(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The intent is returned so callers can check its extras or flags.
        return intent;
    }

    private void refresh(Activity main) throws IOException {
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh);
        try {
            // The listener is read from SwipeRefreshLayout's private mListener field and onRefresh
            // is called directly. A reflection failure is rethrown as IOException to fit the
            // tests' throws clauses.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
        settle();
    }

    /**
     * A TabLayout's first child holds its tab views in order, so position 1 is the second tab.
     */
    private void clickTab(ViewGroup tabLayout, int position) {
        ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(position).performClick();
        settle();
    }

    private static Fragment shown(CompanyMainActivity main) {
        // Returns the visible fragment in fl_main, or null if none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible() && f.getId() == R.id.fl_main) return f;
        return null;
    }

    /** The row at this position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Measures the list at 1080 px wide with the height unspecified, then lays it out at the
        // measured height so rows exist to be found. A position that was not laid out makes
        // itemView throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows' workplaces, each followed by "|". */
    private static String workplaces(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        // For rows 朝阳店 and 海淀店 this gives "朝阳店|海淀店|", so contains and startsWith match whole names
        // only.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) s.append(text(row(list, i), R.id.tv_company_name)).append('|');
        return s.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TextView findText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            // Searches depth first, and the first match in child order wins. A nested match is
            // searched for twice, once to test and once to return it.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
            if (v instanceof ViewGroup && findText((ViewGroup) v, text) != null) return findText((ViewGroup) v, text);
        }
        return null;
    }

    private static View find(ViewGroup root, Class<?> type) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            // Finds the first view of the given type in the same depth-first order, or returns
            // null.
            if (type.isInstance(v)) return v;
            if (v instanceof ViewGroup && find((ViewGroup) v, type) != null) return find((ViewGroup) v, type);
        }
        return null;
    }

    // ---- backend setup through its HTTP endpoints

    private static JsonElement api(String path, String cid, String json) throws IOException {
        // Sends the request with the company id. Any answer code other than 1 fails the test with
        // the whole answer as the message; otherwise the data part is returned.
        JsonObject answer = request(path, null, cid, json);
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** A new company account, logged in the way LoginActivity saves it; returns its company id. */
    private String company() throws IOException {
        // account(2) makes a role-2 account. Its fields are saved as LoginActivity saves them,
        // with the state taken from the answer's type.
        JsonObject login = account(2);
        prefs().saveUserId(login.get("userId").getAsString());
        prefs().saveState(login.get("type").getAsInt());
        prefs().saveCompanyId(login.get("companyId").getAsString());
        prefs().saveToken(login.get("token").getAsString());
        return login.get("companyId").getAsString();
    }

    /** A company with a full profile that the platform has approved. */
    private String certified(String name, String video) throws IOException {
        String cid = company();
        JsonObject profile = new JsonObject();
        profile.addProperty("name", name);
        // images, videos and welfare go as JSON text inside the JSON body. An empty video leaves
        // videos as the empty string.
        profile.addProperty("headImage", server.baseUrl() + "uploads/logo.png");
        profile.addProperty("introduce", "二十年老店");
        profile.addProperty("address", "望京SOHO");
        profile.addProperty("city", "北京市");
        // navigateInAnInstalledMapApp looks for this latitude in the map intent.
        profile.addProperty("latitude", 39.996496);
        profile.addProperty("longitude", 116.480983);
        JsonArray images = new JsonArray();
        images.add(server.baseUrl() + "uploads/a.png");
        images.add(server.baseUrl() + "uploads/b.png");
        profile.addProperty("images", images.toString());
        profile.addProperty("videos", video.isEmpty() ? "" : "[\"" + video + "\"]");
        profile.addProperty("welfare", "[\"五险一金\",\"包吃住\"]");
        api("company/companyUpdate", cid, profile.toString());
        server.approveCompany(cid);
        return cid;
    }

    private void postTask(String cid, int taskType, int capId, String workplace) throws IOException {
        // Every task asks for 2 people with the same pay and contact fields; only the type, job
        // and workplace vary.
        api("company/pushTask", cid, "{\"taskType\":" + taskType + ",\"capId\":" + capId + ",\"capCount\":2,\"workplace\":\"" + workplace
                + "\",\"city\":\"北京市\",\"payStartPoint\":5,\"payEndPoint\":8,\"payPoint\":150,\"contactName\":\"王经理\",\"contactPhone\":\"13800000000\"}");
    }
}
