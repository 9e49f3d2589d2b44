/*
 * Eager singleton that overlays a login screen on an existing Activity. startLogin inflates a
 * portrait or landscape layout and stacks it over the window's content at full size. It then hands
 * the view, app ID, public key and listener to a new PlatfromLoginActivity.
 */
package loginsdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import loginsdk.doman.OrentionParam;
import loginsdk.doman.PlatfromLoginParam;

public class PlatfromLogin {
    private static PlatfromLogin platfromLogin = new PlatfromLogin();

    private PlatfromLogin() {}

    public static PlatfromLogin getInstance()  {return platfromLogin;}
    public void startLogin(Activity context, PlatfromLoginParam param, LoginListene listene)
    {
        Window window = context.getWindow();
        ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = null;
        // Only LANDSCAPE picks the landscape layout; PORTRAIT and a null orientation, as the
        // three-argument PlatfromLoginParam constructor leaves it, fall to portrait.
        if(param.getOrentionParam() == OrentionParam.LANDSCAPE)
        {
            // Layouts are looked up by name at runtime; a missing name gives id 0, which inflate
            // rejects.
            int activity_main = context.getResources().getIdentifier("l_activity_main", "layout", context.getPackageName());
            contentView = inflater.inflate(activity_main, null, false);
        }else
        {
            int activity_main = context.getResources().getIdentifier("p_activity_main", "layout", context.getPackageName());
            contentView = inflater.inflate(activity_main, null, false);
        }
        window.addContentView(contentView,framelayout_params);
        new PlatfromLoginActivity(context,window,param.getAppId(),param.getPublicKey(),contentView,listene);
    }
}
