/*
 * Holds one app-wide counting idling resource, named GLOBAL, that Espresso tests register and wait
 * on.
 */
package com.elranor.tecmark.util;

import androidx.test.espresso.IdlingResource;
import androidx.test.espresso.idling.CountingIdlingResource;

/**
 * The idling resource that Espresso tests wait on.
 */
public class EspressoIdlingResource {
    /**
     * The field is static, so every caller shares one counter.
     */
    private static final CountingIdlingResource COUNTING_IDLING_RESOURCE = new CountingIdlingResource("GLOBAL");

    public static IdlingResource getIdlingResource() {
        return COUNTING_IDLING_RESOURCE;
    }
}
