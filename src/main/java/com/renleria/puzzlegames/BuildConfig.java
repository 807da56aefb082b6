package com.renleria.puzzlegames;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jigsawpuzzle.game";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "p_01_ime16";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.1";
  public static final boolean ChildDirect = false;
  public static final String ironSource_appKEY = "YOUR_IRONSOURCE_APP_KEY";
  public static final String Analytics = "YOUR_FLURRY_API_KEY";
  public static final String IDBANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
  public static final String IDINTERSTITIAL_START = "YOUR_ADMOB_INTERSTITIAL_START_UNIT_ID";
  public static final String ADM_REW_VIDEO = "YOUR_ADMOB_REWARDED_VIDEO_UNIT_ID";
  public static final String ADM_NATIVE_1 = "";
  public static final String ADM_NATIVE_FUll_Interstial = "YOUR_ADMOB_NATIVE_INTERSTITIAL_UNIT_ID";
  public static final String Notif_ID1 = "201246";
  public static final String Notif_ID2 = "201247";
  public static final String Notif_ID_REW = "201248";
}
