/*
 * Wraps the app's default SharedPreferences for subclasses, which the protected constructor
 * requires, offering typed int and String reads and writes.
 */
package com.valmefen.mcbt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BasePreferenceUtil {
	
	private SharedPreferences _sharedPreferences;
	
	protected BasePreferenceUtil( Context context ) {
		_sharedPreferences = PreferenceManager.getDefaultSharedPreferences( context );
	}
	
	protected int getInt( String key, int defaultValue ) {
		return _sharedPreferences.getInt( key, defaultValue );
	}
	
	/**
	 * Returns null when the key is absent, because no default can be passed.
	 */
	protected String getString( String key ) {
		return _sharedPreferences.getString( key, null );
	}
	
	protected void putInt( String key, int value ) {
		SharedPreferences.Editor editor = _sharedPreferences.edit();
		editor.putInt( key, value );
		// commit writes synchronously, so each put blocks the calling thread until the value is
		// stored; its boolean result is ignored.
		editor.commit();
	}
	
	protected void putString( String key, String value ) {
		SharedPreferences.Editor editor = _sharedPreferences.edit();
		editor.putString( key, value );
		editor.commit();
	}
	
}
