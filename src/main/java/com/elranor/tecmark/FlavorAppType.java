package com.elranor.tecmark;

/**
 Application type of the current flavor.
 */
public class FlavorAppType {
  /**
   * The field is not final, so any code can reassign it. This flavor starts it at GEAUX.
   */
  public static AppType TYPE = AppType.Types.GEAUX;
}
