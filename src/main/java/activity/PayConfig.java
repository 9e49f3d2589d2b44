package activity;

/**
 * 支付的配置参数
 */
public class PayConfig {
    //爱贝支付appid
    public static final String appid = "YOUR_FENTENIX_APP_ID";
    //爱贝支付私钥
    public static final String privateKey = "YOUR_FENTENIX_PRIVATE_KEY";
    //爱贝支付公钥
    public static final String publicKey = "YOUR_FENTENIX_PUBLIC_KEY";
}
