/*
 * Maps numeric codes to names for the sign-in failure text. Service error codes index SERVICE
 * directly. Activity result codes are first checked against OK and CANCELED, then offset into
 * GAMES. Anything outside both tables gives an "Unknown ..." text that carries the number.
 */
package com.brabelia.junglybirds.dialog;

import android.app.Activity;

/** Names of connection-result codes and activity result codes, for the sign-in failure text. */
public final class StatusCodes {
	static final String[] SERVICE = {"SUCCESS", "SERVICE_MISSING", "SERVICE_VERSION_UPDATE_REQUIRED", "SERVICE_DISABLED",
			"SIGN_IN_REQUIRED", "INVALID_ACCOUNT", "RESOLUTION_REQUIRED", "NETWORK_ERROR", "INTERNAL_ERROR", "SERVICE_INVALID",
			"DEVELOPER_ERROR", "LICENSE_CHECK_FAILED"};
	/** The games results, from 10001 on. */
	static final String[] GAMES = {"RESULT_RECONNECT_REQUIRED", "RESULT_SIGN_IN_FAILED", "RESULT_LICENSE_FAILED",
			"RESULT_APP_MISCONFIGURED", "RESULT_LEFT_ROOM", "RESULT_NETWORK_FAILURE", "RESULT_SEND_REQUEST_FAILED",
			"RESULT_INVALID_ROOM"};

	public static String serviceErrorCodeToString(int code) {
		return code >= 0 && code < SERVICE.length ? SERVICE[code] : "Unknown service error code " + code;
	}

	public static String activityResultCodeToString(int code) {
		if (code == Activity.RESULT_OK)
			return "RESULT_OK";
		if (code == Activity.RESULT_CANCELED)
			return "RESULT_CANCELED";
		// 10001 becomes index 0, so 10002 gives RESULT_SIGN_IN_FAILED; a code such as 7 goes
		// negative and falls to the unknown text.
		int i = code - 10001;
		return i >= 0 && i < GAMES.length ? GAMES[i] : "Unknown activity result code " + code;
	}
}
