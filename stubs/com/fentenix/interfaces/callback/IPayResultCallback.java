package com.fentenix.interfaces.callback;

/** Stand-in for the FenteNix pay SDK's result callback (see FenteNix). */
public interface IPayResultCallback {
	void onPayResult(int resultCode, String signvalue, String resultInfo);
}
