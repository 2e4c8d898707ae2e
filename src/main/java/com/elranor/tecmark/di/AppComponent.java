/*
 * A Dagger component that is built once from the Application through its factory. It supplies the
 * singletons that AppModule provides and fills the @Inject fields of the splash activity, the home
 * fragment and the account fragment.
 */
package com.elranor.tecmark.di;

import android.app.Application;

import com.elranor.tecmark.ui.account.info.AccountInfoFragment;
import com.elranor.tecmark.ui.home.HomeRemodelledFragment;
import com.elranor.tecmark.ui.splash.SplashActivity;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(SplashActivity activity);

    void inject(HomeRemodelledFragment fragment);

    void inject(AccountInfoFragment fragment);

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Application application);
    }
}
