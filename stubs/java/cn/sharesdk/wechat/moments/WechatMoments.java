// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry here serves: the WechatMoments platform (see framework.Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
