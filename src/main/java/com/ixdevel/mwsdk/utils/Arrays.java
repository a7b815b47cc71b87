/*
 * Membership test by equals, null values included; a null array throws NullPointerException.
 */
package com.ixdevel.mwsdk.utils;

public class Arrays {

    public static <T> boolean contain(T[] array, T value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
