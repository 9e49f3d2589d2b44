package loginsdk.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import loginsdk.LoginListene;

/**
 * Stand-in for the platform's sign-in service (not rebuilt): the first login of an account registers it,
 * a later one needs the same password; each login gets a new token.
 */
public class PlatfromLoginApi {
	private static final Map<String, String> passwords = new HashMap<String, String>();
	private static final Map<String, String> accountIds = new HashMap<String, String>();

	public static void login(String appId, String publicKey, String account, String password, LoginListene listene) {
		String key = appId + "/" + account;
		if (!passwords.containsKey(key)) {
			passwords.put(key, password);
			accountIds.put(key, String.valueOf(10000 + accountIds.size()));
		}
		if (passwords.get(key).equals(password)) {
			listene.loginLisetnerSuccess(accountIds.get(key), UUID.randomUUID().toString());
		} else {
			listene.loginLisetnerErro("账号或密码错误");
		}
	}
}
