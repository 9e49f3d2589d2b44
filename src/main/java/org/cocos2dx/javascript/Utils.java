/*
 * Static helpers for the game's Java side: running script on the GL thread, reading app and
 * network details, and opening the store page. It also covers a WeChat Pay round trip: createSign
 * signs a sorted field map, getRequestXml wraps the same map as XML, httpsRequest posts it, and
 * xml2Map parses the XML reply.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.SortedMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class Utils {
	//微信商户平台的API密钥
	public static final String API_KEY = "YOUR_WECHAT_API_KEY";
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static final SecureRandom random = new SecureRandom();

	//在GL线程里执行js
	public static void EvalJsScript(final String js) {
		((Cocos2dxActivity) AppActivity.getContext()).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// Runs later on the GL thread; EvalJsScript returns before the script is
				// evaluated.
				Cocos2dxJavascriptJavaBridge.evalString(js);
			}
		});
	}

	public static String getAppProcessName(Context context) {
		return context.getApplicationInfo().processName;
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static String getIPAddress(Context context) {
		// Returns the first non-loopback IPv4 (4-byte) address in interface order. If none is
		// found or the lookup throws, it gives 127.0.0.1.
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(face.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}

	//商户订单号
	public static String genOutTradNo() {
		// A random UUID is 36 characters; removing its four hyphens leaves 32 hex digits.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static String getRandomStringByLength(int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	//微信支付签名: 非空参数按key排序拼接, 加上API密钥, MD5后转大写
	public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
			Object k = entry.getKey();
			Object v = entry.getValue();
			// Entries come in key order. Null or empty values and the sign and key entries are
			// skipped, so a map that already holds its sign signs the same; e.g. {appid=a,
			// attach="", body=b} gives appid=a&body=b& before the key.
			if (v != null && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
				sb.append(k).append('=').append(v).append('&');
			}
		}
		sb.append("key=").append(API_KEY);
		try {
			// MD5 gives 16 bytes. BigInteger with signum 1 reads them as unsigned, and %032X pads
			// to 32 uppercase hex digits, so leading zeros are kept.
			return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(characterEncoding))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Writes every entry in key order, the sign included, each value inside CDATA; a null value
	 * appears as the text null.
	 */
	public static String getRequestXml(SortedMap<Object, Object> parameters) {
		StringBuilder sb = new StringBuilder("<xml>");
		for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
			sb.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
					.append("]]></").append(entry.getKey()).append('>');
		}
		return sb.append("</xml>").toString();
	}

	/**
	 * Keeps only the root's direct element children, as name to text content, so a repeated name
	 * keeps its last value; e.g. <xml><return_code>SUCCESS</return_code></xml> gives
	 * {return_code=SUCCESS}. A parse failure leaves the map empty.
	 */
	public static Map<String, Object> xml2Map(String xml) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement().getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				if (nodes.item(i) instanceof Element) {
					map.put(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	//发送请求, 返回应答, 失败时返回失败信息
	public static String httpsRequest(String requestUrl, String requestMethod, String outputStr) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
			conn.setDoOutput(true);
			// The method is set before anything is written, because opening the output stream
			// connects, and a connected request cannot change its method.
			conn.setRequestMethod(requestMethod);
			conn.getOutputStream().write(outputStr.getBytes("UTF-8"));
			// \\A matches only at the start of input, so the single token is the whole body. An
			// empty body makes next() throw, and that comes back as a failure string.
			return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		} catch (Exception e) {
			return "请求失败: " + e;
		}
	}

	//打开应用商店的本应用页面
	public static void toGooglePlay(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(intent);
	}
}
