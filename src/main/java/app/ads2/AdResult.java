/*
 * Holds a response code and message and renders them in the form chosen by type: type 0 gives the
 * body of a 200 response, type 3 gives a label looked up by code with the debug message, and any
 * other type gives the default Object string.
 */
package app.ads2;

import app.common2.IdListFormatter;

import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.o_2;

public final class AdResult
{
	public int responseCode;
	public String message;
	// Selects how toString() renders this result.
	public final int type;

	public AdResult(String message, int responseCode, int n) {
		super();
		this.type = n;
		this.responseCode = responseCode;
		this.message = message;
	}

	public AdResult(int type) { this.type = type; }

	/**
	 * The copy has type 3, so its toString uses the labelled form.
	 */
	public AdResult copy() {
		AdResult initial = new AdResult(3);
		initial.responseCode = this.responseCode;
		initial.message = this.message;
		return initial;
	}

	/**
	 * Type 2 has no case in toString, so this result prints as the default Object string even
	 * though its message is empty.
	 */
	public static AdResult empty() {
		AdResult result = new AdResult(2);
		result.message = "";
		return result;
	}

	@Override
	public String toString() {
		switch (type) {
			default: {
				return super.toString();
			}
			
			// Codes other than 200 render as an empty string rather than null.
			case 0: {
				if (this.responseCode == 200) {
					return this.message;
				}
				return "";
			}

			case 3: {
				Integer key = this.responseCode;
				int n = o_2.a;

				m_2 map = a_2.v;
				// Codes missing from the map fall back to RESPONSE_CODE_UNSPECIFIED.
				if (map.containsKey(key)) {
					a_2 value = (a_2)map.get(key);
					return IdListFormatter.concat("Response Code: ", value.toString(), ", Debug Message: ", this.message);
				}
				else {
					return IdListFormatter.concat("Response Code: ", a_2.RESPONSE_CODE_UNSPECIFIED.toString(), ", Debug Message: ", this.message);
				}
			}
		}
	}
}
