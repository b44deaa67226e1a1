/*
 * Exercises HttpUtils posts and their BaseCallback and KavvoCallback parsing against a KavvoServer
 * started for each test, using the paths and parameter names the request helpers send. post builds
 * a request, bridges the asynchronous callback into a CompletableFuture and waits for it while the
 * main looper is idled, so each test reads results in order. The tests cover register and login,
 * step-detail and heart-rate upload and download, the dial list's answer shape, and an HTTP error
 * reaching onError.
 */
package com.oblator.kavvo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.oblator.kavvo.ConnectedMain;
import com.oblator.kavvo.http.callback.BaseCallback;
import com.oblator.kavvo.http.callback.KavvoCallback;
import com.oblator.kavvo.http.request.CommitHeartRate;
import com.oblator.kavvo.http.request.StepDetailData;
import com.oblator.kavvo.http.response.LoginData;
import com.oblator.kavvo.http.result.KavvoResult;
import com.oblator.kavvo.http.result.ObjectResult;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * The request layer DataRequestHelper and HealthDataRequestHelper ride on (HttpUtils, the callbacks and the
 * beans), against the replacement server, with the parameters those helpers send.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private KavvoServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = KavvoServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * onError completes the future exceptionally, so answer's get throws an ExecutionException
     * wrapping the cause, which anHttpErrorGoesToOnError catches.
     */
    private <T> ObjectResult<T> post(String path, Map<String, Object> params, Class<T> clazz) throws Exception {
        CompletableFuture<ObjectResult<T>> future = new CompletableFuture<>();
        HttpUtils.post().url(server.url() + path).params(params, context).build(true).execute(new BaseCallback<T>(clazz) {
            @Override
            public void onError(Call call, Exception e) {
                future.completeExceptionally(e);
            }

            @Override
            public void onResponse(ObjectResult<T> result) {
                future.complete(result);
            }
        });
        return answer(future);
    }

    /** The callback's answer; it comes on the main thread, which this idles meanwhile. */
    public static <T> T answer(CompletableFuture<T> future) throws Exception {
        ConnectedMain.await(future::isDone);
        // A zero timeout never blocks once the future is done; if the wait gave up first, get
        // throws a TimeoutException instead of hanging.
        return future.get(0, TimeUnit.SECONDS);
    }

    /**
     * Turns alternating keys and values into a map: params("a", 1, "b", 2) gives {a=1, b=2}. An
     * odd count throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException,
     * and a repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    private void register(String account, String passwd) throws Exception {
        ObjectResult<String> result = post("/kavvo/userinfoDatas/register",
                params("username", account, "email", "", "pin", "<register-pin>", "type", 1, "passwd", passwd), String.class);
        // Result code 1 is what a successful registration returns here.
        assertEquals(1, result.getResultCode());
    }

    @Test
    public void loginAllReturnsProfileAndBoundWatch() throws Exception {
        register("ann@mail.example", "hash1");
        // Results ignored; these calls store the bound watch and the profile that the login below
        // returns.
        post("/kavvo/setDatas/uploadMAC", params("username", "ann@mail.example", "mac", "AA:BB:CC:DD:EE:01", "deviceModel", "HOP"), String.class);
        post("/kavvo/userinfoDatas/info", params("username", "ann@mail.example", "nickname", "Ann", "sexCode", "0",
                "birthday", "1990-02-03", "height", "168", "weight", "55.5"), String.class);

        ObjectResult<LoginData> result = post("/kavvo/userinfoDatas/loginAll",
                params("username", "ann@mail.example", "passwd", "hash1"), LoginData.class);

        assertEquals(1, result.getResultCode());
        assertEquals("Ann", result.getData().getInfo().getNickname());
        // Weight comes back as the string it was sent as.
        assertEquals("55.5", result.getData().getInfo().getWeight());
        assertEquals("AA:BB:CC:DD:EE:01", result.getData().getMac().get(0).mac);
        assertEquals("HOP", result.getData().getMac().get(0).deviceModel);
    }

    @Test
    public void loginFailsOnWrongPasswordAndUnknownAccount() throws Exception {
        register("bob@mail.example", "hash1");

        ObjectResult<LoginData> wrong = post("/kavvo/userinfoDatas/loginAll", params("username", "bob@mail.example", "passwd", "hash2"), LoginData.class);
        ObjectResult<LoginData> unknown = post("/kavvo/userinfoDatas/loginAll", params("username", "eve@mail.example", "passwd", "hash1"), LoginData.class);

        // Codes 0 and 3 and their messages tell a wrong password apart from an unknown account.
        assertEquals(0, wrong.getResultCode());
        assertEquals("password error", wrong.getResultMsg());
        assertEquals(3, unknown.getResultCode());
        assertEquals("user not exist", unknown.getResultMsg());
    }

    @Test
    public void stepDetailsComeBackByDateRange() throws Exception {
        register("cat@mail.example", "hash1");
        List<StepDetailData> steps = Arrays.asList(new StepDetailData(1000, 10, 0, "M1", 7.5f, 0.4f),
                new StepDetailData(2000, 20, 0, "M1", 15f, 0.8f), new StepDetailData(3000, 30, 0, "M1", 22.5f, 1.2f));
        post("/kavvo/step/uploadDetail", params("username", "cat@mail.example", "stepDetdatas", steps), String.class);

        // The range 1500 to 3000 keeps the details at 2000 and 3000 and drops 1000, so the end
        // bound is inclusive.
        String data = post("/kavvo/step/downloadDetail", params("username", "cat@mail.example", "startTime", 1500L, "endTime", 3000L), String.class).getData();

        List<StepDetailData> found = JSON.parseArray(data, StepDetailData.class);
        assertEquals(2, found.size());
        assertEquals(2000, found.get(0).getStepTime());
        assertEquals(15f, found.get(0).getDistance(), 0);
        assertEquals(30, found.get(1).getStep());
    }

    @Test
    public void heartRatesComeBackGroupedPerWatchAndDay() throws Exception {
        register("dan@mail.example", "hash1");
        CommitHeartRate.HeartRateDay day = new CommitHeartRate.HeartRateDay();
        day.setMac("M2");
        ArrayList<CommitHeartRate.HeartRate> rates = new ArrayList<>();
        // Times in seconds: day 100 at 01:00 and 02:00 and day 101 at 01:00 (8,643,600, 8,647,200
        // and 8,730,000); rates come out as 60, 61 and 62.
        for (long time : new long[]{86400 * 100 + 3600, 86400 * 100 + 7200, 86400 * 101 + 3600}) {
            CommitHeartRate.HeartRate rate = new CommitHeartRate.HeartRate();
            rate.setGt(time);
            rate.setGv(60 + rates.size());
            rates.add(rate);
        }
        day.setHeartrates(rates);
        post("/kavvo/heartrate/upload", params("username", "dan@mail.example", "dayHeartrates", Arrays.asList(day)), String.class);

        // The end, 8,812,800, lies past both days uploaded.
        String data = post("/kavvo/heartrate/download", params("username", "dan@mail.example", "startTime", "0", "endTime", "" + 86400 * 102), String.class).getData();

        List<CommitHeartRate.HeartRateDay> days = JSON.parseArray(data, CommitHeartRate.HeartRateDay.class);
        int points = 0;
        for (CommitHeartRate.HeartRateDay d : days) {
            assertEquals("M2", d.getMac());
            points += d.getHeartrates().size();
        }
        assertEquals(3, points);
        // The points span two days, so at least two day groups must come back.
        assertTrue(days.size() >= 2);
    }

    @Test
    public void dialHostAnswersThroughKavvoCallback() throws Exception {
        CompletableFuture<KavvoResult<String>> future = new CompletableFuture<>();
        // The dial list takes its parameters in the URL query rather than as a form body.
        HttpUtils.post().url(server.url() + "/public/dial/list")
                .addEncodedQueryParameter(params("hardwareInfo", "HW1", "lcd", 3, "toolVersion", "1.0"), context)
                .build(true).execute(new KavvoCallback<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        future.completeExceptionally(e);
                    }

                    @Override
                    public void onResponse(KavvoResult<String> result) {
                        future.complete(result);
                    }
                });

        KavvoResult<String> result = answer(future);
        // KavvoResult signals success with error code 0.
        assertEquals(0, result.getErrorCode());
        assertEquals("HW1", JSON.parseArray(result.getData()).getJSONObject(0).getString("projectNum"));
        // The binary URL must point back at the local server.
        assertTrue(JSON.parseArray(result.getData()).getJSONObject(0).getString("binUrl").startsWith(server.url()));
    }

    @Test
    public void anHttpErrorGoesToOnError() throws Exception {
        try {
            // An unknown path gives a 404 that must reach onError; if post returns normally, the
            // AssertionError below fails the test.
            post("/no/such/path", params(), String.class);
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause().getMessage().startsWith("HTTP 404"));
            return;
        }
        throw new AssertionError("no error");
    }
}
