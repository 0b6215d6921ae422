package com.sylelin.android.util.billing;

/**
 * Exception thrown when Base64 decoding fails.
 *
 */
public class Base64DecoderException extends Exception {
	public Base64DecoderException() {super();}
	/**
	 * The message is passed to Exception and returned by getMessage().
	 */
	public Base64DecoderException(String s) {super(s);}
}
