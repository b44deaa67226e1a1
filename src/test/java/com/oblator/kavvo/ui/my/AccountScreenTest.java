package com.oblator.kavvo.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the account screen tests share: the server replacement on a free port (the kavvo.server setting points the
 * app at it), an empty database and nobody signed in, and driving a screen as a user does.
 */
public abstract class AccountScreenTest {
    protected KavvoServer server;

    @Before
    public void startServer() throws Exception {
        server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        HyUserUtils.setLoginUser(null);
        HyUserUtils.setBindDevice(null);
    }

    @After
    public void stopServer() {
        System.clearProperty(DesayNetWork.SERVER_PROPERTY);
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (requests answer on OkHttp's threads), for up to 10 s. */
    protected static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return condition.getAsBoolean();
    }

    /** An account the server holds, registered through the app's own request code, as sign-up does. */
    protected static void registered(String account, String password) throws InterruptedException {
        first(com.oblator.kavvo.http.DataRequestHelper.getInstance(RuntimeEnvironment.getApplication())
                .register(account, password, com.oblator.kavvo.http.DataRequestHelper.LOGIN_TYPE_EMAIL));
    }

    /** The first answer of a request; its callbacks come on the main thread, which this idles meanwhile. */
    protected static <T> T first(io.reactivex.rxjava3.core.Observable<T> request) throws InterruptedException {
        io.reactivex.rxjava3.observers.TestObserver<T> answer = request.test();
        await(() -> !answer.values().isEmpty());
        return answer.assertNoErrors().values().get(0);
    }

    /** A user signed in on this phone, as the log-in screen leaves it. */
    protected static UserInfo signedIn(String account) {
        UserInfo user = new UserInfo();
        user.setUser_account(account);
        user.setUser_nike_name("Ann");
        user.setUser_birthday("1990-5-3");
        user.setUser_height(170);
        user.setUser_weight(60);
        user.setLogin_state(1);
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
        HyUserUtils.setLoginUser(user);
        return user;
    }
}
