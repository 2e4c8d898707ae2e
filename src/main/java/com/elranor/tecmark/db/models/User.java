/*
 * Keeps the logged member in one Room row: login tokens and credentials, profile and address,
 * points, and the selected program's branding, texts and opt-in settings. Public fields are the
 * columns, which Room reads and writes directly; the getters and the few setters serve the rest of
 * the app. The advertisements list is left out of the table and lives only on the in-memory
 * object.
 */
package com.elranor.tecmark.db.models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.elranor.tecmark.api.models.Advertisement;
import com.elranor.tecmark.api.models.BrandingDetails;

import java.util.List;
import java.util.Locale;

/**
 * The logged member. The columns are those of migration 20->21's CREATE TABLE; the member info
 * from the API uses the same names.
 */
@Entity
public class User {
    /**
     * With autoGenerate, a new User with id 0 gets a fresh row id on save; a loaded user keeps its
     * id, so saving it again replaces that row.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String selectedProgramAccessToken;
    public long memberSysId;
    public String userAccessToken;
    public String username;
    public String password;
    public boolean rememberMe;
    public String expiresAfter;
    public long cardAccountNumber;
    public String cardCode;
    public String firstName;
    public String lastName;
    public String fullName;
    public String birthDate;
    /**
     * Boxed Long so a missing enrollment date stays null rather than 0; getEnrollmentDate passes
     * that null through.
     */
    public Long enrollmentDate;
    public String phoneNumber;
    public String country;
    public String state;
    public String zip;
    public String city;
    public String address;
    public double lifeTimePoints;
    public double lifeTimeRedeemPoints;
    public String memberNumber;
    public String programName;
    public String programImage;
    public String programCode;
    public boolean programIsPointsBased;
    public boolean isLoggedInWithSocialNetwork;
    public String homeScreenImage;
    public String bannerColor;
    public String bannerFontColor;
    public String discountBckColor;
    public String pointMeterColor;
    public String homeText;
    public String rewardInfoText;
    public boolean isPurchasesAvailable;
    public String oAuthProvider;
    /**
     * Boxed Booleans here and below keep null apart from false; unboxing one that is null, e.g. in
     * an if, throws NullPointerException.
     */
    public Boolean smsOptIn;
    public Boolean emailOptIn;
    public long memberInfoLastUpdatedAt;
    public String selectedProgramId;
    public String homeScreenLogo;
    public String homeScreenTextBold;
    public String homeScreenTextRegular;
    public String socialWebsiteURL;
    public String socialTwitterURL;
    public String socialFacebookURL;
    public Boolean isAgeGateEnabled;
    public Boolean isBirthDateRequired;
    public String ageGateMessage;
    public String ageGateAge;
    public String optInUpdateMessage;
    public Boolean isTobaccoOptIn;
    public Boolean isAlcoholOptIn;
    public String barcodeSettings;
    /**
     * Held in memory only, on the user that AuthManager holds.
     */
    @Ignore
    private List<Advertisement> advertisements;

    /**
     * Capitalises each word: "mary ANN" gives "Mary Ann".
     */
    public static String capitalizeName(String name) {
        // Lowercases the whole name first with the default locale, so inner capitals are lost:
        // "McDONALD" gives "Mcdonald"; a null name throws NullPointerException.
        StringBuilder capitalized = new StringBuilder(name.toLowerCase(Locale.getDefault()));
        for (int i = 0; i < capitalized.length(); i++) {
            // i == 0 is checked first, so charAt(i - 1) never reads index -1; only a space starts
            // a word, so "jean-luc" gives "Jean-luc", and an empty name returns empty.
            if (i == 0 || capitalized.charAt(i - 1) == ' ') {
                capitalized.setCharAt(i, Character.toUpperCase(capitalized.charAt(i)));
            }
        }
        return capitalized.toString();
    }

    public BrandingDetails getBrandingDetails() {
        // A new object each call, copied from the current columns, so a later change to the user
        // does not reach an earlier result.
        return new BrandingDetails(bannerColor, bannerFontColor, barcodeSettings);
    }

    public List<Advertisement> getAdvertisements() {
        // Null until setAdvertisements runs; a User read from Room always starts with it null
        // because the field is ignored.
        return advertisements;
    }

    public void setAdvertisements(List<Advertisement> advertisements) {
        // Keeps the caller's list itself, so later changes to that list show here.
        this.advertisements = advertisements;
    }

    public String getSelectedProgramAccessToken() {
        return selectedProgramAccessToken;
    }

    public String getUserAccessToken() {
        return userAccessToken;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public Long getEnrollmentDate() {
        return enrollmentDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public double getLifeTimePoints() {
        return lifeTimePoints;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramImage() {
        return programImage;
    }

    public void setProgramImage(String programImage) {
        this.programImage = programImage;
    }

    public String getProgramCode() {
        return programCode;
    }

    public boolean getProgramIsPointsBased() {
        return programIsPointsBased;
    }

    public void setProgramIsPointsBased(boolean programIsPointsBased) {
        this.programIsPointsBased = programIsPointsBased;
    }

    public String getBannerColor() {
        return bannerColor;
    }

    public String getBannerFontColor() {
        return bannerFontColor;
    }

    public Boolean getSmsOptIn() {
        return smsOptIn;
    }

    public Boolean getEmailOptIn() {
        return emailOptIn;
    }

    public long getMemberInfoLastUpdatedAt() {
        return memberInfoLastUpdatedAt;
    }

    public void setMemberInfoLastUpdatedAt(long memberInfoLastUpdatedAt) {
        this.memberInfoLastUpdatedAt = memberInfoLastUpdatedAt;
    }

    public Boolean getAgeGateEnabled() {
        return isAgeGateEnabled;
    }

    public Boolean getTobaccoOptIn() {
        return isTobaccoOptIn;
    }

    public Boolean getAlcoholOptIn() {
        return isAlcoholOptIn;
    }
}
