package com.android.commonbase.Api.vava.Response;

/**
 * Data of /oauth/get-scan-code-login; callers read only the envelope's stateCode.
 */
public class PadLoginState {
}
