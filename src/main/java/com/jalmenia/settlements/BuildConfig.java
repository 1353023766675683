package com.jalmenia.settlements;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalmenia.settlements";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 66;
  public static final String VERSION_NAME = "1.3.20";
  public static final String BASE_URL = System.getProperty("settlements.baseUrl", "https://service.example:8989/");
  public static final String PURCHASES_BASE_URL = System.getProperty("settlements.purchasesBaseUrl", "https://service.example:8990/");
  public static final String PRIVACY_POLICY_URI = "https://service.example/privacy.html";
  public static final String TERMS_OF_SERVICE_URI = "https://service.example/terms.html";
  public static final String AD_MOB_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
  public static final long FREE_PREMIUM_NOTIFY_PERIOD_IN_MS = 259200000L;
  public static final long SYNC_GROUPS_PERIOD_IN_MS = 43200000L;
  public static final long SYNC_PERSONAL_PERIOD_IN_MS = 43200000L;
  public static final String DOMAIN_URI_PREFIX = "prodDomainUriPrefix";
  public static final String LINK = "prodLink";
}
