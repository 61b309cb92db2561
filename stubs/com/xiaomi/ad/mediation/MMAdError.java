// Stand-in for the ad mediation SDK: an error with the code of the network (DSP) that gave it.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;
    public final String dspErrorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String dspErrorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.dspErrorCode = dspErrorCode;
        this.errorMessage = errorMessage;
    }
}
