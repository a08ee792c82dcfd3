/*
 * Base class for the app's Robolectric tests. Before each test it clears the click guard, starts
 * one shared loopback backend the first time, and points the app's URLs at that backend. After
 * each test it waits until the app's OkHttp client has no calls left and the main looper is idle.
 * The helpers drive the app the way a user would: await polls the main looper for a condition, and
 * tap clicks and then runs whatever the click posted. agree, register, login, trial and
 * passRealName each wait on the LiveData value or screen state that marks their step as done.
 */
package com.jalbelio.quickq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.DebouncingUtils;
import com.jalbelio.quickq.backend.BackendServer;
import com.jalbelio.quickq.common.CommConfig;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.net.ApiClient;
import com.jalbelio.quickq.ui.main.activity.RealNameAuthActivity;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

// The backend stand-in on loopback for every test; any other address goes to a closed loopback port (Bugly).
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /**
     * Static, so one server serves every test in the run and accounts made in earlier tests remain
     * on it; that is why each registration uses newEmail.
     */
    protected static BackendServer server;
    /**
     * Root URL of the server, ending in "/", rebuilt in every setup; tests append paths such as
     * "mailbox" or "page/privacy" to it.
     */
    protected static String base;

    @Before
    public void startBackend() throws ReflectiveOperationException {
        // a new app is a new process: the click guard's memory goes too (Robolectric's clock restarts)
        Field clicks = DebouncingUtils.class.getDeclaredField("last");
        // The field is private, so it is opened by reflection; it is static, hence get(null).
        clicks.setAccessible(true);
        ((Map<?, ?>) clicks.get(null)).clear();
        // The server and the process-wide proxy selector are created only once; later setups only
        // reuse the server's port.
        if (server == null) {
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    String host = uri.getHost();
                    // Loopback hosts connect directly; every other host is routed through an HTTP
                    // proxy on loopback port 9, so those requests fail locally.
                    return List.of("127.0.0.1".equals(host) || "localhost".equals(host) ? Proxy.NO_PROXY
                            : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
                }

                // A failed proxy connection is ignored here; the request itself just fails.
                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                }
            });
            // Port 0 is passed in, and the port actually used is read back through port() below.
            server = BackendServer.start(0);
        }
        base = "http://127.0.0.1:" + server.port() + "/";
        // Both URLs are set in every setup, so app code reading CommConfig reaches this server in
        // each test.
        CommConfig.BASE_URL = base;
        CommConfig.FACE_ID_URL = base + "api/server/getfaceid";
    }

    // replies to this test's requests are handled inside it, not while the next test is set up
    @After
    public void settleRequests() throws ReflectiveOperationException {
        // CLIENT is ApiClient's private static OkHttpClient; its dispatcher counts the app's
        // requests that are still in flight.
        Field client = ApiClient.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        // Both conditions are needed: a reply's callback posts work to the main looper, and that
        // work can still be pending after the call is no longer counted.
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    // runs the main looper until the condition holds (replies come from OkHttp's threads)
    protected static void await(BooleanSupplier done) {
        // Polls for up to 8 seconds of wall-clock time, not looper time.
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; ) {
            // Runs what the OkHttp threads have posted so far; delayed tasks whose time has not
            // come stay queued.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                // The short sleep gives background threads time to post their replies.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // An interrupt becomes an unchecked failure of the test.
                throw new RuntimeException(e);
            }
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still passes; otherwise the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    // the agreement accepted as StartActivity does it, and the init data fetched
    protected static void agree() {
        AppConfig.getInstance().setAgreed(true);
        BeeApplication.initThirdPartySdks();
        // Init data counts as fetched once the config's agreement URL is no longer empty.
        await(() -> !AppConfig.getInstance().getConfig().getAgreementUrl().isEmpty());
    }

    protected static String newEmail() {
        // Eight hex characters of a random UUID (its first hyphen is at index 8), so each address
        // is new and needs no encoding in the mailbox query.
        return UUID.randomUUID().toString().substring(0, 8) + "@test.io";
    }

    protected static String register(String email, String password) {
        // A fresh view model per call, so its LiveData holds only this request's reply.
        AccountViewModel vm = new AccountViewModel();
        vm.register(email, password);
        // isInitialized turns true once registerData has been given any value; the email is
        // returned so calls can nest as login(register(email, pw), pw).
        await(vm.registerData::isInitialized);
        return email;
    }

    protected static void login(String email, String password) {
        AccountViewModel vm = new AccountViewModel();
        vm.login(email, password);
        // Waits for any reply value; whether the login succeeded is for the caller to assert.
        await(() -> vm.loginData.getValue() != null);
    }

    protected static void trial() {
        AccountViewModel vm = new AccountViewModel();
        vm.trialLogin();
        // Like login, this only waits until trialLoginData is set.
        await(() -> vm.trialLoginData.getValue() != null);
    }

    // a trial account, or the logged-in one, passing real-name verification through RealNameAuthActivity
    protected static void verifiedTrial() {
        trial();
        passRealName();
    }

    protected static void passRealName() {
        // Works on whatever account the app currently holds, trial or logged in.
        RealNameAuthActivity real = launch(RealNameAuthActivity.class);
        real.<EditText>findViewById(R.id.et_name).setText("张三");
        real.<EditText>findViewById(R.id.et_id_card).setText(VALID_ID);
        tap(real.findViewById(R.id.btn_commit));
        // If verification leaves the screen open, this wait ends in a timeout.
        await(real::isFinishing);
    }

    /**
     * An ID number that IdentifyCardValidate accepts, as RulesTest checks; tests derive invalid
     * numbers from it by changing characters.
     */
    protected static final String VALID_ID = "11010519491231002X";

    protected static String mailbox(String email) throws IOException {
        // Callers use the whole response body as the mailed code; the address goes into the query
        // without encoding.
        try (InputStream in = new URL(base + "mailbox?email=" + email).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and its resume work has run.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static Intent next(Activity activity) {
        // Pops the intent, so each call returns the next started activity, or null when none was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        // This is the most recent toast of the run and may come from an earlier step; callers that
        // need a new toast compare counts, as AccountRulesTest.refusal does.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void tap(View view) {
        view.performClick();
        // Runs what the click handler posted without delay; delayed tasks still need idleFor or
        // await.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
