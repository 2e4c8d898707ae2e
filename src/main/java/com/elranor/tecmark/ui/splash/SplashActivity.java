/*
 * Shows the launch screen, asks SplashViewModel where to go next, and opens that activity.
 * onCreate styles the views by build flavor and starts a request: either a deep-link lookup, or
 * the normal login check, which runs at once or after 1.5 s. It then registers observers on the
 * ViewModel's LiveData events, and each observer clears its event before acting. The welcome path
 * first applies branding colors and plays the logo animation, then opens WelcomeActivity. The
 * other paths open their activity right away and finish this one.
 */
package com.elranor.tecmark.ui.splash;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.test.espresso.IdlingResource;

import com.google.android.material.snackbar.Snackbar;
import com.elranor.tecmark.FlavorAppType;
import com.elranor.tecmark.R;
import com.elranor.tecmark.TecmarkApp;
import com.elranor.tecmark.databinding.ActivitySplashBinding;
import com.elranor.tecmark.di.Injectable;
import com.elranor.tecmark.ui.MainActivity;
import com.elranor.tecmark.ui.common.AlertDialogCreator;
import com.elranor.tecmark.ui.login.PickStoreActivity;
import com.elranor.tecmark.ui.welcome.WelcomeActivity;
import com.elranor.tecmark.util.EspressoIdlingResource;
import com.elranor.tecmark.util.WlUtils;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity implements Injectable {

    /**
     * The four templates share the "/{id}" suffix. The ViewModel's navigateToScreen rebuilds a
     * received URI into this form and matches it by string equality, and the matched template is
     * passed on to MainActivity unchanged.
     */
    public static final String MY_OFFERS_SCREEN_URI = "geaux://myOffers/{id}";
    public static final String HOME_SCREEN_URI = "geaux://home/{id}";
    public static final String ACCOUNT_SCREEN_URI = "geaux://account/{id}";
    public static final String REWARDS_SCREEN_URI = "geaux://rewards/{id}";

    SplashViewModel splashViewModel;
    ActivitySplashBinding activitySplashBinding;
    /**
     * Used in onCreate to build the ViewModel, so it must be set before onCreate reaches that
     * point.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Compared with the launching intent's flags by exact equality, so an intent that carries any
     * additional flag does not match and takes the delayed path.
     */
    int BRAZE_IN_APP_MESSAGE_FLAG =
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // White-label builds show a white spinning progress bar and hide both logo images. Other
        // builds give both background images the same drawable, so the animated move changes only
        // their position.
        if (FlavorAppType.TYPE.isWhiteLabel()) {
            activitySplashBinding.progressBar.setIndeterminate(true);
            activitySplashBinding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
            activitySplashBinding.imgLogoStart.setVisibility(View.INVISIBLE);
            activitySplashBinding.imgLogoFinal.setVisibility(View.INVISIBLE);
            if (WlUtils.isBuchikis()) {
                activitySplashBinding.imgSplash.setVisibility(View.VISIBLE);
            }
        } else {
            activitySplashBinding.imgBgStart.setImageDrawable(getDrawable(R.drawable.welcome_bg_multi));
            activitySplashBinding.imgBgFinal.setImageDrawable(getDrawable(R.drawable.welcome_bg_multi));
        }

        // Scoped to this activity, so the ViewModel and its LiveData values survive recreation;
        // this is why every observer resets its event.
        splashViewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setStatusBarTranslucent(true);

        Intent intent = getIntent();
        boolean isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);

        // Deep links skip the splash delay. If the intent has no extras, nothing is requested and
        // no navigation event is produced.
        if (isDeepLink) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String id = extras.getString("id");
                String deepLinkUri = intent.getStringExtra("deep_link_uri");
                splashViewModel.onDeepLinkReady(id, deepLinkUri);
            }
        } else if (intent.getFlags() == BRAZE_IN_APP_MESSAGE_FLAG || FlavorAppType.TYPE.isWhiteLabel()) {
            splashViewModel.onSplashScreenDelayPassed();
        } else {
            new Handler().postDelayed(() -> splashViewModel.onSplashScreenDelayPassed(), 1500);
        }

        // Registering after the requests have started still works, because LiveData hands its
        // latest value to an observer once the activity is started.
        initSubscribers();
    }

    /**
     * Only called with true here; the flag lets the splash draw beneath the status bar.
     */
    private void setStatusBarTranslucent(boolean makeTranslucent) {
        if (makeTranslucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Moves each start image onto its final image's position and shrinks the logo by 0.37 of its
     * size, so scale 1 becomes 0.63. Meanwhile the powered-by text and the progress bar fade to
     * alpha 0, all over duration ms.
     */
    private void showAnimation(int duration) {
        // Animate background and logo to their final positions
        if (!FlavorAppType.TYPE.isWhiteLabel()) {
            activitySplashBinding.imgBgStart.animate()
                    .x(activitySplashBinding.imgBgFinal.getX())
                    .y(activitySplashBinding.imgBgFinal.getY())
                    .setDuration(duration)
                    .start();
        }

        activitySplashBinding.imgLogoStart.animate()
                .x(activitySplashBinding.imgLogoFinal.getX())
                .y(activitySplashBinding.imgLogoFinal.getY())
                .scaleXBy(-0.37f)
                .scaleYBy(-0.37f)
                .setDuration(duration)
                .withEndAction(() -> {
                    // Both views have already faded by this point; GONE also removes them from the
                    // layout.
                    activitySplashBinding.txtPoweredBy.setVisibility(View.GONE);
                    activitySplashBinding.progressBar.setVisibility(View.GONE);
                    // Some brandings have no pick store, so the buttons stay hidden for them
                    boolean hasPickStore = !(WlUtils.isBuchikis() || WlUtils.isHardTimes() || WlUtils.isQuick() || WlUtils.isShakopee() || WlUtils.isDeliMart() || WlUtils.isEarnHeart());
                    if (hasPickStore) {
                        // The button group fades in over a second duration ms, so a full run lasts
                        // twice duration.
                        activitySplashBinding.grpButtons.animate()
                                .alpha(1f)
                                .setInterpolator(new AccelerateInterpolator())
                                .setDuration(duration)
                                .start();
                    }
                })
                .start();

        activitySplashBinding.txtPoweredBy.animate()
                .alpha(0f)
                .setDuration(duration)
                .start();
        activitySplashBinding.progressBar.animate()
                .alpha(0f)
                .setDuration(duration)
                .start();
    }

    /**
     * Grows v from 1 px to its natural height over duration ms. The natural height is found by
     * measuring at exactly the screen width with unbounded height, so the result assumes v spans
     * the full screen width.
     */
    public static void slideDown(final View v, int duration) {
        // Get the layout parameters of the View
        ViewGroup.LayoutParams params = v.getLayoutParams();

        // Initially set the height of the View to 1 pixel
        params.height = 1;
        v.setLayoutParams(params);

        // Measure the View with the screen width and an unspecified height
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        v.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Get the measured height of the View
        final int height = v.getMeasuredHeight();

        // Animate the height from 1 pixel to the measured height
        ValueAnimator slideDownAnimator = ObjectAnimator.ofInt(1, height);
        slideDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Get the animated height at this point of the animation
                int value = (Integer) animator.getAnimatedValue();

                // Intermediate values set an exact height. At the final value, which equals
                // height, the height switches to WRAP_CONTENT so that later content changes can
                // still resize v. If the measured height is 0 or 1, the first update already takes
                // this branch.
                if (height > value) {
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    // Set the height of the View
                    params.height = value;
                    v.setLayoutParams(params);
                }
                // Once the final height is reached, let the View wrap its content
                else {
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    v.setLayoutParams(params);
                }
            }
        });

        slideDownAnimator.setDuration(duration);

        // Start the animation
        slideDownAnimator.start();
        // Made visible after the animation starts; the height is already 1 px, so only a sliver
        // shows before the first update.
        v.setVisibility(View.VISIBLE);
    }

    private void initSubscribers() {
        // Each observer acts only on true and sets the event back to false before navigating. This
        // way a recreated activity that re-observes the same ViewModel does not navigate a second
        // time.
        splashViewModel.getShouldNavigateToMainScreen().observe(this, shouldNavigate -> {
            if (shouldNavigate != null && shouldNavigate) {
                splashViewModel.getShouldNavigateToMainScreen().setValue(false);
                navigateToMainScreen();
            }
        });

        splashViewModel.getShouldNavigateToWelcomeScreen().observe(this, shouldNavigate -> {
            if (shouldNavigate != null && shouldNavigate) {
                splashViewModel.getShouldNavigateToWelcomeScreen().setValue(false);
                navigateToWelcomeScreen();
            }
        });

        splashViewModel.getShouldNavigateToPickStoreScreen().observe(this, shouldNavigate -> {
            if (shouldNavigate != null && shouldNavigate) {
                splashViewModel.getShouldNavigateToPickStoreScreen().setValue(false);
                navigateToPickStoreScreen();
            }
        });

        splashViewModel.getShouldNavigateToRewardsScreen().observe(this, shouldNavigate -> {
            if (shouldNavigate != null && shouldNavigate) {
                splashViewModel.getShouldNavigateToRewardsScreen().setValue(false);
                navigateToRewardsScreen();
            }
        });

        splashViewModel.getShouldNavigateToOffersScreen().observe(this, shouldNavigate -> {
            if (shouldNavigate != null && shouldNavigate) {
                splashViewModel.getShouldNavigateToOffersScreen().setValue(false);
                navigateToOffersScreen();
            }
        });

        splashViewModel.getShouldNavigateToAccountScreen().observe(this, shouldNavigate -> {
            if (shouldNavigate != null && shouldNavigate) {
                splashViewModel.getShouldNavigateToAccountScreen().setValue(false);
                navigateToAccountScreen();
            }
        });

        // White-label builds retry only the login step, because branding has already been
        // requested. Other builds rerun the whole startup flow after the splash delay, since
        // offline each attempt fails at once. The event is reset like the ones above.
        splashViewModel.getShouldShowNoInternetError().observe(this, shouldShowError -> {
            if (shouldShowError != null && shouldShowError) {
                splashViewModel.getShouldShowNoInternetError().setValue(false);
                Snackbar.make(findViewById(R.id.grp_container), R.string.no_internet_connection, Snackbar.LENGTH_LONG).show();
                if (FlavorAppType.TYPE.isWhiteLabel()) {
                    splashViewModel.attemptLoginUser();
                } else {
                    new Handler().postDelayed(() -> splashViewModel.onSplashScreenDelayPassed(), 1500);
                }
            }
        });

        // The dialog appears only for a non-empty message. Its button always goes to the main
        // screen. The error is cleared once handled, and the cleared value is ignored, so neither
        // the dialog nor the login retry repeats.
        splashViewModel.getShouldShowServerError().observe(this, errorMessage -> {
            if (errorMessage != null && errorMessage.length() > 0) {
                AlertDialogCreator.create(SplashActivity.this, R.string.error, errorMessage, (dialogInterface, i) -> {
                    navigateToMainScreen();
                }).show();
            }
            if (errorMessage != null) {
                splashViewModel.getShouldShowServerError().setValue(null);
                if (FlavorAppType.TYPE.isWhiteLabel()) {
                    splashViewModel.attemptLoginUser();
                }
            }

        });
    }

    /**
     * Deep-link targets open MainActivity in a fresh task, with the template URI in the extra; the
     * extra holds the literal {id} suffix, not the received id. NEW_TASK with CLEAR_TASK removes
     * this activity and any older ones from the back stack.
     */
    private void navigateToAccountScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extraDeepLinkUri", SplashActivity.ACCOUNT_SCREEN_URI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private void navigateToOffersScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extraDeepLinkUri", SplashActivity.MY_OFFERS_SCREEN_URI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private void navigateToRewardsScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extraDeepLinkUri", SplashActivity.REWARDS_SCREEN_URI);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Unlike the deep-link targets, this method and navigateToMainScreen keep the existing task
     * and rely on finish() to drop the splash.
     */
    private void navigateToPickStoreScreen() {
        startActivity(new Intent(this, PickStoreActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * The 1600 ms delay equals the 800 ms logo move plus the 800 ms button fade that showAnimation
     * chains after it, so WelcomeActivity opens once both have finished. setupBranding runs first
     * so the buttons are tinted before they fade in.
     */
    private void navigateToWelcomeScreen() {
        setupBranding();
        showAnimation(800);
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, WelcomeActivity.class));
            overridePendingTransition(R.anim.fade_in_fast_transition, R.anim.fade_out_fast_transition);
            finish();
        }, 1600);
    }

    private void navigateToMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Lets Espresso tests get the shared idling resource from EspressoIdlingResource.
     */
    public IdlingResource getCountingIdlingResource() {
        return EspressoIdlingResource.getIdlingResource();
    }

    /**
     * Reads the colors that the ViewModel's attemptLoginUser stored when the logged user loaded.
     * Colors are applied only when both strings are set. Each string is parsed with
     * Color.parseColor, which throws IllegalArgumentException for text it cannot read.
     */
    private void setupBranding() {
        // INVISIBLE rather than GONE keeps the group's space in the layout.
        if (WlUtils.hasSocialSignIn()) {
            activitySplashBinding.grpSocialSignin.setVisibility(View.VISIBLE);
        } else {
            activitySplashBinding.grpSocialSignin.setVisibility(View.INVISIBLE);
        }

        if (TecmarkApp.getBrandingAppMainColor() != null && TecmarkApp.getBrandingAppTextColor() != null) {
            // The task description color tints this app's entry in the recent-apps screen.
            setTaskDescription(new ActivityManager.TaskDescription(null, null, Color.parseColor(TecmarkApp.getBrandingAppMainColor())));

            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(TecmarkApp.getBrandingAppMainColor()));
            activitySplashBinding.btnSignUp.setBackgroundTintList(colorStateList);
            activitySplashBinding.btnLogIn.setBackgroundTintList(colorStateList);
            activitySplashBinding.btnCardOrTexted.setBackgroundTintList(colorStateList);

            activitySplashBinding.btnLogIn.setTextColor(Color.parseColor(TecmarkApp.getBrandingAppTextColor()));
            activitySplashBinding.btnSignUp.setTextColor(Color.parseColor(TecmarkApp.getBrandingAppTextColor()));
            activitySplashBinding.btnCardOrTexted.setTextColor(Color.parseColor(TecmarkApp.getBrandingAppTextColor()));
        }
    }
}
