/*
 * Lets a company compose a job posting as either a full-time or a part-time task, switched by a
 * tab, and then submit it. Field values come from wheel pickers, bottom sheets, add/toggle lists,
 * presenter callbacks and EventBus events sent back by the PoiActivity and ContentActivity
 * screens. Each value is written into one of two PushTaskBody objects, and taskType decides which
 * body and which set of views every callback touches. The push button validates the active form
 * and opens a confirmation dialog. That dialog either forwards the body to
 * PushTaskAddMoneyActivity or submits it at once through the presenter, whose result reaches
 * pushTask. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.altedex.office.ui.company;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.altedex.office.R;
import com.altedex.office.body.PushTaskBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.ContentEvent;
import com.altedex.office.event.POIEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.CompanyWelfareBean;
import com.altedex.office.mobel.PushTaskCertificateBean;
import com.altedex.office.mobel.TabEntity;
import com.altedex.office.present.company.PushTaskPresent;
import com.altedex.office.util.IFlyTabLayout;
import com.altedex.office.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PushTaskActivity extends XActivity<PushTaskPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.ll_fullTime)
    LinearLayout llFullTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewPic)
    RecyclerView recyclerViewPic;
    @BindView(R.id.edit_job)
    TextInputEditText editJob;
    @BindView(R.id.edit_job_num)
    TextInputEditText editJobNum;
    @BindView(R.id.edit_function)
    TextInputEditText editFunction;
    @BindView(R.id.edit_money)
    TextInputEditText editMoney;
    @BindView(R.id.edit_sex)
    TextInputEditText editSex;
    @BindView(R.id.edit_age)
    TextInputEditText editAge;
    @BindView(R.id.edit_exp)
    TextInputEditText editExp;
    @BindView(R.id.edit_address)
    TextInputEditText editAddress;
    @BindView(R.id.edit_name)
    TextInputEditText editName;
    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.edit_note)
    TextInputEditText editNote;
    /**
     * Tab labels, full-time then part-time; their order matters because the selected tab position
     * plus one becomes taskType.
     */
    private String[] mTitles = {"全职", "兼职"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private int taskType = 1;   // 1发布全职任务  2 兼职
    /**
     * Both adapters are handed the list objects below, so those lists are edited in place and
     * followed by notifyDataSetChanged.
     */
    CompanyWelfareAdapter welfareAdapter;
    CompanyCertificateAdapter certificateAdapter;
    /**
     * Welfare chips: type 2 entries toggle a selected flag and are the only ones submitted, while
     * the single type 1 entry opens the custom-welfare dialog. setData replaces this list before
     * the adapter is built.
     */
    List<CompanyWelfareBean> companyWelfareBeans = new ArrayList<>();
    /**
     * Post list from the latest capacitys result, kept in the same order as the names shown in the
     * bottom sheet so a sheet position maps straight to a capId.
     */
    List<CapActiysBean.CapActiys> capActiys = new ArrayList<>();
    /**
     * Certificate chips: type 2 entries are user-entered certificates, and type 1 is the "添加证书"
     * placeholder that opens the add dialog.
     */
    List<PushTaskCertificateBean> certificateBeans = new ArrayList<>();
    /**
     * Two separate bodies keep each form's picker and event values apart, so switching tabs loses
     * neither.
     */
    PushTaskBody fullTimeBody;
    PushTaskBody partTimeBody;
    @BindView(R.id.ll_partTime)
    LinearLayout llPartTime;
    @BindView(R.id.edit_job_part)
    TextInputEditText editJobPart;
    @BindView(R.id.edit_job_num_part)
    TextInputEditText editJobNumPart;
    @BindView(R.id.edit_function_part)
    TextInputEditText editFunctionPart;
    @BindView(R.id.edit_moneyDay)
    TextInputEditText edit_moneyDay;
    @BindView(R.id.edit_address_part)
    TextInputEditText editAddressPart;
    @BindView(R.id.edit_note_part)
    TextInputEditText editNotePart;
    @BindView(R.id.edit_name_part)
    TextInputEditText editNamePart;
    @BindView(R.id.edit_phone_part)
    TextInputEditText editPhonePart;
    @BindView(R.id.ll_moneyDay)
    LinearLayout ll_moneyDay;
    @BindView(R.id.ll_moneyMonth)
    LinearLayout ll_moneyMonth;
    private String tcid;
    /**
     * Salary wheel columns for start and end, filled with the same "5K".."20K" values.
     */
    List<String> points1 = new ArrayList<>();
    List<String> points2 = new ArrayList<>();
    /**
     * Age wheel columns. Index 0 is "不限" in age1 and empty in age2, so both columns have equal
     * length and index i (i ≥ 1) means age 17 + i in either column, e.g. index 3 is "20".
     */
    List<String> age1 = new ArrayList<>();
    List<String> age2 = new ArrayList<>();
    /**
     * Experience wheel columns with the same layout as the age columns: index 0 is "不限" or empty,
     * and index i ≥ 1 is i years.
     */
    List<String> exp1 = new ArrayList<>();
    List<String> exp2 = new ArrayList<>();
    /**
     * Gender options; the push step maps "男" to 1, "女" to 2 and anything else, here "不限", to 3.
     */
    List<String> ganders = new ArrayList<>();
    /**
     * Shared holder for the extras of the next screen launch; it is rebuilt before each use.
     */
    Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.layout_push_task;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the two onEvent methods receive the POIEvent and ContentEvent results
        // from the address and text-entry screens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("发布任务");
        // Must run before the adapters are created, since it swaps in the welfare list object that
        // the adapter will hold.
        setData();
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        tabLayout.setTabData(mTabEntities);
        // Tab position 0 gives taskType 1 and shows the full-time form; position 1 gives taskType
        // 2 and shows the part-time form. Only visibility changes, so values typed in the hidden
        // form survive.
        tabLayout.setOnTabSelectListener(new IFlyTabLayout() {
            @Override
            public void onTabSelect(int position) {
                super.onTabSelect(position);
                taskType = position + 1;
                if (taskType == 1) {
                    llFullTime.setVisibility(View.VISIBLE);
                    llPartTime.setVisibility(View.GONE);
                } else {
                    llFullTime.setVisibility(View.GONE);
                    llPartTime.setVisibility(View.VISIBLE);
                }
            }
        });


        // Both chip lists scroll horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        welfareAdapter = new CompanyWelfareAdapter(context, companyWelfareBeans);
        recyclerView.setAdapter(welfareAdapter);
        // Tapping the "其他" entry (type 1) opens the custom-welfare dialog; tapping any other entry
        // flips its selected state, which decides whether it is submitted.
        welfareAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (companyWelfareBeans.get(position).getType() == 1) {
                walfareEditDialog();
            } else {
                companyWelfareBeans.get(position).setSelected(!companyWelfareBeans.get(position).isSelected());
                welfareAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager certificateLayoutManager = new LinearLayoutManager(context);
        certificateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPic.setLayoutManager(certificateLayoutManager);
        certificateAdapter = new CompanyCertificateAdapter(context, certificateBeans);
        recyclerViewPic.setAdapter(certificateAdapter);
        // Tapping the placeholder opens the add dialog, and tapping an entered certificate deletes
        // it. After a delete, the placeholder is appended again if it is gone, e.g. with three
        // certificates and no placeholder, deleting one leaves two plus the placeholder.
        certificateAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (certificateBeans.get(position).getType() == 1) {
                certificateEditDialog();
            } else {
                certificateBeans.remove(position);
                boolean flag = false;
                for (int i = 0; i < certificateBeans.size(); i++) {
                    if (certificateBeans.get(i).getType() == 1) {
                        flag = true;
                    }
                }
                if (!flag) {
                    certificateBeans.add(certificateBeans.size(), new PushTaskCertificateBean(1, "添加证书"));
                }
                certificateAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setData() {
        // Fresh bodies start with capId 0, which the push step treats as no post chosen.
        fullTimeBody = new PushTaskBody();
        partTimeBody = new PushTaskBody();
        // The anonymous-subclass initializer fills the list in order, with the type 1 "其他" entry
        // last so custom entries inserted at index 0 appear before it.
        companyWelfareBeans = new ArrayList<CompanyWelfareBean>() {{
            add(new CompanyWelfareBean(2, false, "双休"));
            add(new CompanyWelfareBean(2, false, "五险一金"));
            add(new CompanyWelfareBean(2, false, "包食宿"));
            add(new CompanyWelfareBean(1, false, "其他"));
        }};
        // The certificate list starts with only the placeholder.
        certificateBeans.add(new PushTaskCertificateBean(1, "添加证书"));
        // Sixteen entries, 5K through 20K inclusive.
        for (int i = 5; i <= 20; i++) {
            points1.add(i + "K");
            points2.add(i + "K");
        }
        age1.add("不限");
        age2.add("");
        // Ages 18 through 49, added after the index-0 entries.
        for (int i = 18; i < 50; i++) {
            age1.add(i + "");
            age2.add(i + "");
        }
        exp1.add("不限");
        exp2.add("");
        // Experience 1 through 10 years, added after the index-0 entries.
        for (int i = 1; i <= 10; i++) {
            exp1.add(i + "");
            exp2.add(i + "");
        }
        ganders.add("不限");
        ganders.add("男");
        ganders.add("女");
    }

    @Override
    public PushTaskPresent newP() {
        return new PushTaskPresent();
    }

    @OnClick({R.id.edit_job, R.id.edit_money, R.id.edit_age, R.id.edit_exp, R.id.edit_sex, R.id.edit_function, R.id.edit_note, R.id.edit_job_part, R.id.edit_function_part, R.id.edit_note_part,R.id.edit_address, R.id.edit_address_part,R.id.iv_title_back, R.id.btn_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.edit_sex:
                showBottomSheetList("请选择性别", 1, ganders);
                break;
            case R.id.edit_job:
            case R.id.edit_job_part:
                // Only requests the post list; the selection sheet opens later, when the capacitys
                // result arrives.
                getP().capacitys();
                break;
            case R.id.edit_money:
                pointOptions();
                break;
            case R.id.edit_age:
                ageOptions();
                break;
            case R.id.edit_exp:
                expOptions();
                break;
            case R.id.edit_address:
            case R.id.edit_address_part:
                // The chosen place comes back as a POIEvent, not as an activity result.
                readyGo(PoiActivity.class);
                break;
            case R.id.edit_function:
            case R.id.edit_function_part:
                // Type 0 marks the job-function text and type 1 the note; ContentEvent carries the
                // same type back, so the returned text lands in the matching field. The current
                // text of the active form is passed in for editing.
                bundle = new Bundle();
                bundle.putString("title", "职能");
                bundle.putInt("type", 0);
                if(taskType==1){
                    bundle.putString("content", editFunction.getText().toString());
                }else{
                    bundle.putString("content", editFunctionPart.getText().toString());
                }
                readyGo(ContentActivity.class, bundle);
                break;
            case R.id.edit_note:
            case R.id.edit_note_part:
                bundle = new Bundle();
                bundle.putString("title", "备注");
                bundle.putInt("type", 1);
                if(taskType==1){
                    bundle.putString("content", editNote.getText().toString());
                }else{
                    bundle.putString("content", editNotePart.getText().toString());
                }
                readyGo(ContentActivity.class, bundle);
                break;
            case R.id.btn_push:
                // Checks run in order and stop at the first failure, which shows a toast. For
                // example, with a post chosen but no head count, only "请输入岗位数量" appears.
                if (taskType == 1) {
                    if (fullTimeBody.getCapId() == 0) {
                        showToast(context, "请选择岗位", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editJobNum.getText().toString())) {
                        showToast(context, "请输入岗位数量", 1);
                        return;
                    }
                    if(Integer.parseInt(editJobNum.getText().toString())<=0){
                        showToast(context, "招聘人数需大于0", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editFunction.getText().toString())) {
                        showToast(context, "请输入岗位职能", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editSex.getText().toString())) {
                        showToast(context, "请选择性别", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editAddress.getText().toString())) {
                        showToast(context, "请选择工作地点", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editName.getText().toString())) {
                        showToast(context, "请输入负责人姓名", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editPhone.getText().toString())) {
                        showToast(context, "请输入负责人电话", 1);
                        return;
                    }
                    // The gender text chosen in the bottom sheet is converted into the numeric
                    // code stored in the body.
                    if (StringUtils.equals(editSex.getText().toString(), "男")) {
                        fullTimeBody.setGander(1);
                    } else if (StringUtils.equals(editSex.getText().toString(), "女")) {
                        fullTimeBody.setGander(2);
                    } else {
                        fullTimeBody.setGander(3);
                    }
                    // Collects selected type 2 welfare entries, including custom ones, and
                    // serialises them as a JSON array such as ["双休","包食宿"]. It stays an empty
                    // string when nothing is selected.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < companyWelfareBeans.size(); i++) {
                        if (companyWelfareBeans.get(i).getType() == 2 && companyWelfareBeans.get(i).isSelected()) {
                            list.add(companyWelfareBeans.get(i).getContent());
                        }
                    }
                    String welfare = "";
                    if (CollectionUtils.isNotEmpty(list)) {
                        welfare = new Gson().toJson(list);
                    }

                    // The placeholder is filtered out by its text, so only entered certificates go
                    // into the JSON array. With only the placeholder present, qualification is set
                    // to the empty string.
                    String qualification = "";
                    if (CollectionUtils.isNotEmpty(certificateBeans)) {
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < certificateBeans.size(); i++) {
                            if (!StringUtils.equals(certificateBeans.get(i).getText(), "添加证书")) {
                                strings.add(certificateBeans.get(i).getText());
                            }
                        }
                        if (CollectionUtils.isNotEmpty(strings)) {
                            qualification = new Gson().toJson(strings);
                        }
                        fullTimeBody.setQualification(qualification);
                    }

                    // Head count and contact fields are copied from the views only now; the other
                    // values were already stored by the pickers and event handlers.
                    fullTimeBody.setCapCount(editJobNum.getText().toString());
                    fullTimeBody.setWelfare(welfare);
                    fullTimeBody.setContactName(editName.getText().toString());
                    fullTimeBody.setContactPhone(editPhone.getText().toString());
                    fullTimeBody.setTaskType(taskType);
                } else {
                    // The part-time form has no gender, age, experience, welfare or certificate
                    // fields. Its salary is free text copied into the pay point, instead of the
                    // start and end points set by the salary picker.
                    if (partTimeBody.getCapId() == 0) {
                        showToast(context, "请选择岗位", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editJobNumPart.getText().toString())) {
                        showToast(context, "请输入岗位数量", 1);
                        return;
                    }
                    if(Integer.parseInt(editJobNumPart.getText().toString())<=0){
                        showToast(context, "招聘人数需大于0", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editFunctionPart.getText().toString())) {
                        showToast(context, "请输入岗位职能", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(edit_moneyDay.getText().toString())) {
                        showToast(context, "请输入薪资标准", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editAddressPart.getText().toString())) {
                        showToast(context, "请选择工作地点", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editNamePart.getText().toString())) {
                        showToast(context, "请输入负责人姓名", 1);
                        return;
                    }
                    if (StringUtils.isEmpty(editPhonePart.getText().toString())) {
                        showToast(context, "请输入负责人电话", 1);
                        return;
                    }

                    partTimeBody.setCapCount(editJobNumPart.getText().toString());
                    partTimeBody.setContactName(editNamePart.getText().toString());
                    partTimeBody.setContactPhone(editPhonePart.getText().toString());
                    partTimeBody.setPayPoint(edit_moneyDay.getText().toString());
                    partTimeBody.setTaskType(taskType);
                }
                // Reached only when every check for the active form has passed.
                pushTaskDialog();
                break;
        }
    }

    /**
     * Confirmation dialog with two ways forward. Apply passes the active body as a Serializable to
     * PushTaskAddMoneyActivity. Cancel marks isAddMoney as 0 and submits at once for the company
     * id stored in PreManager, showing a progress dialog that pushTask later closes.
     */
    private void pushTaskDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_push_task, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        final AlertDialog dlg = builder.create();
        // The dialog cannot be dismissed by back or outside taps, so the user must pick one of the
        // two buttons.
        dlg.setCancelable(false);
        dlg.show();
        // The window background is replaced once the dialog is showing; the same pattern is used
        // for every dialog here.
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);

        btn_apply.setOnClickListener(v -> {
            bundle = new Bundle();
            if (taskType == 1) {
                bundle.putSerializable("bean", fullTimeBody);
            } else {
                bundle.putSerializable("bean", partTimeBody);
            }
            readyGo(PushTaskAddMoneyActivity.class, bundle);
        });
        btn_cancel.setOnClickListener(v -> {
            showSweetDialog(context);
            if (taskType == 1) {
                fullTimeBody.setIsAddMoney(0);
                getP().pushTask(PreManager.instance(context).getCompanyId(), fullTimeBody);
            } else {
                partTimeBody.setIsAddMoney(0);
                getP().pushTask(PreManager.instance(context).getCompanyId(), partTimeBody);
            }
            dlg.dismiss();
        });
    }

    /**
     * isSuccess true means a response arrived, and code 1 means success, which closes the screen.
     * Otherwise the server message or the network error text is shown.
     */
    public void pushTask(boolean isSuccess, BaseModel baseModel, NetError error) {
        // The first argument to hideSweetDialog is 0 on the success path and 1 on both failure
        // paths. The screen closes only on code 1.
        if (isSuccess) {
            if (baseModel.getCode() == 1) {
                hideSweetDialog(0, "发布成功");
                finish();
            } else {
                hideSweetDialog(1, baseModel.getMsg());
            }
        } else {
            hideSweetDialog(1, error.getErrorMessage());
        }
    }

    /**
     * The two salary columns are independent. An end below the start is rejected with a toast,
     * while equal ends are accepted, e.g. "8K - 8K". The stored values drop the "K" suffix, so
     * "8K" becomes "8".
     */
    private void pointOptions() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (option2 < options1) {
                showToast(context, "薪资初始区间需小于结束区间", 1);
                return;
            }
            editMoney.setText(points1.get(options1) + " - " + points2.get(option2));
            fullTimeBody.setPayStartPoint(points1.get(options1).replace("K", ""));
            fullTimeBody.setPayEndPoint(points2.get(option2).replace("K", ""));
        })
                .setCyclic(false, false, false)
                .setTitleText("薪资标准（月薪）")
                .setOutSideCancelable(false)
                .build();
        pvOptions.setNPicker(points1, points2, null);
        pvOptions.show();
    }

    /**
     * Choosing "不限" in the first column shows just "不限" and passes any second column, because no
     * index is below 0. Otherwise the text is a range, e.g. indexes 3 and 13 give "20 - 30". The
     * displayed text is stored as the full-time age.
     */
    private void ageOptions() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (option2 < options1) {
                showToast(context, "年龄初始区间需小于结束区间", 1);
                return;
            }
            if (options1 == 0) {
                editAge.setText(age1.get(options1));
            } else {
                editAge.setText(age1.get(options1) + " - " + age2.get(option2));
            }
            fullTimeBody.setAge(editAge.getText().toString());
        })
                .setCyclic(false, false, false)
                .setTitleText("年龄（岁）")
                .setOutSideCancelable(false)
                .build();
        pvOptions.setNPicker(age1, age2, null);
        pvOptions.show();
    }

    /**
     * Works like the age picker: index 0 shows "不限", otherwise "start - end". Both ends are read
     * from exp1, which holds the same values as exp2 at every index from 1 up, and the range check
     * keeps the end index at least the start index. The text is stored only on the full-time body.
     */
    private void expOptions() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            if (option2 < options1) {
                showToast(context, "工作年限初始区间需小于结束区间", 1);
                return;
            }
            if (options1 == 0) {
                editExp.setText(exp1.get(options1));
            } else {
                editExp.setText(exp1.get(options1) + " - " + exp1.get(option2));
            }
            fullTimeBody.setExperience(editExp.getText().toString());
        })
                .setCyclic(false, false, false)
                .setTitleText("经验（年）")
                .setOutSideCancelable(false)
                .build();
        pvOptions.setNPicker(exp1, exp2, null);
        pvOptions.show();
    }

    /**
     * Adds one certificate from free text. Empty input does nothing and leaves the dialog open.
     */
    private void certificateEditDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_company_certificate_edit, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        final AlertDialog dlg = builder.create();
        dlg.setCancelable(false);
        dlg.show();
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        TextInputEditText edit_content = view.findViewById(R.id.edit_content);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);

        btn_apply.setOnClickListener(v -> {
            if (StringUtils.isEmpty(edit_content.getText().toString())) {
                return;
            }
            // New certificates go to the front, so the placeholder stays last while it exists.
            certificateBeans.add(0, new PushTaskCertificateBean(2, edit_content.getText().toString()));
            int num = 0;
            for (int i = 0; i < certificateBeans.size(); i++) {
                if (certificateBeans.get(i).getType() == 2) {
                    num = num + 1;
                }
            }
            // at three certificates the "add" entry is removed
            if (num == 3) {
                for (int i = 0; i < certificateBeans.size(); i++) {
                    if (certificateBeans.get(i).getType() == 1) {
                        certificateBeans.remove(i);
                    }
                }
            }
            certificateAdapter.notifyDataSetChanged();
            dlg.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dlg.dismiss();
        });
    }

    /**
     * Adds a custom welfare entry from free text. Empty input is ignored and the dialog stays
     * open.
     */
    private void walfareEditDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_company_welfare_edit, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        final AlertDialog dlg = builder.create();
        dlg.setCancelable(false);
        dlg.show();
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        TextInputEditText edit_content = view.findViewById(R.id.edit_content);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);

        btn_apply.setOnClickListener(v -> {
            if (StringUtils.isEmpty(edit_content.getText().toString())) {
                return;
            }
            // Custom entries are inserted at the front as type 2 and already selected, so they are
            // submitted unless the user taps them off. Unlike certificates, there is no limit on
            // how many can be added.
            companyWelfareBeans.add(0, new CompanyWelfareBean(2, true, edit_content.getText().toString()));
            welfareAdapter.notifyDataSetChanged();
            dlg.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dlg.dismiss();
        });
    }

    /**
     * Receives the place picked in PoiActivity. The target form is chosen by taskType at delivery
     * time, and coordinates, address and city go into that form's body while the address is also
     * shown in its field.
     */
    @Subscribe
    public void onEvent(POIEvent event) {
        if (taskType == 1) {
            fullTimeBody.setLatitude(event.getBean().getLat());
            fullTimeBody.setLongitude(event.getBean().getLng());
            fullTimeBody.setWorkplace(event.getBean().getAddress());
            fullTimeBody.setCity(event.getBean().getCity());
            editAddress.setText(event.getBean().getAddress());
        }else{
            partTimeBody.setLatitude(event.getBean().getLat());
            partTimeBody.setLongitude(event.getBean().getLng());
            partTimeBody.setWorkplace(event.getBean().getAddress());
            partTimeBody.setCity(event.getBean().getCity());
            editAddressPart.setText(event.getBean().getAddress());
        }
    }

    /**
     * Receives text from ContentActivity. Type 0 becomes the job function (tcContent) and type 1
     * the note (tcNote), for whichever form taskType selects; other types are ignored.
     */
    @Subscribe
    public void onEvent(ContentEvent event) {
        if (taskType == 1) {
            if (event.getType() == 0) {
                editFunction.setText(event.getContent());
                fullTimeBody.setTcContent(editFunction.getText().toString());
            } else if (event.getType() == 1) {
                editNote.setText(event.getContent());
                fullTimeBody.setTcNote(event.getContent());
            }
        } else {
            if (event.getType() == 0) {
                editFunctionPart.setText(event.getContent());
                partTimeBody.setTcContent(editFunctionPart.getText().toString());
            } else if (event.getType() == 1) {
                editNotePart.setText(event.getContent());
                partTimeBody.setTcNote(event.getContent());
            }
        }

    }

    /**
     * Opens the post sheet only when the request succeeded, the code is 1 and the list is
     * non-empty; otherwise nothing is shown. The stored list is replaced first so sheet positions
     * match capActiys.
     */
    public void capacitys(boolean isSuccess, CapActiysBean capActiysBean, NetError error) {
        if (isSuccess) {
            if (capActiysBean.getCode() == 1) {
                if (CollectionUtils.isNotEmpty(capActiysBean.getData())) {
                    capActiys = capActiysBean.getData();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < capActiysBean.getData().size(); i++) {
                        list.add(capActiysBean.getData().get(i).getName());
                    }
                    showBottomSheetList("请选择岗位", 0, list);
                }
            }
        }
    }

    /**
     * The parameter named title is the sheet title. Type 0 picks a post and type 1 a gender; gender
     * is applied only to the full-time form.
     */
    private void showBottomSheetList(CharSequence title, int type, List<String> strings) {
        // Items are added in the order of strings, so the clicked position indexes both strings
        // and, for type 0, capActiys.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true)
                .setTitle(title)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Type 0 sets the post name and its capId on the active body. Type 1 only
                    // fills the gender text, which is converted to a code at push time.
                    if (taskType == 1) {
                        if (type == 0) {
                            editJob.setText(strings.get(position));
                            fullTimeBody.setCapId(capActiys.get(position).getCapId());
                        } else if (type == 1) {
                            editSex.setText(strings.get(position));
                        }
                    } else {
                        if (type == 0) {
                            editJobPart.setText(strings.get(position));
                            partTimeBody.setCapId(capActiys.get(position).getCapId());
                        }
                    }

                    dialog.dismiss();
                });
        for (String string : strings) {
            builder.addItem(string);
        }
        builder.build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching this screen once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
