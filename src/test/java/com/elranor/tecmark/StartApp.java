package com.elranor.tecmark;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elranor.tecmark.db.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (see README): serves the API stand-in's data file, stores a
 * member if one is given, launches the app by its launcher intent or by a geaux:// deep link, runs
 * it until it settles and prints the screen it reached with its visible texts.
 * Options: -Dstart.uri=geaux://..., -Dstart.member=USER_TOKEN:PROGRAM_TOKEN,
 * -Dstart.data=FILE (or "none": no API running).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        String data = System.getProperty("start.data", AppDriver.DATA);
        if (!data.equals("none")) {
            driver.serve(data);
        }
        String member = System.getProperty("start.member", "");
        if (!member.isEmpty()) {
            String[] tokens = (member + ":").split(":", -1);
            User user = driver.member(tokens[0], tokens[1]);
            if (user == null) {
                System.out.println("The API stand-in did not take those tokens, so no member is stored.");
            } else {
                driver.store(user);
            }
        }
        String uri = System.getProperty("start.uri", "");
        if (uri.isEmpty()) {
            driver.launcher().settle();
        } else {
            driver.deepLink(uri).settle();
        }
        StringBuilder screen = new StringBuilder("Screen: " + driver.current.getClass().getSimpleName());
        if (driver.current.isFinishing()) {
            screen.append(" (finished)");
        }
        if (driver.current instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) driver.current).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    screen.append(" > ").append(fragment.getClass().getSimpleName());
                }
            }
        }
        if (driver.current.getIntent().getExtras() != null) {
            screen.append("\nExtras: ").append(driver.current.getIntent().getExtras());
        }
        for (String text : driver.visibleTexts()) {
            screen.append("\n  ").append(text);
        }
        System.out.println(screen);
        driver.stop();
    }
}
