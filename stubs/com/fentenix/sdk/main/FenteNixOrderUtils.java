package com.fentenix.sdk.main;

import java.math.BigInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the FenteNix pay SDK's order (see FenteNix): its fields, signed with a key. */
public class FenteNixOrderUtils {
	private static final String SIGN = "&sign=";
	private final StringBuilder order = new StringBuilder();

	private void put(String name, Object value) {
		order.append(order.length() == 0 ? "" : "&").append(name).append('=').append(value);
	}

	public void setAppid(String appid) { put("appid", appid); }
	public void setWaresid(int waresid) { put("waresid", waresid); }
	public void setCporderid(String cporderid) { put("cporderid", cporderid); }
	public void setAppuserid(String appuserid) { put("appuserid", appuserid); }
	public void setPrice(float price) { put("price", price); }
	public void setWaresname(String waresname) { put("waresname", waresname); }
	public void setCpprivateinfo(String cpprivateinfo) { put("cpprivateinfo", cpprivateinfo); }

	public String getTransdata(String privateKey) {
		return sign(order.toString(), privateKey);
	}

	static String order(String data) {
		return data.substring(0, data.lastIndexOf(SIGN));
	}

	static String sign(String order, String key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
			return order + SIGN + String.format("%064x", new BigInteger(1, mac.doFinal(order.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean checkPayResult(String data, String publicKey) {
		return data != null && data.contains(SIGN) && sign(order(data), publicKey).equals(data);
	}
}
