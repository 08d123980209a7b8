/*
 * Implements KuranRepository by forwarding each call to the SuraDao it receives. The one added
 * step is that marking an ayet first clears any existing mark. All calls run synchronously on the
 * calling thread.
 */
package ixlezo.ismailaga.database.kuran;

import java.util.List;

import javax.inject.Inject;

public class KuranDataSource implements KuranRepository{

    private SuraDao suraDao;

    @Inject
    public KuranDataSource(SuraDao suraDao) {
        this.suraDao = suraDao;
    }

    @Override
    public SuraEntity getSura(int sureId) {
        return suraDao.getSura(sureId);
    }

    @Override
    public List<SuraEntity> getAllSuras() {
        return suraDao.getAllSuras();
    }

    @Override
    public List<SuraEntity> getSurasWithQuery(String query) {
        return suraDao.getByQuery(query);
    }

    @Override
    public List<AyetEntity> getAyetBySureId(int sureId){
        return suraDao.getAyetBySureId(sureId);
    }
    @Override
    public AyetEntity getMarkedAyet(){
        return suraDao.getMarkedAyet();
    }
    @Override
    public int setMarkedAyet(int ayetId){
        // Clearing first means only ayetId can be marked after this call. The returned count
        // covers only the new mark: 1 if ayetId exists, 0 otherwise.
        clearMarkedAyet();
        return suraDao.setMarkedAyet(ayetId);
    }
    @Override
    public int clearMarkedAyet(){
        return suraDao.clearMarkedAyet();
    }

    @Override
    public List<AyetEntity> getAyetByPage(int page) {
        return suraDao.getAyetByPage(page);
    }

    @Override
    public List<AyetEntity> getAyetByCuz(int cuz) {
        return suraDao.getAyetByCuz(cuz);
    }
}
