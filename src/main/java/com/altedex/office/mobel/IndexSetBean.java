/*
 * Response listing configuration entries. Each IndexSet row exposes title, content, description
 * and image strings through getters only, so one row shape is used for every kind of entry.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 配置内容（启动页、引导页、协议、客服、横幅）
 */
public class IndexSetBean extends BaseModel {

    private List<IndexSet> data;

    public List<IndexSet> getData() {
        return data;
    }

    public void setData(List<IndexSet> data) {
        this.data = data;
    }

    /**
     * A field that a given entry does not carry stays null in its row.
     */
    public static class IndexSet {

        private String title;
        private String content;
        private String description;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
