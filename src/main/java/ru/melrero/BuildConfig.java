package ru.melrero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.melrero";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gp";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "1.25";
  public static final String testAccountEmail = "@test-accounts.example";
  public static final String testAccountFirsName = "????????";
  public static final String testAccountLastName = "????????????";
  public static final String testAccountLoginExist = "test.user@mail.example";
  public static final String testAccountPassword = "PLACEHOLDER_PASSWORD";
  public static final String testAccountPasswordExist = "PLACEHOLDER_PASSWORD_EXIST";
}
