/*
 * Exercises ApiClient against a local stub backend. A class-level setup starts the server on a
 * free port and points the client's base URL at it. Each test then makes asynchronous calls and
 * blocks on futures for the decoded bodies.
 */
package com.dalrotra.fifteenpuzzle.retorfit;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import com.dalrotra.fifteenpuzzle.model.DeviceInfoModel;
import com.dalrotra.fifteenpuzzle.model.VersionCheckResModelList;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubs.PuzzleBackend;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Bridges Retrofit callbacks to a future so a test can wait with a timeout. Any HTTP reply
     * completes it with the body, which is null on an error status. Failures such as a refused
     * connection complete it exceptionally.
     */
    static class Reply<T> extends CompletableFuture<T> implements Callback<T> {
        public void onResponse(Call<T> call, Response<T> response) { complete(response.body()); }
        public void onFailure(Call<T> call, Throwable t) { completeExceptionally(t); }
    }

    @BeforeClass
    public static void pointAtBackend() throws Exception {
        int port = PuzzleBackend.start(Map.of("puzzle", "2.1")).getAddress().getPort();
        // Set once before any test runs, so every call goes to the stub's randomly chosen port.
        ApiClient.BASE_URL_COMMON = "http://localhost:" + port + "/development/common/api/";
    }

    @Test
    public void checkVersionGetsTheVersionOnRecord() throws Exception {
        Reply<VersionCheckResModelList> known = new Reply<>(), unknown = new Reply<>();
        ApiClient.checkVersion("puzzle", known);
        ApiClient.checkVersion("other", unknown);
        assertEquals("2.1", known.get(10, SECONDS).data.get(0).version);
        // An app id that is missing from the stub's map yields an empty data list rather than
        // null.
        assertTrue(unknown.get(10, SECONDS).data.isEmpty());
    }

    @Test
    public void sendDeviceInfoSendsEachFieldUnderItsName() throws Exception {
        Reply<DeviceInfoModel> reply = new Reply<>();
        ApiClient.sendDeviceInfo("puzzle", "Pixel 8", "android", "15", null, reply);
        assertEquals("Pixel 8", reply.get(10, SECONDS).model_name);
        // Calling get without a timeout cannot block here, because the future completed on the
        // line above.
        assertNull(reply.get().push_token);
    }
}
