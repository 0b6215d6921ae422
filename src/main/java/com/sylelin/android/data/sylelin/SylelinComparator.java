/*
 * Orders sylelins newest first by posted time; equal ids compare as equal.
 */
package com.sylelin.android.data.sylelin;

import java.util.Comparator;

public class SylelinComparator implements Comparator {

	@Override
	public int compare(Object o, Object other) {
		Sylelin p = (Sylelin) o;
		Sylelin n = (Sylelin) other;
		if (p.id == n.id)
			return 0;
		return p.posted.before(n.posted) ? 1 : -1;
	}
}
