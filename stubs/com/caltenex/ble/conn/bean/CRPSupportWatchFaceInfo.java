// Stand-in for the CRP watch SDK's CRPSupportWatchFaceInfo (com.caltenex.ble.conn.bean): only a callback parameter type for the
// callers; the simulated watch never hands one on.
package com.caltenex.ble.conn.bean;

public class CRPSupportWatchFaceInfo {
}
