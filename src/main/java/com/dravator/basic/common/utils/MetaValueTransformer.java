package com.dravator.basic.common.utils;

/** Passes manifest meta-data values of the SDK keys on as they are read. */
public class MetaValueTransformer {
    public static String transform(String value) {
        return value;
    }
}
