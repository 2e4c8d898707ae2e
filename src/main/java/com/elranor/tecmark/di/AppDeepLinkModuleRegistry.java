package com.elranor.tecmark.di;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.elranor.tecmark.ui.resetpass.ResetPasswordActivity;
import com.elranor.tecmark.ui.splash.SplashActivity;

import java.util.Arrays;
import java.util.Collections;

/**
 * Registry for DeepLinkModules
 */
public final class AppDeepLinkModuleRegistry extends BaseRegistry {

  public AppDeepLinkModuleRegistry() {
    super(Collections.unmodifiableList(Arrays.asList(
      new DeepLinkEntry("geaux://resetPassword?token\u003d{token}", DeepLinkEntry.Type.CLASS, ResetPasswordActivity.class, null), 
      new DeepLinkEntry("geaux://account/{id}", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), 
      new DeepLinkEntry("geaux://home/{id}", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), 
      new DeepLinkEntry("geaux://myOffers/{id}", DeepLinkEntry.Type.CLASS, SplashActivity.class, null), 
      new DeepLinkEntry("geaux://rewards/{id}", DeepLinkEntry.Type.CLASS, SplashActivity.class, null)
  )), Utils.readMatchIndexFromStrings(new String[] {
    /* 0 */ matchIndex0()
  }), new String[]{
  });
  }

  /**
   * Supplies the only string passed to Utils.readMatchIndexFromStrings in the constructor.
   */
  private static String matchIndex0() {
    return "";
  }
}
