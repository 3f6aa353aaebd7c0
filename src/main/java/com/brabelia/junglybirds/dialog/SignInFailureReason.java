/*
 * Holds a service error code and an optional activity result code for a failed sign-in. The value
 * -100 marks the activity result as absent, and toString then leaves it out.
 */
package com.brabelia.junglybirds.dialog;

public final class SignInFailureReason
{
    int activityResultCode;
    int serviceErrorCode;

    public SignInFailureReason(int serviceErrorCode)
    {
        // -100 is the sentinel toString checks for.
        this(serviceErrorCode, -100);
    }

    public SignInFailureReason(int serviceErrorCode, int activityResultCode)
    {
        this.serviceErrorCode = serviceErrorCode;
        this.activityResultCode = activityResultCode;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Both codes are rendered through StatusCodes helpers, not printed as raw numbers.
        sb.append("SignInFailureReason(serviceErrorCode:").append(StatusCodes.serviceErrorCodeToString(this.serviceErrorCode));
        if (this.activityResultCode == -100) {
            sb.append(")");
        } else {
            sb.append(",activityResultCode:" + StatusCodes.activityResultCodeToString(this.activityResultCode) + ")");
        }
        return sb.toString();
    }
}
