package com.altedex.office.net;

import com.altedex.office.body.ConditionBody;
import com.altedex.office.body.IntroduceBody;
import com.altedex.office.body.MoneyTaskBody;
import com.altedex.office.body.PushTaskBody;
import com.altedex.office.body.RemindBody;
import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.CitysBean;
import com.altedex.office.mobel.CompanyUpdateBody;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.FindUserBean;
import com.altedex.office.mobel.TaskConfigBean;
import com.altedex.office.mobel.TaskDetailBean;
import com.altedex.office.mobel.TaskInfoBean;
import com.altedex.office.mobel.UserTaskDetailBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 任务系统接口
 */
public interface TaskModelService {

    //==================================== 任务 start ====================================

    // 任务条件配置
    @POST("together/condition")
    Flowable<ConditionBean> condition(
            @Body ConditionBody conditionBody
    );

    // 查询二级城市
    @POST("together/citys/{cityId}")
    Flowable<CitysBean> citys(
            @Path("cityId") String cityId
    );

    // 查询职位类型
    @POST("together/capacitys")
    Flowable<CapActiysBean> capacitys();

    // 根据邀请码查询用户
    @POST("user/findUser/{invitCode}")
    Flowable<FindUserBean> findUser(
            @Header("uid")String uid,
            @Path("invitCode")String invitCode
    );

    // 提交提醒
    @POST("user/remind")
    Flowable<BaseModel> remind(
            @Header("uid")String uid,
            @Body RemindBody remindBody
    );

    // 提交推荐
    @POST("user/introduce")
    Flowable<BaseModel> introduce(
            @Header("uid")String uid,
            @Body IntroduceBody introduceBody
    );

    // 查询赚钱的任务
    @POST("user/moneyTasks")
    Flowable<ConditionBean> moneyTasks(
            @Header("uid")String uid,
            @Body MoneyTaskBody moneyTaskBody
    );

    // 报名任务面试
    @POST("user/taskInterview/{taskId}")
    Flowable<BaseModel> taskInterview(
            @Header("uid")String uid,
            @Path("taskId")String taskId
    );

    // 查询到公司任务详情
    @POST("company/taskDetail/{taskId}")
    Flowable<TaskDetailBean> taskDetail(
            @Header("cid")String cid,
            @Path("taskId")String taskId
    );

    // 查询到用户任务详情
    @POST("user/taskDetail/{taskId}")
    Flowable<UserTaskDetailBean> taskDetailUser(
            @Header("uid")String uid,
            @Path("taskId")String taskId
    );

    // 公司提交任务
    @POST("company/pushTask")
    Flowable<BaseModel> pushTask(
            @Header("cid") String cid,
            @Body PushTaskBody pushTaskBody
    );

    // 公司更新信息
    @POST("company/companyUpdate")
    Flowable<BaseModel> companyUpdate(
            @Header("cid")String cid,
            @Body CompanyUpdateBody companyUpdateBody
    );

    // 查询任务配置
    @POST("company/taskConfig")
    Flowable<TaskConfigBean> taskConfig(
            @Header("cid")String cid
    );

    // 结束招聘
    @POST("company/taskFinish/{taskId}")
    Flowable<BaseModel> taskFinish(
            @Header("cid")String cid,
            @Path("taskId")String taskId
    );

    // 公司对面试人员的筛选
    @POST("company/interviewStatus/{interviewId}")
    Flowable<BaseModel> interviewStatus(
            @Header("cid")String cid,
            @Path("interviewId")String interviewId,
            @Body TaskStatusBody taskStatusBody
    );

    // 查看任务详情
    @POST("together/taskDetail/{taskId}")
    Flowable<TaskInfoBean> taskDetail(
            @Header("uid")String uid,
            @Header("cid")String cid,
            @Path("taskId")String taskId
    );
    //==================================== 任务 end ====================================
}
