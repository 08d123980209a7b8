/*
 * Builds the API that the application module provides and reads the full zikir list from a
 * StubServer started on its fixed port, checking that a date is read for every entry. The server
 * is stopped in finally, so a failed assertion does not leave the port taken for later tests.
 */
package ixlezo.ismailaga.ezanvakti.di;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixlezo.ismailaga.ezanvakti.models.CommonZikirModel;
import ixlezo.ismailaga.ezanvakti.service.BaseApi;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApplicationModuleTest {

    @Test
    public void apiReachesTheServerOfTheSettingAndReadsItsDates() throws Exception {
        StubServer server = StubServer.start(StubServer.PORT);
        try {
            BaseApi api = new ApplicationModule(RuntimeEnvironment.getApplication()).provideBaseApi();
            // blockingGet waits on this thread for the single reply; null and "all" are passed as
            // the call's two arguments.
            List<CommonZikirModel> zikirs = api.getZikirList(null, "all").blockingGet().getData();
            assertFalse(zikirs.isEmpty());
            // A date that the reply's parsing could not read would show up here as null.
            for (CommonZikirModel zikir : zikirs) {
                assertNotNull(zikir.getDate());
            }
        } finally {
            server.stop();
        }
    }
}
