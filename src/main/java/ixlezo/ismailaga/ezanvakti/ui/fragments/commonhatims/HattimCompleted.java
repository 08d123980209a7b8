/*
 * Sticky EventBus payload that carries the HattimModel whose id the fragment marks complete.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.commonhatims;

import ixlezo.ismailaga.ezanvakti.models.HattimModel;

public class HattimCompleted {
    private HattimModel hattimModel;

    public HattimCompleted(HattimModel hattimModel) {
        this.hattimModel = hattimModel;
    }

    public HattimModel getHattimModel() {
        return hattimModel;
    }
}
