package com.elranor.tecmark.util;

import android.app.Activity;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.airbnb.deeplinkdispatch.DeepLinkDelegate;
import com.elranor.tecmark.di.AppDeepLinkModuleRegistry;
import com.elranor.tecmark.di.LibraryDeepLinkModuleRegistry;

public class ValidationUtils {

    /**
     * Whether the URL is an http or https web address.
     */
    public static boolean isUrlValid(String url) {
        return (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Whether the URI is one of this app's deep links.
     */
    public static boolean isDeepLinkValid(Activity activity, String uri) {
        return uri != null && new DeepLinkDelegate(new AppDeepLinkModuleRegistry(), new LibraryDeepLinkModuleRegistry())
                .supportsUri(uri);
    }
}
