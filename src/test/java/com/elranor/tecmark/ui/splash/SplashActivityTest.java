/*
 * Covers the splash screen's routing, branding, and error handling, and SplashViewModel's error
 * and deep-link decisions. Launch tests serve the data, optionally store a member, and check which
 * activity becomes current or which message becomes visible. One test swaps the static flavor type
 * by reflection and hands the activity a prepared view model, restoring the flavor in a finally
 * block. The remaining tests call SplashViewModel directly with null dependencies.
 */
package com.elranor.tecmark.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elranor.tecmark.AppDriver;
import com.elranor.tecmark.AppType;
import com.elranor.tecmark.FlavorAppType;
import com.elranor.tecmark.TecmarkApp;
import com.elranor.tecmark.api.models.ErrorMessage;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.ui.MainActivity;
import com.elranor.tecmark.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stopServer() {
        driver.stop();
    }

    @Test
    public void freshInstallLoadsTheClientsBrandingAndOpensWelcome() throws Exception {
        // The branding colors are static, so they are cleared to make sure the values checked
        // below were loaded during this launch.
        TecmarkApp.setBrandingAppMainColor(null);
        TecmarkApp.setBrandingAppTextColor(null);
        driver.serve(AppDriver.DATA).launcher().settle();
        assertEquals(WelcomeActivity.class, driver.current.getClass());
        assertEquals("#0D3B66", TecmarkApp.getBrandingAppMainColor());
        assertEquals("#FFFFFF", TecmarkApp.getBrandingAppTextColor());
    }

    @Test
    public void memberWithBothTokensOpensMain() throws Exception {
        driver.serve(AppDriver.DATA).store(driver.member("user-token-1", "program-token-1"));
        driver.launcher().settle();
        assertEquals(MainActivity.class, driver.current.getClass());
    }

    @Test
    public void memberWithoutProgramTokenOpensWelcome() throws Exception {
        // An empty program token counts as missing, so the splash screen goes to WelcomeActivity.
        driver.serve(AppDriver.DATA).store(driver.member("user-token-1", ""));
        driver.launcher().settle();
        assertEquals(WelcomeActivity.class, driver.current.getClass());
    }

    @Test
    public void memberWithoutUserTokenOpensWelcome() throws Exception {
        // This member has a program token but no user token, which also leads to WelcomeActivity.
        User member = new User();
        member.selectedProgramAccessToken = "program-token-1";
        driver.serve(AppDriver.DATA).store(member);
        driver.launcher().settle();
        assertEquals(WelcomeActivity.class, driver.current.getClass());
    }

    @Test
    public void noConnectionShowsSnackbarAndRetriesTheLogin() throws Exception {
        driver.serve(AppDriver.DATA).store(driver.member("user-token-1", "program-token-1"));
        // With the server stopped before launch, the splash login fails on the connection.
        driver.server.stop();
        driver.launcher().settleUntil(() -> driver.visibleTexts().contains("No internet connection"));
        assertTrue(driver.visibleTexts().contains("No internet connection"));
        // The no-internet flag is set back to false once the message shows, so the message appears
        // once per failure.
        assertEquals(false, driver.latest(SplashActivity.class).splashViewModel.getShouldShowNoInternetError().getValue());
        // Settling further lets the splash retry, after which it goes on to MainActivity.
        driver.settle();
        assertEquals(MainActivity.class, driver.current.getClass());
    }

    @Test
    public void brandingRefusalShowsTheServersMessage() throws Exception {
        Path data = Files.createTempFile("rewards", ".json");
        // This data has no clients, programs, or members, so the branding request is refused with
        // the server's message.
        Files.write(data, "{\"clients\": {}, \"programs\": [], \"members\": []}".getBytes());
        driver.serve(data.toString()).launcher()
                .settleUntil(() -> driver.visibleTexts().contains("Unknown client 1039"));
        assertTrue(driver.visibleTexts().contains("Unknown client 1039"));
        // The server-error value is cleared once its message is shown.
        assertNull(driver.latest(SplashActivity.class).splashViewModel.getShouldShowServerError().getValue());
    }

    @Test
    public void otherFlavorsShowAServerErrorOnceAndClearIt() throws Exception {
        // The private AppType constructor is called by reflection to make a flavor other than the
        // default. The static TYPE field is restored in finally because later tests read it.
        Constructor<AppType> appType = AppType.class.getDeclaredConstructor(String.class, String.class, boolean.class);
        appType.setAccessible(true);
        AppType geaux = FlavorAppType.TYPE;
        FlavorAppType.TYPE = appType.newInstance("OTHER", "1", false);
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
            SplashViewModel viewModel = new SplashViewModel(null, null);
            // Getting the view model through the activity's ViewModelProvider before setup stores
            // this instance in the activity's ViewModelStore, so the activity's own lookup returns
            // it.
            new ViewModelProvider(splash.get(), new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(Class<T> type) {
                    return type.cast(viewModel);
                }
            }).get(SplashViewModel.class);
            // Observes ahead of the screen, so it sees each dispatch of the error.
            int[] dispatches = {0};
            // The counter fails the test once the error is dispatched 100 times, which stops a
            // value that keeps being posted again.
            viewModel.getShouldShowServerError().observeForever(message -> assertTrue(++dispatches[0] < 100));
            // setup runs the activity through create, start, and resume. Making it driver.current
            // lets visibleTexts read its screen.
            driver.current = splash.setup().get();
            viewModel.displayErrorMessage(new ErrorMessage(1, "Card blocked"));
            assertTrue(driver.visibleTexts().contains("Card blocked"));
            assertNull(viewModel.getShouldShowServerError().getValue());
        } finally {
            FlavorAppType.TYPE = geaux;
        }
    }

    @Test
    public void errorTypesDecideWhatIsShown() {
        SplashViewModel viewModel = new SplashViewModel(null, null);
        viewModel.displayErrorMessage(new ErrorMessage(3, "HTTP 500"));
        assertEquals("Something went wrong. Please try again later.", viewModel.getShouldShowServerError().getValue());
        viewModel.displayErrorMessage(new ErrorMessage(1, "Card blocked"));
        assertEquals("Card blocked", viewModel.getShouldShowServerError().getValue());
        viewModel.displayErrorMessage(new ErrorMessage(2, "refused"));
        // Error type 2 raises the no-internet flag instead of setting a message.
        assertTrue(viewModel.getShouldShowNoInternetError().getValue());
    }

    @Test
    public void deepLinkUrisPickTheirScreen() {
        SplashViewModel viewModel = new SplashViewModel(null, null);
        // A numeric id and the {id} template both pick their screen.
        viewModel.navigateToScreen("geaux://rewards/7");
        assertEquals(true, viewModel.getShouldNavigateToRewardsScreen().getValue());
        viewModel.navigateToScreen("geaux://account/{id}");
        assertEquals(true, viewModel.getShouldNavigateToAccountScreen().getValue());
        viewModel.navigateToScreen("geaux://nowhere/1");
        // An unknown URI sets none of the navigation values.
        assertEquals(null, viewModel.getShouldNavigateToMainScreen().getValue());
        assertEquals(null, viewModel.getShouldNavigateToOffersScreen().getValue());
    }
}
