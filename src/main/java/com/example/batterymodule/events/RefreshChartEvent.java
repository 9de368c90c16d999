package com.example.batterymodule.events;

/**
 * Posted on EventBus when the statistics charts should be loaded again.
 */
public class RefreshChartEvent {

    /**
     * Carries no data; a receiver only learns that a reload is due.
     */
    public RefreshChartEvent() {
    }
}
