/*
 * Unchecked exception with a fixed message telling the user to turn on mobile data or Wi-Fi.
 */
package com.aldelix.isagredo.hemavlayers.presentation.exception;

public final class NoNetworkException extends RuntimeException {
	public NoNetworkException() {
		super("No network access. Enable mobile network or Wi-Fi to upload or download data.");
	}
}
