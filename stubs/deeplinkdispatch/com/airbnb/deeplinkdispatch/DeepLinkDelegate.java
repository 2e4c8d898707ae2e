/*
 * Stand-in for DeepLinkDispatch's dispatcher (not served in a version that fits the app's
 * registries). Matches an incoming URI against each registry in order and starts the matching
 * entry's activity with the template's {name} parts as extras, plus is_deep_link_flag=true and
 * deep_link_uri=the URI.
 */
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DeepLinkDelegate {
    public static final String IS_DEEP_LINK = "is_deep_link_flag";
    public static final String URI = "deep_link_uri";

    private final List<BaseRegistry> registries;

    public DeepLinkDelegate(BaseRegistry... registries) {
        this.registries = Arrays.asList(registries);
    }

    public boolean supportsUri(String uri) {
        return findEntry(uri) != null;
    }

    /**
     * Starts the activity for the activity's intent data. Returns false, starting nothing, when no
     * registry handles it.
     */
    public boolean dispatchFrom(Activity activity) {
        Uri data = activity.getIntent().getData();
        String uri = data == null ? null : data.toString();
        DeepLinkEntry entry = uri == null ? null : findEntry(uri);
        if (entry == null) {
            return false;
        }
        Intent intent = new Intent(activity, entry.getActivityClass());
        for (Map.Entry<String, String> parameter : entry.getParameters(uri).entrySet()) {
            intent.putExtra(parameter.getKey(), parameter.getValue());
        }
        intent.putExtra(IS_DEEP_LINK, true);
        intent.putExtra(URI, uri);
        activity.startActivity(intent);
        return true;
    }

    private DeepLinkEntry findEntry(String uri) {
        for (BaseRegistry registry : registries) {
            DeepLinkEntry entry = registry.idxMatch(uri);
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }
}
