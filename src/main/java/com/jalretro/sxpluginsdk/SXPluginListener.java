/*
 * Single-method callback that receives the name of a called function as a string.
 */
package com.jalretro.sxpluginsdk;

public interface SXPluginListener {
    void onCallFunc(String calledFunc);
}
