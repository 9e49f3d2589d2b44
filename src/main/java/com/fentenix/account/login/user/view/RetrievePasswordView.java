/*
 * Shows the retrieve-password page inside a shared account dialog and is kept as a lazily created
 * singleton. init copies the context, callback, RegisterBean, root view and dialog from
 * AccountViewManager. initView then makes only the retrieve layout visible, sets input limits and
 * button states, and attaches the listeners. onClick either requests an SMS code for the typed
 * number, or writes phone and code into the shared bean and submits them for checking. It shows a
 * loading dialog first in both cases.
 */
package com.fentenix.account.login.user.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenix.account.login.user.api.AccountApi;
import com.fentenix.interfaces.bean.RegisterBean;
import com.fentenix.ui.util.ResourceUtil;
import com.fentenix.ui.widget.IPayLoadingDialog;
import com.fentenix.utils.EventTracker;
import com.fentenix.utils.ToastUtil;
import com.fentenix.utils.ValidateUtil;

public class RetrievePasswordView extends BaseAccountView implements View.OnClickListener {
	static final String TAG = AccountPageView.class.getSimpleName();

	/**
	 * release clears this field, so the next getInstance builds a fresh view.
	 */
	private static RetrievePasswordView instance;
    EditText phoneEditText,codeEditText; // 手机号码和验证码的输入框
    TextView nextButton;
    private TextView titleView;
    /**
     * Shared through AccountViewManager; onClick writes the phone and code into it before
     * submitResetRequest reads it.
     */
    RegisterBean registerBean;
    
    private RetrievePasswordView(){
    }
    
    /**
     * 发送获取验证码请求
     * @param phoneNum
     */
    private void requestVerificationCode(String phoneNum){
    	// When the number is rejected no request is sent, so the loading dialog opened in onClick
    	// is dismissed here instead.
    	if(ValidateUtil.isMobileNumber(phoneNum) ){
    		AccountApi.getInstance().sendRetrievePasswordCode(phoneNum, new RetrieveSendCodeCallback(this));
    	}else{
    		ToastUtil.show(context, "手机号或验证码格式不对");
    		IPayLoadingDialog.dismissDialog();
    	}
    }
 
    /**
     * Synchronized, so two first calls made at the same time cannot create two instances.
     */
    public static synchronized RetrievePasswordView getInstance(){
    	if(instance == null){
    		instance = new RetrievePasswordView();
    	}
    	return instance;
    }
    
    /**
     * 提交重置请求
     */
    private void submitResetRequest(){
    	AccountApi.getInstance().checkRetrievePasswordCode(registerBean,new RetrieveVerifyCallback(this));
    }
    
    
	@Override
	protected void initView() {
		if (rootView == null)
			return;
		
		// All pages share one root view, so every other layout is hidden and only the retrieve
		// layout is shown.
		rootView.findViewById(ResourceUtil.getId(context, "rl_login_layout")).setVisibility(View.GONE);
		rootView.findViewById(ResourceUtil.getId(context, "rl_register_layout")).setVisibility(View.GONE);
		rootView.findViewById(ResourceUtil.getId(context, "rl_set_password_layout")).setVisibility(View.GONE);
		rootView.findViewById(ResourceUtil.getId(context, "rl_modify_password_layout")).setVisibility(View.GONE);
		rootView.findViewById(ResourceUtil.getId(context, "rl_retrieve_password_layout")).setVisibility(View.VISIBLE);
		rootView.findViewById(ResourceUtil.getId(context, "rl_set_new_password_layout")).setVisibility(View.GONE);
		rootView.findViewById(ResourceUtil.getId(context, "rl_set_password_modify_layout")).setVisibility(View.GONE);
		rootView.findViewById(ResourceUtil.getId(context, "iv_retrieve_password_ui_close")).setOnClickListener(this);
		titleView = rootView.findViewById(ResourceUtil.getId(context, "tv_retrieve_password_ui_title"));
		titleView.setText("找回密码");
		phoneEditText = rootView.findViewById(ResourceUtil.getId(context, "et_retrieve_password_ui_input_phone_number"));
		phoneEditText.setHint("请输入手机号码");
		// The 11-character cap matches the phone-length checks below, and the 6-character code cap
		// matches the code check.
		phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		focusEditText(phoneEditText);
		codeEditText = rootView.findViewById(ResourceUtil.getId(context, "et_retrieve_password_ui_input_verification_code"));
		codeEditText.setHint("请输入短信验证码");
		codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
		verifyCodeButton = rootView.findViewById(ResourceUtil.getId(context, "tv_retrieve_password_ui_verification_code"));
		verifyCodeButton.setText("点击获取");
		// Starts disabled; it is enabled here only for an 11-character phone while canSendCode is
		// true.
		verifyCodeButton.setEnabled(false);
		verifyCodeButton.setOnClickListener(this);
		nextButton = rootView.findViewById(ResourceUtil.getId(context, "tv_retrieve_password_ui_next_step"));
		// The button states below come from the text the fields already hold rather than assuming
		// they are empty.
		String phone = phoneEditText.getText().toString();
		String vcode = codeEditText.getText().toString();
		if(!TextUtils.isEmpty(phone) && phone.length() == 11 && canSendCode ){
			verifyCodeButton.setText("点击获取");
			verifyCodeButton.setEnabled(true);
		}

		// While a countdown runs, the button shows countdown[0]; for example, 42 gives 已发送(42s).
		// The next-button setting in this block is replaced by the check below.
		if (!canSendCode) {
			verifyCodeButton.setText("已发送(" + countdown[0]
					+ "s)");
			nextButton.setEnabled(canSendCode);
		}
		// Next is enabled only for an 11-character phone and a 6-character code, so 11 and 5
		// characters leave it disabled.
		if(!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(vcode) && vcode.length() == 6 ){
			nextButton.setEnabled(true);
		}else{
			nextButton.setEnabled(false);
		}

		nextButton.setOnClickListener(this);
		phoneEditText.addTextChangedListener(new RetrievePhoneWatcher(this));
		codeEditText.addTextChangedListener(new RetrieveCodeWatcher(this));
}

	/**
	 * Must run before any click, since it sets the context and bean that onClick uses. The context
	 * must be an Activity for the casts in onClick.
	 */
	public void init(Context context) {
		this.context = context;
		callback = AccountViewManager.getInstance().getCallback();
		registerBean = AccountViewManager.getInstance().getRegisterBean();
		rootView = AccountViewManager.getInstance().getRootView();
		dialog = AccountViewManager.getInstance().getDialog();
		initView();
	}

	@Override
	public void release() {
		super.release();
		instance = null;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == ResourceUtil.getId(context, "iv_retrieve_password_ui_close")){
			AccountViewManager.getInstance().dismiss();
		}
		else if (id == ResourceUtil.getId(context, "tv_retrieve_password_ui_verification_code")) {	
			IPayLoadingDialog.showDialog((Activity) context, "正在发送请求...");
			// 发送获取验证码的请求
			requestVerificationCode(phoneEditText.getText().toString());
			// This event is recorded after the request call, whether or not the number passed
			// validation.
			EventTracker.onEvent("forgetpw_get_code");
		}else if(id == ResourceUtil.getId(context, "tv_retrieve_password_ui_next_step")){
			IPayLoadingDialog.showDialog((Activity)context,"正在验证短信验证码...");
			String phone = phoneEditText.getText().toString();
			String code = codeEditText.getText().toString();
			registerBean.setLName(phone);
			registerBean.setVCode(code);
			submitResetRequest();
			EventTracker.onEvent("forgetpw_check_phonenum");
		}
	}
	

}
