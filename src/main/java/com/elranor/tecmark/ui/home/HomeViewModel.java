/*
 * Holds the home screen state as LiveData and loads it either from the stored logged-in user or
 * through a chain of API calls. onHomeScreenReady uses the stored user directly when its member
 * info was updated within the last minute, and otherwise calls loadDataFromApi. loadDataFromApi
 * updates the user's extra info, fetches and saves the rewards program, saves the updated user and
 * then fetches advertisements, each step started from the previous step's callback. On failure,
 * displayCachedInfo and displayErrorMessage fall back to the user and programInfo fields, which
 * hold the last loaded values. The navigation flags and server message are signals the fragment
 * resets after handling.
 */
package com.elranor.tecmark.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elranor.tecmark.api.models.Advertisement;
import com.elranor.tecmark.api.models.BrandingDetails;
import com.elranor.tecmark.api.models.ErrorMessage;
import com.elranor.tecmark.api.models.ProgramInfo;
import com.elranor.tecmark.db.models.User;
import com.elranor.tecmark.repository.AuthManager;
import com.elranor.tecmark.repository.ProgramInfoDbRepository;
import com.elranor.tecmark.util.RoundingUtils;

import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends ViewModel {

    /**
     * True while an API load runs; the fragment mirrors it on the swipe-to-refresh spinner.
     */
    final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();

    private final MutableLiveData<String> firstName = new MutableLiveData<>();

    /**
     * Formatted points text, or null when the program is not points based.
     */
    private final MutableLiveData<String> totalPoints = new MutableLiveData<>();

    final MutableLiveData<String> programName = new MutableLiveData<>();

    AuthManager authManager;

    /**
     * Last program info loaded from the API, reused by displayCachedInfo when a later load fails.
     */
    ProgramInfo programInfo;
    /**
     * Logged-in user from the last onHomeScreenReady; null until then or when none was found.
     */
    private User user;
    private final MutableLiveData<String> barcodeNumber = new MutableLiveData<>();

    private final MutableLiveData<Boolean> shouldShowNoInternetError = new MutableLiveData<>();

    private final MutableLiveData<Boolean> shouldNavigateToLoginScreen = new MutableLiveData<>();

    private final MutableLiveData<Boolean> shouldNavigateToEditAccountScreen =
            new MutableLiveData<>();

    private final MutableLiveData<String> serverErrorMessage = new MutableLiveData<>();

    final MutableLiveData<BrandingDetails> userBrandingData = new MutableLiveData<>();

    ProgramInfoDbRepository programInfoDbRepository;

    /**
     * Null tells the fragment to show the logo instead of the list.
     */
    final MutableLiveData<List<Advertisement>> advertisementsLiveData =
            new MutableLiveData<>();

    @Inject
    public HomeViewModel(AuthManager authManager,
                         ProgramInfoDbRepository programInfoDbRepository) {
        this.authManager = authManager;
        this.programInfoDbRepository = programInfoDbRepository;
    }

    public void onHomeScreenReady() {
        authManager.getLoggedUser(new AuthManager.LoadLoggedUserCallback() {
            @Override
            public void onLoggedUserLoaded(User loggedInUser) {
                user = loggedInUser;
                // Fresh data skips the network: an update 30 seconds ago gives a difference of
                // 30000 ms, within the 60000 ms limit. A null user here does not count as logged
                // out; it goes to the API path instead.
                if (loggedInUser != null && isDataFresh(user.getMemberInfoLastUpdatedAt())) {
                    updateUserInfo(loggedInUser);
                    programName.setValue(loggedInUser.getProgramName());
                    // logoUrl is declared at the end of the class, but its initializer runs before
                    // the constructor body like every field initializer, so it is not null here.
                    logoUrl.setValue(loggedInUser.getProgramImage());
                    userBrandingData.setValue(loggedInUser.getBrandingDetails());
                    advertisementsLiveData.setValue(loggedInUser.getAdvertisements());
                } else {
                    loadDataFromApi();
                }
            }

            @Override
            public void onNoLoggedInUserFound() {
                // With no stored user nothing is loaded; the fragment switches to the login
                // screen.
                shouldNavigateToLoginScreen.setValue(true);
            }
        });
    }

    private void loadDataFromApi() {
        // Cleared in every branch below, once the load ends.
        isRefreshing.setValue(true);
        // Each following step runs only inside the previous step's success callback, so the order
        // is: user extra info, program info, program save, user save, advertisements.
        authManager.updateUserExtraInfo(new AuthManager.UpdateUserInfoCallback() {
            @Override
            public void onInfoUpdated(final User updatedUser) {
                // Get program data from API
                authManager.getRewardsProgramInfo(updatedUser.getProgramCode(),
                        new AuthManager.LoadProgramInfoCallback() {
                            @Override
                            public void onProgramInfoLoaded(ProgramInfo programInfo) {
                                // Program data loaded, save in db
                                HomeViewModel.this.programInfo = programInfo;
                                // The user is saved only after the program is saved, and first
                                // copies the program's name, points flag and image.
                                programInfoDbRepository.saveProgramInfo(programInfo,
                                        () -> {
                                            // Add program name and image to user;
                                            updatedUser.setProgramName(
                                                    programInfo.getProgramName());
                                            updatedUser.setProgramIsPointsBased(
                                                    programInfo.isPointsBased());
                                            updatedUser.setProgramImage(
                                                    programInfo.getProgramImage());
                                            // Save user data in db
                                            authManager.updateUser(updatedUser,
                                                    new AuthManager.UpdateUserInfoCallback() {
                                                        @Override
                                                        public void onInfoUpdated(
                                                                final User updatedUser) {
                                                            updateUserInfo(updatedUser);
                                                            programName.setValue(
                                                                    programInfo.getProgramName());
                                                            logoUrl.setValue(
                                                                    updatedUser.getProgramImage());
                                                            userBrandingData.setValue(
                                                                    updatedUser.getBrandingDetails());
                                                            // May ask the fragment to open the account edit
                                                            // screen before the advertisements arrive.
                                                            checkIfUserIsAgeGated(updatedUser);
                                                            // Refreshing stops before the advertisements
                                                            // request, so the spinner does not wait for it; the
                                                            // list is updated only when that request's callback
                                                            // fires.
                                                            isRefreshing.setValue(false);
                                                            authManager.getAdvertisementsFromApi(updatedUser.getSelectedProgramAccessToken(),
                                                                    new AuthManager.LoadAdvertisementsCallback() {
                                                                        @Override
                                                                        public void onAdvertisementsLoaded(List<Advertisement> advertisements) {
                                                                            advertisementsLiveData.setValue(advertisements);
                                                                        }
                                                                    });
                                                        }

                                                        @Override
                                                        public void onInfoUpdateFailure(
                                                                ErrorMessage errorMessage) {
                                                            displayCachedInfo();
                                                            // Show error message
                                                            displayErrorMessage(errorMessage);
                                                            // Stop refreshing
                                                            isRefreshing.setValue(false);
                                                        }
                                                    });

                                        });
                            }

                            @Override
                            public void onProgramInfoFailure(ErrorMessage errorMessage) {
                                // Error loading program info from the backend,
                                // display cached info
                                displayCachedInfo();
                                // Falls back to cached program and user values, then overwrites
                                // the user fields with the user returned by the first step.
                                updateUserInfo(updatedUser);
                                isRefreshing.setValue(false);
                            }
                        });
            }

            @Override
            public void onInfoUpdateFailure(ErrorMessage errorMessage) {
                // Display error message
                displayErrorMessage(errorMessage);
                // Display cached data if any
                displayCachedInfo();
                isRefreshing.setValue(false);
            }
        });
    }

    /**
     * Shows the last stored program name and user values; advertisements are always set to null,
     * so the fragment shows the logo after any failed load.
     */
    final void displayCachedInfo() {
        // Get cached program and user info, and display it for the user
        if (programInfo != null) {
            programName.setValue(
                    programInfo.getProgramName());
        }
            if (user != null) {
                updateUserInfo(user);
                userBrandingData.setValue(user.getBrandingDetails());
            }
            advertisementsLiveData.setValue(null);


    }

    final void checkIfUserIsAgeGated(final User updatedUser) {
        // Asks for the account screen only when the age gate is on and either opt-in answer is
        // still missing; a null gate flag counts as off.
        if (updatedUser.getAgeGateEnabled() != null && updatedUser.getAgeGateEnabled()) {
            if ((updatedUser.getTobaccoOptIn() == null)
                    || (updatedUser.getAlcoholOptIn() == null)) {
                shouldNavigateToEditAccountScreen.setValue(true);
            }
        }
    }

    /**
     * The three checks are independent; an error type matching none of them sets nothing, so no
     * message is shown.
     */
    final void displayErrorMessage(ErrorMessage errorMessage) {
        // Display No Connectivity error
        if (errorMessage.getErrorType() == ErrorMessage.NO_CONNECTION) {
            shouldShowNoInternetError.setValue(true);
        }
        // Display Server Error
        if (errorMessage.getErrorType() == ErrorMessage.SERVER_FAILURE) {
            // Generic server error message
            String serverError = "Something went wrong. Please try again later.";
            serverErrorMessage.setValue(serverError);
        }
        // Display an error message from the server
        if (errorMessage.getErrorType() == ErrorMessage.SERVER_MESSAGE) {
            serverErrorMessage.setValue(errorMessage.getMessage());
        }
    }

    /**
     * Pull to refresh always goes to the API, without the one-minute freshness check used by
     * onHomeScreenReady.
     */
    public void onRefreshTriggered() {
        loadDataFromApi();
    }

    /**
     * Shared by the fresh-data, API and cached paths to fill the name, member number and points.
     */
    final void updateUserInfo(User updatedUser) {
        firstName.setValue(updatedUser.getFirstName());
        barcodeNumber.setValue(updatedUser.getMemberNumber());
        // Points are formatted only for points-based programs; otherwise null hides the points
        // line in the fragment.
        if (updatedUser.getProgramIsPointsBased()) {
            String formattedPoints =
                    RoundingUtils.roundPointsToString(updatedUser.getLifeTimePoints());
            totalPoints.setValue(formattedPoints);
        } else {
            totalPoints.setValue(null);
        }
    }

    private boolean isDataFresh(long memberInfoLastUpdatedAt) {
        long FRESHNESS_THRESHOLD = 1 * 60 * 1000; // 1 min
        long currentTimestamp = getCurrentTimestamp();
        // A timestamp in the future gives a negative difference and also counts as fresh.
        return (currentTimestamp - memberInfoLastUpdatedAt) <= FRESHNESS_THRESHOLD;
    }

    /**
     * Wall-clock time in milliseconds since the epoch, compared against the stored update time.
     */
    private long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Getters hand out the MutableLiveData itself, which is what lets the fragment write false or
     * null back into the navigation and error signals.
     */
    public MutableLiveData<Boolean> getIsRefreshing() {
        return isRefreshing;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public MutableLiveData<String> getTotalPoints() {
        return totalPoints;
    }

    public MutableLiveData<String> getProgramName() {
        return programName;
    }

    public MutableLiveData<Boolean> getShouldShowNoInternetError() {
        return shouldShowNoInternetError;
    }

    public MutableLiveData<Boolean> getShouldNavigateToLoginScreen() {
        return shouldNavigateToLoginScreen;
    }

    public MutableLiveData<Boolean> getShouldNavigateToEditAccountScreen() {
        return shouldNavigateToEditAccountScreen;
    }

    public MutableLiveData<String> getServerErrorMessage() {
        return serverErrorMessage;
    }

    public MutableLiveData<String> getLogoUrl() {
        return logoUrl;
    }

    public MutableLiveData<String> getBarcodeNumber() {
        return barcodeNumber;
    }

    public MutableLiveData<BrandingDetails> getUserBrandingData() {
        return userBrandingData;
    }

    public MutableLiveData<List<Advertisement>> getAdvertisements() {
        return advertisementsLiveData;
    }

    final MutableLiveData<String> logoUrl = new MutableLiveData<>();
}
