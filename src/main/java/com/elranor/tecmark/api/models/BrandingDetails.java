/*
 * Holds a program's banner colours and barcode screen list, fixed once built; the API returns this
 * shape and User.getBrandingDetails builds one from its own columns.
 */
package com.elranor.tecmark.api.models;

public class BrandingDetails {
    private String bannerColor;
    private String bannerFontColor;
    /**
     * The screens that show the member's barcode, comma separated, e.g. "home,profile".
     */
    private String barcodeSettings;

    /**
     * Values are stored as given, nulls included; no parsing happens here.
     */
    public BrandingDetails(String bannerColor, String bannerFontColor, String barcodeSettings) {
        this.bannerColor = bannerColor;
        this.bannerFontColor = bannerFontColor;
        this.barcodeSettings = barcodeSettings;
    }

    public String getBannerColor() {
        return bannerColor;
    }

    public String getBannerFontColor() {
        return bannerFontColor;
    }

    public String getBarcodeSettings() {
        return barcodeSettings;
    }
}
