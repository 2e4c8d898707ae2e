/*
 * Collects static string constants for the client brands the app supports: for each client a
 * public client code, a package-private numeric client ID kept as a String, and a package-private
 * API key, alongside one key tied to no single client and two public page addresses. Every field
 * is a static final String set from a literal, so each is a compile-time constant that Java copies
 * into the classes that use it; after a value changes, those classes must be recompiled to see it.
 */
package com.elranor.tecmark;

public class AppConstants {
  public static final String BUCHIKIS_CLIENT_CODE = "Deal";
  public static final String PRIVACY_POLICY_URL = "https://www.rewards-portal.example/privacy";
  public static final String DATA_DELETION_URL = "https://www.rewards-portal.example/datadelete";

  public static final String RIDIS_CLIENT_CODE = "ridis";
  public static final String KEITHS_CLIENT_CODE = "keiths";
  public static final String MINNOCO_CLIENT_CODE = "minnoco";
  /**
   * IDs are package-private, so only classes in com.elranor.tecmark can read them, while the
   * client codes are public; the IDs are digit strings, so compare them with equals rather than as
   * numbers.
   */
  static final String BUCHIKIS_CLIENT_ID = "1044";
  static final String DELIMART_CLIENT_ID = "1965";
  static final String EARNHEART_CLIENT_ID = "1081";
  static final String BRICKS_CLIENT_ID = "1912";
  static final String GEAUX_CLIENT_ID = "1039";
  static final String HARD_TIMES_CLIENT_ID = "1992";
  static final String SHAKOPEE_CLIENT_ID = "1060";
  static final String DENSON_OIL_CLIENT_ID = "1088";
  static final String FUELRUNNER_CLIENT_ID = "1083";
  public static final String FUELRUNNER_CLIENT_CODE = "FR";
  static final String QUICK_CLIENT_ID = "1929";
  public static final String QUICK_CLIENT_CODE = "quick";
  public static final String BRICKS_CLIENT_CODE = "bricks";

  static final String KEITHS_CLIENT_ID = "5201";
  static final String KRAMER_OIL_CLIENT_ID = "1980";
  public static final String KRAMER_OIL_CLIENT_CODE  = "cjgo";
  static final String MINNOCO_CLIENT_ID = "1507";
  static final String RIDIS_CLIENT_ID = "1955";
  public static final String DELIMART_CLIENT_CODE = "delimart";
  public static final String DENSON_OIL_CLIENT_CODE = "apple";
  public static final String EARNHEART_CLIENT_CODE = "Earnheart";
  public static final String SHAKOPEE_CLIENT_CODE = "SDCS";
  public static final String SHORTSTOP_CLIENT_CODE = "shortstop";
  public static final String HARD_TIMES_CLIENT_CODE = "hardtimes";
  public static final String GEAUX_CLIENT_CODE = "gng";
  static final String SHORTSTOP_CLIENT_ID = "1071";
  static final String EMPTY = "";
  // Braze API keys
  static final String BUCHIKIS_BRAZE_API_KEY = "<BRAZE_API_KEY_BUCHIKIS>";
  static final String DELIMART_BRAZE_API_KEY = "<BRAZE_API_KEY_DELIMART>";
  static final String EARNHEART_BRAZE_API_KEY = "<BRAZE_API_KEY_EARNHEART>";
  static final String GEAUX_BRAZE_API_KEY = "<BRAZE_API_KEY_GEAUX>";
  static final String HARD_TIMES_BRAZE_API_KEY ="<BRAZE_API_KEY_HARD_TIMES>";
  /**
   * RIDIS_BRAZE_API_KEY and BRICKS_BRAZE_API_KEY hold the same string but are separate constants,
   * so editing one does not change the other.
   */
  static final String RIDIS_BRAZE_API_KEY = "<BRAZE_API_KEY_RIDIS_BRICKS>";
  static final String BRICKS_BRAZE_API_KEY = "<BRAZE_API_KEY_RIDIS_BRICKS>";
  static final String SHAKOPEE_BRAZE_API_KEY = "<BRAZE_API_KEY_SHAKOPEE>";
  static final String KEITHS_BRAZE_API_KEY = "<BRAZE_API_KEY_KEITHS>";
  static final String KRAMER_OIL_BRAZE_API_KEY = "<BRAZE_API_KEY_KRAMER_OIL>";
  static final String MINNOCO_BRAZE_API_KEY = "<BRAZE_API_KEY_MINNOCO>";
  /**
   * This key belongs to no client code or ID in this class.
   */
  static final String MULTICLIENT_BRAZE_API_KEY = "<BRAZE_API_KEY_MULTICLIENT>";
  static final String SHORTSTOP_BRAZE_API_KEY = "<BRAZE_API_KEY_SHORTSTOP>";
  static final String DENSON_OIL_BRAZE_API_KEY = "<BRAZE_API_KEY_DENSON_OIL>";
  static final String FUELRUNNER_BRAZE_API_KEY = "<BRAZE_API_KEY_FUELRUNNER>";
  static final String QUICK_BRAZE_API_KEY = "<BRAZE_API_KEY_QUICK>";
}
