/*
 * Builds one report description in its constructor. It stores the context, service and reporter,
 * then fills an AppInfo with the token-derived id, the uid and a ReportData. The ReportData holds
 * the service version, channel, locale, package name, CPU, memory, model and OS details taken from
 * DeviceInfo and Build. Reading the DeviceInfo holders here triggers their one-time
 * initialization.
 */
package app.pulse;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.yandex.pulse.PulseService;
import com.yandex.pulse.ServiceParams;

import java.util.Locale;

public final class PulseReport {

  public final Context context;
  public final int apiLevel;
  public final ServiceHolder service;
  public final ReporterConfig reporter;
  public final AppInfo appInfo;

  public PulseReport(Context context, String token, int uid, ServiceHolder service, String reporterId) {
    final long start = SystemClock.elapsedRealtime();

    this.appInfo = new AppInfo();

    this.context = context;
    this.apiLevel = 1;
    this.service = service;
    this.reporter = new ReporterConfig(reporterId);

    appInfo.appId = com.yandex.passport.api.x_2.E(token);
    appInfo.uid = uid;

    appInfo.reportData = new ReportData();
    // The service must be a PulseService.b_2, or this cast throws ClassCastException.
    ServiceParams params = ((PulseService.b_2) service).a;
    appInfo.reportData.version = params.versionString;

    int channel = params.channel;
    // Channels 1 to 4 pass through unchanged; any other value, such as 7, becomes 0.
    switch (channel) {
      case 1:
        channel = 1;
        break;

      case 2:
        channel = 2;
        break;

      case 3:
        channel = 3;
        break;

      case 4:
        channel = 4;
        break;

      default:
        channel = 0;
        break;
    }
    appInfo.reportData.channel = channel;

    Locale locale = Locale.getDefault();
    String language = locale.getLanguage();
    String country = locale.getCountry();
    // For example, en with US gives en-US, while an empty country leaves just en.
    appInfo.reportData.locale = !country.isEmpty() ? language + "-" + country : language;
    appInfo.reportData.packageName = context.getPackageName();

    if (appInfo.reportData.appDetails == null) {
      appInfo.reportData.appDetails = new ReportData.AppDetails();
    }
    appInfo.reportData.appDetails.cpuAbi = DeviceInfo.CpuAbi.cpuAbi;
    // Whole megabytes, rounded down: 4294967296 bytes give 4096, and a failed memory query gives
    // 0.
    appInfo.reportData.appDetails.memoryMb = DeviceInfo.PhysicalMemory.totalMemoryBytes / 1024 / 1024;
    appInfo.reportData.appDetails.model = Build.MODEL;

    if (appInfo.reportData.osDetails == null) {
      appInfo.reportData.osDetails = new ReportData.OsDetails();
    }
    appInfo.reportData.osDetails.platform = "Android";
    appInfo.reportData.osDetails.version = Build.VERSION.RELEASE;
    appInfo.reportData.osDetails.fingerprint = DeviceInfo.BuildFingerprint.fingerprint;
  }
}
