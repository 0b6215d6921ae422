/*
 * Abstract helper that wraps an Android BroadcastReceiver listening for a single SylelinBroadcast
 * type. register builds a one-action IntentFilter and registers the inner receiver. On each
 * delivery the receiver checks the Intent's action against that filter ignoring case, reads the
 * action code (falling back to ACTION_ERROR), and passes a rebuilt SylelinBroadcast to the
 * subclass's onReceived. register must come before unregister.
 */
package com.sylelin.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class SylelinBroadcastReceiver {

	private IntentFilter filter;

	public abstract void onReceived(Context context, SylelinBroadcast broadcast);

	private final BroadcastReceiver              receiver = new BroadcastReceiver() {
		@Override public void onReceive(Context context, Intent intent) {
			if ( 1 == filter.countActions() ) {
				final String     type = intent.getAction();
				if ( type.equalsIgnoreCase(filter.getAction(0)) ) {
					// The literal must match SylelinBroadcast.BROADCAST_ACTION. A missing extra
					// yields -1.
					final int           action      = intent.getIntExtra("SYLELIN_BROADCAST_ACTION", SylelinBroadcast.ACTION_ERROR);
					final SylelinBroadcast  broadcast   = new SylelinBroadcast(type, action, intent);
					onReceived(context, broadcast);
				}
			}
		}
	};

	public void register(Context context, String type) {
		filter = new IntentFilter(type);
		context.registerReceiver(receiver, filter);
	}

	public void unregister(Context context) {
		context.unregisterReceiver(receiver);
	}

}
