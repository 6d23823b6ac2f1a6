/*
 * Lets the user edit the personal part of a resume: photo, name, gender, age, contact, ethnicity,
 * city, marital status, up to three certificates, job, salary range and advantage text. Each edit
 * is written both to its view and to one ResumeEditBody, which initData seeds from a Resume passed
 * in the intent. Pickers and bottom sheets fill coded fields directly, while the city and
 * advantage text come back through EventBus events from other screens. The presenter answers by
 * calling the public updateResume, capacitys and uploadImage callbacks. A successful update passes
 * the body on to ResumeEditJobActivity as step one of three.
 */
package com.altedex.office.ui.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.office.R;
import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.ContentEvent;
import com.altedex.office.event.SelectCityConfigEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.PushTaskCertificateBean;
import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.present.company.ResumeEditOnePresent;
import com.altedex.office.ui.company.CompanyCertificateAdapter;
import com.altedex.office.ui.company.ContentActivity;
import com.altedex.office.util.AppManager;
import com.altedex.office.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

public class ResumeEditActivity extends XActivity<ResumeEditOnePresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.edit_name)
    TextInputEditText editName;
    @BindView(R.id.edit_gender)
    TextInputEditText editGender;
    @BindView(R.id.edit_age)
    TextInputEditText editAge;
    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.edit_mz)
    TextInputEditText editMz;
    @BindView(R.id.edit_city)
    TextInputEditText editCity;
    @BindView(R.id.edit_hyzk)
    TextInputEditText editHyzk;
    @BindView(R.id.recyclerViewPic)
    RecyclerView recyclerViewPic;
    @BindView(R.id.edit_cap)
    TextInputEditText editCap;
    @BindView(R.id.edit_money)
    TextInputEditText editMoney;
    @BindView(R.id.edit_note)
    TextInputEditText editNote;

    /**
     * Resume read from the "resume" intent extra; null when editing from scratch, in which case
     * every field starts blank.
     */
    ResumeBean.Resume resume;
    /**
     * Request body shared by every handler; the values sent on submit are those written here, not
     * re-read from most views.
     */
    ResumeEditBody body;
    CompanyCertificateAdapter certificateAdapter;

    /**
     * Media chosen in the gallery, passed back in as the preselection on the next open and
     * replaced by each gallery result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Request code for the gallery, matched again in onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    /*上传图片*/
    private String imgPic = "";

    /**
     * Last job list from the server; sheet positions index into it to find the capId, so it must
     * match the names shown.
     */
    List<CapActiysBean.CapActiys> capActiys = new ArrayList<>();
    /**
     * Certificate items for the horizontal list: type 2 entries are certificate texts and one type
     * 1 entry is the add button, kept last.
     */
    List<PushTaskCertificateBean> certificateBeans = new ArrayList<>();
    List<String> ganders = new ArrayList<>();//性别
    /**
     * Start and end salary choices, both "5K" to "20K" in 1K steps (16 entries), so a picker index
     * maps to the same amount in both lists.
     */
    List<String> points1 = new ArrayList<>();
    List<String> points2 = new ArrayList<>();
    List<String> hyList = new ArrayList<>();//婚姻


    @Override
    public int getLayoutId() {
        return R.layout.layout_resume_edit;
    }

    @Override
    public ResumeEditOnePresent newP() {
        return new ResumeEditOnePresent();
    }

    /**
     * Seeds the body and views from the passed resume, then builds the fixed option lists and
     * wires the certificate list; option lists are filled after the resume copy, so they are ready
     * before any click.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("编辑简历");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("1/3");

        body = new ResumeEditBody();
        resume = (ResumeBean.Resume) getIntent().getSerializableExtra("resume");

        if (resume != null) {
            body.setResumeImage(resume.getResumeImage());
            ILFactory.getLoader().loadCircle(resume.getResumeImage(), ivHead, null);
            body.setUserName(resume.getUserName());
            editName.setText(resume.getUserName());
            body.setGender(resume.getGender());
            // Gender code "0" shows the first label and any other value the second, matching the
            // sheet where position 0 is stored as "0".
            editGender.setText(StringUtils.equals(resume.getGender(), "0") ? "男" : "女");
            body.setAge(resume.getAge());
            editAge.setText(resume.getAge());
            body.setContact(resume.getContact());
            editPhone.setText(resume.getContact());
            body.setNation(resume.getNation());
            editMz.setText(resume.getNation());

            body.setCity(resume.getCity());
            editCity.setText(resume.getCity());
            body.setMaritalStatus(resume.getMaritalStatus());
            editHyzk.setText(StringUtils.equals(resume.getMaritalStatus(), "0") ? "未婚" : "已婚");
            // The body keeps the raw JSON text; the parsed entries only feed the certificate list.
            // A parse error prints the trace and leaves the list without stored certificates.
            if (!StringUtils.isEmpty(resume.getQualification())) {
                body.setQualification(resume.getQualification());

                try {
                    List<String> list = new ArrayList<>();
                    JSONArray array = new JSONArray(resume.getQualification());
                    for (int i = 0; i < array.length(); i++) {
                        // Stored certificates keep their saved order, so a saved array ["A","B"]
                        // is listed as A, B. The add button appended later stays last.
                        certificateBeans.add(new PushTaskCertificateBean(2, (String) array.get(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            body.setPayStartPoString(resume.getPayStartPoString());
            body.setPayEndPoString(resume.getPayEndPoString());
            // Stored amounts have no unit, so K is added only for display. A resume without a
            // salary range leaves the field empty.
            if (!StringUtils.isEmpty(resume.getPayStartPoString())) {
                editMoney.setText(resume.getPayStartPoString() + "K - " + resume.getPayEndPoString() + "K");
            }
            body.setCapId(resume.getCapId());
            editCap.setText(resume.getCapName());
            body.setAdvantage(resume.getAdvantage());
            editNote.setText(resume.getAdvantage());
            // Experiences and education are not edited here but are copied into the body's own
            // bean types so they travel on to the later steps.
            if (CollectionUtils.isNotEmpty(resume.getExperiences())) {
                List<ResumeEditBody.UserExperiencesBean> list = new ArrayList<>();
                for (int i = 0; i < resume.getExperiences().size(); i++) {
                    ResumeEditBody.UserExperiencesBean bean = new ResumeEditBody.UserExperiencesBean();
                    bean.setSalaryStatus(resume.getExperiences().get(i).getSalaryStatus());
                    bean.setWorkContent(resume.getExperiences().get(i).getWorkContent());
                    bean.setCompanyName(resume.getExperiences().get(i).getCompanyName());
                    bean.setCapName(resume.getExperiences().get(i).getCapName());
                    bean.setWorkEndTime(resume.getExperiences().get(i).getWorkEndTime());
                    bean.setWorkStartTime(resume.getExperiences().get(i).getWorkStartTime());
                    list.add(bean);
                }
                body.setUserExperiences(list);
            }
            if (CollectionUtils.isNotEmpty(resume.getEducationals())) {
                List<ResumeEditBody.UserEducationalsBean> list = new ArrayList<>();
                for (int i = 0; i < resume.getEducationals().size(); i++) {
                    ResumeEditBody.UserEducationalsBean bean = new ResumeEditBody.UserEducationalsBean();
                    bean.setEducation(resume.getEducationals().get(i).getEducation());
                    bean.setEndTime(resume.getEducationals().get(i).getEndTime());
                    bean.setStartTime(resume.getEducationals().get(i).getStartTime());
                    bean.setMajor(resume.getEducationals().get(i).getMajor());
                    bean.setSchoolName(resume.getEducationals().get(i).getSchoolName());
                    list.add(bean);
                }
                body.setUserEducationals(list);
            }
        }


        ganders.add("男");
        ganders.add("女");

        hyList.add("未婚");
        hyList.add("已婚");

        // Appended after any stored certificates, so the add button is the last item.
        certificateBeans.add(new PushTaskCertificateBean(1, "添加证书"));

        // i from 5 to 20 inclusive gives "5K" … "20K".
        for (int i = 5; i <= 20; i++) {
            points1.add(i + "K");
            points2.add(i + "K");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPic.setLayoutManager(linearLayoutManager);

        certificateAdapter = new CompanyCertificateAdapter(context, certificateBeans);
        recyclerViewPic.setAdapter(certificateAdapter);
        // Tapping the add button opens the input dialog; tapping any certificate removes it at
        // once.
        certificateAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (certificateBeans.get(position).getType() == 1) {
                // Size includes the add button, so with three certificates the size is 4 and
                // adding is refused; with two it is 3 and a third is allowed.
                if (certificateBeans.size() > 3) {
                    showToast(context, "最多添加三个资格证书", 1);
                    return;
                }
                certificateEditDialog();
            } else {

                certificateBeans.remove(position);
                certificateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Routes every bound click; only btn_next submits, the rest open pickers, other screens or the
     * photo flow.
     */
    @OnClick({R.id.btn_next, R.id.iv_title_back, R.id.rl_head, R.id.edit_city, R.id.edit_gender, R.id.edit_hyzk, R.id.edit_cap, R.id.edit_money, R.id.edit_note, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_next:
                if (StringUtils.isEmpty(editName.getText().toString())) {
                    showToast(context, "请输入姓名", 1);
                    return;
                }
                if (StringUtils.isEmpty(editAge.getText().toString())) {
                    showToast(context, "请输入年龄", 1);
                    return;
                }
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    showToast(context, "请输入联系方式", 1);
                    return;
                }
                // Only the typed fields are copied here; gender, marital status, city, job,
                // salary, photo and advantage were already stored by their pickers and events.
                body.setUserName(editName.getText().toString());
                body.setAge(editAge.getText().toString());
                body.setContact(editPhone.getText().toString());
                body.setNation(editMz.getText().toString());

                // The add button is never removed, so this block runs on every submit; with no
                // type 2 entries the qualification becomes an empty string rather than "[]".
                if (CollectionUtils.isNotEmpty(certificateBeans)) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < certificateBeans.size(); i++) {
                        if (certificateBeans.get(i).getType() == 2) {
                            list.add(certificateBeans.get(i).getText());
                        }
                    }
                    String qualification = "";
                    if (CollectionUtils.isNotEmpty(list)) {
                        Gson gson = new Gson();
                        // Example: certificates A and B serialize to ["A","B"], the same form
                        // initData parses.
                        qualification = gson.toJson(list);
                    }
                    body.setQualification(qualification);
                }

                // The progress dialog is closed by the updateResume callback in every outcome.
                showSweetDialog(context);
                getP().updateResume(PreManager.instance(context).getUserId(), body);
                break;
            case R.id.rl_head:
                initCameraPermiss();
                break;
            case R.id.edit_gender:
                showBottomSheetList("请选择性别", 1, ganders);
                break;
            case R.id.edit_hyzk:
                showBottomSheetList("请选择婚姻状况", 2, hyList);
                break;
            case R.id.edit_city:
                readyGo(CityActivity.class);
                break;
            case R.id.edit_cap:
                getP().capacitys();
                break;
            case R.id.edit_money:
                pointOptions();
                break;
            case R.id.edit_note:
                Bundle bundle = new Bundle();
                bundle.putString("title", "个人优势");
                // Type 2 is echoed back in ContentEvent, which onEvent(ContentEvent) checks before
                // taking the text.
                bundle.putInt("type", 2);
                bundle.putString("content", editNote.getText().toString());
                readyGo(ContentActivity.class, bundle);
                break;
        }
    }

    /**
     * Presenter callback for the update. Code 1 continues to the next step; any other code or a
     * network error shows the message and stays on this screen.
     */
    public void updateResume(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.getCode() == 1) {
                // This screen stays open under the next step and is registered with AppManager.
                AppManager.getAppManager().addActivity(this);
                hideSweetDialog(0, "");

                Bundle bundle = new Bundle();
                // The body object itself, filled on this screen, is handed to
                // ResumeEditJobActivity.
                bundle.putSerializable("body", body);
                readyGo(ResumeEditJobActivity.class, bundle);

            } else {
                hideSweetDialog(1, baseModel.getMsg());
            }
        } else {
            hideSweetDialog(1, error.getErrorMessage());
        }
    }

    /**
     * City chosen on CityActivity arrives here as an event rather than an activity result.
     */
    @Subscribe
    public void onEvent(SelectCityConfigEvent event) {
        editCity.setText(event.getCityName());
        body.setCity(event.getCityName());
    }

    @Subscribe
    public void onEvent(ContentEvent event) {
        // Other content screens post the same event type; only type 2, which the advantage screen
        // was opened with, is taken.
        if (event.getType() != 2) return;
        editNote.setText(event.getContent());
        body.setAdvantage(editNote.getText().toString());
    }

    /**
     * Two-column salary picker. Example: indexes 3 and 5 show "8K - 10K" and store "8" and "10"
     * without the unit, the form initData adds K back to.
     */
    private void pointOptions() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            // Only an end below the start is refused; equal choices such as 8K - 8K are accepted.
            if (option2 < options1) {
                showToast(context, "薪资初始区间需小于结束区间", 1);
                return;
            }
            editMoney.setText(points1.get(options1) + " - " + points2.get(option2));
            body.setPayStartPoString(points1.get(options1).replace("K", ""));
            body.setPayEndPoString(points2.get(option2).replace("K", ""));
        }).setCyclic(false, false, false)
                .setTitleText("薪资标准（月薪）").build();
        pvCustomOptions.setNPicker(points1, points2, null);
        pvCustomOptions.show();
    }

    /**
     * Presenter callback for the job list; the sheet opens only on code 1 with a non-empty list,
     * otherwise the click has no visible effect.
     */
    public void capacitys(boolean isSuccess, CapActiysBean capActiysBean, NetError error) {
        if (isSuccess) {
            if (capActiysBean.getCode() == 1) {
                if (CollectionUtils.isNotEmpty(capActiysBean.getData())) {
                    // Replaced before the sheet opens so a chosen position matches this list's
                    // capId.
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
     * 底部列表选择：type 0 岗位，1 性别，2 婚姻状况
     */
    private void showBottomSheetList(CharSequence title, int type, List<String> list) {
        // Type 0 stores the server capId, types 1 and 2 store the chosen position as the code
        // string.
        QMUIBottomSheet.BottomListSheetBuilder mBuilder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        mBuilder.setGravityCenter(true)
                .setTitle(title)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    if (type == 0) {
                        editCap.setText(list.get(position));
                        body.setCapId(capActiys.get(position).getCapId() + "");
                    } else if (type == 1) {
                        editGender.setText(list.get(position));
                        body.setGender(position + "");
                    } else if (type == 2) {
                        editHyzk.setText(list.get(position));
                        body.setMaritalStatus(position + "");
                    }
                    dialog.dismiss();
                });
        // Items are added in list order, so the click position equals the list index used above.
        for (String s : list) {
            mBuilder.addItem(s);
        }
        mBuilder.build().show();
    }

    /**
     * Input dialog for one certificate; it cannot be cancelled by tapping outside, only by its two
     * buttons.
     */
    private void certificateEditDialog() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_company_certificate_edit, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        TextInputEditText editContent = v.findViewById(R.id.edit_content);

        Button btnCancel = v.findViewById(R.id.btn_cancel);
        Button btnApply = v.findViewById(R.id.btn_apply);

        btnApply.setOnClickListener(view -> {
            // Empty input leaves the dialog open and adds nothing.
            if (StringUtils.isEmpty(editContent.getText().toString())) {
                return;
            }
            // Inserted at index 0 so the add button stays last; the newest certificate shows
            // first.
            certificateBeans.add(0, new PushTaskCertificateBean(2, editContent.getText().toString()));
            certificateAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * 申请权限后选择头像图片
     */
    private void initCameraPermiss() {
        // Both camera and storage must be granted; otherwise a toast explains and no gallery
        // opens.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(context)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .imageSpanCount(4)// 每行显示个数
                                .previewImage(true)// 是否可预览图片
                                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)// 是否显示拍照按钮
                                .compress(true)// 是否压缩
                                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                .synOrAsy(false)//同步false或异步true 压缩
                                .isGif(false)// 是否显示gif图片
                                .selectionMedia(selectList)// 是否传入已选图片
                                .openClickSound(false)// 是否开启点击声音
                                .forResult(EXPERIENCE_IMAGE);
                    } else {
                        showToast(context, "图片上传需开启拍照权限", 1);
                    }
                });
    }

    /**
     * The list is cleared before the request code is checked, so any result drops the previous
     * preselection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        selectList.clear();
        switch (requestCode) {
            //回调本地图片的地址
            case EXPERIENCE_IMAGE:
                // A non-empty result shows the progress dialog, which uploadImage closes.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    showSweetDialog(this);
                    uploadImg(selectList);
                }
                break;
            default:
                break;
        }
    }

    /*获取上传文件*/
    private void uploadImg(List<LocalMedia> selectList) {
        // One multipart part per selected file; with maxSelectNum(1) this is a single image.
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < selectList.size(); i++) {
            // The compressed file is sent when compression produced one, else the original path.
            if (selectList.get(i).getCompressPath() != null) {
                File file = new File(selectList.get(i).getCompressPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The key closes the quoted part name and adds a filename attribute, so a header
                // written as name="key" reads name="file1"; filename="photo.jpg". Files with the
                // same name share a key and the later one replaces the earlier in the map.
                String key = "file1\"; filename=\"" + file.getName();
                params.put(key, requestBody);
            } else {
                File file = new File(selectList.get(i).getPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                String key = "file1\"; filename=\"" + file.getName();
                params.put(key, requestBody);
            }
        }
        getP().uploadImage(params);
    }

    /**
     * Presenter callback for the upload. On code 1 the first returned URL becomes both the shown
     * avatar and the body's resumeImage; failures keep the old image.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean uploadImgBean, NetError error) {
        if (isSuccess) {
            if (uploadImgBean.getCode() == 1) {
                imgPic = uploadImgBean.getData().get(0);
                ILFactory.getLoader().loadCircle(imgPic, ivHead, null);
                body.setResumeImage(imgPic);
                hideSweetDialog(0, "上传成功");
            } else {
                hideSweetDialog(1, uploadImgBean.getMsg());
            }
        } else {
            hideSweetDialog(1, error.getErrorMessage());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the city and content events once the activity is created, and
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call, so no events reach this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
