// Stand-in for the WeChat Open SDK factory (com.tencent.mm.opensdk.openapi.WXAPIFactory): the API
// it returns behaves as if WeChat were not installed and keeps the last request sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    /** The last request passed to sendReq on any API from this factory. */
    public static volatile BaseReq lastRequest;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastRequest = req;
                return false;
            }
        };
    }
}
