/*
 * Decides the first screen after launch from the stored login state and reports it as one-shot
 * LiveData events, which SplashActivity observes and resets. onSplashScreenDelayPassed starts the
 * normal flow and hands off to attemptLoginUser; white-label builds load program branding first.
 * onDeepLinkReady checks the login and then maps the link to a target screen. Network and server
 * failures from either flow go through displayErrorMessage into the no-internet and server-error
 * events. Results arrive through AuthManager and repository callbacks, so events are set whenever
 * those callbacks run.
 */
package com.elranor.tecmark.ui.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elranor.tecmark.FlavorAppType;
import com.elranor.tecmark.TecmarkApp;
import com.elranor.tecmark.api.models.BrandingDetails;
import com.elranor.tecmark.api.models.ErrorMessage;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.repository.AuthManager;
import com.elranor.tecmark.repository.RegisteredProgramsDbRepository;

import javax.inject.Inject;

public class SplashViewModel extends ViewModel {

    AuthManager authManager;
    RegisteredProgramsDbRepository programsDbRepository;
    final MutableLiveData<Boolean> shouldNavigateToWelcomeScreen = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldNavigateToOffersScreen = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldNavigateToRewardsScreen = new MutableLiveData<>();
    /**
     * Carries message text rather than a flag. The activity resets it to null, and its observer
     * ignores that value.
     */
    private final MutableLiveData<String> shouldShowServerError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldShowNoInternetError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldNavigateToAccountScreen = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldNavigateToMainScreen = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldNavigateToEditAccountScreen = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldNavigateToPickStoreScreen = new MutableLiveData<>();

    @Inject
    public SplashViewModel(AuthManager authManager, RegisteredProgramsDbRepository programsDbRepository) {
        this.authManager = authManager;
        this.programsDbRepository = programsDbRepository;
    }

    /**
     * In white-label builds, login is attempted only after branding loads. A branding failure
     * raises an error event instead, and the activity's error observers then call attemptLoginUser
     * directly.
     */
    public void onSplashScreenDelayPassed() {
        if (FlavorAppType.TYPE.isWhiteLabel()) {
            authManager.getBrandingForProgramInfo(new AuthManager.BrandingInfoCallback() {
                @Override
                public void onBrandingInfoLoaded(BrandingDetails brandingDetails) {
                    attemptLoginUser();
                }

                @Override
                public void onBrandingInfoFailure(ErrorMessage error) {
                    displayErrorMessage(error);
                }
            });
        } else {
            attemptLoginUser();
        }
    }

    public void attemptLoginUser() {
        authManager.getLoggedUser(new AuthManager.LoadLoggedUserCallback() {
            @Override
            public void onLoggedUserLoaded(User loggedInUser) {
                // Colors are stored before any branching, so setupBranding in the activity can
                // read them when the welcome screen is shown.
                TecmarkApp.setBrandingAppMainColor(loggedInUser.getBannerColor());
                TecmarkApp.setBrandingAppTextColor(loggedInUser.getBannerFontColor());
                // A missing or empty user access token counts as not signed in and leads to the
                // welcome screen, the same as when no user is found.
                if (loggedInUser.getUserAccessToken() != null && loggedInUser.getUserAccessToken().length() > 0) {
                    // Signed in but with no program selected, so the stored program list decides.
                    // For example, two stores in a non-white-label build lead to pick store. One
                    // store, no stores, a null list, or any white-label build lead to welcome.
                    if (loggedInUser.getSelectedProgramAccessToken() == null || loggedInUser.getSelectedProgramAccessToken().length() <= 0) {
                        programsDbRepository.getProgramsByUsername(loggedInUser.getUsername(), storeInfos -> {
                            // Show pick store only if user has multiple stores
                            if (storeInfos != null && storeInfos.size() > 1 && !FlavorAppType.TYPE.isWhiteLabel()) {
                                shouldNavigateToPickStoreScreen.setValue(true);
                            } else {
                                shouldNavigateToWelcomeScreen.setValue(true);
                            }
                        });
                    } else {
                        // Branding for the selected program is requested only outside white-label
                        // builds. Success is ignored, and a failure raises an error event.
                        if (!FlavorAppType.TYPE.isWhiteLabel()) {
                            String selectedProgramAccessToken = loggedInUser.getSelectedProgramAccessToken();
                            authManager.getBrandingInfo(selectedProgramAccessToken, new AuthManager.BrandingInfoCallback() {
                                @Override
                                public void onBrandingInfoLoaded(BrandingDetails brandingDetails) {
                                }

                                @Override
                                public void onBrandingInfoFailure(ErrorMessage error) {
                                    displayErrorMessage(error);
                                }
                            });
                        }
                        // Set right after the branding request starts, without waiting for it, so
                        // the main screen may open before any error event arrives.
                        shouldNavigateToMainScreen.setValue(true);
                    }
                } else {
                    shouldNavigateToWelcomeScreen.setValue(true);
                }
            }

            @Override
            public void onNoLoggedInUserFound() {
                shouldNavigateToWelcomeScreen.setValue(true);
            }
        });
    }

    /**
     * Uses the same token checks as attemptLoginUser but stores no branding colors. A user without
     * a selected program goes to the main screen instead of the store lookup.
     */
    public void onDeepLinkReady(String id, String deepLinkUri) {
        authManager.getLoggedUser(new AuthManager.LoadLoggedUserCallback() {
            @Override
            public void onLoggedUserLoaded(User loggedInUser) {

                if (loggedInUser.getUserAccessToken() != null && loggedInUser.getUserAccessToken().length() > 0) {
                    if (loggedInUser.getSelectedProgramAccessToken() != null && loggedInUser.getSelectedProgramAccessToken().length() > 0) {
                        navigateToScreen(deepLinkUri);
                    } else {
                        shouldNavigateToMainScreen.setValue(true);
                    }
                } else {
                    shouldNavigateToWelcomeScreen.setValue(true);
                }
            }

            @Override
            public void onNoLoggedInUserFound() {
                shouldNavigateToWelcomeScreen.setValue(true);
            }
        });
    }

    /**
     * NO_CONNECTION raises the no-internet event. SERVER_FAILURE replaces the server text with a
     * fixed message.
     * Every other type passes the server message through unchanged.
     */
    final void displayErrorMessage(ErrorMessage errorMessage) {
        if (errorMessage.getErrorType() == ErrorMessage.NO_CONNECTION) {
            shouldShowNoInternetError.setValue(true);
        } else if (errorMessage.getErrorType() == ErrorMessage.SERVER_FAILURE) {
            shouldShowServerError.setValue("Something went wrong. Please try again later.");
        } else if (errorMessage.getErrorType() == ErrorMessage.SERVER_MESSAGE) {
            shouldShowServerError.setValue(errorMessage.getMessage());
        } else {
            shouldShowServerError.setValue(errorMessage.getMessage());
        }
    }

    /**
     * Replaces everything after the last '/' with "{id}" and compares the result to the four
     * templates; for example, a URI ending in "/rewards/42" becomes the rewards template. uri must
     * be non-null and contain '/', or the call throws. A URI that matches no template sets no
     * event, so no navigation follows.
     */
    final void navigateToScreen(String uri) {
        switch (uri.substring(0, uri.lastIndexOf('/')) + "/{id}") {
            case SplashActivity.HOME_SCREEN_URI:
                shouldNavigateToMainScreen.setValue(true);
                break;
            case SplashActivity.MY_OFFERS_SCREEN_URI:
                shouldNavigateToOffersScreen.setValue(true);
                break;
            case SplashActivity.REWARDS_SCREEN_URI:
                shouldNavigateToRewardsScreen.setValue(true);
                break;
            case SplashActivity.ACCOUNT_SCREEN_URI:
                shouldNavigateToAccountScreen.setValue(true);
                break;
            default:
                break;
        }
    }

    /**
     * The getters expose the mutable objects so the activity can reset each event after handling
     * it.
     */
    public MutableLiveData<Boolean> getShouldNavigateToWelcomeScreen() {
        return shouldNavigateToWelcomeScreen;
    }

    public MutableLiveData<Boolean> getShouldNavigateToMainScreen() {
        return shouldNavigateToMainScreen;
    }

    public MutableLiveData<Boolean> getShouldNavigateToPickStoreScreen() {
        return shouldNavigateToPickStoreScreen;
    }

    public MutableLiveData<Boolean> getShouldNavigateToOffersScreen() {
        return shouldNavigateToOffersScreen;
    }

    public MutableLiveData<Boolean> getShouldNavigateToRewardsScreen() {
        return shouldNavigateToRewardsScreen;
    }

    public MutableLiveData<Boolean> getShouldNavigateToAccountScreen() {
        return shouldNavigateToAccountScreen;
    }

    public MutableLiveData<String> getShouldShowServerError() {
        return shouldShowServerError;
    }

    public MutableLiveData<Boolean> getShouldShowNoInternetError() {
        return shouldShowNoInternetError;
    }
}
