package ixlezo.ismailaga.database.times;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Passes calls straight to the DAO. The one exception is getBeetwen, which adjusts its bounds
 * first.
 */
public class TimeDataSource implements TimeRepository {

    private TimeDao timeDao;

    public TimeDao getTimeDao() {
        return timeDao;
    }

    @Inject
    public TimeDataSource(TimeDao timeDao) {
        this.timeDao = timeDao;
    }

    @Override
    public List<TimeEntity> getTimes() {
        return timeDao.getTimes();
    }

    @Override
    public long insert(TimeEntity time) {
        return timeDao.insert(time);
    }

    @Override
    public int delete(TimeEntity time) {
        return timeDao.delete(time);
    }

    @Override
    public int deleteAllData(int districtId) {
        return timeDao.deleteAllData(districtId);
    }

    @Override
    public TimeEntity getTimeForDate(int districtId, String date) {
        return timeDao.getTimeForDate(districtId, date);
    }

    @Override
    public List<TimeEntity> getBeetwen(int districtId, Date dateBegin, Date dateEnd) {
        // The fields are set in the default time zone, where the stored days start (each DateT is
        // local midnight), so both bounds fall on local day boundaries.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        // dateBegin and dateEnd must be non-null, because setTime reads their time.
        calendar.setTime(dateBegin);
        // Cut to the exact start of its day, so that day's own row is inside the range.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dateBegin = calendar.getTime();
        // Reusing the same Calendar is fine, because setTime replaces the date taken from
        // dateBegin.
        calendar.setTime(dateEnd);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // dateEnd now sits at (or a few milliseconds after) the start of its day, so the last
        // day's row is inside the inclusive range.
        dateEnd = calendar.getTime();
        return timeDao.getBeetwen(districtId, dateBegin, dateEnd);
    }
}
