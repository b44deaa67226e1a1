/*
 * Stand-in for the UTE watch SDK's listener MultiSportsListener (no registry serves that SDK):
 * the methods its callers implement; the simulated watch answers through it.
 */
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.SportsRealDataInfo;
import java.util.List;

public interface MultiSportsListener {
    void onMultiSportsRealData(SportsRealDataInfo sportsRealDataInfo);
    void onMultiSportsStatus(boolean success, int status, int i1);
    void onMultiSportsSyncFail();
    void onMultiSportsSyncSuccess(List<SportsDataInfo> list);
    void onMultiSportsSyncing();
    void onQuerySportsMode(boolean success, int status, int type);
    void onQuerySportsModeList(boolean success, int status, int type, List<SportsModeInfo> sportsModeInfo);
    void onSetSportsModeList(boolean success);
    void onSportStatusChange(int status, int type);
    void onSportsLocation(boolean success, int status);
}
