package com.quick.pay.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private preferences file. Setters write with commit, which blocks until the value is
 * on disk; getters fall back to a default when a key was never stored.
 */
public class SessionManager {

	// Shared preferences file name
	private static final String PREF_NAME = "Astro360Gravity";

	// Shared Preferences
	SharedPreferences pref;

	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Shared Preferences keys
	private static final String KEY_IS_PHONE_LANGUAGE = "phone_language";
	private static final String KEY_IS_TOAL_POINTS = "total_points";
	private static final String KEY_IS_NAVIGATED_APP_PACKAGE_NAME = "navigated_app_package_name";

	private static final String KEY_IS_ANSWER_URL = "answer_url";

	private static final String KEY_IS_LOGIN = "login";

	// Constructor
	public SessionManager(Context context) {
		this._context = context;
		// Only this app can read the file.
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// One editor is reused by every setter; each commit writes whatever is pending on it, not
		// only the latest put.
		editor = pref.edit();
	}

	public void setLogin(String loginData) {
		Utility.showDebugLog(TAG, "setLogin() called");
		// Storing value in pref
		editor.putString(KEY_IS_LOGIN, loginData);
		// commit changes
		editor.commit();
	}

	public String getLogin() {
		Utility.showDebugLog(TAG, "getLogin() called");
		String loginData = pref.getString(KEY_IS_LOGIN, "");
		return loginData;
	}
	
	public void setAnswerUrl(String url) {
		Utility.showDebugLog(TAG, "setAnswerUrl() called");
		Utility.showDebugLog(TAG, "url : " + url);
		// Storing value in pref
		editor.putString(KEY_IS_ANSWER_URL, url);
		// commit changes
		editor.commit();
	}

	public String getAnswerUrl() {
		Utility.showDebugLog(TAG, "getAnswerUrl() called");
		String url = pref.getString(KEY_IS_ANSWER_URL, "");
		Utility.showDebugLog(TAG, "url : " + url);
		return url;
	}

	public void setPhoneLanguage(String language) {
		Utility.showDebugLog(TAG, "setPhoneLanguage() called");
		Utility.showDebugLog(TAG, "language : " + language);
		// Storing value in pref
		editor.putString(KEY_IS_PHONE_LANGUAGE, language);
		// commit changes
		editor.commit();
	}

	public String getPhoneLanguage() {
		Utility.showDebugLog(TAG, "getPhoneLanguage() called");
		// Falls back to "en" until a language has been stored.
		String language = pref.getString(KEY_IS_PHONE_LANGUAGE, "en");
		Utility.showDebugLog(TAG, "language : " + language);
		return language;
	}

	public void setNavigatedAppPackageName(String packageName) {
		Utility.showDebugLog(TAG, "setNavigatedAppPackageName() called");
		Utility.showDebugLog(TAG, "packageName : " + packageName);
		// Storing value in pref
		editor.putString(KEY_IS_NAVIGATED_APP_PACKAGE_NAME, packageName);
		// commit changes
		editor.commit();
	}

	public String getNavigatedAppPackageName() {
		Utility.showDebugLog(TAG, "getNavigatedAppPackageName() called");
		String appPackageName = pref.getString(
				KEY_IS_NAVIGATED_APP_PACKAGE_NAME, "");
		Utility.showDebugLog(TAG, "appPackageName : " + appPackageName);
		return appPackageName;
	}

	private static final String KEY_IS_FIRST_TIME = "first_time";
	private static String TAG = SessionManager.class.getSimpleName();

	public boolean getFirstTime() {
		Utility.showDebugLog(TAG, "isFirstTime() called");
		// Defaults to true, so a fresh install reads true until setFirstTime(false) is stored.
		boolean isFirstTime = pref
				.getBoolean(KEY_IS_FIRST_TIME, true);
		Utility.showDebugLog(TAG, "isFirstTime : " + isFirstTime);
		return isFirstTime;
	}

	public void setFirstTime(boolean firstTime) {
		Utility.showDebugLog(TAG, "setFirstTime() called");
		Utility.showDebugLog(TAG, "firstTime : " + firstTime);
		// Storing value in pref
		editor.putBoolean(KEY_IS_FIRST_TIME, firstTime);
		// commit changes
		editor.commit();
	}

	/**
	 * Keys share one file with the named keys above, so passing a name such as "login" or
	 * "first_time" overwrites that setting.
	 */
	public void saveValue(String KEY_NAME, String text) {

		editor.putString(KEY_NAME, text);

		editor.commit();

	}

	/**
	 * this method is used to save the boolean value.
	 */
	public void saveBool(String KEY_NAME, Boolean status) {

		editor.putBoolean(KEY_NAME, status);

		editor.commit();

	}

	/**
	 * this method is used to get the value.
	 */
	public String getValue(String KEY_NAME) {

		// An unset key and a stored empty string both come back as "".
		return pref.getString(KEY_NAME, "");
	}

	/**
	 * this method is used to get the boolean value.
	 */
	public boolean getBool(String KEY_NAME) {
		// An unset key reads false, the same as a stored false.
		return pref.getBoolean(KEY_NAME, false);
	}

}
