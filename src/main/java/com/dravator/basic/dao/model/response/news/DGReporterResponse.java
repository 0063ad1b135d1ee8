/*
 * Empty class: it declares no fields, methods or constructors.
 */
package com.dravator.basic.dao.model.response.news;

public class DGReporterResponse {
}
