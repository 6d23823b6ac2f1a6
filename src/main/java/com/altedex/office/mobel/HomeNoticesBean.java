/*
 * Response with a list of home notices, each a HomeNotice row carrying only a content string that
 * has a getter and no setter.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 首页公告
 */
public class HomeNoticesBean extends BaseModel {

    private List<HomeNotice> data;

    public List<HomeNotice> getData() {
        return data;
    }

    public void setData(List<HomeNotice> data) {
        this.data = data;
    }

    public static class HomeNotice {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
