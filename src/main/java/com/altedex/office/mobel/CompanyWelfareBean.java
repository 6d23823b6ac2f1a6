package com.altedex.office.mobel;

/**
 * A welfare chip. type 1 is the "其他" add button, type 2 a welfare tag that can be selected.
 */
public class CompanyWelfareBean {

    private int type;
    private boolean selected;
    private String content;

    public CompanyWelfareBean(int type, boolean selected, String content) {
        this.type = type;
        this.selected = selected;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }
}
