/*
 * Stores the first-launch flag through a SessionManager built on the given context, so the flag
 * lives wherever SessionManager keeps its values and persists across instances.
 */
package com.quick.pay.activity.introscreen;

import android.content.Context;

import com.quick.pay.session.SessionManager;

/**
 * First-launch flag, kept by SessionManager.
 */
public class PrefManager {
    private SessionManager sessionManager;

    public PrefManager(Context context) {
        sessionManager = new SessionManager(context);
    }

    public boolean isFirstTimeLaunch() {
        return sessionManager.getFirstTime();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        sessionManager.setFirstTime(isFirstTime);
    }
}
