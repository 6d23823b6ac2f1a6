package com.altedex.office.net;

import com.altedex.office.body.AccountLoginBody;
import com.altedex.office.body.AliLoginBody;
import com.altedex.office.body.BindPhoneBody;
import com.altedex.office.body.CompanyTaskBody;
import com.altedex.office.body.FeeedBackBody;
import com.altedex.office.body.ForgetPwdBody;
import com.altedex.office.body.GetCodeBody;
import com.altedex.office.body.HomeNoticeBody;
import com.altedex.office.body.LoginBody;
import com.altedex.office.body.MineTaskBody;
import com.altedex.office.body.MsgUserBody;
import com.altedex.office.body.OtherLoginBody;
import com.altedex.office.body.PayBody;
import com.altedex.office.body.QuestionBody;
import com.altedex.office.body.RegisterBody;
import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.body.TransferBody;
import com.altedex.office.body.UpdateAccountBody;
import com.altedex.office.body.UpdateHeadImgBody;
import com.altedex.office.body.UpdateNameBody;
import com.altedex.office.body.UpdatePwdBody;
import com.altedex.office.body.UpdateUserDataBody;
import com.altedex.office.mobel.AliLoginBean;
import com.altedex.office.mobel.AliPayBean;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.BindPhoneBean;
import com.altedex.office.mobel.CollectionBean;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.HomeNoticesBean;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.mobel.LoginBean;
import com.altedex.office.mobel.MessageBean;
import com.altedex.office.mobel.MessageCountBean;
import com.altedex.office.mobel.MsgUserBean;
import com.altedex.office.mobel.MyPushBean;
import com.altedex.office.mobel.OtherLoginBean;
import com.altedex.office.mobel.PaySetBean;
import com.altedex.office.mobel.PaysBean;
import com.altedex.office.mobel.PushMsgBean;
import com.altedex.office.mobel.QuestionBean;
import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.mobel.TasksBean;
import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.mobel.WalletBean;
import com.altedex.office.mobel.WxPayBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * 个人系统接口
 */
public interface MineModelService {

    //==================================== 首页 start ====================================

    // 1、公共 start

    // 获取消息数量
    @POST("together/messageCount")
    Flowable<MessageCountBean> messageCount(
            @Header("uid") String uid,
            @Header("cid") String cid
    );

    // 获取所有消息(招聘通知、消息列表)
    @POST("together/notices")
    Flowable<MessageBean> notices(
            @Header("uid") String uid,
            @Header("cid") String cid
    );

    // 删除消息
    @POST("together/noticesDelete/{msgId}")
    Flowable<BaseModel> noticesDelete(
            @Path("msgId") int msgId
    );

    // 批量删除通知
    @POST("together/batNoticesDelete/{taskId}")
    Flowable<BaseModel> batNoticesDelete(
            @Header("uid") String uid,
            @Header("cid") String cid,
            @Path("taskId") int taskId
    );

    // 获取余额流水
    @POST("together/pays")
    Flowable<PaysBean> pays(
            @Header("uid") String uid,
            @Header("cid") String cid
    );

    // 取消账号
    @POST("together/cancelAccount")
    Flowable<BaseModel> cancelAccount(
            @Header("uid") String uid,
            @Header("cid") String cid
    );

    // 意见反馈
    @POST("together/feedback")
    Flowable<BaseModel> feedback(
            @Header("uid")String uid,
            @Header("cid")String cid,
            @Body FeeedBackBody feeedBackBody
    );

    // 修改头像
    @POST("together/updateHeadImage")
    Flowable<BaseModel> updateHeadImage(
            @Header("cid")String cid,
            @Header("uid")String uid,
            @Body UpdateHeadImgBody updateHeadImgBody
    );

    // 上传图片
    @Multipart
    @POST("public/uploadImage")
    Flowable<UploadImgBean> uploadImage(
            @PartMap Map<String, RequestBody> params
    );

    // 修改账号
    @POST("login/updateAccount")
    Flowable<BaseModel> updateAccount(
            @Header("uid") String uid,
            @Header("cid") String cid,
            @Body UpdateAccountBody updateAccountBody
    );

    // 修改密码
    @POST("login/updatePassword")
    Flowable<BaseModel> updatePassword(
            @Header("uid") String uid,
            @Header("cid") String cid,
            @Body UpdatePwdBody updatePwdBody
    );

    // 转发
    @POST("together/transfer")
    Flowable<BaseModel> transfer(
            @Header("uid")String uid,
            @Header("cid")String cid,
            @Body TransferBody transferBody
    );

    // 1、公共 end

    // 2、用户 start

    // 获取详情
    @POST("user/detail")
    Flowable<UserBean> detail(
            @Header("uid")String uid
    );

    // 获取我的任务
    @POST("user/tasks")
    Flowable<TasksBean> tasks(
            @Header("uid") String uid,
            @Body MineTaskBody mineTaskBody
    );

    // 首页公告
    @POST("together/homeNotices")
    Flowable<HomeNoticesBean> homeNotices(
            @Body HomeNoticeBody homeNoticeBody
    );

    // 获取简历详情
    @POST("user/resumeDetail")
    Flowable<ResumeBean> resumeDetail(
            @Header("uid") String uid
    );

    // 更新简历
    @POST("user/updateResume")
    Flowable<BaseModel> updateResume(
            @Header("uid") String uid,
            @Body ResumeEditBody resumeEditBody
    );

    // 通过问卷调查
    @POST("user/passQuestion")
    Flowable<BaseModel> passQuestion(
            @Header("uid")String uid
    );

    // 更新我的资料
    @POST("user/update")
    Flowable<BaseModel> update(
            @Header("uid") String uid,
            @Body UpdateUserDataBody updateUserDataBody
    );

    // 获取问题列表
    @POST("user/questionnaire")
    Flowable<QuestionBean> questionnaire();


    // 提交问卷
    @POST("user/saveQuestion")
    Flowable<BaseModel> saveQuestion(
            @Header("uid") String uid,
            @Body QuestionBody questionBody
    );

    // 绑定手机号
    @POST("login/bindPhone")
    Flowable<BindPhoneBean> bindPhone(
            @Body BindPhoneBody bindPhoneBody
    );

    // 获取用户钱包
    @POST("user/userWallet")
    Flowable<WalletBean> userWallet(
            @Header("uid") String uid
    );

    // 获取未读消息数量
    @POST("user/unRead")
    Flowable<MessageCountBean> unRead(
            @Header("uid") String uid
    );

    // ------------------------------------ 首页推送的设置

    // 获取设置页的消息类型配置
    @POST("public/indexSetList/{type}")
    Flowable<IndexSetBean> indexSetList(
            @Path("type")String type
    );

    // 获取我的消息配置
    @POST("user/myPush")
    Flowable<MyPushBean> myPush(
            @Header("uid")String uid
    );

    // 获取我的推送
    @POST("user/pushList")
    Flowable<PushMsgBean> pushList(
            @Header("uid")String uid
    );
    // 2、用户 end

    // 3、企业 start

    // 获取公司认证信息
    @POST("company/auditDetail")
    Flowable<CompanyBean> auditDetail(
            @Header("cid") String cid
    );

    // 查询发布通知
    @POST("company/tasks")
    Flowable<ConditionBean> tasks(
            @Header("cid")String cid,
            @Body CompanyTaskBody companyTaskBody
    );

    // 查询报名用户
    @POST("company/taskUsers")
    Flowable<MsgUserBean> taskUsers(
            @Header("cid")String cid,
            @Body MsgUserBody msgUserBody
    );

    // 获取钱包
    @POST("company/wallet")
    Flowable<WalletBean> wallet(
            @Header("cid") String cid
    );

    // 获取未读面试消息
    @POST("company/unRead1")
    Flowable<MessageCountBean> unRead1(
            @Header("cid") String cid
    );

    // 3、企业 end

    // 4、用户名与收藏 start

    // 修改用户名
    @POST("user/updateName")
    Flowable<BaseModel> updateName(
            @Header("uid") String uid,
            @Body UpdateNameBody updateNameBody
    );

    // 收藏福利
    @POST("user/addCollection/{tcId}")
    Flowable<BaseModel> addCollection(
            @Header("uid") String uid,
            @Path("tcId") String tcId
    );

    // 取消收藏福利
    @POST("user/delCollection/{ucId}")
    Flowable<BaseModel> delCollection(
            @Header("uid") String uid,
            @Path("ucId") String ucId
    );

    // 查询收藏福利
    @POST("user/collectList")
    Flowable<CollectionBean> collectList(
            @Header("uid") String uid
    );

    // 4、用户名与收藏 end

    // 5、支付 start

    // 微信支付
    @POST("pay/wxPay")
    Flowable<WxPayBean> wxPay(
            @Header("cid")String cid,
            @Body PayBody payBody
    );

    // 阿里支付
    @POST("pay/aliPay")
    Flowable<AliPayBean> aliPay(
            @Header("cid")String cid,
            @Body PayBody payBody
    );

    // 支付设置列表
    @POST("pay/paySet")
    Flowable<PaySetBean> paySet();

    // 阿里授权
    @POST("pay/auth")
    Flowable<AliLoginBean> auth(
            @Body AliLoginBody aliLoginBody
    );

    // 5、支付 end

    //==================================== 首页 end ====================================

    //==================================== 登录注册 start ====================================

    // 获取验证码
    @POST("login/sendVerifyCode")
    Flowable<BaseModel> getCode(
            @Body GetCodeBody codeBody
    );

    // 手机号登录
    @POST("login/phone")
    Flowable<LoginBean> phoneLogin(
            @Body LoginBody loginBody
    );

    // 账号密码登录
    @POST("login/account")
    Flowable<LoginBean> account(
            @Body AccountLoginBody accountLoginBody
    );

    // 注册
    @POST("login/register")
    Flowable<BaseModel> register(
            @Body RegisterBody registerBody
    );

    // 第三方登录
    @POST("login/thirdParty")
    Flowable<OtherLoginBean> thirdParty(
            @Body OtherLoginBody otherLoginBody
    );

    // 忘记密码
    @POST("login/forget")
    Flowable<BaseModel> forget(
            @Body ForgetPwdBody forgetPwdBody
    );

    //==================================== 登录注册 end ====================================
}
