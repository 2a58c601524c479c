package com.aoe.risknetlibrary;

/**
 * Stand-in for the RiskNet library's callback, written from its one caller: the app that
 * RiskNetManager reports to.
 */
public interface RiskNetCallback {

    void onComplete();

    String getAppTag();
}
