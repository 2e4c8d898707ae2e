/*
 * Answers questions about the build's client from FlavorAppType.TYPE. It reports whether the build
 * is white-label, and it tells which named client the build is by comparing client codes.
 */
package com.elranor.tecmark.util;

import com.elranor.tecmark.AppConstants;
import com.elranor.tecmark.FlavorAppType;

/**
 * Answers for the flavor's client.
 */
public class WlUtils {

    /**
     * A white-label build has its own logo and no social sign-in, so these two answers are always
     * opposite.
     */
    public static boolean hasCustomLogo() {
        return FlavorAppType.TYPE.isWhiteLabel();
    }

    public static boolean hasSocialSignIn() {
        return !FlavorAppType.TYPE.isWhiteLabel();
    }

    public static boolean isBuchikis() {
        return isClient(AppConstants.BUCHIKIS_CLIENT_CODE);
    }

    public static boolean isHardTimes() {
        return isClient(AppConstants.HARD_TIMES_CLIENT_CODE);
    }

    public static boolean isQuick() {
        return isClient(AppConstants.QUICK_CLIENT_CODE);
    }

    public static boolean isShakopee() {
        return isClient(AppConstants.SHAKOPEE_CLIENT_CODE);
    }

    public static boolean isDeliMart() {
        return isClient(AppConstants.DELIMART_CLIENT_CODE);
    }

    public static boolean isEarnHeart() {
        return isClient(AppConstants.EARNHEART_CLIENT_CODE);
    }

    /**
     * The comparison starts from the constant, so a null client code on the flavor gives false
     * instead of throwing.
     */
    private static boolean isClient(String clientCode) {
        return clientCode.equals(FlavorAppType.TYPE.getClientCode());
    }
}
