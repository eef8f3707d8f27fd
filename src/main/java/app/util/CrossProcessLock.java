/*
 * Object whose int type picks which behaviour its two Object slots serve. create holds an
 * exclusive file lock shared across processes, and release gives it up. Other types hold a
 * date-picker binding and its fragment, or a confirm target and value. Further uses are a drawable
 * factory that falls back along a chain of instances, a tracking starter, and an Uploader provider
 * built from two Sources.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.commission.ui.BonusCommissionListFragment;
import app.commission.ui.ReferralListFragment;
import app.deposit.receipt.HistoryFragment;
import app.ui.binding.NestedBinding;
import app.ui.binding.PaymentPanelBinding;
import app.ui.binding.SearchListBinding2;

import clock.WallClock;

import com.evneren.amg4d.module.bet.ui.activity.BetOneActivity;

import common.ActionListener;
import common.DateFormatter;
import common.DateSelectedListener;

import config.ValueConfig;

import crash.CrashGuard;

import di.Factory;

import drawable.OrientedDrawable;

import image.BitmapImage;
import image.DecodedImage;

import inject.Source;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import scheduling.Clock;
import scheduling.ClockModule;
import scheduling.Uploader;
import scheduling.WorkScheduler;

import sdk.BlogPagerAdapter;
import sdk.BonusCommissionViewModel;
import sdk.LogBehavior;

import settings.AppSettings;

import trace.Tracer;

import tracking.TrackingManager;
import tracking.TrackingTask;

public final class CrossProcessLock implements DateSelectedListener, ActionListener, Factory {
  // Selects which behaviour this instance provides; primary and secondary depend on it
  public final int type;
  public final Object primary;
  public final Object secondary;

  public CrossProcessLock(int type, Object primary, Object secondary) {
    this.type = type;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Returns a type 0 instance that holds the lock, or null on any failure, so callers must check
   * for null before calling release.
   */
  public static CrossProcessLock create(Context context) {
    FileChannel channel = null;
    FileLock lock = null;

    try {
      // The lock file sits in the app's private files directory, so every process of the app opens
      // the same path.
      File lockFile = new File(context.getFilesDir(), "generatefid.lock");
      channel = new RandomAccessFile(lockFile, "rw").getChannel();

      // FileChannel.lock blocks until no other process holds the lock. If this JVM already holds
      // an overlapping lock on the file, it throws OverlappingFileLockException.
      lock = channel.lock();

      // The channel goes into primary and the lock into secondary, which is the order release
      // casts them back in.
      CrossProcessLock crossProcessLock = new CrossProcessLock(0, channel, lock);
      return crossProcessLock;
    } catch (IOException | Error | OverlappingFileLockException e) {
      Log.e(TAG, "encountered error while creating and acquiring the lock, ignoring", e);
    }

    // We will close the channel here only in case of error because exceptions could have been thrown
    // in any step in the try block

    if (lock != null) {
      try {
        lock.release();
      } catch (IOException ignored) {
      }
    }

    if (channel != null) {
      try {
        channel.close();
      } catch (IOException ignored) {
      }
    }

    // Reached only after the catch has closed whatever was opened.
    return null;
  }

  private static final String TAG = "CrossProcessLock";

  /**
   * Types 1 and 2 each pick a binding and fragment pair, and every other type uses the payment
   * panel and HistoryFragment. The hint is hidden (8 is View.GONE), the date is shown, and the
   * fragment's selectedDate is given the same yyyy-MM-dd text.
   */
  @Override
  public void onDateSelected(long date) {
    switch (type) {
      case 1: {
        NestedBinding binding = (NestedBinding) primary;
        binding.dateLayout.hintView.setVisibility(8);
        binding.dateLayout.dateText.setText(DateFormatter.format(Long.valueOf(date), "yyyy-MM-dd"));
        ((BonusCommissionListFragment) secondary).selectedDate.emit(DateFormatter.format(date, "yyyy-MM-dd"));
        return;
      }
      case 2: {
        SearchListBinding2 binding = (SearchListBinding2) primary;
        binding.dateLayout.hintView.setVisibility(8);
        binding.dateLayout.dateText.setText(DateFormatter.format(Long.valueOf(date), "yyyy-MM-dd"));
        ((ReferralListFragment) secondary).selectedDate.emit(DateFormatter.format(date, "yyyy-MM-dd"));
        return;
      }
      default: {
        PaymentPanelBinding binding = (PaymentPanelBinding) primary;
        binding.dateLayout.hintView.setVisibility(8);
        binding.dateLayout.dateText.setText(DateFormatter.format(Long.valueOf(date), "yyyy-MM-dd"));
        ((HistoryFragment) secondary).selectedDate.emit(DateFormatter.format(date, "yyyy-MM-dd"));
        return;
      }
    }
  }

  /**
   * primary must be Resources and secondary either null or another CrossProcessLock. Images that
   * are not BitmapImage go down that chain until one handles them, or null is returned at its end.
   */
  public Drawable createDrawable(DecodedImage image) {
    CrossProcessLock fallback = (CrossProcessLock) secondary;
    try {
      Tracer.isTracing();
      if (image instanceof BitmapImage) {
        BitmapImage bitmapImage = (BitmapImage) image;
        BitmapDrawable drawable = new BitmapDrawable((Resources) primary, bitmapImage.getBitmap());
        // Wrap only when the image needs a rotation or an EXIF transform
        if (bitmapImage.getRotationAngle() != 0 && bitmapImage.getRotationAngle() != -1
            || bitmapImage.getExifOrientation() != 1 && bitmapImage.getExifOrientation() != 0) {
          // Rotation 90 with EXIF 1 is wrapped. Rotation 0 or -1 with EXIF 0 or 1 returns the
          // plain BitmapDrawable.
          return new OrientedDrawable(drawable, bitmapImage.getRotationAngle(), bitmapImage.getExifOrientation());
        }
        return drawable;
      }
      if (fallback == null) {
        return null;
      }
      return fallback.createDrawable(image);
    } finally {
      Tracer.isTracing();
    }
  }

  /**
   * secondary must be an Integer, which is emitted as the BetOneActivity's selection.
   */
  @Override
  public void onConfirm() {
    ((BetOneActivity) primary).selection.emit((Integer) secondary);
  }

  /**
   * Tracking starts only when primary is a non-null AppSettings with featureEnabled and
   * BlogPagerAdapter's flag loads as enabled. A blocked or failing flag load counts as disabled.
   */
  public void startTrackingIfEnabled() {
    AppSettings settings = (AppSettings) primary;
    int enabled = settings != null && settings.featureEnabled ? 1 : 0;
    HashSet<LogBehavior> logBehaviors = BonusCommissionViewModel.logBehaviors;
    String settingsTag = BlogPagerAdapter.tag;
    boolean flagEnabled;
    if (!CrashGuard.isBlocked(BlogPagerAdapter.class)) {
      try {
        BlogPagerAdapter.loader.load();
        flagEnabled = BlogPagerAdapter.featureFlag.isEnabled();
      } catch (Throwable e) {
        CrashGuard.report(e, BlogPagerAdapter.class);
        flagEnabled = false;
      }
    } else {
      flagEnabled = false;
    }
    if (enabled != 0 && flagEnabled) {
      String id = (String) secondary;
      if (!CrashGuard.isBlocked(TrackingManager.class)) {
        try {
          // started is set before the task is queued, so later calls within the process do not
          // queue another TrackingTask.
          if (!TrackingManager.started) {
            TrackingManager.started = true;
            // secondary must be the String id handed to the TrackingTask.
            BonusCommissionViewModel.getExecutor().execute(new TrackingTask(id, 0));
          }
        } catch (Throwable e) {
          CrashGuard.report(e, TrackingManager.class);
        }
      }
    }
  }

  /**
   * Only valid on an instance from create. The lock is released before its channel is closed, and
   * an IOException is logged, not thrown.
   */
  public void release() {
    try {
      ((FileLock) secondary).release();
      ((FileChannel) primary).close();
    } catch (IOException e) {
      Log.e(TAG, "encountered error while releasing, ignoring", e);
    }
  }

  /**
   * Cancelling a confirm action needs no work.
   */
  @Override
  public void onCancel() {}

  /**
   * Builds an Uploader from a fresh WallClock, a ValueConfig of 22, the shared ClockModule clock,
   * and two Sources. primary yields the WorkScheduler and secondary is passed as is.
   */
  @Override
  public Object get() {
    WallClock wallClock = new WallClock();
    ValueConfig config = new ValueConfig(22);
    Clock clock = ClockModule.clock;
    // The message matches the check Dagger generates for @Provides methods that return a value not
    // marked @Nullable.
    if (clock == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    Object scheduler = ((Source) primary).get();
    Source source = (Source) secondary;
    return new Uploader(wallClock, config, clock, (WorkScheduler) scheduler, source);
  }

  /**
   * Type 8 instance holding two fresh AtomicIntegers starting at 0.
   */
  public CrossProcessLock() {
    type = 8;
    primary = new AtomicInteger();
    secondary = new AtomicInteger();
  }
}
