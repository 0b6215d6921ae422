/*
 * Receives a clique task's result when it finishes, is cancelled or fails.
 */
package com.sylelin.android.data.clique;

public interface CliqueListener {
	void onCliqueFinish(CliqueResult result);
	
	void onCliqueCancel(CliqueResult result);
	
	void onCliqueFail(CliqueResult result);
}
