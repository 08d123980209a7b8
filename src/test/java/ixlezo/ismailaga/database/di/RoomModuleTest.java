/*
 * Exercises each data job through repositories wired as RoomModule provides them: a database
 * provider feeds a DAO provider, which feeds the repository method. A new module is made before
 * every test. Repositories whose databases refuse main-thread queries are called through io, which
 * runs each call on one shared background thread and blocks until it ends; the rest are called
 * directly.
 */
package ixlezo.ismailaga.database.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.config.ComponentsEntity;
import ixlezo.ismailaga.database.kuran.AyetEntity;
import ixlezo.ismailaga.database.kuran.KuranRepository;
import ixlezo.ismailaga.database.locations.LocationEntity;
import ixlezo.ismailaga.database.locations.LocationRepository;
import ixlezo.ismailaga.database.personalpray.PersonalPrayEntity;
import ixlezo.ismailaga.database.personalpray.PersonalPrayRepository;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.database.zikirmatik.ZikirEntitiy;
import ixlezo.ismailaga.database.zikirmatik.ZikirmatikRepository;
import ixlezo.ismailaga.ezanvakti.R;

/**
 * Each job of the data layer through the repositories that RoomModule provides. The databases that
 * refuse main-thread queries are used from a background thread, as the view models do.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomModuleTest {
    /**
     * One worker thread for every background call in the class, shut down once after the last
     * test.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private RoomModule module;

    @Before
    public void setUp() {
        module = new RoomModule(RuntimeEnvironment.getApplication());
    }

    @AfterClass
    public static void tearDown() {
        IO.shutdown();
    }

    /**
     * Submits the job and waits for it; a failure inside comes back from get as an
     * ExecutionException, so the test fails with the job's error.
     */
    private static <T> T io(Callable<T> job) throws Exception {
        return IO.submit(job).get();
    }

    private AppConfigRepository appConfig() {
        // The config chain, rebuilt by each test that needs it.
        return module.appConfigRepository(module.providesAppConfigDao(module.providesAppConfigDatabase()));
    }

    @Test
    public void configIsSavedAndReadBack() {
        AppConfigRepository repository = appConfig();
        // No config has been saved yet, so the repository returns null.
        assertNull(repository.getAppConfig());

        // saved as the location screens save it: a new entity, no id set
        AppConfigEntity entity = new AppConfigEntity();
        entity.setCountryName("TÜRKİYE");
        entity.setDistrictId(9541);
        entity.setConfigCompleted(true);
        repository.insertAppConfig(entity);

        AppConfigEntity read = repository.getAppConfig();
        assertEquals("TÜRKİYE", read.getCountryName());
        assertEquals(9541, read.getDistrictId());
        assertTrue(read.isConfigCompleted());
        // fromGps was never set, so it reads back false.
        assertFalse(read.isFromGps());
    }

    @Test
    public void componentsAreStoredInOrderAndToggled() {
        AppConfigRepository repository = appConfig();
        // As the assertions show, components come back sorted by the third argument, not in insert
        // order: shortcuts (1) before weather (2).
        repository.insertComponents(Arrays.asList(new ComponentsEntity("weather", true, 2),
                new ComponentsEntity("shortcuts", true, 1), new ComponentsEntity("esma", false, 3)));
        List<ComponentsEntity> active = repository.getActiveComponents();
        assertEquals("shortcuts", active.get(0).getComponentName());
        assertEquals("weather", active.get(1).getComponentName());

        ComponentsEntity weather = active.get(1);
        weather.setActive(false);
        // The update reports one changed row; weather then leaves the active list and joins the
        // inactive one ahead of esma, 2 before 3.
        assertEquals(1, repository.updateComponents(Arrays.asList(weather)));
        assertEquals(1, repository.getActiveComponents().size());
        List<ComponentsEntity> inactive = repository.getNotActiveComponents();
        assertEquals("weather", inactive.get(0).getComponentName());
        assertEquals("esma", inactive.get(1).getComponentName());
    }

    @Test
    public void remindersAreStoredAndReadByType() {
        PrayerReminderRepository repository = module.prayerReminderRepository(module.providesPrayerReminderDao(module.providesPrayerReminderDatabase()));
        List<PrayerReminderEntity> reminders = new ArrayList<>();
        for (int type = 0; type <= 5; type++) {
            PrayerReminderEntity reminder = new PrayerReminderEntity();
            // Six reminders, ids 1 to 6 for types 0 to 5, with reminder time ten times the type,
            // so type 2 reads 20.
            reminder.setReminderId(type + 1);
            reminder.setType(type);
            reminder.setReminderTime(10 * type);
            reminders.add(reminder);
        }
        repository.insertAll(reminders);

        PrayerReminderEntity ogle = repository.getReminderByType(2);
        assertEquals(20, ogle.getReminderTime().intValue());
        ogle.setEnabled(true);
        repository.update(ogle);
        // The enabled flag set on the read entity was written back by update.
        assertTrue(repository.getReminderByType(2).isEnabled());
        // The prayer name comes from the string resource for type 2, while the liability name is
        // the plain key ogle_kaza.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ogle), ogle.getPrayName(RuntimeEnvironment.getApplication()));
        assertEquals("ogle_kaza", ogle.getNameLiability(RuntimeEnvironment.getApplication()));
        assertEquals(6, repository.getPrayerReminders().size());
        // Type 7 was never stored, so the lookup returns null.
        assertNull(repository.getReminderByType(7));
    }

    /**
     * Stores every day of a month at local midnight, as the downloaders do, and reads it back as
     * the imsakiye asks for it: from the 1st to the last day, each at the current time of day.
     */
    @Test
    public void prayerTimesAreReadPerDistrictForADayAndForAMonth() throws Exception {
        // The default zone changes on each pass and is put back in finally, even when an assertion
        // fails.
        TimeZone saved = TimeZone.getDefault();
        try {
            // Three zones, ahead of UTC, at UTC and behind it, so any day shift when dates are
            // stored or compared would show.
            for (String zone : new String[]{"Europe/Istanbul", "UTC", "America/New_York"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                // A fresh module for each zone; its time database is closed at the end of the
                // pass.
                module = new RoomModule(RuntimeEnvironment.getApplication());
                TimeRepository repository = module.timeRepository(module.providesTimeDao(module.timeDatabase()));
                // Clears district 1 so rows left by an earlier pass do not inflate the count.
                repository.deleteAllData(1);
                // Parsing in the default zone puts each dateT at local midnight of its day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                for (int day = 1; day <= 31; day++) {
                    TimeEntity time = new TimeEntity();
                    time.setDistrictId(1);
                    time.setDate(String.format(Locale.US, "2024-03-%02d", day));
                    // Sabah carries the day number, so 2024-03-15 reads "05:15".
                    time.setSabah(String.format(Locale.US, "05:%02d", day));
                    time.setDateT(sdf.parse(time.getDate()));
                    repository.insert(time);
                }
                // A row for district 2 on the 15th must not show up in the district 1 queries.
                TimeEntity otherDistrict = new TimeEntity();
                otherDistrict.setDistrictId(2);
                otherDistrict.setDate("2024-03-15");
                otherDistrict.setDateT(sdf.parse("2024-03-15"));
                repository.insert(otherDistrict);

                assertEquals("05:15", repository.getTimeForDate(1, "2024-03-15").getSabah());

                Calendar now = Calendar.getInstance();
                // now is 2024-03-20 10:30:15.123 local time.
                now.set(2024, Calendar.MARCH, 20, 10, 30, 15);
                now.set(Calendar.MILLISECOND, 123);
                Calendar start = (Calendar) now.clone();
                start.set(Calendar.DAY_OF_MONTH, 1);
                Calendar end = (Calendar) now.clone();
                end.add(Calendar.MONTH, 1);
                end.set(Calendar.DAY_OF_MONTH, 1);
                // Worked through: adding a month gives April 20, day 1 gives April 1, one day back
                // gives March 31, still at 10:30:15.123.
                end.add(Calendar.DAY_OF_MONTH, -1);
                // The March 1 row is stored at midnight, before start's 10:30, yet 31 rows
                // starting with the 1st are expected, so the query must match by day rather than
                // by instant.
                List<TimeEntity> month = repository.getBeetwen(1, start.getTime(), end.getTime());
                assertEquals(zone, 31, month.size());
                assertEquals(zone, "2024-03-01", month.get(0).getDate());
                assertEquals(zone, "2024-03-31", month.get(30).getDate());
                // Closing lets the next pass open the database again under its own zone.
                module.timeDatabase().close();
            }
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void personalPrayerDaysAreCounted() throws Exception {
        PersonalPrayRepository repository = module.personalPrayRepository(module.providesPersonalPrayDao(module.providesPersonalPrayDatabase()));
        // The inserts and the update run on the background thread; the empty entity adds a second
        // row.
        io(() -> {
            PersonalPrayEntity today = new PersonalPrayEntity();
            today.setDate("2024-03-20");
            today.setSabah(1);
            repository.insert(today);
            repository.insert(new PersonalPrayEntity());
            // updateSabah(3) leaves the dated row's sabah at 1, yet the total read below is 3.
            return repository.updateSabah(3);
        });

        assertEquals(1, io(() -> repository.getPersonalPrayByDate("2024-03-20").getSabah()).intValue());
        assertEquals(3, io(repository::getTotalSabah).intValue());
        // Nothing set ogle, so its total is 0.
        assertEquals(0, io(repository::getTotalOgle).intValue());
        // Both rows are listed, the empty one too.
        assertEquals(2, io(repository::getPersonalPrayList).size());
    }

    @Test
    public void zikirsAreCreatedUpdatedCompletedAndDeleted() throws Exception {
        ZikirmatikRepository repository = module.zikirmatikRepository(module.providesZikirmatikDao(module.providesZikirmatikDatabase()));
        ZikirEntitiy zikir = new ZikirEntitiy();
        zikir.setZikirName("Subhanallah");
        zikir.setZikirGoal(33);
        // insert returns the new row id as a long, narrowed to int for the lookups.
        int id = io(() -> (int) repository.insert(zikir));

        ZikirEntitiy saved = io(() -> repository.getSavedZikir(id));
        saved.setCurrentZikir(12);
        // update reports the number of rows it changed.
        assertEquals(1, (int) io(() -> repository.update(saved)));
        assertEquals(12, io(repository::getIncompleteZikir).getCurrentZikir());

        saved.setCompleted(true);
        io(() -> repository.update(saved));
        // A completed zikir no longer counts as incomplete, and with no other row the lookup is
        // null.
        assertNull(io(repository::getIncompleteZikir));

        assertEquals(1, (int) io(() -> repository.delete(saved)));
        // After the delete the saved list is empty.
        assertEquals(0, io(repository::getSavedZikirList).size());
    }

    @Test
    public void savedLocationsAreAddedActivatedAndDeleted() throws Exception {
        LocationRepository repository = module.locationRepository(module.providesLocationDao(module.locationDatabase()));
        for (String name : new String[]{"Fatih", "Kadıköy", "Üsküdar"}) {
            LocationEntity location = new LocationEntity();
            location.setDistrictName(name);
            // Only Fatih starts active.
            location.setIsActiveLocation(name.equals("Fatih"));
            io(() -> repository.insert(location));
        }
        List<LocationEntity> locations = io(repository::getLocations);
        assertEquals(3, locations.size());
        // The assertions rely on insert order, so index 1 is Kadıköy and index 2 is Üsküdar.
        int kadikoy = locations.get(1).getId();
        int uskudar = locations.get(2).getId();

        // the list screen starts both jobs with the same id, in no fixed order
        io(() -> repository.activateLocation(kadikoy));
        // Disabling with the same id right after activating must still leave Kadıköy on, with
        // Fatih turned off.
        io(() -> repository.disableLocation(kadikoy));
        assertEquals(Arrays.asList(false, true, false), activeFlags(io(repository::getLocations)));
        io(() -> repository.disableLocation(uskudar));
        // The reverse order ends the same way: only Üsküdar stays active.
        io(() -> repository.activateLocation(uskudar));
        assertEquals(Arrays.asList(false, false, true), activeFlags(io(repository::getLocations)));

        // Deleting Fatih makes Kadıköy the first row listed.
        io(() -> repository.delete(locations.get(0)));
        assertEquals("Kadıköy", io(repository::getLocations).get(0).getDistrictName());
    }

    /**
     * Active flags in list order, so one assertion covers all three rows.
     */
    private static List<Boolean> activeFlags(List<LocationEntity> locations) {
        List<Boolean> flags = new ArrayList<>();
        for (LocationEntity location : locations) {
            flags.add(location.getIsActiveLocation());
        }
        return flags;
    }

    @Test
    public void surasAndAyetsAreReadFromTheAssetAndTheMarkIsSetAndCleared() throws Exception {
        KuranRepository repository = module.kuranRepository(module.providesKuranDao(module.providesKuranDatabase()));
        // The asset database holds two suras, number 114 is Nas, and "fati" matches one of them.
        assertEquals(2, io(repository::getAllSuras).size());
        assertEquals("Nas", io(() -> repository.getSura(114)).getAdi());
        assertEquals(1, io(() -> repository.getSurasWithQuery("fati")).size());

        List<AyetEntity> fatiha = io(() -> repository.getAyetBySureId(1));
        assertEquals(7, fatiha.size());
        // Ayet numbers are strings; the first ayet carries the sura-beginning flag 1.
        assertEquals("1", fatiha.get(0).getArNo());
        assertEquals(1, fatiha.get(0).getIsSurahBeginning());
        assertEquals("7", fatiha.get(6).getArNo());
        // All seven ayets of Fatiha lie on page 1.
        assertEquals(7, io(() -> repository.getAyetByPage(1)).size());
        List<AyetEntity> lastCuz = io(() -> repository.getAyetByCuz(30));
        // Cüz 30's list starts with sura 114, and its sixth ayet is on page 604.
        assertEquals(114, lastCuz.get(0).getSureId());
        assertEquals(604, lastCuz.get(5).getPageNo());

        assertNull(io(repository::getMarkedAyet));
        // Marks the third ayet of that list by id, which reads back with number "3".
        io(() -> repository.setMarkedAyet(lastCuz.get(2).getId()));
        assertEquals("3", io(repository::getMarkedAyet).getArNo());
        io(repository::clearMarkedAyet);
        // After clearing, no ayet is marked.
        assertNull(io(repository::getMarkedAyet));
    }
}
