/*
 * Stand-in for the UTE watch SDK's bean StandingTimeInfo (no registry serves that SDK):
 * only named in listener methods the app leaves empty; the simulated watch sends none.
 */
package com.yc.utesdk.bean;

public class StandingTimeInfo {
}
