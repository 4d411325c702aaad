/*
 * Stand-in for the media player's analytics host: its collector.
 */
package app.batch;

import analytics.AnalyticsCollector;

public final class AnalyticsHost {
    public final AnalyticsCollector collector;

    public AnalyticsHost(AnalyticsCollector collector) {
        this.collector = collector;
    }
}
