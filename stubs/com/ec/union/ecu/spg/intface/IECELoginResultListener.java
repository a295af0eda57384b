// Stand-in for the union SDK's sign-in listener (the real SDK cannot be had here).
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.UserInfo;

public interface IECELoginResultListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String errMsg);
}
