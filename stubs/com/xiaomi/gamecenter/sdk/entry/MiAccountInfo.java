// Stand-in for the Xiaomi game-center SDK's signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

/**
 * Unlike the Xiaomi SDK class, this stub carries no uid or session id.
 */
public class MiAccountInfo {
}
