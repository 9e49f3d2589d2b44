package loginsdk.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import loginsdk.LoginListene;

/** Stand-in for the platform's sign-in service: an account's first login registers it; a new token each login. */
public class PlatfromLoginApi {
	private static final Map<String, String> passwords = new HashMap<String, String>();

	public static void login(String appId, String publicKey, String account, String password, LoginListene listene) {
		String accountId = appId + "_" + account;
		if (!passwords.containsKey(accountId)) {
			passwords.put(accountId, password);
		}
		if (passwords.get(accountId).equals(password)) {
			listene.loginLisetnerSuccess(accountId, UUID.randomUUID().toString());
		} else {
			listene.loginLisetnerErro("账号或密码错误");
		}
	}
}
