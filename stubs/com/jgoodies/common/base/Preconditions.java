// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.base;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String messageFormat, Object... messageArgs) {
        if (reference == null)
            throw new NullPointerException(String.format(messageFormat, messageArgs));
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression)
            throw new IllegalStateException(message);
    }

    public static String checkNotBlank(String str, String messageFormat, Object... messageArgs) {
        checkNotNull(str, messageFormat, messageArgs);
        if (Strings.isBlank(str))
            throw new IllegalArgumentException(String.format(messageFormat, messageArgs));
        return str;
    }

}
