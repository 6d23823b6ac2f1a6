/*
 * Lets a company edit its certification profile (logo, introduction, address with coordinates,
 * welfare tags, gallery images and videos) and submit it for review. initData builds three
 * horizontal lists and asks the presenter for the stored company details, which companyDetail then
 * loads into the fields and lists. Picked media pass through onActivityResult to the upload
 * helpers, and uploadImage uses uploadImgType to send the returned URLs to the logo, the images or
 * the videos. Location data arrives as a POIEvent over EventBus, which is registered between
 * onCreate and onDestroy. btn_next checks the required fields and sends a single
 * CompanyUpdateBody.
 */
package com.altedex.office.ui.company;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.office.R;
import com.altedex.office.body.UpdateHeadImgBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.POIEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.CompanyUpdateBody;
import com.altedex.office.mobel.CompanyWelfareBean;
import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.present.company.CompanyCertificationInfoEditPresent;
import com.altedex.office.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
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

/**
 * The public methods taking a success flag, a model and a NetError receive the outcomes of the
 * matching getP() requests.
 */
public class CompanyCertificationInfoEditActivity extends XActivity<CompanyCertificationInfoEditPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.iv_company_pic)
    ImageView ivCompanyPic;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edit_company_content)
    TextInputEditText editCompanyContent;
    @BindView(R.id.edit_address)
    TextInputEditText editAddress;
    @BindView(R.id.recycler_fl)
    RecyclerView recyclerFl;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.recycler_video)
    RecyclerView recycler_video;
    /**
     * Each adapter is built on one of the lists below, and every change made here to a list is
     * followed by notifyDataSetChanged on its adapter.
     */
    CompanyWelfareAdapter welfareAdapter;
    CompanyPicEditAdapter picEditAdapter;
    CompanyVideoEditAdapter videoEditAdapter;
    /**
     * 选择的图片集
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Picker results for images and for video. onActivityResult clears both and then replaces them
     * with the picker's returned list.
     */
    private List<LocalMedia> selectVideoList = new ArrayList<>();

    /**
     * Logo URL. It stays empty until companyDetail or a type 0 upload fills it, and btn_next
     * refuses to submit while it is empty.
     */
    private String imgPic="";
    /**
     * URLs of uploaded gallery images and videos, each sent as a JSON array. Any click on an item
     * in either list removes that URL. At least one image is required to submit.
     */
    List<String> images=new ArrayList<>();
    List<String> videos=new ArrayList<>();
    /**
     * Type 2 entries are toggleable tags and type 1 is the entry that opens the add dialog. Only
     * selected type 2 entries are submitted.
     */
    List<CompanyWelfareBean> welfareBeans=new ArrayList<>();

    /**
     * Name taken from the intent. When it is empty, companyDetail fills it from the server and the
     * server name is submitted.
     */
    String companyName="";
    /**
     * Taken from the intent, replaced by the server's IdImage when that is non-empty, and sent as
     * the body's idImage.
     */
    String path="";

    /**
     * Request codes passed to the picker and matched again in onActivityResult.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    public static final int EXPERIENCE_VIDEO = 6;


    /**
     * Routes the next upload reply: 0 for the logo, 1 for gallery images, 2 for a video. It is set
     * before the picker opens and must still hold that value when uploadImage runs.
     */
    private int uploadImgType = 0;


    @Override
    public int getLayoutId() {
        return R.layout.layout_company_certification_data_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("企业详情");
        // Either extra may be absent. companyDetail later fills a missing name, and the server's
        // IdImage overrides path when present.
        companyName=getIntent().getStringExtra("companyName");
        path=getIntent().getStringExtra("path");
        tvCompanyName.setText(companyName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerImg.setLayoutManager(layoutManager);

        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(context);
        videoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_video.setLayoutManager(videoLayoutManager);
        picEditAdapter = new CompanyPicEditAdapter(images);
        recyclerImg.setAdapter(picEditAdapter);
        // position indexes images directly, so whatever item is tapped is deleted from the backing
        // list.
        picEditAdapter.setOnItemClickListener((adapter, view, position) -> {
            images.remove(position);
            picEditAdapter.notifyDataSetChanged();
        });


        videoEditAdapter = new CompanyVideoEditAdapter(context, videos);
        recycler_video.setAdapter(videoEditAdapter);
        videoEditAdapter.setOnItemClickListener((adapter, view, position) -> {
            videos.remove(position);
            videoEditAdapter.notifyDataSetChanged();
        });


            // The two default tags start unselected and are offered only when the intent carried a
            // company name. The type 1 entry is appended last, and new tags are inserted at index
            // 0, so it stays at the end.
            if (!StringUtils.isEmpty(companyName)){
                welfareBeans.add(new CompanyWelfareBean(2,false,"五险一金"));
                welfareBeans.add(new CompanyWelfareBean(2,false,"带薪休假"));
            }

        welfareBeans.add(new CompanyWelfareBean(1,false,"其他"));


        LinearLayoutManager welfareLayoutManager = new LinearLayoutManager(context);
        welfareLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFl.setLayoutManager(welfareLayoutManager);
        welfareAdapter = new CompanyWelfareAdapter(context, welfareBeans);
        recyclerFl.setAdapter(welfareAdapter);
        welfareAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The type 1 entry opens the add dialog. Any other entry flips its own selection.
            if (welfareBeans.get(position).getType()==1){
                walfareEditDialog();
            }else {
                welfareBeans.get(position).setSelected(!welfareBeans.get(position).isSelected());
                welfareAdapter.notifyDataSetChanged();
            }

        });
        // The reply arrives in companyDetail, which fills the views and the three lists.
        getP().companyDetail(PreManager.instance(context).getCompanyId());


    }

    private void walfareEditDialog(){

        View welfareEditView = LayoutInflater.from(context).inflate(R.layout.dialog_company_welfare_edit, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(welfareEditView);
        AlertDialog dialog = builder.create();
        // The dialog cannot be dismissed by back or outside touch, only by its two buttons or a
        // successful add.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        TextInputEditText editContent = welfareEditView.findViewById(R.id.edit_content);

        Button btnCancel = welfareEditView.findViewById(R.id.btn_cancel);
        Button btnApply = welfareEditView.findViewById(R.id.btn_apply);
        // Empty input keeps the dialog open. Duplicates are found by exact text against every
        // entry, including the defaults and the type 1 label; a match shows a toast and closes the
        // dialog. A new tag goes to index 0, already selected.
        btnApply.setOnClickListener(view -> {
            if (StringUtils.isEmpty(editContent.getText().toString())){
                return;
            }
            boolean contains=false;

            for (int i=0;i<welfareBeans.size();i++){
                if (StringUtils.equals(welfareBeans.get(i).getContent(),editContent.getText().toString())){
                    contains=true;
                }
            }
            if (!contains){
                welfareBeans.add(0,new CompanyWelfareBean(2,true,editContent.getText().toString()));
                welfareAdapter.notifyDataSetChanged();
            }else {
                showToast(context,"已有此福利",1);
                dialog.dismiss();
                return;
            }




            dialog.dismiss();

        });
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }

    @Override
    public CompanyCertificationInfoEditPresent newP() {
        return new CompanyCertificationInfoEditPresent();
    }

    /**
     * Nothing changes unless the request succeeded with code 1 and data, so on failure the
     * defaults from initData remain. Logo, address, introduction, industry and IdImage are applied
     * only when non-empty.
     */
    public void companyDetail(boolean isSuccess, CompanyBean bean, NetError error){
        if (isSuccess){
            if (bean.getCode()==1&&bean.getData()!=null){
                if (!StringUtils.isEmpty(bean.getData().getHeadImage())) {
                    imgPic=bean.getData().getHeadImage();
                    ILFactory.getLoader().loadNet(ivCompanyPic, bean.getData().getHeadImage(), null);
                }

                if (StringUtils.isEmpty(companyName)){
                    tvCompanyName.setText(bean.getData().getName());
                    companyName=bean.getData().getName();
                }

                if (!StringUtils.isEmpty(bean.getData().getIndustry())){
                    tvIndustry.setText(bean.getData().getIndustry());
                }

                // The VIP badge shows only for isVip equal to 1. Any other value hides it.
                if (bean.getData().getIsVip()==1){
                    iv_vip.setVisibility(View.VISIBLE);
                }else {
                    iv_vip.setVisibility(View.GONE);
                }
                // City and coordinates are always overwritten, even with empty or zero values.
                city=bean.getData().getCity();
                if (!StringUtils.isEmpty(bean.getData().getIdImage())){
                    path=bean.getData().getIdImage();
                }
                latitude=bean.getData().getLatitude();
                longitude=bean.getData().getLongitude();
                if (!StringUtils.isEmpty(bean.getData().getAddress())){
                    address=bean.getData().getAddress();
                    editAddress.setText(bean.getData().getAddress());
                }

                if (!StringUtils.isEmpty(bean.getData().getIntroduce())){
                    editCompanyContent.setText(bean.getData().getIntroduce());
                }

                // Images and videos arrive as JSON array strings. For example, ["u1","u2"] appends
                // u1 then u2 after any URLs already in the list. A parse error skips the rest of
                // that array, but entries read before the error are still appended.
                if (!StringUtils.isEmpty(bean.getData().getImages())){

                    List<String> imagess = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(bean.getData().getImages());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            imagess.add(jsonArray.get(i).toString());
                        }
                        picEditAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    for (int i=0;i<imagess.size();i++){
                        images.add(imagess.get(i));
                    }
                }


                if (!StringUtils.isEmpty(bean.getData().getVideos())){

                    List<String> videoList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(bean.getData().getVideos());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            videoList.add(jsonArray.get(i).toString());
                        }
                        videoEditAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    for (int i=0;i<videoList.size();i++){
                        videos.add(videoList.get(i));
                    }
                }

                // Each stored welfare string is inserted at index 0 as selected, which reverses
                // the order: ["A","B"] becomes B, A, then the defaults and the type 1 entry. The
                // elements must be strings for the cast.
                if (!StringUtils.isEmpty(bean.getData().getWelfare())){

                    try {
                        JSONArray jsonArray = new JSONArray(bean.getData().getWelfare());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            welfareBeans.add(0,new CompanyWelfareBean(2,true,(String) jsonArray.get(i)));
                        }
                        welfareAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }




            }
        }
    }



    /**
     * Filled by the server or by onEvent. An empty address blocks submission.
     */
    private String city="";
    private String address="";



    @OnClick({R.id.iv_title_back, R.id.iv_company_pic, R.id.edit_address,
             R.id.btn_next,R.id.iv_add_pic,R.id.iv_add_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_add_video:
                initVideoPermiss();
                break;
            // Logo and gallery share one image picker. uploadImgType is set first so uploadImage
            // knows where the URLs belong.
            case R.id.iv_company_pic:
                uploadImgType = 0;
                initCameraPermiss();
                break;
            case R.id.iv_add_pic:
                uploadImgType = 1;
                initCameraPermiss();
                break;

            // The address field is not typed into. It opens PoiActivity, and the address is set
            // through onEvent.
            case R.id.edit_address:
                readyGo(PoiActivity.class);
                break;

            case R.id.btn_next:

                // The checks run in order (logo, introduction, address, at least one image), and
                // the first failure shows a toast and stops.
                if (StringUtils.isEmpty(imgPic)){
                    showToast(context,"请上传企业logo",1);
                    return;
                }

                if (StringUtils.isEmpty(editCompanyContent.getText().toString())){
                    showToast(context,"请填写公司介绍",1);
                    return;
                }

                if (StringUtils.isEmpty(address)){
                    showToast(context,"请填写公司地址",1);
                    return;
                }

                if (CollectionUtils.isEmpty(images)){
                    showToast(context,"请上传至少一张公司样貌",1);
                    return;
                }


                CompanyUpdateBody body=new CompanyUpdateBody();
                body.setAddress(address);
                body.setCity(city);
                body.setHeadImage(imgPic);
                body.setIdImage(path);
                Gson gson=new Gson();
                // Gson writes the lists as JSON arrays, for example ["u1","u2"], and an empty list
                // gives "[]".
                body.setImages(""+gson.toJson(images));
                body.setVideos(""+gson.toJson(videos));
                body.setIntroduce(editCompanyContent.getText().toString());
                body.setLatitude(latitude);
                body.setLongitude(longitude);
                body.setName(companyName);

                // Only selected type 2 tags are sent. When none are selected, welfare is sent as
                // an empty string rather than "[]".
                List<String> welfareBeanList=new ArrayList<>();
                for (int i=0;i<welfareBeans.size();i++){
                    if (welfareBeans.get(i).getType()==2&&welfareBeans.get(i).isSelected()){
                        welfareBeanList.add(welfareBeans.get(i).getContent());
                    }
                }

                body.setWelfare(CollectionUtils.isNotEmpty(welfareBeanList)?new Gson().toJson(welfareBeanList):"");
                // The reply is handled by companyUpdate.
                getP().companyUpdate(PreManager.instance(context).getCompanyId(),body);

                break;
        }
    }
    /**
     * Stay at 0.0 until companyDetail or a POIEvent supplies coordinates.
     */
    private double latitude=0.0;
    private double longitude=0.0;


    /**
     * Replaces all four location values and shows the address. No threadMode is given, so EventBus
     * delivers on the posting thread, and because this touches a view the event must be posted
     * from the main thread.
     */
    @Subscribe
    public void onEvent(final POIEvent event) {
        latitude=event.getBean().getLat();
        longitude=event.getBean().getLng();
        city=event.getBean().getCity();
        address=event.getBean().getAddress();
        editAddress.setText(address);
    }
    /**
     * On code 1 it opens CompanyMainActivity with NEW_TASK and CLEAR_TASK, which replaces the
     * whole back stack, then finishes. Otherwise it shows the server message or the network error.
     */
    public void companyUpdate(boolean isSuccess, BaseModel bean, NetError error){
        if (isSuccess){
            if (bean.getCode()==1){
                showToast(context,"提交成功，请等待审核",0);
                startActivity(new Intent(context, CompanyMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }else {
                showToast(context,bean.getMsg(),1);
            }
        }else {
            showToast(context,error.getErrorMessage(),2);
        }
    }

    private void initCameraPermiss() {
        // RxPermissions emits true only when both camera and storage are granted. The picker then
        // allows up to nine images with camera capture and compression, excludes GIFs, and returns
        // under EXPERIENCE_IMAGE.
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .previewEggs(true)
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


    private void initVideoPermiss() {
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {

                // uploadImgType becomes 2 only after permission is granted. The picker allows a
                // single video and has no camera option.
                uploadImgType = 2;
                PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(false)
                        .isGif(false)
                        .forResult(EXPERIENCE_VIDEO);
            } else {
                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both selections are cleared before the request code picks a branch, so stale picks never
        // carry over.
        selectList.clear();
        selectVideoList.clear();

        if (requestCode == EXPERIENCE_IMAGE) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // The progress dialog opened here is closed by hideSweetDialog in uploadImage, on
            // success or failure.
            if (selectList.size() > 0) {
                showSweetDialog(this);
                uploadImg(selectList);
            }

        }  else if (requestCode == EXPERIENCE_VIDEO) {
            selectVideoList = PictureSelector.obtainMultipleResult(data);


            if (CollectionUtils.isNotEmpty(selectVideoList)){
                long fileSize = getFileSize(new File(selectVideoList.get(0).getPath()));
                // 150 << 20 is 150 × 1,048,576 = 157,286,400 bytes. A file at or above that size
                // is rejected before any compression.
                if (fileSize >= 150 << 20) {
                    showToast(context, "请选择小于150Mb的视频", 1);
                    return;
                }
                // Uses an auto VBR H.264 compression at level 40 and 15 fps. Scale 1 keeps the
                // original frame size, and the thumbnail is taken at time 1.
                LocalMediaConfig config = (new LocalMediaConfig.Buidler())
                        .setVideoPath(selectVideoList.get(0).getPath())
                        .captureThumbnailsTime(1)
                        //压缩BitRate，数值越小，压缩率越高，清晰度越低
                        .doH264Compress(new AutoVBRMode(40))
                        .setFramerate(15)
                        .setScale(1.f)
                        .build();

                // startCompress blocks, so it runs on a new thread. The dialog and the upload of
                // the compressed file's path are posted back to the UI thread.
                new Thread( () -> {
                    runOnUiThread( () -> showSweetDialog(context));
                    OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                    runOnUiThread( () -> uploadVideo(onlyCompressOverBean.getVideoPath()));
                }).start();
            }
        }
    }

    /**
     * Reads the byte count from FileInputStream.available(). It returns 0 when the file does not
     * exist and -1 when an IOException occurs.
     */
    private static long getFileSize(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                size = fis.available();
                fis.close();
            } else {
                f.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            size = -1;
        }
        return size;
    }

    /**
     * All picked images go in one request. Each part uses the compressed file when one exists,
     * otherwise the original.
     */
    private void uploadImg(List<LocalMedia> localMediaList) {

        Map<String, RequestBody> files = new HashMap<>();
        for (int i = 0; i < localMediaList.size(); i++) {


            if (localMediaList.get(i).getCompressPath() != null) {
                File file = new File(localMediaList.get(i).getCompressPath());
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/*"), file);
                // Keys run file0, file1 and so on. Inside a quoted multipart name, the embedded
                // quotes turn the key into name="file0"; filename="a.jpg" for a file named a.jpg.
                files.put("file" + i + "\"; filename=\"" + file.getName(), requestBody);


            } else {
                File file = new File(localMediaList.get(i).getPath());
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/*"), file);
                files.put("file" + i + "\"; filename=\"" + file.getName(), requestBody);

            }
        }
        getP().uploadImage(files);
    }

    /**
     * Sends the single compressed video as part file1 through the same uploadImage request as the
     * images. uploadImgType 2 sends the reply to videos.
     */
    private void uploadVideo(String data) {
        Map<String, RequestBody> files = new HashMap<>();
        {
            File file = new File(data);
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("video/*"), file);
            files.put("file" + 1 + "\"; filename=\"" + file.getName(), requestBody);
        }
        getP().uploadImage(files);
    }

    public void uploadImage(boolean isSuccess, UploadImgBean bean, NetError error){
        if (isSuccess){
            if (bean.getCode()==1){

                if (uploadImgType==0){
                    // For the logo, only the first returned URL is used even if several images
                    // were picked. It is shown at once and saved right away through
                    // updateHeadImage, independent of btn_next.
                    imgPic=bean.getData().get(0);
                    ILFactory.getLoader().loadNet(ivCompanyPic, imgPic, null);
                    getP().updateHeadImage(PreManager.instance(context).getCompanyId(),"",new UpdateHeadImgBody(imgPic));

                }else if (uploadImgType==2){

                    // The returned URLs are appended in reply order, so earlier uploads stay ahead
                    // of later ones.
                    for (int i=0;i<bean.getData().size();i++){
                        videos.add(bean.getData().get(i));
                    }
                    videoEditAdapter.notifyDataSetChanged();

                }else {

                    for (int i=0;i<bean.getData().size();i++){
                        images.add(bean.getData().get(i));
                    }
                    picEditAdapter.notifyDataSetChanged();

                }



                // hideSweetDialog receives 0 with a success message, or 1 with the server or
                // network message.
                hideSweetDialog(0, "上传成功");

            }else {
                hideSweetDialog(1, bean.getMsg());
            }
        }else {
            hideSweetDialog(1, error.getErrorMessage());
        }
    }

    /**
     * No action is taken on the logo-save reply. imgPic and the image were already updated before
     * the request.
     */
    public void updateHeadImage(boolean isSuccess, BaseModel bean, NetError error){}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits onEvent delivery to the
        // activity's lifetime.
        EventBus.getDefault().register(this);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

}
