package com.elranor.tecmark.ui;

import android.app.Activity;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkDelegate;
import com.elranor.tecmark.di.AppDeepLinkModuleRegistry;
import com.elranor.tecmark.di.LibraryDeepLinkModuleRegistry;

/**
 * Receives the app's geaux:// links, hands each to the registries, which start its screen, and
 * finishes.
 */
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DeepLinkDelegate(new AppDeepLinkModuleRegistry(), new LibraryDeepLinkModuleRegistry())
                .dispatchFrom(this);
        finish();
    }
}
