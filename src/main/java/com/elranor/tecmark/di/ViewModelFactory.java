/*
 * Creates view models for ViewModelProvider from a table of classes mapped to Dagger providers,
 * which the constructor fills. Each create call looks up the requested class and asks its provider
 * for an instance.
 */
package com.elranor.tecmark.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elranor.tecmark.ui.home.HomeViewModel;
import com.elranor.tecmark.ui.splash.SplashViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Makes each view model through its @Inject constructor.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Keys are exact classes, so a subclass of a registered view model is not found.
     */
    private final Map<Class<?>, Provider<? extends ViewModel>> creators = new HashMap<>();

    @Inject
    public ViewModelFactory(Provider<HomeViewModel> homeViewModel, Provider<SplashViewModel> splashViewModel) {
        creators.put(HomeViewModel.class, homeViewModel);
        creators.put(SplashViewModel.class, splashViewModel);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        // A class that the constructor did not register ends here with an
        // IllegalArgumentException.
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model " + modelClass);
        }
        // cast checks the provider's object at runtime, so a mismatched table entry fails here
        // with a ClassCastException.
        return modelClass.cast(creator.get());
    }
}
