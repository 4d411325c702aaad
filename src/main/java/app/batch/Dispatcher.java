/*
 * Runs one deferred action chosen by `kind`, with `payload` and `extra` cast to whatever types
 * that kind expects, so whoever builds a Dispatcher must pair each kind with matching operands or
 * `run()` fails with a ClassCastException. Kind 0 applies a playback-info update to a player once
 * no acknowledgements are pending. Kinds 1, 2, 7 and 8 forward renderer events to analytics, a
 * handler or player listeners. Kinds 3 to 6 reload playlists, finish progressive preparation or
 * call a delegate. Kinds 9 and 10 run a task entry and then return its runner to the pool. Kind 11
 * and the default case run a task or deliver a provided value.
 */
package app.batch;

import android.net.Uri;
import android.os.Handler;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.SimpleEvent;
import callback.ChainedCallback;
import common.FrameSize;
import common.TimelinePeriod;
import extractor.SeekIndex;
import extractor.UnseekableIndex;
import handles.TaskHandle;
import hls.PlaylistEntry;
import hls.PlaylistRefresher;
import hls.PlaylistSource;
import output.ResultSink;
import playlist.PlaylistBundle;
import render.AudioRenderer;
import render.RendererEventDispatcher;
import render.RendererEventTask;
import render.TrackInfo;
import source.PeriodId;
import source.ProgressivePeriod;
import tasks.TaskEntry;
import tasks.TaskPool;
import tasks.TaskRegistry;
import tasks.TaskRunner;
import tasks.TaskState;
import util.Checks;
import util.Platform;
import util.ValueProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import common.Timeline;
import util.Holder;

public final class Dispatcher implements Runnable {
	public final int kind;
	public final Object payload;
	public final Object extra;

	public Dispatcher(int kind, Object payload, Object extra) {
		this.kind = kind;
		this.payload = payload;
		this.extra = extra;
	}

	/**
	 * The `finally` block decrements the registry's active count and releases the task even when
	 * the runnable throws, and both steps happen together under `TaskRegistry.lock`.
	 */
	private final void runAndRelease() {
		Runnable runnable = (Runnable) this.payload;
		TaskState task = (TaskState) this.extra;
		HashMap entries = TaskRegistry.entries;
		try {
			runnable.run();
		} finally {
			synchronized (TaskRegistry.lock) {
				TaskRegistry.activeCount--;
				TaskRegistry.release(task);
			}
		}
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object first = this.payload;
		Object second = this.extra;
		// Long.MIN_VALUE + 1 marks an unset time
		long positionUs = -9223372036854775807L;
		// Starts as 1 (report a discontinuity) and is cleared only when the update lands on the
		// current period at the current discontinuity start, or when no discontinuity is pending.
		int discontinuity = 1;
		switch (kind) {
			case 0:
				PlayerImpl player = (PlayerImpl) first;
				PlaybackInfoUpdate update = (PlaybackInfoUpdate) second;
				// Each update carries the acknowledgements it settles, and the update is applied
				// only when the count reaches zero. For example, 3 pending minus 1 acknowledged
				// leaves 2, so the method returns after recording any discontinuity.
				int pendingAcks = player.pendingOperationAcks - update.operationAcks;
				player.pendingOperationAcks = pendingAcks;
				if (update.positionDiscontinuity) {
					// The reason is kept on the player, so a later update that brings the count to
					// zero still reports it.
					player.pendingDiscontinuityReason = update.discontinuityReason;
					player.hasPendingDiscontinuity = true;
				}
				if (pendingAcks == 0) {
					Timeline timeline = ((PlaybackState) update.playbackInfo).timeline;
					// When the timeline goes from non-empty to empty, the masking window resets to
					// -1 and the masking position to 0.
					if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
						player.maskingWindowIndex = -1;
						player.maskingPositionMs = 0L;
					}
					if (!timeline.isEmpty()) {
						List timelines = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
						// There must be exactly one child timeline per source holder, and each
						// holder receives the timeline at its own index.
						Checks.checkState(timelines.size() == player.sourceHolders.size());
						for (int index = 0; index < timelines.size(); index++) {
							((SourceHolder) player.sourceHolders.get(index)).timeline = (Timeline) timelines.get(index);
						}
					}
					if (player.hasPendingDiscontinuity) {
						if (((PlaybackState) update.playbackInfo).periodId.equals(player.playbackInfo.periodId)
								&& ((PlaybackState) update.playbackInfo).requestedPositionUs == player.playbackInfo.discontinuityStartUs) {
							discontinuity = 0;
						}
						if (discontinuity != 0) {
							if (!timeline.isEmpty() && !((PlaybackState) update.playbackInfo).periodId.isAd()) {
								PlaybackState state = (PlaybackState) update.playbackInfo;
								PeriodId periodId = state.periodId;
								long requestedPositionUs = state.requestedPositionUs;
								TimelinePeriod timelinePeriod = player.period;
								timeline.getPeriodByUid(periodId.periodUid, timelinePeriod);
								// Converts the period-relative position to a window position. For
								// example, 2,000,000 µs into a period that starts 500,000 µs into
								// its window gives 2,500,000 µs. Ads and empty timelines use the
								// requested position unchanged.
								positionUs = requestedPositionUs + timelinePeriod.positionInWindowUs;
							} else {
								positionUs = ((PlaybackState) update.playbackInfo).requestedPositionUs;
							}
						}
					} else {
						positionUs = -9223372036854775807L;
						discontinuity = 0;
					}
					// The flag is cleared before `updatePlaybackInfo`, so this discontinuity is
					// never reported twice.
					player.hasPendingDiscontinuity = false;
					player.updatePlaybackInfo((PlaybackState) update.playbackInfo, 1, discontinuity != 0, player.pendingDiscontinuityReason, positionUs, -1, false);
					return;
				}
				return;
			case 1:
				RendererEventDispatcher disabledDispatcher = (RendererEventDispatcher) first;
				// acquiring the counters' monitor publishes their latest values
				synchronized ((DecoderStats) second) {
				}
				ComponentListener componentListener = disabledDispatcher.listener;
				int sdkLevel = Platform.sdkInt;
				AnalyticsCollector collector = componentListener.player.analyticsCollector;
				EventTime eventTime = collector.eventTimeFor((PeriodId) collector.queueTracker.playingPeriodId);
				// Kind 1 sends event 1013 with `SimpleEvent(4)`, timed against the playing period.
				collector.sendEvent(eventTime, 1013, new SimpleEvent(4));
				return;
			case 2:
				RendererEventDispatcher rendererDispatcher = ((AudioRenderer) ((Holder) first).value).eventDispatcher;
				Handler handler = rendererDispatcher.handler;
				// Without a handler, the track event is dropped.
				if (handler != null) {
					handler.post(new RendererEventTask(rendererDispatcher, (TrackInfo) second, 2));
					return;
				}
				return;
			case 3:
				PlaylistRefresher refresher = (PlaylistRefresher) first;
				Uri url = ((PlaylistEntry) second).url;
				// Kind 3 reloads the bundle that the tracker keeps for the entry's URL.
				PlaylistBundle bundle = (PlaylistBundle) ((PlaylistSource) refresher.holder.value).tracker.bundles.get(url);
				bundle.loadPlaylist(true);
				return;
			case 4:
				PlaylistBundle pendingBundle = (PlaylistBundle) first;
				// Kind 4 clears the pending flag first and then loads the given URL immediately.
				pendingBundle.loadPending = false;
				pendingBundle.loadPlaylistNow((Uri) second);
				return;
			case 5:
				SeekIndex seekIndex = (SeekIndex) second;
				ProgressivePeriod progressivePeriod = (ProgressivePeriod) first;
				// When stream headers exist, the extractor's index is replaced by an unseekable
				// one of unset duration. The duration and seekable flag below still come from the
				// extractor's index.
				progressivePeriod.seekIndex = progressivePeriod.streamHeaders == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
				progressivePeriod.durationUs = seekIndex.durationUs();
				// The period counts as live only when its length is unknown and the index duration
				// is unset, and `dataType` becomes 7 for live and 1 otherwise.
				progressivePeriod.live = !progressivePeriod.lengthKnown && seekIndex.durationUs() == -9223372036854775807L;
				progressivePeriod.dataType = progressivePeriod.live ? 7 : 1;
				// An already prepared period only reports refreshed source info; otherwise
				// preparation is completed here.
				if (progressivePeriod.prepared) {
					progressivePeriod.listener.onSourceInfoRefreshed(progressivePeriod.durationUs, seekIndex.isSeekable(), progressivePeriod.live);
					return;
				} else {
					progressivePeriod.finishPrepare();
					return;
				}
			case 6:
				((ChainedCallback) ((ChainedCallback) first).delegate).accept(second);
				return;
			case 7:
				RendererEventDispatcher sizeDispatcher = (RendererEventDispatcher) first;
				FrameSize frameSize = (FrameSize) second;
				ComponentListener sizeListener = sizeDispatcher.listener;
				int sdkCode = Platform.sdkInt;
				// Kind 7 sends listener event 25 carrying the new frame size.
				sizeListener.player.listeners.sendEvent(25, new VideoSizeEvent(frameSize));
				return;
			case 8:
				RendererEventDispatcher decoderDispatcher = (RendererEventDispatcher) first;
				DecoderStats decoderStats = (DecoderStats) second;
				// Same monitor acquisition as in kind 1, before the stats are read.
				synchronized (decoderStats) {
				}
				ComponentListener decoderListener = decoderDispatcher.listener;
				int sdkVersion = Platform.sdkInt;
				AnalyticsCollector decoderCollector = decoderListener.player.analyticsCollector;
				EventTime decoderEventTime = decoderCollector.eventTimeFor((PeriodId) decoderCollector.queueTracker.playingPeriodId);
				decoderCollector.sendEvent(decoderEventTime, 1020, new EventTask(decoderEventTime, decoderStats, 8));
				return;
			case 9:
				TaskRunner runner = (TaskRunner) first;
				TaskEntry entry = (TaskEntry) second;
				runner.getClass();
				// The entry becomes `current` only after its action returns, and before
				// `onFinished`, so the callback sees the entry that just ran.
				entry.action.run();
				runner.current = entry;
				runner.onFinished.run();
				return;
			case 10:
				TaskPool pool = (TaskPool) first;
				TaskRunner finished = (TaskRunner) second;
				synchronized (pool) {
					// After shutdown the finished runner is left in `running` and nothing is
					// dispatched.
					if (!pool.shutDown) {
						// The copy is taken before the finished runner is added, so the loop below
						// dispatches only runners that were already idle.
						HashSet<TaskRunner> idleRunners = new HashSet<>(pool.idle);
						pool.running.remove(finished);
						pool.idle.add(finished);
						TaskEntry current = finished.current;
						TaskHandle handle;
						// The entry's id mapping is dropped unless its handle's state is retained.
						// A missing entry or handle counts as not retained.
						if (current == null || (handle = current.handle) == null || !((TaskState) handle.state).isRetained()) {
							TaskEntry lookup = finished.current;
							if ((lookup != null ? lookup.id() : null) != null) {
								TaskEntry removal = finished.current;
								pool.entriesById.remove(removal != null ? removal.id() : null);
							}
						}
						pool.dispatch(finished);
						for (TaskRunner idleRunner : idleRunners) {
							pool.dispatch(idleRunner);
						}
					}
				}
				return;
			case 11:
				runAndRelease();
				return;
			default:
				// Any other kind pulls a value from the provider and hands it to the sink.
				ValueProvider provider = (ValueProvider) first;
				((ResultSink) second).deliver(provider.provide());
				return;
		}
	}
}
