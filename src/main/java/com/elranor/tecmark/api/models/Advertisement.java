package com.elranor.tecmark.api.models;

import com.elranor.tecmark.ui.home.AdvertisementsAdapter;

public class Advertisement {
    private String imageUrl;
    private String externalUrl;
    /**
     * Told when the image fails to load. Not part of the API's data.
     */
    private transient AdvertisementsAdapter.OnLoadErrorListener callback;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public AdvertisementsAdapter.OnLoadErrorListener getCallback() {
        return callback;
    }

    public void setCallback(AdvertisementsAdapter.OnLoadErrorListener callback) {
        this.callback = callback;
    }
}
