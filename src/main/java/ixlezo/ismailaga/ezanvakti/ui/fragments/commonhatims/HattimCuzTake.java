/*
 * Carries a list of cuz entries as a single object whose getter hands back the same list it was
 * given.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import java.util.List;

import ixlezo.ismailaga.ezanvakti.models.HattimDetailModel;

public class HattimCuzTake {

    private List<HattimDetailModel> hattimDetailModelList;

    public HattimCuzTake(List<HattimDetailModel> hattimDetailModelList) {
        this.hattimDetailModelList = hattimDetailModelList;
    }

    public List<HattimDetailModel> getHattimDetailModelList() {
        return hattimDetailModelList;
    }
}
