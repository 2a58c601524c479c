package com.aoe.risknetlibrary;

import android.content.Context;

/** Plain stand-in for the RiskNet library's service client, which can't be reached: completes at once. */
public class RiskNetManager {

    public RiskNetManager(Context context, RiskNetCallback callback, String pack, String action) {
        callback.onComplete();
    }
}
