package ixlezo.ismailaga.database.zikirmatik;

import java.util.List;

/**
 * The saved zikir counters.
 */
public interface ZikirmatikRepository {

    long insert(ZikirEntitiy zikirEntitiy);

    int update(ZikirEntitiy zikirEntitiy);

    int delete(ZikirEntitiy zikirEntitiy);

    List<ZikirEntitiy> getSavedZikirList();

    ZikirEntitiy getSavedZikir(int id);

    /**
     * Null when every saved zikir is completed.
     */
    ZikirEntitiy getIncompleteZikir();
}
