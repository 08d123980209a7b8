package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ixlezo.ismailaga.database.times.TimeEntity;

import org.junit.Test;

import java.util.Date;

public class ConvertTest {
    /** WidgetUpdateService writes the day's times into an intent, Widget_4x2 reads them back. */
    @Test
    public void timeEntityAndNullSurviveTheIntentJson() {
        TimeEntity today = new TimeEntity();
        today.setDateT(new Date(1712345678901L));
        today.setAksam("19:45");

        TimeEntity back = Convert.fromJson(Convert.toJson(today), TimeEntity.class);

        assertEquals(today.getDateT(), back.getDateT());
        assertEquals("19:45", back.getAksam());
        // the weather is null when AppActionReceiver updates the widgets
        assertNull(Convert.fromJson(Convert.toJson(null), TimeEntity.class));
    }
}
