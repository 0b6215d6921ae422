/*
 * Carries one in-app broadcast as a type string, which becomes the Intent action, plus an integer
 * action code stored as an Intent extra. A sender builds one from type, action and intent and
 * calls send. A SylelinBroadcastReceiver that is registered for the same type rebuilds a
 * SylelinBroadcast from the received Intent and hands it to onReceived. Action codes are unique
 * only within one type: for example ACTION_SYLELIN_ADDED and ACTION_RESPONSE_DELETED both equal 1.
 * A handler must therefore know the type before it reads the action.
 */
package com.sylelin.android.broadcast;

import android.content.Context;
import android.content.Intent;

public class SylelinBroadcast {

	public static final String      TYPE_SYLELIN        = "SYLELIN_BROADCAST_TYPE_SYLELIN" ;
	public static final String      TYPE_RESPONSE     = "SYLELIN_BROADCAST_TYPE_RESPONSE" ;
	public static final String      TYPE_APP          = "SYLELIN_BROADCAST_TYPE_APP" ;
	public static final String      TYPE_PLURKER      = "SYLELIN_BROADCAST_TYPE_PLURKER" ;
	public static final String      TYPE_NOTIFICATION = "SYLELIN_BROADCAST_TYPE_NOTIFICATION" ;
	public static final String      TYPE_EMOTICON     = "SYLELIN_BROADCAST_TYPE_MOTICON" ;
	/**
	 * Extra key for the action code. SylelinBroadcastReceiver reads the same literal text, so both
	 * must stay equal.
	 */
	public static final String      BROADCAST_ACTION      = "SYLELIN_BROADCAST_ACTION" ;

	/**
	 * This is the default the receiver uses when the action extra is missing. It is negative, so
	 * it never collides with the real codes, which start at 0.
	 */
	public static final int ACTION_ERROR                 = -1;

	public static final int ACTION_SYLELIN_NEW_RECEIVED    =  0;
	public static final int ACTION_SYLELIN_ADDED           =  1;
	public static final int ACTION_SYLELIN_EDITED          =  2;
	public static final int ACTION_SYLELIN_UPDATED         =  3;
	public static final int ACTION_SYLELIN_LIKED           =  4;
	public static final int ACTION_SYLELIN_UNLIKED         =  5;
	public static final int ACTION_SYLELIN_REPLURKED       =  6;
	public static final int ACTION_SYLELIN_UNREPLURKED     =  7;
	public static final int ACTION_SYLELIN_MUTED           =  8;
	public static final int ACTION_SYLELIN_UNMUTED         =  9;
	public static final int ACTION_SYLELIN_DELETED         = 10;
	public static final int ACTION_SYLELIN_READ            = 11;
	public static final int ACTION_SYLELIN_READ_ALL        = 12;

	public static final int ACTION_RESPONSE_ADDED        =  0;
	public static final int ACTION_RESPONSE_DELETED      =  1;

	public static final int ACTION_APP_REVOKED                    = 0;
	public static final int ACTION_APP_NETWORK_CONNECTED          = 1;
	public static final int ACTION_APP_NETWORK_DISCONNECTED       = 2;
	public static final int ACTION_APP_DATA_CACHE_CLEARED         = 3;
	public static final int ACTION_APP_IMAGE_CACHE_CLEARED        = 4;
	public static final int ACTION_APP_FONT_SIZE_CHANGED          = 5;

	public static final int ACTION_EMOTICON_ADDED         = 0;
	public static final int ACTION_EMOTICON_DELETED       = 1;

	public static final int ACTION_NOTIFICATION_UPDATED   = 0;

	public final String                         type;
	public final int                            action;
	public final Intent                         intent;

	/**
	 * Keeps a reference to the given Intent. send later writes the action and the extra into that
	 * same object.
	 */
	public SylelinBroadcast(String type, int action, Intent intent) {
		this.type    = type;
		this.action  = action;
		this.intent  = intent;
	}

	/**
	 * Overwrites the Intent's action with type and sets the action extra before sending. Reusing
	 * one Intent for several broadcasts therefore leaves it holding the values from the last send.
	 * Only receivers whose filter matches type get it.
	 */
	public void send(Context context) {
		intent.setAction(type);
		intent.putExtra(BROADCAST_ACTION, action);
		context.sendBroadcast(intent);
	}

}
