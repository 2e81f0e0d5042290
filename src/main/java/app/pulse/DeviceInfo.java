/*
 * Gathers device facts for reports: display metrics cached on first request, plus CPU, memory,
 * page size, clock-tick and build values. Each of those values is held in its own nested class
 * whose static initializer runs on first access, so each system query runs at most once per class
 * load.
 */
package app.pulse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructUtsname;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicReference;

@SuppressLint("ObsoleteSdkInt")
public final class DeviceInfo {

  public static final AtomicReference<DisplayMetrics> displayMetricsCache =
          new AtomicReference<>(null);

  /**
   * Uses double-checked locking: the first caller's context decides the metrics, and every later
   * call returns that same cached instance, ignoring its own context.
   */
  public static DisplayMetrics getDisplayMetrics(Context context) {
    DisplayMetrics metrics = displayMetricsCache.get();
    if (metrics == null) {
      synchronized (displayMetricsCache) {
        metrics = displayMetricsCache.get();
        if (metrics == null) {
          WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
          Display defaultDisplay = windowManager.getDefaultDisplay();
          metrics = new DisplayMetrics();
          defaultDisplay.getMetrics(metrics);
          displayMetricsCache.set(metrics);
        }
      }
    }
    return metrics;
  }

  public static final class ProcessorCount {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
  }

  public static final class CpuAbi {
    public static final String cpuAbi;
    static {
      // Prefer the kernel's machine name, fall back to the build ABI
      StructUtsname utsname = Os.uname();
      cpuAbi = utsname != null ? utsname.machine : Build.CPU_ABI;
    }
  }

  public static final class PhysicalMemory {
    public static final long totalMemoryBytes;

    static {
      long physicalPages = Os.sysconf(OsConstants._SC_PHYS_PAGES);
      long pageSizeBytes = Os.sysconf(OsConstants._SC_PAGESIZE);
      // If either sysconf query reports -1 the total is 0; otherwise, for example, 1048576 pages
      // of 4096 bytes give 4294967296 bytes.
      totalMemoryBytes = physicalPages == -1 || pageSizeBytes == -1 ? 0L : physicalPages * pageSizeBytes;
    }
  }

  public static final class PageSize {
    public static final long pageSizeBytes;

    static {
      long sysconf = Os.sysconf(OsConstants._SC_PAGESIZE);
      // A non-positive result falls back to 4096 bytes.
      pageSizeBytes =
              sysconf <= 0 ? 4 * 1024 : sysconf;
    }
  }

  public static final class ClockTicks {
    public static final long clockTicksPerSecond;

    static {
      long sysconf = Os.sysconf(OsConstants._SC_CLK_TCK);
      // A non-positive result falls back to 100 ticks per second.
      clockTicksPerSecond =
              sysconf <= 0 ? 100 : sysconf;
    }
  }


  public static final class BuildFingerprint {
    /**
     * A 150-character fingerprint keeps its first 128 characters; a shorter one is kept whole.
     */
    public static final String fingerprint;

    static {
      // Limited to the first 128 characters
      fingerprint =
              Build.FINGERPRINT.substring(0, Math.min(Build.FINGERPRINT.length(), 128));
    }
  }
}
