/*
 * Implements PersonalPrayRepository by passing each call to an injected PersonalPrayDao. Only
 * update adds logic: it raises any negative count on the entity to zero before writing it.
 */
package ixlezo.ismailaga.database.personalpray;

import java.util.List;

import javax.inject.Inject;

public class PersonalPrayDataSource implements PersonalPrayRepository {

    /**
     * Set once by the injected constructor and used by every method.
     */
    private PersonalPrayDao personalPrayDao;

    @Inject
    public PersonalPrayDataSource(PersonalPrayDao personalPrayDao) {
        this.personalPrayDao = personalPrayDao;
    }

    @Override
    public long insert(PersonalPrayEntity personalPrayEntity) {
        return personalPrayDao.insert(personalPrayEntity);
    }

    /**
     * Mutates the caller's entity in place, so the clamped counts stay visible to the caller after
     * the call. For example, Sabah -2 and Ogle 3 are written as 0 and 3.
     */
    @Override
    public int update(PersonalPrayEntity personalPrayEntity) {

        if (personalPrayEntity.getSabah() <= 0) {
            personalPrayEntity.setSabah(0);
        }

        if (personalPrayEntity.getOgle() <= 0) {
            personalPrayEntity.setOgle(0);
        }

        if (personalPrayEntity.getIkindi() <= 0) {
            personalPrayEntity.setIkindi(0);
        }

        if (personalPrayEntity.getAksam() <= 0) {
            personalPrayEntity.setAksam(0);
        }

        if (personalPrayEntity.getYatsi() <= 0) {
            personalPrayEntity.setYatsi(0);
        }

        return personalPrayDao.update(personalPrayEntity);
    }

    @Override
    public List<PersonalPrayEntity> getPersonalPrayList() {
        return personalPrayDao.getPersonalPrayList();
    }

    @Override
    public PersonalPrayEntity getPersonalPrayByDate(String date) {
        return personalPrayDao.getPersonalPrayByDate(date);
    }

    @Override
    public PersonalPrayEntity getCurrentItem() {
        return personalPrayDao.getCurrentItem();
    }

    @Override
    public Integer getTotalSabah() {
        return personalPrayDao.getTotalSabah();
    }

    @Override
    public Integer getTotalOgle() {
        return personalPrayDao.getTotalOgle();
    }

    @Override
    public Integer getTotalIkindi() {
        return personalPrayDao.getTotalIkindi();
    }

    @Override
    public Integer getTotalAksam() {
        return personalPrayDao.getTotalAksam();
    }

    @Override
    public Integer getTotalYatsi() {
        return personalPrayDao.getTotalYatsi();
    }

    /**
     * The int is boxed to a non-null Integer and written as given, with no clamping, to every
     * NULL-date row; the four setters below do the same.
     */
    @Override
    public int updateSabah(int newValue) {
        return personalPrayDao.updateSabah(newValue);
    }

    @Override
    public int updateOgle(int newValue) {
        return personalPrayDao.updateOgle(newValue);
    }

    @Override
    public int updateIkindi(int newValue) {
        return personalPrayDao.updateIkindi(newValue);
    }

    @Override
    public int updateAksam(int newValue) {
        return personalPrayDao.updateAksam(newValue);
    }

    @Override
    public int updateYatsi(int newValue) {
        return personalPrayDao.updateYatsi(newValue);
    }

    /**
     * Exposes the same DAO instance this data source writes through.
     */
    public PersonalPrayDao getPersonalPrayDao() {
        return personalPrayDao;
    }

}
