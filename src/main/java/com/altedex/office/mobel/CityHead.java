/*
 * Item for a sectioned city list. Built with a header string it is a section header; built with a
 * Citys it is a row holding that city. isMore and listComm2 add per-item state that this class
 * stores but never reads itself.
 */
package com.altedex.office.mobel;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class CityHead  extends SectionEntity<CitysBean.Citys> implements Serializable {

    private boolean isMore;
    private String headName;
    private List<CitysBean.Citys> listComm2;

    public CityHead(CitysBean.Citys citys) {
        super(citys);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }


    public CityHead(boolean isHeader, String header) {
        super(isHeader, header);

    }

    public List<CitysBean.Citys> getListComm2() {
        return listComm2;
    }

    public void setListComm2(List<CitysBean.Citys> listComm2) {
        this.listComm2 = listComm2;
    }


}
