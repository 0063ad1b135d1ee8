package com.dravator.basic.common.utils;

/** Receives the results a statistics service reports (BaseStatisticsService.setResultCallback). */
public interface ResultCallback {
}
