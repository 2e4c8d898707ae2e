/*
 * Defines this flavor's deep-link URI templates for its screens and password reset; the braced
 * {id} and {token} segments are template parameters, not literal text.
 */
package com.elranor.tecmark;

public class FlavorConstants {
  public static final String HOME_SCREEN_URI = "geaux://home/{id}";
  public static final String MY_OFFERS_SCREEN_URI = "geaux://myOffers/{id}";
  public static final String REWARDS_SCREEN_URI = "geaux://rewards/{id}";
  public static final String ACCOUNT_SCREEN_URI = "geaux://account/{id}";
  public static final String RESET_PASSWORD_URI = "geaux://resetPassword?token={token}";
}
