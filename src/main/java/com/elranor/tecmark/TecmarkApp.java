/*
 * Creates the Dagger component once in onCreate and then injects screens as the framework makes
 * them: every activity when it is created and, inside any FragmentActivity, every fragment just
 * before it attaches. Only the three target types are injected; everything else passes through
 * untouched. The branding colours are static, so they are shared by the whole process, null until
 * set and lost when the process ends.
 */
package com.elranor.tecmark;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elranor.tecmark.di.AppComponent;
import com.elranor.tecmark.di.DaggerAppComponent;
import com.elranor.tecmark.ui.account.info.AccountInfoFragment;
import com.elranor.tecmark.ui.home.HomeRemodelledFragment;
import com.elranor.tecmark.ui.splash.SplashActivity;

/**
 * Builds the Dagger graph and injects each Injectable activity and fragment as it is created.
 * Holds the branding colours of the flavor or of the logged user.
 */
public class TecmarkApp extends Application {

    /**
     * Plain static fields with no synchronisation or persistence; readers get whatever the last
     * setter stored.
     */
    private static String brandingAppMainColor;
    private static String brandingAppTextColor;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before the callbacks are registered, so appComponent is set by the time inject
        // first runs.
        appComponent = DaggerAppComponent.factory().create(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                inject(activity);
                // Only FragmentActivity has a support fragment manager; a plain Activity gets
                // activity injection alone.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentPreAttached(@NonNull FragmentManager manager,
                                                                  @NonNull Fragment fragment,
                                                                  @NonNull Context context) {
                                    // Pre-attach runs before the fragment's onAttach and onCreate,
                                    // so its fields are filled before its own code uses them; the
                                    // true flag passed at registration also covers child
                                    // fragments.
                                    inject(fragment);
                                }
                            }, true);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Picks the component method by runtime type, checked in order; a subclass of a listed type
     * matches too, and any other object is ignored without error.
     */
    private void inject(Object target) {
        if (target instanceof SplashActivity) {
            appComponent.inject((SplashActivity) target);
        } else if (target instanceof HomeRemodelledFragment) {
            appComponent.inject((HomeRemodelledFragment) target);
        } else if (target instanceof AccountInfoFragment) {
            appComponent.inject((AccountInfoFragment) target);
        }
    }

    public static String getBrandingAppMainColor() {
        return brandingAppMainColor;
    }

    public static void setBrandingAppMainColor(String color) {
        brandingAppMainColor = color;
    }

    public static String getBrandingAppTextColor() {
        return brandingAppTextColor;
    }

    public static void setBrandingAppTextColor(String color) {
        brandingAppTextColor = color;
    }
}
