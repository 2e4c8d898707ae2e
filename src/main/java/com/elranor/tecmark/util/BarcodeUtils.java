/*
 * Decides whether a screen shows a barcode, based on a comma-separated settings string.
 */
package com.elranor.tecmark.util;

import androidx.fragment.app.Fragment;

import com.elranor.tecmark.ui.home.HomeRemodelledFragment;

public class BarcodeUtils {

    /**
     * Whether the fragment's screen is among those that barcodeSettings names, e.g. "home,profile".
     */
    public static boolean hasBarcode(Fragment fragment, String barcodeSettings) {
        // Only the home fragment can show a barcode, and null settings mean no barcode.
        if (barcodeSettings == null || !(fragment instanceof HomeRemodelledFragment)) {
            return false;
        }
        // Entries are trimmed and compared ignoring case, so " Home , profile" matches.
        for (String screen : barcodeSettings.split(",")) {
            if (screen.trim().equalsIgnoreCase("home")) {
                return true;
            }
        }
        return false;
    }
}
