package com.oblator.kavvo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test (README): `mvn -B test -Dstart`. Starts the server replacement, runs the app from the
 * launcher that the manifest names, lets it move on, and prints each screen it reaches with its texts; where
 * Robolectric's native graphics loads (x86) it also writes each screen to target/screens/NAME.png. On the log-in
 * screen it agrees to the terms and enters as a guest, as a user would, to reach the main screen and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // Robolectric's MediaPlayer plays only sources it is told of: the main screen's alarm tone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        KavvoServer server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
            Activity activity = show(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get());
            // Robolectric's plain graphics leave the window hidden from its views, and a hidden logo GIF never plays
            activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
            for (int step = 0; step < 60 && activity != null; step++) {
                Thread.sleep(100); // Glide decodes the logo on its own threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null && activity.getClass().getSimpleName().equals("LoginActivity")) {
                    click(activity, "cb_agree", "iv_tourist");
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (next != null) {
                    activity = show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
                }
                if (activity.getClass() == MainActivity.class) {
                    for (String tab : new String[]{"health", "me"}) {
                        click(activity, null, tab);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                        show(activity);
                    }
                    break;
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void click(Activity activity, String checkId, String viewId) {
        if (checkId != null) {
            View check = activity.findViewById(activity.getResources().getIdentifier(checkId, "id", activity.getPackageName()));
            if (check instanceof CheckBox) {
                ((CheckBox) check).setChecked(true);
            }
        }
        View view = activity.findViewById(activity.getResources().getIdentifier(viewId, "id", activity.getPackageName()));
        if (view != null) {
            view.performClick();
        }
    }

    private static Activity show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2160);
            Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + System.nanoTime() % 1000 + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return activity;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
