/*
 * Shows an account page in one of two modes, chosen by the state value that PreManager stores:
 * state 1 loads detail and unread count by user id, and any other value loads them by company id.
 * These loads run on first init, on pull-to-refresh, when the fragment is shown again and on
 * resume while visible; results arrive through the public callback methods, which fill the views
 * and cache the invite code and VIP flag. Clicks open other screens, a name-edit dialog, or the
 * avatar flow: permission request, image picker, multipart upload, then a head-image update with
 * the returned URL. Sharing posts a code from a popup to a Handler, which builds a webpage share
 * that carries the cached invite code.
 */
package com.altedex.office.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.office.R;
import com.altedex.office.body.UpdateHeadImgBody;
import com.altedex.office.body.UpdateNameBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.data.UserData;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.MessageCountBean;
import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.present.mine.MinePresent;
import com.altedex.office.ui.user.UserTaskActivity;
import com.altedex.office.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineFragment extends XFragment<MinePresent> {
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.iv_company_head)
    ImageView iv_company_head;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_user_code)
    TextView tvUserCode;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view_red)
    View view_red;
    @BindView(R.id.tv_vip_content)
    TextView tv_vip_content;
    @BindView(R.id.tv_up_level)
    TextView tv_up_level;
    @BindView(R.id.view_1)
    View collectionLine;
    @BindView(R.id.view_2)
    View inviteLine;
    @BindView(R.id.card_companyHead)
    CardView card_companyHead;
    @BindView(R.id.rl_task)
    RelativeLayout rlTask;
    @BindView(R.id.rl_collection)
    RelativeLayout rl_collection;
    @BindView(R.id.rl_yaoqing)
    RelativeLayout rl_yaoqing;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    /**
     * VIP flag copied from the last successful companyDetail response, default 0; it is forwarded
     * to MineTaskNotesActivity under the "isVip" key.
     */
    private int isVip = 0;
    Bundle bundle;
    /**
     * Only detail sets this, so it stays empty in company mode and until a user-detail call
     * succeeds; share links then end with an empty inviteCode parameter.
     */
    String invitCode = "";
    /**
     * Request code for the image picker; onActivityResult matches on it to tell an avatar pick
     * apart from other results.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    /**
     * These four codes double as Message.what values for shareHandler, so they must stay distinct.
     */
    private static final int WXSCENESESSION = 1;//微信聊天。
    private static final int WXSCENETIMELINE = 2;//微信朋友圈。
    private static final int QQFRIEND = 3;//QQ好友。
    private static final int QZORE = 4;//qq空间
    /**
     * Replaced wholesale in onActivityResult rather than appended to, and it holds at most one
     * item because the picker is limited to one image.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * URL of the most recently uploaded avatar, taken from the first entry of the upload response.
     */
    private String headPath = "";

    /**
     * Runs on the thread that created the fragment, normally the main thread: what codes 1 and 2
     * go to wxShare and codes 3 and 4 go to qqShare, and any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZORE:
                    qqShare(QZORE);
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // The mode decides which id is sent and which rows are shown; for example, state 1 shows
        // the task, collection and invite rows and hides the company row, and state 0 does the
        // reverse.
        if (PreManager.instance(context).getState() == 1) {
            getP().detail(PreManager.instance(context).getUserId());
            getP().unRead(PreManager.instance(context).getUserId());
            rlTask.setVisibility(View.VISIBLE);
            rlCompany.setVisibility(View.GONE);
            rl_collection.setVisibility(View.VISIBLE);
            collectionLine.setVisibility(View.VISIBLE);
            inviteLine.setVisibility(View.VISIBLE);
            rl_yaoqing.setVisibility(View.VISIBLE);
            // Pull-to-refresh only reloads detail, not the unread count; detail stops the spinner
            // whether or not the call succeeds.
            refresh.setOnRefreshListener(() -> {
                getP().detail(PreManager.instance(context).getUserId());
            });
        } else {
            // Company mode never calls detail, so tvPhone keeps the phone number stored in
            // PreManager rather than the account from a response.
            getP().companyDetail(PreManager.instance(context).getCompanyId());
            getP().unRead1(PreManager.instance(context).getCompanyId());

            rlTask.setVisibility(View.GONE);
            rlCompany.setVisibility(View.VISIBLE);
            rl_collection.setVisibility(View.GONE);
            rl_yaoqing.setVisibility(View.GONE);
            refresh.setOnRefreshListener(() -> {
                getP().companyDetail(PreManager.instance(context).getCompanyId());
            });
        }
        // Sets the stored phone first; a later successful detail response overwrites it with the
        // server account.
        tvPhone.setText(PreManager.instance(context).getPhone());
    }


    /**
     * Tab-style fragments are hidden and shown rather than recreated, so returning to this page
     * refetches the profile and unread count for the current mode.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (PreManager.instance(context).getState() == 1) {
                getP().detail(PreManager.instance(context).getUserId());
                getP().unRead(PreManager.instance(context).getUserId());
            } else {
                getP().companyDetail(PreManager.instance(context).getCompanyId());
                getP().unRead1(PreManager.instance(context).getCompanyId());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible keeps a hidden fragment from sending requests on resume, since onHiddenChanged
        // already covers its return.
        if (isVisible()) {
            if (PreManager.instance(context).getState() == 1) {
                getP().detail(PreManager.instance(context).getUserId());
                getP().unRead(PreManager.instance(context).getUserId());
            } else {
                getP().companyDetail(PreManager.instance(context).getCompanyId());
                getP().unRead1(PreManager.instance(context).getCompanyId());
            }
        }
    }

    /**
     * The red dot shows only when the request succeeded with code 1 and the count is above zero;
     * for example, count 3 shows it, while count 0, a failure or any other code hides it.
     */
    public void unRead(boolean isSuccess, MessageCountBean unReadBean, NetError error) {
        if (isSuccess && unReadBean.getCode() == 1) {
            if (unReadBean.getData().getCount() > 0) {
                view_red.setVisibility(View.VISIBLE);
            } else {
                view_red.setVisibility(View.GONE);
            }
        } else {
            view_red.setVisibility(View.GONE);
        }
    }

    /**
     * Same red-dot rule as unRead, applied to the company-mode unread request.
     */
    public void unRead1(boolean isSuccess, MessageCountBean unReadBean, NetError error) {
        if (isSuccess && unReadBean.getCode() == 1) {
            if (unReadBean.getData().getCount() > 0) {
                view_red.setVisibility(View.VISIBLE);
            } else {
                view_red.setVisibility(View.GONE);
            }
        } else {
            view_red.setVisibility(View.GONE);
        }
    }


    public void updateHeadImage(boolean isSuccess, BaseModel baseModel, NetError error) {

    }

    /**
     * Stops the refresh spinner before checking the result, so a failed load still ends the pull
     * gesture.
     */
    public void companyDetail(boolean isSuccess, CompanyBean companyBean, NetError error) {
        refresh.setRefreshing(false);
        if (isSuccess && companyBean.getCode() == 1) {
            if (null != companyBean.getData()) {
                // Writes the id back as a string, for example 42 becomes "42", so later
                // company-mode requests use the id the server returned.
                PreManager.instance(context).saveCompanyId(companyBean.getData().getCompanyId() + "");
                card_companyHead.setVisibility(View.VISIBLE);
                ILFactory.getLoader().loadNet(iv_company_head, companyBean.getData().getHeadImage(), null);
                tvUserName.setText(companyBean.getData().getName());
                // Company mode reuses the user-code line to show a fixed industry label instead of
                // an invite code.
                tvUserCode.setText("餐饮行业");
                iv_vip.setVisibility(companyBean.getData().getIsVip() == 1 ? View.VISIBLE : View.GONE);
                isVip = companyBean.getData().getIsVip();
                // Only the VIP case swaps in renewal text; for a non-VIP company the texts stay as
                // the layout set them.
                if (companyBean.getData().getIsVip() == 1) {
                    tv_vip_content.setText("升级VIP专享会员权益！");
                    tv_up_level.setText("去续费 >");
                }
            }
        }
    }

    /**
     * Fills the user-mode header; code 1 with non-null data is needed before any view or cache is
     * touched.
     */
    public void detail(boolean isSuccess, UserBean userBean, NetError error) {
        refresh.setRefreshing(false);
        if (isSuccess && userBean.getCode() == 1) {
            if (null != userBean.getData()) {
                // Saves the whole user record through UserData so other screens can read it
                // without another request.
                UserData.saveUserData(context, userBean.getData());
                ivUserHead.setVisibility(View.VISIBLE);
                ILFactory.getLoader().loadCircle(userBean.getData().getHeadImage(), ivUserHead, null);
                tvUserName.setText(userBean.getData().getNickName());
                tvUserCode.setText("邀请码：" + userBean.getData().getInvitCode());
                tvPhone.setText(userBean.getData().getAccount());
                // Cached here for wxShare and qqShare, which build the invite link from this
                // field.
                invitCode = userBean.getData().getInvitCode();
            }
        }
    }

    @Override
    public MinePresent newP() {
        return new MinePresent();
    }

    @OnClick({R.id.tv_switch, R.id.rl_company, R.id.tv_user_task, R.id.iv_user_head, R.id.tv_user_service,
            R.id.tv_user_wallet, R.id.tv_user_name, R.id.rl_pwd, R.id.rl_user_manage,
            R.id.rl_yaoqing, R.id.rl_collection, R.id.rl_feedback, R.id.rl_about, R.id.rl_share,
            R.id.tv_up_level, R.id.iv_apply_task, R.id.rl_task})
    public void onViewClicked(View view) {
        // Several targets depend on the mode; for example, the wallet opens MineWalletActivity in
        // state 1 and MineCompanyWalletActivity in any other state.
        switch (view.getId()) {
            case R.id.tv_switch:
                readyGo(SettingActivity.class);
                break;
            case R.id.tv_user_task:
                if (PreManager.instance(context).getState() == 1) {
                    readyGo(MineUserTaskNotesActivity.class);
                } else {
                    // A fresh Bundle on each click keeps the stored field from carrying extras
                    // over from an earlier click.
                    bundle = new Bundle();
                    bundle.putInt("isVip", isVip);
                    readyGo(MineTaskNotesActivity.class, bundle);
                }
                break;
            case R.id.tv_user_wallet:
                if (PreManager.instance(context).getState() == 1) {
                    readyGo(MineWalletActivity.class);
                } else {
                    readyGo(MineCompanyWalletActivity.class);
                }
                break;
            case R.id.iv_apply_task:
                readyGo(UserTaskActivity.class);
                break;
            case R.id.tv_user_service:
                readyGo(VipServerActivity.class);
                break;
            case R.id.tv_user_name:
                // Name edit is offered only in user mode; in company mode tapping the name does
                // nothing.
                if (PreManager.instance(context).getState() == 1) {
                    updateNameDialog();
                }
                break;
            case R.id.rl_pwd:
                readyGo(UpdatePwdActivity.class);
                break;
            case R.id.rl_user_manage:
                readyGo(UpdatePhoneActivity.class);
                break;
            case R.id.rl_yaoqing:
                readyGo(MyPushActivity.class);
                break;
            case R.id.rl_collection:
                readyGo(CollectionActivity.class);
                break;
            case R.id.rl_feedback:
                readyGo(FeedBackActivity.class);
                break;
            case R.id.rl_about:
                readyGo(AboutActivity.class);
                break;
            case R.id.rl_share:
                shareDialog();
                break;
            // The upgrade link and the company row both open the same VIP purchase screen.
            case R.id.tv_up_level:
                readyGo(CompanyOpenVipActivity.class);
                break;
            case R.id.rl_company:
                readyGo(CompanyOpenVipActivity.class);
                break;
            // A tap on the avatar starts the permission, pick, upload and update chain.
            case R.id.iv_user_head:
                initCameraPermiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a modal dialog from dialog_update_name; because it is not cancelable, only its two
     * buttons can close it.
     */
    private void updateNameDialog() {
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_update_name, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialog_view);
        AlertDialog dialog = builder.create();
        // With back and outside touches disabled, the dialog closes only through apply or cancel.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        TextInputEditText editText = dialog_view.findViewById(R.id.edit);
        Button btn_cancel = dialog_view.findViewById(R.id.btn_cancel);
        Button btn_apply = dialog_view.findViewById(R.id.btn_apply);
        // Blank input sends no request but still closes the dialog, so apply with an empty field
        // acts like cancel.
        btn_apply.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(editText.getText().toString())) {
                getP().updateName(PreManager.instance(context).getUserId(), new UpdateNameBody(editText.getText().toString()));
            }
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * Reloads detail whatever the outcome, so the shown name always reflects the server after an
     * edit attempt.
     */
    public void updateName(boolean isSuccess, BaseModel baseModel, NetError error) {
        getP().detail(PreManager.instance(context).getUserId());
    }

    /**
     * Opens the picker only after both camera and storage permissions are granted, because the
     * picker may take a photo and write compressed copies.
     */
    private void initCameraPermiss() {
        RxPermissions rxPermissions = new RxPermissions(context);
        // With several permissions, RxPermissions emits one boolean that is true only when all
        // were granted, so one denial leads to the toast.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // All requested permissions are granted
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

    /**
     * The picker result comes back here with request code EXPERIENCE_IMAGE, and an upload starts
     * only when at least one item was returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so that an unrelated request code leaves no stale selection behind.
        selectList.clear();
        switch (requestCode) {

            case EXPERIENCE_IMAGE:
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    uploadImg(selectList);
                }
                break;
        }
    }

    /**
     * Builds a multipart map with one part per photo; the picked image is uploaded and its URL
     * comes back through uploadImage.
     */
    private void uploadImg(List<LocalMedia> photos) {
        Map<String, RequestBody> image = new HashMap<>();
        for (int i = 0; i < photos.size(); i++) {
            // The compressed file is used when the picker produced one, and the original path
            // otherwise.
            if (null != photos.get(i).getCompressPath()) {
                File file = new File(photos.get(i).getCompressPath());
                // The key smuggles a filename into the part header: for a file a.jpg the key is
                // file1"; filename="a.jpg, and placed inside name="…" it reads name="file1";
                // filename="a.jpg".
                image.put("file1\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                File file = new File(photos.get(i).getPath());
                image.put("file1\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }

        }
        getP().uploadImage(image);
    }

    /**
     * Only the first URL is used; on failure nothing changes and the old avatar stays on screen.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean upLoadImgBean, NetError error) {
        if (isSuccess && upLoadImgBean.getCode() == 1) {
            // Kept in headPath so the same URL feeds both the on-screen image and the update
            // request.
            headPath = upLoadImgBean.getData().get(0);
            ILFactory.getLoader().loadNet(ivUserHead, headPath, null);
            // The update call takes a company id and a user id, and only the one for the current
            // mode is filled: state 1 sends an empty company id with the user id, and other states
            // send the company id with an empty user id.
            if (PreManager.instance(context).getState() == 1) {
                getP().updateHeadImage("", PreManager.instance(context).getUserId(), new UpdateHeadImgBody(headPath));
            } else {
                getP().updateHeadImage(PreManager.instance(context).getCompanyId(), "", new UpdateHeadImgBody(headPath));
            }
        }
    }

    /**
     * Shows the share popup, anchored to the activity view with id ll, and wires each option to
     * post its code to shareHandler before closing the popup.
     */
    private void shareDialog() {
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        // The ll view belongs to the host activity layout, so the popup needs this fragment to be
        // attached to that activity.
        PopupWindow popupWindow = showPopDialog(dialog_view, getActivity().findViewById(R.id.ll));

        TextView tv_wx = dialog_view.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = dialog_view.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = dialog_view.findViewById(R.id.tv_qq);

        Message message = new Message();
        tv_wx.setOnClickListener(v -> {
            message.what = WXSCENESESSION;
            // The code is posted to the Handler rather than shared here, so the share starts after
            // this click returns and after the popup has been dismissed.
            shareHandler.sendEmptyMessage(WXSCENESESSION);
            popupWindow.dismiss();
        });
        tv_wx_circle.setOnClickListener(v -> {
            message.what = WXSCENETIMELINE;
            shareHandler.sendEmptyMessage(WXSCENETIMELINE);
            popupWindow.dismiss();
        });
        tv_qq.setOnClickListener(v -> {
            message.what = QQFRIEND;
            shareHandler.sendEmptyMessage(QQFRIEND);
            popupWindow.dismiss();
        });
    }

    /**
     * 分享
     */
    private void wxShare(int SCENE) {
        // Builds a webpage share with the invite link, title, text and the app logo as image data,
        // then sends it to a chat when SCENE is WXSCENESESSION or to the timeline for any other
        // value.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The invite code is appended as is, with no URL encoding, so it becomes the inviteCode
        // query value.
        sp.setUrl("http://share.example/invite?inviteCode=" + invitCode);
        sp.setTitle("人脉聘");
        sp.setText("快来人脉聘和我一起找工作赚佣金");
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo, null));

        Platform wechat;
        // Only code 1 selects the chat platform; code 2, or any other value, goes to the timeline
        // platform.
        if (SCENE == WXSCENESESSION) {//微信好友分享。
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        }

        // The listener methods are empty, so completion, error and cancel each give no feedback on
        // screen.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        wechat.share(sp);
    }

    private void qqShare(int scene) {
        // Shares the same invite link to the QQ platform whatever value scene holds; QQ takes the
        // link through setTitleUrl instead of setUrl.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitleUrl("http://share.example/invite?inviteCode=" + invitCode);
        sp.setTitle("人脉聘");
        sp.setText("快来人脉聘和我一起找工作赚佣金");

        // No image data is set here, unlike wxShare, so the QQ share carries only the title, text
        // and link.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        qq.share(sp);
    }

    /**
     * Layout that the base class inflates; it must hold every id bound or clicked above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
