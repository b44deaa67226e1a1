// Stand-in for the CRP watch SDK's CRPMovementHeartRateInfo (com.caltenex.ble.conn.bean): only a callback parameter type for the
// callers; the simulated watch never hands one on.
package com.caltenex.ble.conn.bean;

public class CRPMovementHeartRateInfo {
}
