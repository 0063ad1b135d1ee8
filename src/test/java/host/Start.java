package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import newsserver.NewsServer;
import user.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: starts the news-server stand-in, then (the Application having started from the
 * manifest) what -Dstart names: an activity class or a route, default the launcher route /main/main. It runs the
 * main looper until the screen settles, then writes target/start.png and the visible texts to target/start.txt.
 * -Dtap=<view id name>[,...] then taps those views in turn (for example the privacy popup's btn_ok), in a dialog showing
 * over the screen if there is one, letting the screen settle after each; "back" presses back. A screen that the shown
 * one starts is shown on top until it finishes.
 * -Duser=<id> first signs in the data set's user with that id, stored as the app stores it after login.
 * mvn -B test -Dtest=host.Start -Dstart=/main/main
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Deque<Activity> below = new ArrayDeque<>();
    private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        NewsServer.start();
        String what = System.getProperty("start", "/main/main");
        for (com.google.gson.JsonElement user : NewsServer.data().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(System.getProperty("user"))) {
                UserHelper.getInstance().setUserInfo(new Gson().fromJson(user, UserInfoBean.class));
            }
        }
        Activity activity = launch(what);
        for (String tap : System.getProperty("tap", "").split(",")) {
            activity = onTop(activity);
            if (tap.equals("back")) {
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                shadowOf(Looper.getMainLooper()).idle();
            } else if (!tap.isEmpty()) {
                View window = dialog() != null ? dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
                window.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
                settle(activity);
            }
        }
        activity = onTop(activity);
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 320), Math.max(root.getHeight(), 480), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        root.draw(canvas);
        if (dialog() != null) {
            View window = dialog().getWindow().getDecorView();
            collect(window, texts);
            canvas.translate((b.getWidth() - window.getWidth()) / 2f, (b.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        if (shadowOf(activity).isTaskMovedToBack()) {
            texts.add("(the task was moved to the back)");
        }
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        String out = "started " + what + " -> " + activity.getClass().getName() + "\n" + String.join("\n", texts) + "\n";
        try (FileOutputStream o = new FileOutputStream("target/start.txt")) {
            o.write(out.getBytes("UTF-8"));
        }
        System.out.println(out + "screen: target/start.png");
    }

    private static Activity launch(String what) throws Exception {
        if (!what.startsWith("/")) {
            return settle(Robolectric.buildActivity(Class.forName(what).asSubclass(Activity.class)).setup().get());
        }
        Postcard postcard = ARouter.getInstance().build(what);
        // -Dstart.parcel=key=class:json hands the route a Parcelable extra, e.g. the channel of a news list
        String parcel = System.getProperty("start.parcel");
        if (parcel != null) {
            String[] keyValue = parcel.split("=", 2);
            String[] classJson = keyValue[1].split(":", 2);
            postcard.withParcelable(keyValue[0], (Parcelable) new Gson().fromJson(classJson[1], Class.forName(classJson[0])));
        }
        // -Dstart.string=key=value hands it a String extra, e.g. the label of a label list
        String string = System.getProperty("start.string");
        if (string != null) {
            postcard.withString(string.split("=", 2)[0], string.split("=", 2)[1]);
        }
        Object target = postcard.navigation(RuntimeEnvironment.getApplication());
        settle(null);
        if (target instanceof Fragment) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FrameLayout box = new FrameLayout(host);
            box.setId(View.generateViewId());
            host.setContentView(box);
            host.getSupportFragmentManager().beginTransaction().add(box.getId(), (Fragment) target).commitNow();
            return settle(host);
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, started).setup().get();
        shadowOf(activity).getNextStartedActivityForResult(); // the start of this screen, followed here
        return settle(activity);
    }

    /** The dialog showing over the screen, if any. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * The screen on top, as the system would show it: one that the shown screen started is started; once that one
     * has finished, the screen below it is on top again, with the result where it asked for one.
     */
    private Activity onTop(Activity activity) throws Exception {
        if (!below.isEmpty() && activity.isFinishing()) {
            ShadowActivity.IntentForResult request = requests.pop();
            if (request.requestCode >= 0) {
                shadowOf(below.peek()).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            activity = settle(below.pop());
        }
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        while (started != null && started.intent.getComponent() == null) { // another app's screen is not shown here
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        if (started != null) {
            below.push(activity);
            requests.push(started);
            activity = settle(Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup().get());
        }
        return activity;
    }

    /** Runs the main looper, delayed tasks and background answers included, until nothing is left for a while. */
    private static Activity settle(Activity activity) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 50; i++) {
            looper.idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return activity;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }
}
