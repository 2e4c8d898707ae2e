package com.elranor.tecmark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.Room;

import com.elranor.tecmark.db.TecmarkDb;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.di.AppModule;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rewardsapi.RewardsApiServer;

/**
 * Does Android's part for the app under Robolectric: resolves and starts intents, follows the
 * activities the app starts, and runs the main looper, its delayed tasks and the background work
 * until the app settles.
 */
public class AppDriver {
    public static final String DATA = "stubs/server/rewards-data.json";

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every intent the app started, in order.
     */
    public final List<Intent> started = new ArrayList<>();
    public final List<Activity> activities = new ArrayList<>();
    public Activity current;
    public RewardsApiServer server;

    /**
     * Starts the API stand-in with the data file and points the app's setting at it.
     */
    public AppDriver serve(String dataFile) throws Exception {
        server = new RewardsApiServer(Paths.get(dataFile), 0);
        app.getSharedPreferences(AppModule.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(AppModule.API_BASE_URL, server.url()).commit();
        return this;
    }

    /**
     * A member as a login would have stored it: the tokens and, once a program is picked, the
     * member's info from the API stand-in. Null when the stand-in refuses the tokens or does not
     * run.
     */
    public User member(String userToken, String programToken) throws IOException {
        User user = new User();
        if (!programToken.isEmpty()) {
            if (server == null) {
                return null;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "member").openConnection();
            connection.setRequestProperty("User-Token", userToken);
            connection.setRequestProperty("Program-Token", programToken);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                user = new Gson().fromJson(reader, User.class);
            }
        }
        user.userAccessToken = userToken;
        user.selectedProgramAccessToken = programToken;
        return user;
    }

    public User store(User user) {
        TecmarkDb db = Room.databaseBuilder(app, TecmarkDb.class, TecmarkDb.NAME)
                .addMigrations(TecmarkDb.getMigrations()).allowMainThreadQueries().build();
        user.id = db.userDao().save(user);
        db.close();
        return user;
    }

    public AppDriver launcher() {
        return open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public AppDriver deepLink(String uri) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public AppDriver open(Intent intent) {
        current = start(intent);
        return this;
    }

    public void settle() {
        settleUntil(() -> false);
    }

    /**
     * Runs the app until done, or until nothing new happens for a while, following each activity it
     * starts.
     */
    public void settleUntil(BooleanSupplier done) {
        int quiet = 0;
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && quiet < 100 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                boolean idle = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().equals(Duration.ZERO);
                quiet = idle ? quiet + 1 : 0;
                sleep();
                continue;
            }
            quiet = 0;
            started.add(next);
            Activity activity = start(next);
            if (activity != null) {
                current = activity;
            }
        }
    }

    /**
     * Starts the app's activity for the intent; an intent for another app is only recorded.
     */
    private Activity start(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            return null;
        }
        try {
            Class<? extends Activity> activity = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            activities.add(Robolectric.buildActivity(activity, intent).setup().get());
            return activities.get(activities.size() - 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The latest activity of the type that the app started.
     */
    public <T extends Activity> T latest(Class<T> type) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (type.isInstance(activities.get(i))) {
                return type.cast(activities.get(i));
            }
        }
        return null;
    }

    /**
     * The visible texts of the current activity, then those of the latest dialog if it shows.
     */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collectTexts(current.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
