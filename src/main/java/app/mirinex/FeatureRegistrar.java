/*
 * Implements the FetchedAppSettingsManager.a_2 callback interface. a() does nothing, while b()
 * passes sixteen FeatureManager features, each exactly once, to FeatureManager.a, each paired with
 * a freshly built object. Those objects come from three classes, d_2, b_2 and c, and each is
 * constructed with an integer argument. Every call in b() gets its own new instance.
 */
package app.mirinex;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;

/**
 * Init FeatureManager.
 */
public final class FeatureRegistrar implements FetchedAppSettingsManager.a_2 {
  /**
   * Left empty, so this callback has no effect here.
   */
  @Override
  public void a() {}

  /**
   * Calling b() more than once repeats all sixteen calls with new objects, because nothing here
   * records that registration already ran.
   */
  @Override
  public void b() {
    FeatureManager.a(new androidx.constraintlayout.core.state.d_2(3), FeatureManager.Feature.AAM);
    FeatureManager.a(new androidx.constraintlayout.core.state.b_2(9), FeatureManager.Feature.RestrictiveDataFiltering);
    FeatureManager.a(new androidx.constraintlayout.core.state.c(10), FeatureManager.Feature.PrivacyProtection);
    FeatureManager.a(new androidx.constraintlayout.core.state.d_2(6), FeatureManager.Feature.EventDeactivation);
    FeatureManager.a(new androidx.constraintlayout.core.state.b_2(10), FeatureManager.Feature.BannedParamFiltering);
    FeatureManager.a(new androidx.constraintlayout.core.state.c(11), FeatureManager.Feature.IapLogging);
    FeatureManager.a(new androidx.constraintlayout.core.state.d_2(7), FeatureManager.Feature.StdParamEnforcement);
    FeatureManager.a(new androidx.constraintlayout.core.state.b_2(11), FeatureManager.Feature.ProtectedMode);
    FeatureManager.a(new androidx.constraintlayout.core.state.c(12), FeatureManager.Feature.MACARuleMatching);
    FeatureManager.a(new androidx.constraintlayout.core.state.d_2(8), FeatureManager.Feature.BlocklistEvents);
    FeatureManager.a(new androidx.constraintlayout.core.state.b_2(7), FeatureManager.Feature.FilterRedactedEvents);
    FeatureManager.a(new androidx.constraintlayout.core.state.c(8), FeatureManager.Feature.FilterSensitiveParams);
    FeatureManager.a(new androidx.constraintlayout.core.state.d_2(4), FeatureManager.Feature.CloudBridge);
    FeatureManager.a(new androidx.constraintlayout.core.state.b_2(8), FeatureManager.Feature.GPSARATriggers);
    FeatureManager.a(new androidx.constraintlayout.core.state.c(9), FeatureManager.Feature.GPSPACAProcessing);
    FeatureManager.a(new androidx.constraintlayout.core.state.d_2(5), FeatureManager.Feature.GPSTopicsObservation);
  }
}
