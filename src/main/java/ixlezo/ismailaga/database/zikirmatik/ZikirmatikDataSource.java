/*
 * Repository layer over ZikirmatikDao: each method passes its argument to the matching DAO call
 * and returns that result unchanged, with no caching, checks or thread switching. The DAO's
 * blocking database work therefore runs on whichever thread calls these methods.
 */
package ixlezo.ismailaga.database.zikirmatik;

import java.util.List;

import javax.inject.Inject;

/**
 * Bu sınıf Zikirmatikler ile ilgili sqllite veritabanı işlemleri ZikirmatikRepository
 * üzerinden hazırlanmıştır
 */

public class ZikirmatikDataSource implements ZikirmatikRepository {
    private ZikirmatikDao zikirmatikDao;

    /**
     * The DAO comes in through constructor injection, so this class uses whatever instance the
     * injector supplies and never creates one itself.
     */
    @Inject
    public ZikirmatikDataSource(ZikirmatikDao zikirmatikDao) {
        this.zikirmatikDao = zikirmatikDao;
    }

    @Override
    public long insert(ZikirEntitiy zikirEntitiy) {
        return zikirmatikDao.insert(zikirEntitiy);
    }

    @Override
    public int update(ZikirEntitiy zikirEntitiy) {
        return zikirmatikDao.update(zikirEntitiy);
    }

    @Override
    public int delete(ZikirEntitiy zikirEntitiy) {
        return zikirmatikDao.delete(zikirEntitiy);
    }

    @Override
    public List<ZikirEntitiy> getSavedZikirList() {
        return zikirmatikDao.getSavedZikirList();
    }

    @Override
    public ZikirEntitiy getSavedZikir(int id) {
        return zikirmatikDao.getSavedZikir(id);
    }

    @Override
    public ZikirEntitiy getIncompleteZikir() {
        return zikirmatikDao.getIncompleteZikir();
    }
}
