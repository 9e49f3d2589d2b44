package com.fentenix.sdk.main;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the FenteNix pay SDK's order (see FenteNix): the order's fields, signed with a key. */
public class FenteNixOrderUtils {
	private static final String SIGN = "&sign=";
	private final Map<String, Object> fields = new LinkedHashMap<String, Object>();

	public void setAppid(String appid) { fields.put("appid", appid); }
	public void setWaresid(int waresid) { fields.put("waresid", waresid); }
	public void setCporderid(String cporderid) { fields.put("cporderid", cporderid); }
	public void setAppuserid(String appuserid) { fields.put("appuserid", appuserid); }
	public void setPrice(float price) { fields.put("price", price); }
	public void setWaresname(String waresname) { fields.put("waresname", waresname); }
	public void setCpprivateinfo(String cpprivateinfo) { fields.put("cpprivateinfo", cpprivateinfo); }

	public String getTransdata(String privateKey) {
		StringBuilder order = new StringBuilder();
		for (Map.Entry<String, Object> field : fields.entrySet()) {
			order.append(order.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
		}
		return sign(order.toString(), privateKey);
	}

	/** The order part of signed data, without its signature. */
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
