/*
 * Response listing cities. Each Citys row is Serializable and has a sortLetters value that can be
 * set after the row is built.
 */
package com.altedex.office.mobel;

import java.io.Serializable;
import java.util.List;

/**
 * 城市
 */
public class CitysBean extends BaseModel {

    private List<Citys> data;

    public List<Citys> getData() {
        return data;
    }

    public void setData(List<Citys> data) {
        this.data = data;
    }

    /**
     * Serializable, unlike the outer CitysBean, so a single row can be serialized on its own; cid
     * and name have no setters.
     */
    public static class Citys implements Serializable {

        private String cid;
        private String name;
        /**
         * The only field with a setter, so it can be filled in after the rest of the row arrives.
         */
        private String sortLetters;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
