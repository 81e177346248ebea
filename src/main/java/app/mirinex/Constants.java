package app.mirinex;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Constants {
  /**
   * Always 0, assigned once in the static block below.
   */
  public static final int DEFAULT_VERSION;

  // Set at class load, which also creates one instance.
  static {
    DEFAULT_VERSION = 0;
    new Constants();
  }
}
