/*
 * Converts between nullable Date values and epoch-millisecond Long values for Room, passing null
 * through unchanged either way.
 */
package ixlezo.ismailaga.database.times;

import androidx.room.TypeConverter;

import java.util.Date;

class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
