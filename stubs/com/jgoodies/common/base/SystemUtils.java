// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.base;

public final class SystemUtils {

    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    public static final boolean IS_OS_MAC = OS_NAME.startsWith("mac");

    public static final boolean IS_OS_WINDOWS = OS_NAME.startsWith("windows");

    private SystemUtils() {
    }

}
