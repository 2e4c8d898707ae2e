/*
 * Stand-in for DeepLinkDispatch's BaseRegistry (the library is not served in a version that fits
 * the app's registries). Holds the entries a generated registry passes in, in order.
 */
package com.airbnb.deeplinkdispatch;

import java.util.List;

public class BaseRegistry {
    private final List<DeepLinkEntry> entries;

    public BaseRegistry(List<DeepLinkEntry> entries, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.entries = entries;
    }

    /**
     * The first entry whose template matches the URI, or null.
     */
    public DeepLinkEntry idxMatch(String uri) {
        for (DeepLinkEntry entry : entries) {
            if (entry.getParameters(uri) != null) {
                return entry;
            }
        }
        return null;
    }
}
