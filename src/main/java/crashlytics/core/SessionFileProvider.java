package crashlytics.core;

import eg.f0_2;

import java.io.File;

/** Interface used for accessing session files regardless of current initialization state. */
public interface SessionFileProvider {

  /**
   * Implementations may return null, as the no-op provider does for every method.
   */
  File getMinidumpDir();

  File getNativeSessionDir();

  f0_2.a_2 getSessionFiles();

  File getMetadataDir();

  File getAppDataDir();

  File getCacheDir();

  File getEventsDir();
}
