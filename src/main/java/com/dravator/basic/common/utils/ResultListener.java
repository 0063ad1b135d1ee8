package com.dravator.basic.common.utils;

/** Listens to the results a statistics service reports (BaseStatisticsService.setResultListener). */
public interface ResultListener {
}
