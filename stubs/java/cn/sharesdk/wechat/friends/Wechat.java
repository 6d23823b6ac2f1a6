// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry here serves: the Wechat platform (see framework.Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
