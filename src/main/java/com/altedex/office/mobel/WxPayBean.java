/*
 * Holds the parameters for a WeChat Pay request in data: mch_id, prepay_id, nonce_str, timestamp
 * and sign, each a String. Field and getter names keep the underscore form, as in getMch_id.
 */
package com.altedex.office.mobel;

/**
 * 微信支付
 */
public class WxPayBean extends BaseModel {

    private WxPay data;

    public WxPay getData() {
        return data;
    }

    public void setData(WxPay data) {
        this.data = data;
    }

    public static class WxPay {

        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        private String timestamp;
        private String sign;

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
