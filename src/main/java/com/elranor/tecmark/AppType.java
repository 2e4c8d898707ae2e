/*
 * Gives each flavor a fixed client code, client ID and white-label flag, all final and set once in
 * the constructor.
 */
package com.elranor.tecmark;

/**
 * A flavor's client: its code, its ID and whether it is a white-label build.
 */
public class AppType {
    private final String clientCode;
    private final String clientId;
    private final boolean whiteLabel;

    AppType(String clientCode, String clientId, boolean whiteLabel) {
        this.clientCode = clientCode;
        this.clientId = clientId;
        this.whiteLabel = whiteLabel;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isWhiteLabel() {
        return whiteLabel;
    }

    /**
     * Presets live here because the constructor is package-private; GEAUX takes its code and ID
     * from AppConstants and is white-label.
     */
    public static class Types {
        public static final AppType GEAUX =
                new AppType(AppConstants.GEAUX_CLIENT_CODE, AppConstants.GEAUX_CLIENT_ID, true);
    }
}
