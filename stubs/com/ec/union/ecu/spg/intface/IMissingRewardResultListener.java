// Stand-in for the union SDK's missing-orders listener (the real SDK cannot be had here).
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.PaymentResultInfo;

public interface IMissingRewardResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onFailure(String errMsg);
}
