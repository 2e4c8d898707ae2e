package com.elranor.tecmark.repository;

import android.os.Handler;
import android.os.Looper;

import com.elranor.tecmark.FlavorAppType;
import com.elranor.tecmark.TecmarkApp;
import com.elranor.tecmark.api.RewardsApi;
import com.elranor.tecmark.api.models.Advertisement;
import com.elranor.tecmark.api.models.BrandingDetails;
import com.elranor.tecmark.api.models.ErrorMessage;
import com.elranor.tecmark.api.models.ProgramInfo;
import com.elranor.tecmark.db.TecmarkDb;
import com.elranor.tecmark.db.models.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The logged member and the rewards API. Database and network work runs off the main thread, and
 * every callback arrives on the main thread.
 */
@Singleton
public class AuthManager {
    private final TecmarkDb db;
    private final RewardsApi api;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The member last loaded or saved. Advertisements are kept only here, not in the database.
     */
    private volatile User loggedUser;

    @Inject
    public AuthManager(TecmarkDb db, RewardsApi api) {
        this.db = db;
        this.api = api;
    }

    public void getLoggedUser(LoadLoggedUserCallback callback) {
        executor.execute(() -> {
            User user = loadUser();
            mainHandler.post(() -> {
                if (user == null) {
                    callback.onNoLoggedInUserFound();
                } else {
                    callback.onLoggedUserLoaded(user);
                }
            });
        });
    }

    /**
     * Fetches the member's info with the member's tokens, copies it onto the member and saves it,
     * with memberInfoLastUpdatedAt set to now.
     */
    public void updateUserExtraInfo(UpdateUserInfoCallback callback) {
        request(() -> {
            User user = loadUser();
            JsonObject info = bodyOf(api.getMemberInfo(user.getUserAccessToken(), user.getSelectedProgramAccessToken()));
            new GsonBuilder().registerTypeAdapter(User.class, (InstanceCreator<User>) type -> user)
                    .create().fromJson(info, User.class);
            user.setMemberInfoLastUpdatedAt(System.currentTimeMillis());
            return save(user);
        }, callback::onInfoUpdated, callback::onInfoUpdateFailure);
    }

    public void updateUser(User user, UpdateUserInfoCallback callback) {
        request(() -> save(user), callback::onInfoUpdated, callback::onInfoUpdateFailure);
    }

    public void getRewardsProgramInfo(String programCode, LoadProgramInfoCallback callback) {
        request(() -> bodyOf(api.getProgramInfo(programCode)),
                callback::onProgramInfoLoaded, callback::onProgramInfoFailure);
    }

    /**
     * The advertisements are also set on the held member. A failure hands on null.
     */
    public void getAdvertisementsFromApi(String programAccessToken, LoadAdvertisementsCallback callback) {
        request(() -> {
            List<Advertisement> advertisements = bodyOf(api.getAdvertisements(programAccessToken));
            User user = loggedUser;
            if (user != null) {
                user.setAdvertisements(advertisements);
            }
            return advertisements;
        }, callback::onAdvertisementsLoaded, error -> callback.onAdvertisementsLoaded(null));
    }

    /**
     * Loads the branding of the flavor's client and keeps its colours in TecmarkApp.
     */
    public void getBrandingForProgramInfo(BrandingInfoCallback callback) {
        request(() -> bodyOf(api.getClientBranding(FlavorAppType.TYPE.getClientId())), brandingDetails -> {
            TecmarkApp.setBrandingAppMainColor(brandingDetails.getBannerColor());
            TecmarkApp.setBrandingAppTextColor(brandingDetails.getBannerFontColor());
            callback.onBrandingInfoLoaded(brandingDetails);
        }, callback::onBrandingInfoFailure);
    }

    /**
     * Loads the branding of the program that the token belongs to.
     */
    public void getBrandingInfo(String programAccessToken, BrandingInfoCallback callback) {
        request(() -> bodyOf(api.getProgramBranding(programAccessToken)),
                callback::onBrandingInfoLoaded, callback::onBrandingInfoFailure);
    }

    private User loadUser() {
        if (loggedUser == null) {
            loggedUser = db.userDao().getLoggedUser();
        }
        return loggedUser;
    }

    private User save(User user) {
        user.id = db.userDao().save(user);
        loggedUser = user;
        return user;
    }

    /**
     * Runs the work off the main thread and hands its result, or its error, to the main thread.
     */
    private <T> void request(Callable<T> work, Consumer<T> onSuccess, Consumer<ErrorMessage> onFailure) {
        executor.execute(() -> {
            ErrorMessage error;
            try {
                T result = work.call();
                mainHandler.post(() -> onSuccess.accept(result));
                return;
            } catch (ServerError e) {
                error = e.errorMessage;
            } catch (IOException e) {
                error = new ErrorMessage(ErrorMessage.NO_CONNECTION, e.getMessage());
            } catch (Exception e) {
                error = new ErrorMessage(ErrorMessage.SERVER_FAILURE, e.getMessage());
            }
            ErrorMessage failure = error;
            mainHandler.post(() -> onFailure.accept(failure));
        });
    }

    /**
     * The response's body; a refusal with a message of the server's own is type 1, any other
     * refusal type 3.
     */
    private static <T> T bodyOf(Call<T> call) throws IOException {
        Response<T> response = call.execute();
        if (response.isSuccessful()) {
            return response.body();
        }
        String message = null;
        try {
            message = new Gson().fromJson(response.errorBody().string(), JsonObject.class).get("message").getAsString();
        } catch (RuntimeException e) {
            // Not a message of the server's own.
        }
        throw new ServerError(message == null
                ? new ErrorMessage(ErrorMessage.SERVER_FAILURE, "HTTP " + response.code())
                : new ErrorMessage(ErrorMessage.SERVER_MESSAGE, message));
    }

    private static class ServerError extends RuntimeException {
        final ErrorMessage errorMessage;

        ServerError(ErrorMessage errorMessage) {
            super(errorMessage.getMessage());
            this.errorMessage = errorMessage;
        }
    }

    public interface LoadLoggedUserCallback {
        void onLoggedUserLoaded(User loggedInUser);

        void onNoLoggedInUserFound();
    }

    public interface UpdateUserInfoCallback {
        void onInfoUpdated(User updatedUser);

        void onInfoUpdateFailure(ErrorMessage errorMessage);
    }

    public interface LoadProgramInfoCallback {
        void onProgramInfoLoaded(ProgramInfo programInfo);

        void onProgramInfoFailure(ErrorMessage errorMessage);
    }

    public interface LoadAdvertisementsCallback {
        void onAdvertisementsLoaded(List<Advertisement> advertisements);
    }

    public interface BrandingInfoCallback {
        void onBrandingInfoLoaded(BrandingDetails brandingDetails);

        void onBrandingInfoFailure(ErrorMessage error);
    }
}
