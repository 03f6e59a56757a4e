// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.base;

public final class Strings {

    private Strings() {
    }

    public static boolean isBlank(String str) {
        return str == null || str.isBlank();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

}
