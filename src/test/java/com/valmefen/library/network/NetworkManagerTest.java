/*
 * Drives the push service through the shared network setup against a local stub server, which
 * starts once for the class. NetworkManager is initialised with logging and a cookie jar. The
 * APIManager service then registers a device, reads it back and fails for an unknown one. Each
 * call blocks with blockingFirst, so results are checked in sequence.
 */
package com.valmefen.library.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.valmefen.library.network.config.NetworkConfig;
import com.valmefen.library.noticenter.api.APIManager;
import com.valmefen.library.noticenter.api.APIService;
import com.valmefen.library.noticenter.model.ResponsePushDevice;
import com.valmefen.stubs.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/** The Retrofit builder and JSON converter as the push library's APIManager uses them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    /**
     * Runs once per class, so every test here shares the server on the default port.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void pushServiceCallsGoThroughTheSharedBuilder() throws Exception {
        // The configuration is set before the service is fetched, which the test name expects the
        // service to be built from.
        NetworkManager.init(RuntimeEnvironment.getApplication(),
                new NetworkConfig.Builder().isEnabledLogging(true).isEnabledCookieJar(true).build());
        APIService service = APIManager.INSTANCE.getService();

        ResponsePushDevice registered = service.registPushDevice("g_shop_en", "g_shop_en", "dev-net", "key-net", "A",
                "{\"all\":true}", "", "1.0.0", "15", "robo").blockingFirst();
        assertEquals(200, registered.getStatus());
        ResponsePushDevice device = service.getPushDevice("g_shop_en", "dev-net").blockingFirst();
        // The key read back is the one sent at registration, so both calls hit the same server
        // record.
        assertEquals("key-net", device.getResponse().getPushKey());

        // an unknown device: HTTP 400 whose body the library reads as a ResponsePushDevice
        try {
            service.getPushDevice("g_shop_en", "dev-unknown").blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(400, e.code());
            ResponsePushDevice body = new Gson().fromJson(e.response().errorBody().string(), ResponsePushDevice.class);
            assertTrue(body.getResponse().getMessage().contains("dev-unknown"));
        }
    }
}
