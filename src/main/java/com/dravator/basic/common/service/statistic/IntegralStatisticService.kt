package com.dravator.basic.common.service.statistic

/**
 * 具有积分的统计
 */
interface IntegralStatisticService : BaseStatisticsService {

}
