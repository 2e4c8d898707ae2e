/*
 * Exercises the remodelled home screen inside MainActivity, and HomeViewModel on its own. The
 * screen tests serve the data, store a member, launch the app, and read the home fragment's
 * binding. Some then stop the server or deliver activity results to reach the cached, refreshed,
 * and no-connection paths. The last two tests build HomeViewModel with null dependencies and read
 * its LiveData values directly after each call.
 */
package com.elranor.tecmark.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranor.tecmark.AppDriver;
import com.elranor.tecmark.R;
import com.elranor.tecmark.api.models.ErrorMessage;
import com.elranor.tecmark.databinding.FragmentRemodelledHomeBinding;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.ui.MainActivity;
import com.elranor.tecmark.ui.account.info.AccountInfoFragment;
import com.elranor.tecmark.ui.account.info.EditAccountInfoActivity;
import com.elranor.tecmark.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stopServer() {
        driver.stop();
    }

    /**
     * The fragment is looked up in the latest MainActivity rather than in driver.current, because
     * another activity, such as the edit-account screen, may sit on top.
     */
    private HomeRemodelledFragment home() {
        return (HomeRemodelledFragment) driver.latest(MainActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.grp_screen);
    }

    @Test
    public void homeShowsTheMemberAndTheAdvertisements() throws Exception {
        // Robolectric's package manager resolves no intents by default, so a handler is registered
        // for the advertisement's URL before anything clicks it.
        Intent webAd = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/fuel-deals"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(webAd, browser);
        driver.serve(AppDriver.DATA).store(driver.member("user-token-1", "program-token-1"));
        driver.launcher().settle();
        FragmentRemodelledHomeBinding binding = home().binding;
        assertEquals("Hi Jane", binding.txtHiMessage.getText().toString());
        assertEquals("1251 points", binding.txtPoints.getText().toString());
        assertEquals("Loyalty ID: 4000123", binding.txtLoyaltyIdLabel.getText().toString());
        assertEquals("Geaux Rewards", binding.txtStoreName.getText().toString());
        assertFalse(binding.grpSwipeToRefresh.isRefreshing());
        assertEquals(View.VISIBLE, binding.btnShowBarCode.getVisibility());
        // The barcode visibility is captured before the click, so the test checks only that the
        // button toggles it, whichever state it starts in.
        int barcodeVisibility = binding.grpBarcodeHome.getVisibility();
        binding.btnShowBarCode.performClick();
        assertNotEquals(barcodeVisibility, binding.grpBarcodeHome.getVisibility());

        RecyclerView advertisements = binding.rvAdvertisements;
        assertEquals(2, advertisements.getAdapter().getItemCount());
        // The logo stays hidden while an advertisement has an image to show.
        assertEquals(View.GONE, binding.imgWhiteLabelImage.getVisibility());
        View webImage = advertisements.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_advertisement);
        assertNotNull(((ImageView) webImage).getDrawable());
        webImage.performClick();
        driver.settle();
        // The most recently started intent carries the first advertisement's URL.
        assertEquals(webAd.getData(), driver.started.get(driver.started.size() - 1).getData());
        // The second row may not be laid out yet. Scrolling and then settling gives it a view
        // holder, without which findViewHolderForAdapterPosition returns null.
        advertisements.scrollToPosition(1);
        driver.settle();
        advertisements.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_advertisement).performClick();
        driver.settle();
        assertTrue(driver.latest(MainActivity.class).getSupportFragmentManager()
                .findFragmentById(R.id.grp_screen) instanceof AccountInfoFragment);
    }

    @Test
    public void ageGatedMemberIsSentToEditAccountAndHomeRefreshesOnItsResult() throws Exception {
        // This served member is age gated, so the launch ends on EditAccountInfoActivity on top of
        // MainActivity.
        driver.serve(AppDriver.DATA).store(driver.member("user-token-2", "program-token-2"));
        driver.launcher().settle();
        assertEquals(EditAccountInfoActivity.class, driver.current.getClass());
        FragmentRemodelledHomeBinding binding = home().binding;
        // For this member the greeting has no name, and the points and barcode button are hidden.
        assertEquals("Hi", binding.txtHiMessage.getText().toString());
        assertEquals(View.GONE, binding.txtPoints.getVisibility());
        assertEquals(View.GONE, binding.btnShowBarCode.getVisibility());
        // Every advertisement image is missing, so the logo shows instead.
        assertEquals(View.VISIBLE, binding.imgWhiteLabelImage.getVisibility());

        // The greeting is blanked so that seeing "Hi" afterwards shows the result made the home
        // screen set it again.
        binding.txtHiMessage.setText("");
        // RESULT_OK is delivered to MainActivity for the intent that started the edit screen,
        // which is what makes the home screen refresh.
        shadowOf(driver.latest(MainActivity.class)).receiveResult(driver.current.getIntent(), Activity.RESULT_OK, null);
        driver.settle();
        assertEquals("Hi", binding.txtHiMessage.getText().toString());
    }

    @Test
    public void refreshWithoutConnectionKeepsTheCachedMemberAndShowsTheSnackbar() throws Exception {
        driver.serve(AppDriver.DATA).store(driver.member("user-token-1", "program-token-1"));
        driver.launcher().settle();
        // The server is stopped only after the first load, so the member is already cached when
        // the refresh fails.
        driver.server.stop();
        SwipeRefreshLayout swipe = home().binding.grpSwipeToRefresh;
        // No swipe gesture runs under the test, so the refresh listener is read from the private
        // mListener field and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        driver.settleUntil(() -> driver.visibleTexts().contains("No internet connection"));
        assertTrue(driver.visibleTexts().contains("No internet connection"));
        // After the failed refresh, the cached member's greeting remains and the spinner is off.
        assertEquals("Hi Jane", home().binding.txtHiMessage.getText().toString());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void freshCachedMemberShowsWithoutTheApi() throws Exception {
        User member = driver.serve(AppDriver.DATA).member("user-token-1", "program-token-1");
        // Stamping the member as updated now makes the cache count as fresh. With the server
        // stopped, the home screen still greets the member and shows no connection message.
        member.memberInfoLastUpdatedAt = System.currentTimeMillis();
        driver.store(member);
        driver.server.stop();
        driver.open(new Intent(driver.app, MainActivity.class)).settle();
        assertEquals("Hi Jane", home().binding.txtHiMessage.getText().toString());
        assertFalse(driver.visibleTexts().contains("No internet connection"));
    }

    @Test
    public void noStoredMemberOpensLogin() {
        // Opened directly with nothing stored, MainActivity sends the user to LoginActivity,
        // whereas the splash path goes to WelcomeActivity.
        driver.open(new Intent(driver.app, MainActivity.class)).settle();
        assertEquals(LoginActivity.class, driver.current.getClass());
    }

    @Test
    public void ageGateAsksOnlyWhileAnOptInIsUnanswered() {
        HomeViewModel viewModel = new HomeViewModel(null, null);
        User member = new User();
        member.isAgeGateEnabled = true;
        member.isTobaccoOptIn = false;
        // The gate is on, tobacco is answered false, and alcohol is still null, so the view model
        // asks for the edit-account screen.
        viewModel.checkIfUserIsAgeGated(member);
        assertEquals(true, viewModel.getShouldNavigateToEditAccountScreen().getValue());
        // Clearing the value lets the next assertion see whether a later call sets it again.
        viewModel.getShouldNavigateToEditAccountScreen().setValue(null);
        member.isAlcoholOptIn = true;
        // Both opt-ins now have answers, so this call leaves the value null.
        viewModel.checkIfUserIsAgeGated(member);
        member.isAgeGateEnabled = null;
        member.isAlcoholOptIn = null;
        // With the gate flag null, no question is asked either.
        viewModel.checkIfUserIsAgeGated(member);
        assertNull(viewModel.getShouldNavigateToEditAccountScreen().getValue());
    }

    @Test
    public void errorTypesAndPointsDecideWhatIsShown() {
        HomeViewModel viewModel = new HomeViewModel(null, null);
        // Error type 3 shows a generic message, while type 1 shows the server's own text.
        viewModel.displayErrorMessage(new ErrorMessage(3, "HTTP 500"));
        assertEquals("Something went wrong. Please try again later.", viewModel.getServerErrorMessage().getValue());
        viewModel.displayErrorMessage(new ErrorMessage(1, "Card blocked"));
        assertEquals("Card blocked", viewModel.getServerErrorMessage().getValue());
        User member = new User();
        member.programIsPointsBased = true;
        // Points are shown as a whole number, so 120.5 becomes "121".
        member.lifeTimePoints = 120.5;
        viewModel.updateUserInfo(member);
        assertEquals("121", viewModel.getTotalPoints().getValue());
    }
}
