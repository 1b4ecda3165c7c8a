/*
 * Holds permission name strings as compile-time constants in a nested class, each built from the
 * app package name and a permission suffix. Code can refer to these constants instead of repeating
 * the literal text, so a name declared elsewhere and its uses stay in step.
 */
package com.VelveVia.yc;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.VelveVia.yc.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.VelveVia.yc.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE="com.VelveVia.yc.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG="com.VelveVia.yc.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER="com.VelveVia.yc.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER="com.VelveVia.yc.permission.PUSH_WRITE_PROVIDER";
    }
}
