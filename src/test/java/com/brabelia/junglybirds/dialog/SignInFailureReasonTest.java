/*
 * Checks the failure text: with one argument only the service error is named, and with two the
 * activity result is added. Codes outside StatusCodes' tables show as "Unknown ..." with the
 * number.
 */
package com.brabelia.junglybirds.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SignInFailureReasonTest {
	@Test
	public void textWithAndWithoutActivityResult() {
		assertEquals("SignInFailureReason(serviceErrorCode:SIGN_IN_REQUIRED)", new SignInFailureReason(4).toString());
		assertEquals("SignInFailureReason(serviceErrorCode:SIGN_IN_REQUIRED,activityResultCode:RESULT_CANCELED)",
				new SignInFailureReason(4, 0).toString());
		// 42 lies past SERVICE's 12 entries, while 10002 is the second games result.
		assertEquals("SignInFailureReason(serviceErrorCode:Unknown service error code 42,activityResultCode:RESULT_SIGN_IN_FAILED)",
				new SignInFailureReason(42, 10002).toString());
		assertEquals("SignInFailureReason(serviceErrorCode:LICENSE_CHECK_FAILED,activityResultCode:Unknown activity result code 7)",
				new SignInFailureReason(11, 7).toString());
	}
}
