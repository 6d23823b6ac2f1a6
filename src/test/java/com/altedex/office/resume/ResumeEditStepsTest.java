/*
 * Drives the three resume steps and the questionnaire through real activities under Robolectric,
 * and checks both what the screens show and what user/resumeDetail then returns. Each test signs
 * in a fresh talent with talent(), launches a step, fills it with type, tapInSheet and pick, and
 * follows the activity each tap starts with follow or nextStarted. Step 1 starts with no extras.
 * Steps 2 and 3 are launched directly with a ResumeEditBody from bodyOf. Step 2's rows live in the
 * static ResumeEditJobActivity.experiencesBeanList, which tests read directly and which the base
 * class replaces before each test. Refusals are checked by the last toast and by nothing having
 * been started.
 */
package com.altedex.office.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.R;
import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.event.GoTaskEvent;
import com.altedex.office.ui.company.ContentActivity;
import com.altedex.office.ui.mine.QuestionActivity;
import com.altedex.office.ui.user.CityActivity;
import com.altedex.office.ui.user.ResumeEditActivity;
import com.altedex.office.ui.user.ResumeEditJobActivity;
import com.altedex.office.ui.user.ResumeEditSchoolActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The three resume steps and the questionnaire at their end. */
public class ResumeEditStepsTest extends ResumeTestBase {

    /**
     * Sets the text as typing would, so any text watchers on the field fire.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The id must name a TextView, or a subclass, in that activity; otherwise the cast or a null
     * lookup fails the test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Extras that steps 2 and 3 read under the key "body", so those steps can be launched without
     * going through step 1; only name, age and contact are set.
     */
    private Bundle bodyOf(String name) {
        ResumeEditBody body = new ResumeEditBody();
        body.setUserName(name);
        body.setAge("30");
        body.setContact("13900000000");
        Bundle extras = new Bundle();
        extras.putSerializable("body", body);
        return extras;
    }

    /** A talent without a resume adds a photo, fills step 1, picks gender, salary and city, and goes on to step 2. */
    @Test
    public void step1SavesBasicInfoAndOpensStep2() throws Exception {
        String uid = talent();
        // With null extras, step 1 opens for a talent without a resume and shows its place as
        // "1/3" in the title bar.
        ResumeEditActivity a = launch(ResumeEditActivity.class, null);
        assertEquals("1/3", text(a, R.id.tv_right));
        // Camera and storage are granted first, so the tap on the head row starts the image picker
        // that nextStarted returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.rl_head);
        Intent picker = nextStarted();
        // The picker's answer is a file URI to a small temporary file; the resumeImage check below
        // shows the picture reached the server.
        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Hands the result back to step 1 as if the picker had returned it; settle lets the
        // callbacks that follow run.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        type(a, R.id.edit_name, "张三");
        type(a, R.id.edit_age, "25");
        type(a, R.id.edit_phone, "13800000000");
        // Gender comes from a bottom sheet: picking "女" shows that text and is saved as gender
        // "1".
        click(a, R.id.edit_gender);
        tapInSheet("女");
        assertEquals("女", text(a, R.id.edit_gender));
        click(a, R.id.edit_money);
        // The salary picker columns take indexes: start index 3 and end index 7 show "8K - 12K"
        // and are saved as payStartPoString "8" and payEndPoString "12".
        pick(3, 7);
        assertEquals("8K - 12K", text(a, R.id.edit_money));

        // The city screen takes a province tap and then a district tap; after the district it
        // finishes, and step 1 shows only the province, "北京市".
        click(a, R.id.edit_city);
        CityActivity city = follow(CityActivity.class);
        // Advancing the clock lets delayed work run before withText searches the list, and
        // withText only matches views that are shown.
        passTime(Duration.ofMillis(100));
        withText(city.getWindow().getDecorView(), "北京市").performClick();
        settle();
        passTime(Duration.ofMillis(100));
        withText(city.getWindow().getDecorView(), "朝阳区").performClick();
        settle();
        assertTrue(city.isFinishing());
        assertEquals("北京市", text(a, R.id.edit_city));

        // The note is edited on a separate content screen, and its title-bar right button sends
        // the text back to the field that opened it.
        click(a, R.id.edit_note);
        ContentActivity note = follow(ContentActivity.class);
        type(note, R.id.edit_content, "能吃苦");
        click(note, R.id.tv_right);
        assertEquals("能吃苦", text(a, R.id.edit_note));

        // Once step 2 has been followed, step 1 has been saved: the resume read next holds every
        // field filled above.
        click(a, R.id.btn_next);
        ResumeEditJobActivity job = follow(ResumeEditJobActivity.class);
        JsonObject saved = resume(uid);
        assertEquals("能吃苦", saved.get("advantage").getAsString());
        assertEquals("张三", saved.get("userName").getAsString());
        assertEquals("1", saved.get("gender").getAsString());
        assertEquals("北京市", saved.get("city").getAsString());
        assertEquals("8", saved.get("payStartPoString").getAsString());
        assertEquals("12", saved.get("payEndPoString").getAsString());
        // The picture is stored as a URL on the server, so only its base is checked.
        assertTrue(saved.get("resumeImage").getAsString().startsWith(server.baseUrl()));

        // step 2's work content comes back the same way, to its row only (step 1 is still open underneath)
        passTime(Duration.ofMillis(100));
        // Row 0 is the single blank row step 2 starts with, and its content field opens the same
        // content screen as step 1's note.
        RecyclerView rows = job.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.edit_content).performClick();
        settle();
        ContentActivity work = follow(ContentActivity.class);
        type(work, R.id.edit_content, "传菜");
        click(work, R.id.tv_right);
        passTime(Duration.ofMillis(100));
        assertEquals("传菜", ((TextView) rows.getChildAt(0).findViewById(R.id.edit_content)).getText().toString());
        assertEquals("能吃苦", text(a, R.id.edit_note));
    }

    /** Step 1 asks for name, age and phone in turn, and refuses a salary range that ends below its start. */
    @Test
    public void step1RequiresNameAgeAndPhoneAndAnOrderedSalary() {
        talent();
        ResumeEditActivity a = launch(ResumeEditActivity.class, null);
        // With every field empty, next names the first missing field, and each fill moves the
        // toast on to the next one: name, then age, then phone.
        click(a, R.id.btn_next);
        assertEquals("请输入姓名", lastToast());
        type(a, R.id.edit_name, "张三");
        click(a, R.id.btn_next);
        assertEquals("请输入年龄", lastToast());
        type(a, R.id.edit_age, "25");
        click(a, R.id.btn_next);
        assertEquals("请输入联系方式", lastToast());
        // Without a phone nothing is started, so step 2 never opens.
        assertEquals(null, nextStarted());
        click(a, R.id.edit_money);
        // Start index 3 with end index 1 ends below its start, so the picker shows a toast and
        // leaves the salary field empty.
        pick(3, 1);
        assertEquals("薪资初始区间需小于结束区间", lastToast());
        assertEquals("", text(a, R.id.edit_money));
    }

    /** Step 2 takes a work experience (typed company, picked months), saves it and opens step 3. */
    @Test
    public void step2SavesWorkExperienceAndOpensStep3() {
        String uid = talent();
        // Step 2 is launched directly with a body named "李四", and its list starts with one blank
        // experience row.
        ResumeEditJobActivity a = launch(ResumeEditJobActivity.class, bodyOf("李四"));
        passTime(Duration.ofMillis(100));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // Add appends a second row; tapping row 1's own remove button brings the count back to 1
        // once the removal has settled.
        click(a, R.id.tv_add);
        passTime(Duration.ofMillis(100));
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.iv_remove).performClick();
        settle();
        passTime(Duration.ofMillis(100));
        assertEquals(1, list.getAdapter().getItemCount());

        ((TextView) list.getChildAt(0).findViewById(R.id.edit_name)).setText("好味餐厅");
        list.getChildAt(0).findViewById(R.id.edit_startTime).performClick();
        settle();
        // Date pickers take year and month 1-12, so 2020, 3 shows as "2020.03".
        pick(2020, 3);
        list.getChildAt(0).findViewById(R.id.edit_endTime).performClick();
        settle();
        pick(2021, 6);
        passTime(Duration.ofMillis(100));
        assertEquals("2020.03", ((TextView) list.getChildAt(0).findViewById(R.id.edit_startTime)).getText().toString());

        // The bottom next button saves the rows and opens step 3; the server then holds this row
        // first in "experiences", with a start time below its end time.
        click(a, R.id.next);
        follow(ResumeEditSchoolActivity.class);
        JsonObject job = resume(uid).getAsJsonArray("experiences").get(0).getAsJsonObject();
        assertEquals("好味餐厅", job.get("companyName").getAsString());
        assertTrue(job.get("workStartTime").getAsLong() < job.get("workEndTime").getAsLong());
    }

    /**
     * Counts the text watchers on a row's name field by reading TextView's private mListeners list
     * through reflection; the row is taken as the laid-out child at that index.
     */
    private static int watchers(RecyclerView rows, int row) throws Exception {
        Field listeners = TextView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(rows.getChildAt(row).findViewById(R.id.edit_name))).size();
    }

    /** Added rows bind their fields' watchers once; step 2 opened again for a resume without experiences starts with one blank row. */
    @Test
    public void step2RebindsRowsOnceAndStartsBlankOnEachVisit() throws Exception {
        talent();
        ResumeEditJobActivity a = launch(ResumeEditJobActivity.class, bodyOf("李四"));
        passTime(Duration.ofMillis(100));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Row 0, bound once when the screen opens, gives the count every row must match.
        int once = watchers(list, 0);
        click(a, R.id.tv_add);
        click(a, R.id.tv_add);
        passTime(Duration.ofMillis(100));
        // After two adds, rows 0 to 2 carry the same number of watchers, so rebinding rows on an
        // add does not stack extra watchers on rows already shown.
        for (int i = 0; i < 3; i++) assertEquals(once, watchers(list, i));
        a.finish();

        // The static list still holds three rows from the first visit, yet a second launch for a
        // resume without experiences shows a single blank row.
        ResumeEditJobActivity again = launch(ResumeEditJobActivity.class, bodyOf("李四"));
        passTime(Duration.ofMillis(100));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Step 2 refuses a start month after the end month, and an end month before the start month. */
    @Test
    public void step2KeepsStartBeforeEnd() {
        talent();
        ResumeEditJobActivity a = launch(ResumeEditJobActivity.class, bodyOf("李四"));
        passTime(Duration.ofMillis(100));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The end is set first to 2020.03, so a start of 2021.01 lies after it: refused with a
        // toast, and the row's start time stays 0, which means unset.
        list.getChildAt(0).findViewById(R.id.edit_endTime).performClick();
        settle();
        pick(2020, 3);
        list.getChildAt(0).findViewById(R.id.edit_startTime).performClick();
        settle();
        pick(2021, 1);
        assertEquals("不能大于结束时间", lastToast());
        assertEquals(0, ResumeEditJobActivity.experiencesBeanList.get(0).getWorkStartTime());

        // The start is now 2019.05, so an end of 2018.01 lies before it: refused, and the earlier
        // end of 2020.03 is kept, which is why it stays above 0.
        list.getChildAt(0).findViewById(R.id.edit_startTime).performClick();
        settle();
        pick(2019, 5);
        list.getChildAt(0).findViewById(R.id.edit_endTime).performClick();
        settle();
        pick(2018, 1);
        assertEquals("不能小于开始时间", lastToast());
        assertTrue(ResumeEditJobActivity.experiencesBeanList.get(0).getWorkEndTime() > 0);
    }

    /**
     * Goes from step 2 to step 3 with step 2's row left blank, which still lets next open step 3,
     * then fills every field step 3 needs, with 2010.09 before 2014.07. Step 3 is returned
     * unsaved.
     */
    private ResumeEditSchoolActivity schoolFilled(ResumeEditJobActivity from) {
        click(from, R.id.next);
        ResumeEditSchoolActivity school = follow(ResumeEditSchoolActivity.class);
        // "3/3" in the title bar confirms that the third step opened.
        assertEquals("3/3", text(school, R.id.tv_right));
        type(school, R.id.edit_school, "北京大学");
        type(school, R.id.edit_education, "本科");
        type(school, R.id.edit_major, "中文");
        click(school, R.id.edit_startTime);
        pick(2010, 9);
        click(school, R.id.edit_endTime);
        pick(2014, 7);
        return school;
    }

    /** Step 3 saves the education; a talent who passed the questionnaire lands on the task hall. */
    @Test
    public void step3SavesEducationAndClosesTheSteps() {
        String uid = talent();
        // Marks the talent as having passed the questionnaire, so saving step 3 goes straight to
        // the task hall.
        post("user/passQuestion", uid, null, null);
        ResumeEditJobActivity job = launch(ResumeEditJobActivity.class, bodyOf("王五"));
        ResumeEditSchoolActivity school = schoolFilled(job);
        // Save closes step 3 and step 2 beneath it and posts a sticky GoTaskEvent; the school is
        // then stored first in "educationals".
        click(school, R.id.btn_save);
        assertTrue(school.isFinishing());
        assertTrue(job.isFinishing());
        assertNotNull(EventBus.getDefault().getStickyEvent(GoTaskEvent.class));
        JsonObject education = resume(uid).getAsJsonArray("educationals").get(0).getAsJsonObject();
        assertEquals("北京大学", education.get("schoolName").getAsString());
        assertEquals("本科", education.get("education").getAsString());
    }

    /** Step 3 asks for school, education and both dates, and keeps the start before the end. */
    @Test
    public void step3RequiresSchoolEducationAndOrderedDates() {
        talent();
        // Step 3 is launched directly, and each save names the first missing field in turn:
        // school, then education, then start date.
        ResumeEditSchoolActivity a = launch(ResumeEditSchoolActivity.class, bodyOf("王五"));
        click(a, R.id.btn_save);
        assertEquals("请输入学校名称", lastToast());
        type(a, R.id.edit_school, "北京大学");
        click(a, R.id.btn_save);
        assertEquals("请输入学历", lastToast());
        type(a, R.id.edit_education, "本科");
        click(a, R.id.btn_save);
        assertEquals("请选择入学时间", lastToast());
        // The end is set first to 2014.07, so a start of 2015.09 lies after it: refused, the start
        // field stays empty, and nothing is opened.
        click(a, R.id.edit_endTime);
        pick(2014, 7);
        click(a, R.id.edit_startTime);
        pick(2015, 9);
        assertEquals("不能大于结束时间", lastToast());
        assertEquals("", text(a, R.id.edit_startTime));
        assertEquals(null, nextStarted());
    }

    /** A talent who has not passed the questionnaire answers it after step 3, then lands on the task hall. */
    @Test
    public void questionnaireAfterStep3() {
        String uid = talent();
        ResumeEditJobActivity job = launch(ResumeEditJobActivity.class, bodyOf("赵六"));
        ResumeEditSchoolActivity school = schoolFilled(job);
        // Without passQuestion, save opens QuestionActivity for a result instead of closing; the
        // test builds that activity itself from the started intent.
        click(school, R.id.btn_save);
        Intent opened = nextStarted();
        assertEquals(QuestionActivity.class.getName(), opened.getComponent().getClassName());
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, opened).setup().get();
        settle();
        passTime(Duration.ofMillis(100));
        // One answer alone is not enough, and submit shows a toast asking for every question to be
        // answered.
        withText(q.getWindow().getDecorView(), "离职，随时到岗").performClick();
        click(q, R.id.btn_submit);
        assertEquals("请完成所有问题", lastToast());
        withText(q.getWindow().getDecorView(), "全职").performClick();
        ((RecyclerView) q.findViewById(R.id.recyclerView)).scrollToPosition(2);
        passTime(Duration.ofMillis(100));
        withText(q.getWindow().getDecorView(), "朋友推荐").performClick();
        click(q, R.id.btn_submit);
        // With all three questions answered, submit finishes the questionnaire with RESULT_OK.
        assertTrue(q.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());

        // Handing that result back to step 3 closes both steps and posts the same sticky
        // GoTaskEvent, and the account then reads passQuestion 1.
        shadowOf(school).receiveResult(opened, Activity.RESULT_OK, null);
        settle();
        assertEquals(1, detail(uid).get("passQuestion").getAsInt());
        assertTrue(school.isFinishing());
        assertTrue(job.isFinishing());
        assertNotNull(EventBus.getDefault().getStickyEvent(GoTaskEvent.class));
    }
}
