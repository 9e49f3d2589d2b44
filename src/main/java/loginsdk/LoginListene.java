package loginsdk;

import java.io.Serializable;

/**
 * Serializable so a listener can go into an Intent or Bundle; its fields must be serializable too.
 */
public interface LoginListene extends Serializable{

    /**
     *
     * @param accountId 登陆账号id
     * @param token 登录验证信息
     */
    void loginLisetnerSuccess(String accountId, String token);

    /**
     * @param serverFeedBackMsg  服务器的反馈信息
     */
    void loginLisetnerErro(String serverFeedBackMsg);
}
