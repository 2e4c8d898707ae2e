/*
 * Stand-in for DeepLinkDispatch's base.Utils (not served in a version that fits the app's
 * registries): joins a generated registry's match-index strings into bytes, one byte per char.
 */
package com.airbnb.deeplinkdispatch.base;

public final class Utils {
    private Utils() {
    }

    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder joined = new StringBuilder();
        for (String string : strings) {
            joined.append(string);
        }
        byte[] bytes = new byte[joined.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) joined.charAt(i);
        }
        return bytes;
    }
}
