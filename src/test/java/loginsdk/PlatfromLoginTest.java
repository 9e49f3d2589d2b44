/*
 * Drives PlatfromLogin through the form it adds as the last child of the activity's content view,
 * typing into the form's first two children and clicking the third. heard collects every listener
 * result in order. The tests check three cases. A first login registers the account and returns an
 * app1_alice id with a 36-character token. A wrong later password gives an error and leaves the
 * form attached. An empty password is refused before any request.
 */
package loginsdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import loginsdk.doman.OrentionParam;
import loginsdk.doman.PlatfromLoginParam;

@RunWith(RobolectricTestRunner.class)
public class PlatfromLoginTest {
	private final Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	private final List<String> heard = new ArrayList<String>();

	private LinearLayout login(PlatfromLoginParam param, String account, String password) {
		PlatfromLogin.getInstance().startLogin(activity, param, new LoginListene() {
			public void loginLisetnerSuccess(String accountId, String token) {
				heard.add(accountId + " " + token);
			}

			public void loginLisetnerErro(String serverFeedBackMsg) {
				heard.add(serverFeedBackMsg);
			}
		});
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The newest form is the content view's last child.
		LinearLayout form = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		((TextView) form.getChildAt(0)).setText(account);
		((TextView) form.getChildAt(1)).setText(password);
		form.getChildAt(2).performClick();
		return form;
	}

	@Test
	public void firstLoginRegistersThenTheSamePasswordIsNeeded() {
		LinearLayout form = login(new PlatfromLoginParam("app1", "key1", "url", OrentionParam.LANDSCAPE), "alice", "secret1");
		// LANDSCAPE lays the form out horizontally; PORTRAIT and the three-argument form are
		// vertical.
		assertEquals(LinearLayout.HORIZONTAL, form.getOrientation());
		// A null parent shows that the form was removed on success.
		assertNull(form.getParent());
		assertTrue(heard.get(0).matches("app1_alice [0-9a-f-]{36}"));
		form = login(new PlatfromLoginParam("app1", "key1", "url", OrentionParam.PORTRAIT), "alice", "wrong");
		assertEquals(LinearLayout.VERTICAL, form.getOrientation());
		assertEquals("账号或密码错误", heard.get(1));
		assertNotNull(form.getParent());
	}

	@Test
	public void emptyPasswordIsNotSent() {
		assertEquals(LinearLayout.VERTICAL, login(new PlatfromLoginParam("app1", "key1", "url"), "bob", "").getOrientation());
		assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(heard.isEmpty());
	}
}
