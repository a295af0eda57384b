// Stand-in for the union SDK's payment result (the real SDK cannot be had here); billing here never
// succeeds, so none is ever made.
package com.ec.union.ecu.spg.model;

public class PaymentResultInfo {
}
