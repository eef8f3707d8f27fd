/*
 * Runs a stored key and value through ResultProcessor.Companion.process against
 * ResultProcessor.target. CrashGuard can block the run beforehand, and any Throwable is reported
 * to CrashGuard rather than escaping the thread.
 */
package app.background;

import crash.CrashGuard;

public final class BackgroundTask implements Runnable {
    public final String key, value;
    public BackgroundTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        if (CrashGuard.isBlocked(this)) return;
        try {
            // The empty float array is a fresh zero-length argument for each run.
            ResultProcessor.Companion.process(ResultProcessor.target, key, value, new float[0]);
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }
}
