/*
 * Response model whose data is one MyPushBean.MyPush, held in a package-private field.
 */
package com.altedex.office.mobel;

public class FindUserBean extends BaseModel {

    MyPushBean.MyPush data;

    public MyPushBean.MyPush getData() {
        return data;
    }

    public void setData(MyPushBean.MyPush data) {
        this.data = data;
    }
}
