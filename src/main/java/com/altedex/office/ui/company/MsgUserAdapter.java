/*
 * Binds one applicant row: the avatar, the name, the phone number with a "手机：" prefix, and the
 * creation time.
 */
package com.altedex.office.ui.company;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.MsgUserBean;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.TimeUtils;

import java.util.List;

public class MsgUserAdapter extends BaseQuickAdapter<MsgUserBean.MsgUser, BaseViewHolder> {
    public MsgUserAdapter(@Nullable List<MsgUserBean.MsgUser> data) {
        super(R.layout.item_msg_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgUserBean.MsgUser item) {
        // An empty image URL shows the bundled placeholder, which is not cropped. Otherwise the
        // URL is loaded as a circle.
        if (StringUtils.isEmpty(item.getResumeImage())){
            ILFactory.getLoader().loadResource(helper.getView(R.id.iv_pic), R.mipmap.jl_tx_rc, null);
        }else{
            ILFactory.getLoader().loadCircle(item.getResumeImage(),helper.getView(R.id.iv_pic), null);
        }

        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_phone,"手机："+item.getContact());
        // createTime is treated as epoch milliseconds and formatted by TimeUtils.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime()));
    }
}
