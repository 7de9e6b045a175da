/*
 * Per-user splash-count key, computed once on interface initialization and not updated afterward.
 */
package app.config;

import com.lb.timecountdown.application.IApplication;

public interface SplashConstants {
    String splashCountKey = IApplication.instance.getUserInfor().getUser_no() + "_splash_count";
}
