/*
 * Declares the personal prayer operations that callers use: single-row insert and update, one
 * update per counter keyed by an id, the current row, one total per counter, lookup by a date
 * string, and the full list.
 */
package ixlezo.ismailaga.database.personalpray;

import java.util.List;

public interface PersonalPrayRepository {
    long insert(PersonalPrayEntity personalPrayEntity);
    int update(PersonalPrayEntity personalPrayEntity);
    int updateSabah(int id);
    int updateOgle(int id);
    int updateIkindi(int id);
    int updateAksam(int id);
    int updateYatsi(int id);
    PersonalPrayEntity getCurrentItem();
    Integer getTotalSabah();
    Integer getTotalOgle();
    Integer getTotalIkindi();
    Integer getTotalAksam();
    Integer getTotalYatsi();
    PersonalPrayEntity getPersonalPrayByDate(String date);
    List<PersonalPrayEntity> getPersonalPrayList();
}
