// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry here serves: the QQ platform (see framework.Platform).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
