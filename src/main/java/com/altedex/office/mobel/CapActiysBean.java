/*
 * Response holding a list of position types. Each entry has a fixed capId and name plus a selected
 * flag, which is the only field with a setter.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 职位类型
 */
public class CapActiysBean extends BaseModel {

    private List<CapActiys> data;

    public List<CapActiys> getData() {
        return data;
    }

    public void setData(List<CapActiys> data) {
        this.data = data;
    }

    /**
     * Entry that can be built by its constructor as well as filled from a response; capId and name
     * have no setters and cannot change after that.
     */
    public static class CapActiys {

        private int capId;
        private String name;
        /**
         * The one mutable field; setSelected flips it without touching capId or name.
         */
        private boolean selected;

        public CapActiys(int capId, String name, boolean selected) {
            this.capId = capId;
            this.name = name;
            this.selected = selected;
        }

        public int getCapId() {
            return capId;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
