// Stand-in for the union SDK's pay listener (the real SDK cannot be had here).
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.PaymentResultInfo;

public interface IECEPayResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onFailure(String errMsg);

    void onCancel();
}
