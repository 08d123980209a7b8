/*
 * Read and bookmark operations over suras and ayets. In KuranDataSource, the int results of
 * setMarkedAyet and clearMarkedAyet are counts of rows changed.
 */
package ixlezo.ismailaga.database.kuran;

import java.util.List;

public interface KuranRepository {

    SuraEntity getSura(int sureId);

    List<SuraEntity> getAllSuras();

    List<SuraEntity> getSurasWithQuery(String query);

    List<AyetEntity> getAyetBySureId(int sureId);

    AyetEntity getMarkedAyet();

    int setMarkedAyet(int ayetId);

    int clearMarkedAyet();

    List<AyetEntity> getAyetByPage(int page);

    List<AyetEntity> getAyetByCuz(int cuz);
}
