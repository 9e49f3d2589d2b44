/*
 * Selects whether PlatfromLogin inflates the portrait or the landscape login layout.
 */
package loginsdk.doman;

/**
 * 界面方向设定
 */
public enum OrentionParam {
    /**
     * 竖屏
     */
    PORTRAIT,
    /**
     * 横屏
     */
    LANDSCAPE;

    private OrentionParam() {
    }
}
