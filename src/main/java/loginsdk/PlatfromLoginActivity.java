/*
 * Drives a login form that lives in an existing content view. It listens to the form's login
 * button and checks that both fields are non-empty. It then sends the account and password, with
 * appId and publicKey, to PlatfromLoginApi and passes itself as the result listener. On success it
 * removes the form from its parent, then forwards the account id and token to the caller's
 * listener. Errors are forwarded unchanged.
 */
package loginsdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.fentenix.ui.util.ResourceUtil;

import loginsdk.api.PlatfromLoginApi;

public class PlatfromLoginActivity implements View.OnClickListener, LoginListene {
    private Activity context;
    private String appId;
    private String publicKey;
    private View contentView;
    private LoginListene listene;

    public PlatfromLoginActivity(Activity context, Window window, String appId, String publicKey, View contentView, LoginListene listene) {
        this.context = context;
        this.appId = appId;
        this.publicKey = publicKey;
        this.contentView = contentView;
        this.listene = listene;
        contentView.findViewById(ResourceUtil.getId(context, "btn_login")).setOnClickListener(this);
    }

    private String text(String id) {
        return ((EditText) contentView.findViewById(ResourceUtil.getId(context, id))).getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Each field is read again at each call, so the values sent are the ones on screen at the
        // moment of the click.
        if (TextUtils.isEmpty(text("et_account")) || TextUtils.isEmpty(text("et_password"))) {
            Toast.makeText(context, "账号和密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        PlatfromLoginApi.login(appId, publicKey, text("et_account"), text("et_password"), this);
    }

    @Override
    public void loginLisetnerSuccess(String accountId, String token) {
        ((ViewGroup) contentView.getParent()).removeView(contentView);
        listene.loginLisetnerSuccess(accountId, token);
    }

    @Override
    public void loginLisetnerErro(String serverFeedBackMsg) {
        // The form stays attached, so the user can try again.
        listene.loginLisetnerErro(serverFeedBackMsg);
    }
}
