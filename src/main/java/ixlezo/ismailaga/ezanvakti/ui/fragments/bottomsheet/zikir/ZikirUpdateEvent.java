/*
 * Carries a zikir entry after its name and goal changed, the same object the sheet's list holds.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir;

import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;

public class ZikirUpdateEvent {

    private ZikirEntitiy zikirEntitiy;

    public ZikirUpdateEvent(ZikirEntitiy zikirEntitiy) {
        this.zikirEntitiy = zikirEntitiy;
    }

    public ZikirEntitiy getZikirEntitiy() {
        return zikirEntitiy;
    }
}
