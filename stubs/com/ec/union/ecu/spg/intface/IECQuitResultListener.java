// Stand-in for the union SDK's quit listener (the real SDK cannot be had here).
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {
    void onQuit();

    void onCancel();
}
