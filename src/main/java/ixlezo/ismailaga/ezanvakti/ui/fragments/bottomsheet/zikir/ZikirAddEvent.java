/*
 * Carries a newly created zikir entry, posted sticky by the bottom sheet after the entry joins its
 * list.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir;

import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;

public class ZikirAddEvent {
    private ZikirEntitiy zikirEntitiy;

    public ZikirAddEvent(ZikirEntitiy zikirEntitiy) {
        this.zikirEntitiy = zikirEntitiy;
    }

    public ZikirEntitiy getZikirEntitiy() {
        return zikirEntitiy;
    }
}
