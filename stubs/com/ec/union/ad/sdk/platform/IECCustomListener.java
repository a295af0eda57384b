// Stand-in for the union SDK's listener of the remote custom data (the real SDK cannot be had here).
package com.ec.union.ad.sdk.platform;

public interface IECCustomListener {
    void onSuccess(String jsonCustomData);

    void onFail(String reason);
}
