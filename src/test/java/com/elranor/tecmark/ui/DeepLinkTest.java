/*
 * Starts the app from deep-link URIs and checks which activity ends up current and which extras it
 * carries. Tests that need a member serve the data and store that member before sending the link.
 * The reset-password and unknown-link tests start no server.
 */
package com.elranor.tecmark.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elranor.tecmark.AppDriver;
import com.elranor.tecmark.R;
import com.elranor.tecmark.ui.account.info.AccountInfoFragment;
import com.elranor.tecmark.ui.resetpass.ResetPasswordActivity;
import com.elranor.tecmark.ui.splash.SplashActivity;
import com.elranor.tecmark.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stopServer() {
        driver.stop();
    }

    @Test
    public void offersLinkGoesThroughSplashToMainWithTheScreenTemplate() throws Exception {
        // The member is stored before the link is sent, so the splash screen finds it when it
        // starts.
        driver.serve(AppDriver.DATA).store(driver.member("user-token-1", "program-token-1"));
        driver.deepLink("geaux://myOffers/12").settle();
        // The splash is no longer current, so it is found as the most recent SplashActivity. It
        // holds the id taken from the path and the full URI.
        SplashActivity splash = driver.latest(SplashActivity.class);
        assertEquals("12", splash.getIntent().getStringExtra("id"));
        assertEquals("geaux://myOffers/12", splash.getIntent().getStringExtra("deep_link_uri"));
        assertEquals(MainActivity.class, driver.current.getClass());
        // MainActivity receives the URI template with {id} instead of 12, so the screen is chosen
        // by the template, while the id travels in the splash extras.
        assertEquals("geaux://myOffers/{id}", driver.current.getIntent().getStringExtra("extraDeepLinkUri"));
    }

    @Test
    public void accountLinkShowsTheAccountScreen() throws Exception {
        driver.serve(AppDriver.DATA).store(driver.member("user-token-1", "program-token-1"));
        driver.deepLink("geaux://account/3").settle();
        assertTrue(((MainActivity) driver.current).getSupportFragmentManager()
                .findFragmentById(R.id.grp_screen) instanceof AccountInfoFragment);
    }

    @Test
    public void linkWithoutStoredMemberOpensWelcome() throws Exception {
        // Nothing is stored here, so even a link to home ends on WelcomeActivity.
        driver.serve(AppDriver.DATA).deepLink("geaux://home/5").settle();
        assertEquals(WelcomeActivity.class, driver.current.getClass());
    }

    @Test
    public void resetPasswordLinkCarriesItsToken() {
        // The token query parameter reaches ResetPasswordActivity as a string extra of the same
        // name.
        driver.deepLink("geaux://resetPassword?token=abc").settle();
        assertEquals(ResetPasswordActivity.class, driver.current.getClass());
        assertEquals("abc", driver.current.getIntent().getStringExtra("token"));
    }

    @Test
    public void unknownLinkStartsNothing() {
        driver.deepLink("geaux://nowhere/1").settle();
        assertEquals(DeepLinkActivity.class, driver.current.getClass());
        assertTrue(driver.current.isFinishing());
        // The unknown link finishes DeepLinkActivity without it starting any activity.
        assertTrue(driver.started.isEmpty());
    }
}
