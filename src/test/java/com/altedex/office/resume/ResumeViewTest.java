/*
 * Checks that a resume saved through user/updateResume shows the same way on the talent's own home
 * tab and on the screen a company opens from an interview. saveResume posts one fixed resume, and
 * assertShowsResume checks the fields both screens must show from it. The talent test signs in
 * with talent() and opens the main screen. The company test first builds an approved company, a
 * task, an application and its interview id on the server. It then signs the app in as that
 * company and launches ResumeActivity with userId and interviewId extras.
 */
package com.altedex.office.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.office.R;
import com.altedex.office.ui.user.ResumeActivity;
import com.altedex.office.ui.user.ResumeEditActivity;
import com.altedex.office.ui.user.TalentMainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The talent's own resume tab, and a company that reads a candidate's resume and rejects them. */
public class ResumeViewTest extends ResumeTestBase {

    /**
     * Gson's JsonParser reads this single-quoted, unquoted-key form leniently; qualification is
     * itself a string holding a two-item JSON array, and the work and school times are epoch
     * milliseconds.
     */
    private void saveResume(String uid) {
        post("user/updateResume", uid, null, JsonParser.parseString("{userName:'孙七', gender:'0', age:'28',"
                + " contact:'13812345678', nation:'汉族', city:'上海市', maritalStatus:'0', capId:'2', payStartPoString:'6',"
                + " payEndPoString:'9', qualification:'[\\\"健康证\\\",\\\"厨师证\\\"]', advantage:'能吃苦',"
                + " userExperiences:[{companyName:'老字号饭店', capName:'厨师', salaryStatus:'6K - 9K',"
                + " workStartTime:1500000000000, workEndTime:1560000000000, workContent:'炒菜'}],"
                + " userEducationals:[{schoolName:'烹饪学校', education:'中专', major:'烹饪',"
                + " startTime:1400000000000, endTime:1480000000000}]}"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Derived texts: gender '0' with age 28 shows "男  28" with two spaces, maritalStatus '0' shows
     * "未婚", pay 6 to 9 shows "6-9K", and the two qualifications make two rows in
     * recyclerView_book. withText throws if the company or school name is not shown.
     */
    private static void assertShowsResume(Activity a) {
        assertEquals("孙七", text(a, R.id.tv_user_name));
        assertEquals("男  28", text(a, R.id.tv_gender));
        assertEquals("未婚", text(a, R.id.tv_h));
        assertEquals("厨师", text(a, R.id.tv_cap));
        assertEquals("6-9K", text(a, R.id.tv_salary));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView_book)).getAdapter().getItemCount());
        withText(a.findViewById(R.id.recyclerViewWorkExperience), "老字号饭店");
        withText(a.findViewById(R.id.recyclerViewSchool), "烹饪学校");
    }

    /** The home tab shows the talent's resume; 编辑 opens step 1 filled with it. */
    @Test
    public void homeTabShowsOwnResumeAndEditsIt() {
        String uid = talent();
        saveResume(uid);
        // the task hall, shown first, asks for location
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TalentMainActivity main = launch(TalentMainActivity.class, null);
        // The home tab shows the resume, and tv_right opens step 1 filled from it, where the same
        // pay shows as "6K - 9K".
        click(main, R.id.tab_home);
        passTime(Duration.ofMillis(100));
        assertShowsResume(main);
        click(main, R.id.tv_right);
        ResumeEditActivity edit = follow(ResumeEditActivity.class);
        assertEquals("孙七", text(edit, R.id.edit_name));
        assertEquals("6K - 9K", text(edit, R.id.edit_money));
    }

    /** A company opens an applicant's resume from the interview row and marks them unsuitable. */
    @Test
    public void companyReadsResumeAndRejects() {
        JsonObject company = account(2);
        String cuid = company.get("userId").getAsString();
        String cid = company.get("companyId").getAsString();
        server.approveCompany(cid);
        // A task with capId 2 in 上海市; listing with status 0 returns it as the company's first
        // task.
        post("company/pushTask", cuid, cid, Map.of("capId", 2, "capCount", 1, "taskType", 1, "city", "上海市"));
        String taskId = post("company/tasks", cuid, cid, Map.of("status", 0)).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("taskId").getAsString();
        String uid = account(1).get("userId").getAsString();
        saveResume(uid);
        // The talent applies to the task, so the company's taskUsers list holds the interview row
        // and its id.
        post("user/taskInterview/" + taskId, uid, null, null);
        String interviewId = post("company/taskUsers", cuid, cid, Map.of("taskId", taskId)).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("interviewId").getAsString();
        // Switches the app to the company: its user id, its company id and role 2.
        prefs().saveUserId(cuid);
        prefs().saveCompanyId(cid);
        prefs().saveState(2);

        Bundle extras = new Bundle();
        extras.putString("userId", uid);
        extras.putString("interviewId", interviewId);
        ResumeActivity a = launch(ResumeActivity.class, extras);
        passTime(Duration.ofMillis(100));
        assertShowsResume(a);
        // btn_false rejects the candidate and closes the screen, and the interview row's
        // interStatus becomes 3.
        click(a, R.id.btn_false);
        assertTrue(a.isFinishing());
        assertEquals(3, post("company/taskUsers", cuid, cid, Map.of("taskId", taskId)).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("interStatus").getAsInt());
    }
}
