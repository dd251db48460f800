/*
 * Version reply: the base flag and message plus a Version.
 */
package com.sydador.app.response;

import com.sydador.app.bean.Version;

public class VersionResponse extends BaseResponse {
    private Version data;

    public Version getData() {
        return data;
    }
}
