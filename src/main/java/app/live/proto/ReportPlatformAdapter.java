/*
 * Maps wire numbers 0 to 4 to ReportPlatform constants that name reporting platforms; any other
 * number yields null.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ReportPlatformAdapter extends EnumAdapter {
  public ReportPlatformAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 returns REPORT_PLATFORM_FIREBASE and 4 returns REPORT_PLATFORM_ADJUST; 5 has no
    // case and returns null.
    switch (value) {
      case 0:
        return ReportPlatform.REPORT_PLATFORM_NONE;
      case 1:
        return ReportPlatform.REPORT_PLATFORM_FIREBASE;
      case 2:
        return ReportPlatform.REPORT_PLATFORM_FACEBOOK;
      case 3:
        return ReportPlatform.REPORT_PLATFORM_KOCHAVA;
      case 4:
        return ReportPlatform.REPORT_PLATFORM_ADJUST;
      default:
        return null;
    }
  }
}
