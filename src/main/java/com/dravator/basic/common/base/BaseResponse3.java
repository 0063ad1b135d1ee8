/*
 * An empty generic response type, parameterised by T, with no members.
 */
package com.dravator.basic.common.base;

public class BaseResponse3<T> {
}
