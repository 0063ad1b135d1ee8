package com.dravator.basic.core.base;

/**
 * A routed fragment handed out as what ARouter's navigation() returns; the fragment itself implements it and
 * BaseActivity.addFragment puts it on screen.
 */
public interface FragmentProvider {
}
