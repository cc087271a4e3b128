/*
 * Holds a custom permission name as a string constant.
 */
package com.tellero.pm5;

public final class Manifest {


    public static final class permission {
        //穿山甲使用的
        public static final String TT_PANGOLIN="com.tellero.pm5.mi.openadsdk.permission.TT_PANGOLIN";

    }
}
