// Stand-in for the CRP watch SDK's CRPElectronicCardCountInfo (com.caltenex.ble.conn.bean), written from its callers: how many cards the watch holds at most, and the ids it holds.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPElectronicCardCountInfo {
    private int count;
    private List<Integer> savedIdList;

    public CRPElectronicCardCountInfo(int count, List<Integer> savedIdList) {
        this.count = count;
        this.savedIdList = savedIdList;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getSavedIdList() {
        return savedIdList;
    }

    @Override
    public String toString() {
        return "CRPElectronicCardCountInfo{" + "count=" + count + ", " + "savedIdList=" + savedIdList + "}";
    }
}
