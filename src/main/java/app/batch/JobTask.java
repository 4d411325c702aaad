/*
 * Runs one of several jobs selected by `kind`, using three untyped operands. Kind 0 refreshes
 * analytics tracking of the period queue, and kind 1 forwards load data to a source listener. Kind
 * 2 and the default kind start a background engine for a scheduled job, bind a method channel and
 * run an entry point. They act only while the job's `jobParams` is still the parameters they
 * were given, and on failure they destroy the engine and ask for the job to be rescheduled. Kind 3
 * reads a picked image off the UI thread and posts either a success task or a kind-4 JobTask back
 * to the UI thread, and kind 4 delivers that error once.
 */
package app.batch;

import android.app.Activity;
import android.app.job.JobParameters;
import android.net.Uri;

import com.taldafen.taldafen_mobile.AutoDownloadJob;
import com.taldafen.taldafen_mobile.ListenerNotificationJob;

import addons.AddonPlugin;
import analytics.AnalyticsCollector;
import analytics.JobChannelHandler;
import channel.MethodBridge;
import collect.ImmutableSequence;
import collect.SequenceBuilder;
import collect.SequenceView;
import common.TimelinePeriod;
import dart.DartRunner;
import dart.EntryPoint;
import drm.EventDispatcherBase;
import engine.EngineHost;
import extras.ExtraPlugin;
import loader.EngineLoader;
import channel.MethodResult;
import app.notify.ActivityHolder;
import plugins.PluginSet;
import kotlin.collections.MapsKt;
import source.BoundTask;
import source.LoadData;
import source.PeriodId;
import source.SourceEventListener;
import kotlin.io.CloseableKt;
import tracking.PeriodQueueTracker;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class JobTask implements Runnable {
	public final int kind;
	public final Object target;
	public final Object arg;
	public final Object data;

	public JobTask(Object target, Object arg, Object data, int kind) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
		this.data = data;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object target = this.target;
		Object arg = this.arg;
		switch (kind) {
			case 0:
				AnalyticsHost host = (AnalyticsHost) target;
				SequenceBuilder builder = (SequenceBuilder) arg;
				PeriodId readingPeriodId = (PeriodId) this.data;
				AnalyticsCollector collector = host.collector;
				SequenceView queue = builder.build();
				PeriodQueueTracker tracker = collector.queueTracker;
				PlayerImpl player = collector.player;
				player.getClass();
				tracker.getClass();
				// The queue is stored as an immutable copy, and the playing and reading ids change
				// only when the queue is non-empty, so an empty queue keeps the previous ids.
				tracker.queue = ImmutableSequence.copyOf(queue);
				if (!queue.isEmpty()) {
					tracker.playingPeriodId = (PeriodId) queue.get(0);
					// `getClass()` here throws NullPointerException if the reading id is null,
					// before it is stored.
					readingPeriodId.getClass();
					tracker.readingPeriodId = readingPeriodId;
				}
				// The current period is searched for only when none is set yet.
				if (tracker.currentPeriodId == null) {
					tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriodId(player, (ImmutableSequence) tracker.queue,
							(PeriodId) tracker.playingPeriodId, (TimelinePeriod) tracker.period);
				}
				tracker.update(player.currentTimeline());
				return;
			case 1:
				EventDispatcherBase eventDispatcher = (EventDispatcherBase) target;
				LoadData loadData = (LoadData) this.data;
				((SourceEventListener) arg).onLoadData(eventDispatcher.windowIndex, eventDispatcher.periodId, loadData);
				return;
			case 2:
				AutoDownloadJob autoDownloadJob = (AutoDownloadJob) target;
				JobParameters jobParameters = (JobParameters) arg;
				EngineLoader appLoader = (EngineLoader) this.data;
				// Compared by identity: if `jobParams` was cleared or replaced since this task
				// was posted, the task does nothing.
				if (autoDownloadJob.jobParams == jobParameters) {
					try {
						EngineHost engineHost = new EngineHost(autoDownloadJob.getApplicationContext(), true);
						DartRunner runner = engineHost.executor;
						// The engine is stored before the channel and entry point are set up, so
						// the `catch` block can destroy it.
						autoDownloadJob.task = engineHost;
						new MethodBridge(runner.messenger, "taldafen/background_downloads").setHandler(new JobChannelHandler(4, jobParameters, autoDownloadJob));
						runner.runEntryPoint(new EntryPoint(appLoader.config.bundlePath, "package:taldafen_mobile/auto_downloads.dart", "autoDownloadEntrypoint"), null);
						return;
					} catch (Exception e) {
						// On any failure the job state is undone, and `jobFinished` is called with
						// reschedule set to true.
						autoDownloadJob.jobParams = null;
						EngineHost failedEngine = autoDownloadJob.task;
						if (failedEngine != null) {
							failedEngine.destroy();
						}
						autoDownloadJob.task = null;
						autoDownloadJob.jobFinished(jobParameters, true);
						return;
					}
				}
				return;
			case 3:
				ActivityHolder pickHandler = (ActivityHolder) target;
				Activity activity = pickHandler.activity;
				Uri uri = (Uri) arg;
				MethodResult result = (MethodResult) this.data;
				try {
					// The MIME type is lowercased with `Locale.ROOT` so the match is
					// case-insensitive and independent of the device locale. A null type is absent
					// from the set and gives "unsupported_image".
					String type = activity.getContentResolver().getType(uri);
					if (type != null) {
						String lowerCase = type.toLowerCase(Locale.ROOT);
						type = lowerCase;
					}
					String[] supportedTypes = {"image/jpeg", "image/png", "image/webp"};
					Collection<String> supported = new LinkedHashSet<>(MapsKt.mapCapacity(3));
					for (int index = 0; index < 3; index++) {
						supported.add(supportedTypes[index]);
					}
					if (!supported.contains(type)) {
						throw new IllegalArgumentException("unsupported_image");
					}
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					InputStream openInputStream = activity.getContentResolver().openInputStream(uri);
					if (openInputStream == null) {
						throw new IllegalArgumentException("image_unavailable");
					}
					try {
						byte[] buffer = new byte[8192];
						while (true) {
							int read = openInputStream.read(buffer);
							if (read < 0) {
								break;
							}
							// images are limited to 5 MiB
							if (byteArrayOutputStream.size() + read > 5242880) {
								throw new IllegalArgumentException("image_too_large");
							}
							byteArrayOutputStream.write(buffer, 0, read);
						}
					} catch (Throwable th) {
						try {
							throw th;
						} catch (Throwable rethrown) {
							CloseableKt.closeFinally(openInputStream, th);
							throw rethrown;
						}
					}
					openInputStream.close();
					// An empty stream counts as unavailable, just like a missing one.
					if (byteArrayOutputStream.size() == 0) {
						throw new IllegalArgumentException("image_unavailable");
					}
					byte[] byteArray = byteArrayOutputStream.toByteArray();
					activity.runOnUiThread(new BoundTask(pickHandler, result, byteArray, type, 2));
					return;
				} catch (Exception e) {
					// An IllegalArgumentException's message becomes the error code, while any
					// other exception, or a null message, maps to "image_unavailable".
					String code = "image_unavailable";
					if (e instanceof IllegalArgumentException) {
						String message = e.getMessage();
						if (message != null) {
							code = message;
						}
					}
					activity.runOnUiThread(new JobTask(pickHandler, result, code, 4));
					return;
				}
			case 4:
				ActivityHolder failedHandler = (ActivityHolder) target;
				MethodResult pendingResult = (MethodResult) arg;
				String errorCode = (String) this.data;
				// The error is delivered only if this result is still the pending one, and
				// clearing it first means the error is delivered only once.
				if (failedHandler.callback == pendingResult) {
					failedHandler.callback = null;
					pendingResult.error(errorCode, "Image could not be read", null);
					return;
				}
				return;
			default:
				ListenerNotificationJob listenerNotificationJob = (ListenerNotificationJob) target;
				JobParameters notificationParameters = (JobParameters) arg;
				EngineLoader notificationLoader = (EngineLoader) this.data;
				if (listenerNotificationJob.jobParams == notificationParameters) {
					try {
						// This engine is built with `false` where kind 2 passes `true`, and it
						// gets two extra plugins before its entry point runs.
						EngineHost notificationEngine = new EngineHost(listenerNotificationJob.getApplicationContext(), false);
						DartRunner notificationRunner = notificationEngine.executor;
						PluginSet plugins = notificationEngine.plugins;
						listenerNotificationJob.task = notificationEngine;
						plugins.add(new AddonPlugin());
						plugins.add(new ExtraPlugin());
						new MethodBridge(notificationRunner.messenger, "taldafen/listener_notifications").setHandler(new JobChannelHandler(5, notificationParameters, listenerNotificationJob));
						notificationRunner.runEntryPoint(new EntryPoint(notificationLoader.config.bundlePath, "package:taldafen_mobile/listener_notifications.dart", "listenerNotificationEntrypoint"), null);
						return;
					} catch (Exception e) {
						listenerNotificationJob.jobParams = null;
						EngineHost failedEngine = listenerNotificationJob.task;
						if (failedEngine != null) {
							failedEngine.destroy();
						}
						listenerNotificationJob.task = null;
						listenerNotificationJob.jobFinished(notificationParameters, true);
						return;
					}
				}
				return;
		}
	}
}
