package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CollectionBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.CollectionActivity;

/**
 * Presenter for the collection list and for deleting collected items.
 */
public class CollectionPresent extends XPresent<CollectionActivity> {
    public void collectList(String userId) {
        // This is a userId-based list request. Success and failure both go to the view's
        // collectList, with exactly one of bean and error set.
        Api.getMineModelService().collectList(userId)
                .compose(XApi.<CollectionBean>getApiTransformer())
                .compose(XApi.<CollectionBean>getScheduler())
                .compose(getV().<CollectionBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<CollectionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().collectList(false, null, error);
                    }

                    @Override
                    public void onNext(CollectionBean collectionBean) {
                        getV().collectList(true, collectionBean, null);
                    }
                });
    }

    /**
     * userId and collectionId go to the service as given, and no splitting or checking of the ids
     * happens here. The result comes back as a plain BaseModel.
     */
    public void delCollection(String userId, String collectionId) {
        Api.getMineModelService().delCollection(userId, collectionId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().delCollection(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().delCollection(true, baseModel, null);
                    }
                });
    }
}
