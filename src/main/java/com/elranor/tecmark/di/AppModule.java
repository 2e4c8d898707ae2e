/*
 * Tells Dagger how to build the Room database, the Retrofit rewards API and the view model
 * factory. The database and the API are each built once per component. The API's base URL is read
 * from the settings file when the API is first provided.
 */
package com.elranor.tecmark.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import com.elranor.tecmark.R;
import com.elranor.tecmark.api.RewardsApi;
import com.elranor.tecmark.db.TecmarkDb;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public abstract class AppModule {

    /**
     * Name of the preferences file that holds the app's settings.
     */
    public static final String SETTINGS = "settings";
    /**
     * Setting with the rewards API's base URL; its default is R.string.api_base_url.
     */
    public static final String API_BASE_URL = "api_base_url";

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Provides
    @Singleton
    static TecmarkDb provideDb(Application application) {
        // The migrations from TecmarkDb.getMigrations let Room open an older database file by
        // upgrading it, instead of refusing a version mismatch.
        return Room.databaseBuilder(application, TecmarkDb.class, TecmarkDb.NAME)
                .addMigrations(TecmarkDb.getMigrations())
                .build();
    }

    @Provides
    @Singleton
    static RewardsApi provideRewardsApi(Application application) {
        // The stored setting wins over the resource default, and it is read only once per
        // component. Retrofit rejects a base URL that does not end in '/'.
        String baseUrl = application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
                .getString(API_BASE_URL, application.getString(R.string.api_base_url));
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RewardsApi.class);
    }
}
