/*
 * Implements the prayer reminder repository by passing every call unchanged to the injected DAO.
 * It adds no caching, threading or error handling, so the DAO's blocking, transaction and
 * null-return behaviour reaches callers directly.
 */
package ixlezo.ismailaga.database.prayerreminder;

import java.util.List;

import javax.inject.Inject;

public class PrayerReminderDataSource implements PrayerReminderRepository {
    private PrayerReminderDao prayerReminderDao;

    @Inject
    public PrayerReminderDataSource(PrayerReminderDao prayerReminderDao) {
        this.prayerReminderDao = prayerReminderDao;
    }

    @Override
    public long insert(PrayerReminderEntity prayerReminderEntity) {
        return prayerReminderDao.insert(prayerReminderEntity);
    }

    @Override
    public List<Long> insertAll(List<PrayerReminderEntity> reminderList) {
        return prayerReminderDao.insertAll(reminderList);
    }

    @Override
    public int update(PrayerReminderEntity prayerReminderEntity) {
        return prayerReminderDao.update(prayerReminderEntity);
    }

    @Override
    public List<PrayerReminderEntity> getPrayerReminders() {
        return prayerReminderDao.getPrayerReminders();
    }

    @Override
    public PrayerReminderEntity getReminderByType(int type) {
        return prayerReminderDao.getReminderByType(type);
    }
}
