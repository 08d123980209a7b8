/*
 * Carries the zikir entry confirmed for deletion, posted just before the sheet removes it from its
 * list.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.bottomsheet.zikir;

import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;

public class ZikirDeleteEvent {

    private ZikirEntitiy zikirEntitiy;

    public ZikirDeleteEvent(ZikirEntitiy zikirEntitiy) {
        this.zikirEntitiy = zikirEntitiy;
    }

    public ZikirEntitiy getZikirEntitiy() {
        return zikirEntitiy;
    }
}
