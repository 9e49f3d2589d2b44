/*
 * Serializable holder for the values PlatfromLogin.startLogin reads: app ID, public key and
 * orientation, plus a game URL that startLogin does not read. Fields are set through either
 * constructor or the setters; the three-argument constructor leaves orientation null, which
 * startLogin treats as portrait.
 */
package loginsdk.doman;

import java.io.Serializable;

public class PlatfromLoginParam implements Serializable{
    private String  appId;
    private String  publicKey;
    private String gameUrl;
    private OrentionParam orentionParam;

    /**
     * Leaves every field null until the setters are called.
     */
    public PlatfromLoginParam(){}

    public PlatfromLoginParam(String appId, String publicKey, String gameUrl) {
        this.appId = appId;
        this.publicKey = publicKey;
        this.gameUrl = gameUrl;
    }

    public PlatfromLoginParam(String appId, String publicKey, String gameUrl,OrentionParam orentionParam) {
        this.appId = appId;
        this.publicKey = publicKey;
        this.gameUrl = gameUrl;
        this.orentionParam = orentionParam;
    }

    public OrentionParam getOrentionParam() {
        return orentionParam;
    }

    public void setOrentionParam(OrentionParam orentionParam) {
        this.orentionParam = orentionParam;
    }

    public String getAppId() {
        return appId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }



    @Override
    public String toString() {
        // Orientation is left out of the text; the public key is included as-is.
        return "PlatfromLoginParam{" +
                "appId='" + appId + '\'' +
                ", publicKey='" + publicKey + '\'' +
                ", gameUrl='" + gameUrl + '\'' +
                '}';
    }
}
