/*
 * First step of company certification: the user types the company's full name and uploads a photo
 * of its business licence before continuing. Tapping the picture asks for camera and storage
 * permission and opens a single-image picker. The chosen file is sent as multipart through the
 * presenter, and uploadImage stores the returned server path in licencePath. The next button
 * checks both values and passes the name and path to CompanyCertificationInfoEditActivity.
 */
package com.altedex.office.ui.company;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.office.R;
import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.present.company.CompanyCertificationPresent;
import com.altedex.office.util.AppManager;
import com.altedex.office.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompanyCertificationActivity extends XActivity<CompanyCertificationPresent> {
    /**
     * Request code that ties the picker launched in initCameraPermiss to the matching branch of
     * onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_name)
    TextInputEditText editName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Server path of the uploaded licence; it stays empty until an upload returns code 1, and
     * while empty it blocks the next step.
     */
    private String licencePath = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("企业认证");

    }

    @Override
    public CompanyCertificationPresent newP() {
        return new CompanyCertificationPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_pic, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_pic:
                initCameraPermiss();
                break;
            case R.id.btn_next:
                // The name is checked before the licence, so when both are missing only the name
                // error shows.
                if (StringUtils.isEmpty(editName.getText().toString())) {
                    editName.setError("请输入公司全称");
                    return;
                }
                if (StringUtils.isEmpty(licencePath)) {
                    showToast(context, "请上传公司营业执照", 1);
                    return;
                }
                // This activity is not finished here; it stays open underneath and is added to
                // AppManager instead.
                AppManager.getAppManager().addActivity(this);
                Bundle bundle = new Bundle();
                bundle.putString("companyName", editName.getText().toString());
                bundle.putString("path", licencePath);
                readyGo(CompanyCertificationInfoEditActivity.class, bundle);
                break;
        }
    }


    private void initCameraPermiss() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only when the combined result for both permissions is true; otherwise a
        // toast explains that camera access is needed.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // Single selection with the camera allowed, GIFs off and compression on; the
                // result comes back in onActivityResult under EXPERIENCE_IMAGE.
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .previewEggs(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .minimumCompressSize(100)
                        .synOrAsy(false)
                        .isGif(false)
                        .openClickSound(false)
                        .forResult(EXPERIENCE_IMAGE);
            } else {
                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    // 调用相机成功后返回图片地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection is cleared for every result, including other request codes, before any new
        // list is read.
        selectList.clear();
        switch (requestCode) {
            case EXPERIENCE_IMAGE:
                selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection skips both the loading dialog and the upload; the dialog
                // opened here is closed in uploadImage.
                if (selectList.size() > 0) {
                    showSweetDialog(this);
                    uploadImg(selectList);
                }
                break;
            default:
                break;

        }
    }


    private void uploadImg(List<LocalMedia> data) {
        Map<String, RequestBody> params = new HashMap<>();
        // The compressed copy is used when present, and the original path otherwise.
        for (int i = 0; i < data.size(); i++) {
            File file = null;
            if (data.get(i).getCompressPath() != null) {
                file = new File(data.get(i).getCompressPath());
                // The key closes the part name and appends a filename, so a file a.jpg is sent as
                // part "file1" with filename "a.jpg"; every part shares that name, and the picker
                // allows one image.
                params.put("file1\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                file = new File(data.get(i).getPath());
                params.put("file1\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        getP().uploadImage(params);
    }

    /**
     * Upload callback. isSuccess false means the request failed, and error holds the message. On
     * code 1 the first returned path becomes licencePath and is shown in ivPic. Every branch closes
     * the dialog.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean data, NetError error) {
        if (isSuccess) {
            if (data.getCode() == 1) {
                licencePath = data.getData().get(0);
                ILFactory.getLoader().loadNet(ivPic, licencePath, null);
                hideSweetDialog(0, "上传成功");
            } else
                hideSweetDialog(1, data.getMsg());

        } else
            hideSweetDialog(1, error.getErrorMessage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_certification;
    }


}
