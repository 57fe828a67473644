/*
 * Builds a new SessionManager on the given context for each read or write, so a Session instance
 * carries no state and any instance sees values written through another.
 */
package com.quick.pay.session;

import android.content.Context;

/**
 * Key-value session store used by the screens. Every value lives in SessionManager's one
 * preferences file; a key that was never stored reads as "".
 */
public class Session {

    public String getPreferences(Context context, String key) {
        return new SessionManager(context).getValue(key);
    }

    public void setPreferences(Context context, String key, String value) {
        new SessionManager(context).saveValue(key, value);
    }
}
