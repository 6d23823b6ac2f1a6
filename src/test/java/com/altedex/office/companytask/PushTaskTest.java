/*
 * Drives the company's task-posting screens against the backend endpoints: the full-time form
 * filled through its sheets, pickers, content screen and place search; the per-field checks that
 * block publishing; pickers that refuse a start above the end; and the commission step, which is
 * paid from the company balance. Each test starts from a fresh certified company made by
 * company(), so its balance is zero until fund() tops it up, and the first entry of company/tasks
 * is the task just posted.
 */
package com.altedex.office.companytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.altedex.office.R;
import com.altedex.office.body.PushTaskBody;
import com.altedex.office.ui.company.CompanyMainActivity;
import com.altedex.office.ui.company.ContentActivity;
import com.altedex.office.ui.company.PushTaskActivity;
import com.altedex.office.ui.company.PushTaskAddMoneyActivity;
import com.altedex.office.ui.mine.MineWalletRechargeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Post a task, add a commission. */
public class PushTaskTest extends CompanyTaskTestBase {

    @Test
    public void postsFullTimeTask() {
        String cid = company();
        PushTaskActivity screen = launch(PushTaskActivity.class, null);
        click(screen, R.id.edit_job);
        tap(showing("请选择岗位"), "厨师");
        type(screen, R.id.edit_job_num, "3");
        click(screen, R.id.edit_function);
        // follow() picks up the ContentActivity this tap started, and its title shows it opened
        // for this field; tv_right saves the text and must finish the screen.
        ContentActivity content = follow(ContentActivity.class);
        assertEquals("职能", text(content, R.id.tv_title));
        type(content, R.id.edit_content, "炒菜、备餐");
        click(content, R.id.tv_right);
        assertTrue(content.isFinishing());
        click(screen, R.id.edit_money);
        // Each pick sets the dialog's picker columns in order and confirms; the stored task
        // checked below fixes what these column values produce.
        pick(1, 3);
        click(screen, R.id.edit_sex);
        tap(lastDialog(), "男");
        click(screen, R.id.edit_age);
        pick(3, 5);
        click(screen, R.id.edit_exp);
        pick(0, 0);
        String address = place(screen, R.id.edit_address, "国贸");
        tap(screen.findViewById(R.id.recyclerView), "双休");
        // The certificate chip opens a dialog whose own text field is filled directly before its
        // confirm button is tapped.
        tap(screen.findViewById(R.id.recyclerViewPic), "添加证书");
        ((TextView) lastDialog().findViewById(R.id.edit_content)).setText("健康证");
        tap(lastDialog(), "确定");
        type(screen, R.id.edit_name, "王经理");
        type(screen, R.id.edit_phone, "13800000000");
        click(screen, R.id.btn_push);
        // Publishing without a commission finishes the form and leaves a result dialog, whose
        // message is checked next.
        tap(lastDialog(), "直接发布");
        waitFor(screen::isFinishing);
        assertEquals("发布成功", shadowOf((AlertDialog) lastDialog()).getMessage().toString());

        // The new company has only this task, so the first entry of its open list is it, and
        // together/taskDetail returns the fields as stored.
        String taskId = call("company/tasks", null, cid, "{\"status\":1}").getAsJsonArray().get(0).getAsJsonObject().get("taskId").getAsString();
        JsonObject task = call("together/taskDetail/" + taskId, null, cid, "{}").getAsJsonObject();
        assertEquals("厨师", task.get("capName").getAsString());
        assertEquals(3, task.get("capCount").getAsInt());
        assertEquals("炒菜、备餐", task.get("tcContent").getAsString());
        assertEquals(6, task.get("payStartPoint").getAsInt());
        assertEquals(8, task.get("payEndPoint").getAsInt());
        assertEquals(1, task.get("gander").getAsInt());
        assertEquals("20 - 22", task.get("age").getAsString());
        assertEquals("不限", task.get("experience").getAsString());
        // The address is the first result of the place search for the keyword, and the task must
        // store exactly that text as its workplace.
        assertEquals("北京市朝阳区建国门外大街1号", address);
        assertEquals(address, task.get("workplace").getAsString());
        assertEquals("[\"双休\"]", task.get("welfare").getAsString());
        assertEquals("[\"健康证\"]", task.get("qualification").getAsString());
        assertEquals(0, task.get("isAddMoney").getAsInt());
    }

    @Test
    public void eachMissingFieldIsNamedThenPartTimeGoesOnToCommission() {
        company();
        PushTaskActivity screen = launch(PushTaskActivity.class, null);
        // Each step holds the toast expected after pressing publish and the input given before it.
        // Null gives nothing, the named keys fill that field, and any other value goes into the
        // job count, so "0" draws the above-zero message and "2" moves on. The full-time list has
        // no salary step, while the part-time tab below asks for one.
        String[][] steps = {
                {"请选择岗位", null}, {"请输入岗位数量", "job"}, {"招聘人数需大于0", "0"}, {"请输入岗位职能", "2"},
                {"请选择性别", "function"}, {"请选择工作地点", "sex"}, {"请输入负责人姓名", "address"},
                {"请输入负责人电话", "name"}};
        for (String[] step : steps) {
            if ("job".equals(step[1])) {
                click(screen, R.id.edit_job);
                tap(showing("请选择岗位"), "服务员");
            } else if ("function".equals(step[1])) type(screen, R.id.edit_function, "点餐");
            else if ("sex".equals(step[1])) type(screen, R.id.edit_sex, "不限");
            else if ("address".equals(step[1])) type(screen, R.id.edit_address, "建国路1号");
            else if ("name".equals(step[1])) type(screen, R.id.edit_name, "王经理");
            else if (step[1] != null) type(screen, R.id.edit_job_num, step[1]);
            click(screen, R.id.btn_push);
            assertEquals(step[0], lastToast());
        }

        tap(screen.findViewById(R.id.tabLayout), "兼职");
        click(screen, R.id.edit_job_part);
        tap(showing("请选择岗位"), "收银员");
        type(screen, R.id.edit_job_num_part, "2");
        type(screen, R.id.edit_function_part, "收银");
        click(screen, R.id.btn_push);
        assertEquals("请输入薪资标准", lastToast());
        type(screen, R.id.edit_moneyDay, "150");
        place(screen, R.id.edit_address_part, "中关村");
        type(screen, R.id.edit_name_part, "李店长");
        type(screen, R.id.edit_phone_part, "13800000001");
        click(screen, R.id.btn_push);
        tap(lastDialog(), "添加佣金");

        PushTaskAddMoneyActivity money = follow(PushTaskAddMoneyActivity.class);
        waitText(money, R.id.tv_recommendMoney, "建议：50元/人");
        click(money, R.id.btn_push);
        assertEquals("请设置佣金", lastToast());
        type(money, R.id.edit_money, "50");
        click(money, R.id.btn_push);
        // The company was never funded, so the commission can't be covered and the dialog's
        // recharge choice starts MineWalletRechargeActivity.
        tap(lastDialog(), "去充值");
        assertEquals(MineWalletRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rangesWhoseStartExceedsTheirEndAreRefused() {
        company();
        PushTaskActivity screen = launch(PushTaskActivity.class, null);
        click(screen, R.id.edit_money);
        pick(3, 1);
        assertEquals("薪资初始区间需小于结束区间", lastToast());
        click(screen, R.id.edit_age);
        pick(5, 3);
        assertEquals("年龄初始区间需小于结束区间", lastToast());
        click(screen, R.id.edit_exp);
        pick(4, 2);
        assertEquals("工作年限初始区间需小于结束区间", lastToast());
        // Joining the three texts checks in one assert that every refused range left its field
        // empty.
        assertEquals("", text(screen, R.id.edit_money) + text(screen, R.id.edit_age) + text(screen, R.id.edit_exp));
    }

    @Test
    public void publishesWithCommissionWhenTheBalanceCoversIt() {
        String cid = company();
        fund(cid, 1000);
        // 1000 is funded and 60 per person for 3 people takes 180, so 820 remains, as asserted
        // below.
        PushTaskAddMoneyActivity screen = commission("60", "3");

        waitFor(screen::isFinishing);
        Intent main = nextStarted();
        assertEquals(CompanyMainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK means publishing replaces the whole back stack with the main screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        JsonObject row = call("company/tasks", null, cid, "{\"status\":1}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("客服", row.get("capName").getAsString());
        assertEquals(60, row.get("money").getAsInt());
        assertEquals(820, call("company/auditDetail", null, cid, "{}").getAsJsonObject().get("availableBalace").getAsInt());
    }

    @Test
    public void aCommissionBeyondTheBalanceIsRefusedHoweverLarge() {
        String cid = company();
        fund(cid, 100);
        // The total 999999 × 3000 = 2,999,997,000 is past the int maximum of 2,147,483,647, so
        // this also covers a total that would wrap in 32-bit arithmetic; the balance must stay at
        // 100.
        commission("999999", "3000");
        tap(lastDialog(), "去充值");
        assertEquals(100, call("company/auditDetail", null, cid, "{}").getAsJsonObject().get("availableBalace").getAsInt());
    }

    /** Opens the commission step for a part-time task for this many people and publishes with this commission. */
    private PushTaskAddMoneyActivity commission(String money, String people) {
        // Builds the body the form would hand on and passes it as the serializable "bean" extra,
        // so the commission screen opens without the form; task type 2 is part-time, with its rate
        // in payPoint.
        PushTaskBody body = new PushTaskBody();
        body.setCapId(8);
        body.setCapCount(people);
        body.setTaskType(2);
        body.setTcContent("接听电话");
        body.setPayPoint("200");
        body.setWorkplace("浦东新区世纪大道3号");
        body.setCity("上海市");
        body.setContactName("赵主管");
        body.setContactPhone("13800000002");
        Bundle extras = new Bundle();
        extras.putSerializable("bean", body);
        PushTaskAddMoneyActivity screen = launch(PushTaskAddMoneyActivity.class, extras);
        // The suggested rate showing means the screen's load request has answered, and only then
        // is the amount typed.
        waitText(screen, R.id.tv_recommendMoney, "建议：50元/人");
        settle();
        type(screen, R.id.edit_money, money);
        click(screen, R.id.btn_push);
        return screen;
    }
}
