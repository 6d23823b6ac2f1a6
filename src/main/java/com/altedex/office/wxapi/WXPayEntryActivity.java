/*
 * onCreate creates the WeChat API with App.WXAPPID, and handleIntent dispatches the delivered
 * message to onReq or onResp. onNewIntent does the same for a later delivery to this running
 * activity. onResp posts the outcome on the default EventBus and closes the activity.
 */
package com.altedex.office.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altedex.office.App;
import com.altedex.office.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this activity with the result of a PayReq. The result goes to the waiting screen
 * (MineWalletRechargeActivity) as a PayResultEvent: paid only when errCode is 0.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, App.WXAPPID);
        // handleIntent returns false when the intent carries no WeChat message, and the activity
        // then closes at once.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new delivery instead of the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted; any other response type just closes the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Cancel and failure both post false, so the event does not tell the two apart.
            EventBus.getDefault().post(new PayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
