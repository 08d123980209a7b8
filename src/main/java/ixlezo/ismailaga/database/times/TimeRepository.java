/*
 * Contract for storing TimeEntity rows and reading them back per district, either by one date
 * string or over a range of Dates.
 */
package ixlezo.ismailaga.database.times;

import java.util.Date;
import java.util.List;

public interface TimeRepository {

    long insert(TimeEntity timeModel);

    int delete(TimeEntity timeModel);

    List<TimeEntity> getTimes();

    TimeEntity getTimeForDate(int districtId, String tarih);

    List<TimeEntity> getBeetwen(int districtId, Date firstDate, Date lastDate);

    int deleteAllData(int districtId);
}
