package com.sylelin.android.data.sylelin;

/**
 * Outcome callbacks for a sylelin request; each receives that request's SylelinResult.
 */
public interface SylelinListener {
	void onSylelinFinish(SylelinResult result);
	void onSylelinFail(SylelinResult result);
	void onSylelinCancel(SylelinResult result);
}
