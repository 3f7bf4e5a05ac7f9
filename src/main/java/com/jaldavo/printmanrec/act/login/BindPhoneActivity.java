/*
 * Completes a WeChat sign-in by linking it to an existing account, and can send a verification
 * code to a phone number that is not yet registered. initData reads unionid, openId and weChatInfo
 * from the intent. The bind button sends the account name and password with both ids, and on
 * success it saves the returned user, asks for the user's detail and opens MainActivity. The code
 * button checks the number against phoneRegex, asks the server whether it exists, and sends a code
 * only when it does not.
 */
package com.jaldavo.printmanrec.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldavo.printmanrec.R;
import com.jaldavo.printmanrec.act.MainActivity;
import com.jaldavo.printmanrec.address.LoginManager;
import com.jaldavo.printmanrec.net.api.HttpHelper;
import com.jaldavo.printmanrec.base.BaseAct;
import com.jaldavo.printmanrec.callback.OnItemSelectedListener;
import com.jaldavo.printmanrec.entity.LoginInputBean;
import com.jaldavo.printmanrec.entity.MessageEvent;
import com.jaldavo.printmanrec.entity.OrderResponse.BaseResult;
import com.jaldavo.printmanrec.entity.UserInfo;
import com.jaldavo.printmanrec.entity.WeChatInfo;
import com.jaldavo.printmanrec.utils.CodeCountdown;
import com.jaldavo.printmanrec.utils.CommonParams;
import com.jaldavo.printmanrec.utils.CommonUtils;
import com.jaldavo.printmanrec.utils.JsonUtils;
import com.jaldavo.printmanrec.utils.LogUtils;
import com.jaldavo.printmanrec.utils.PrefsUtils;
import com.jaldavo.printmanrec.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseAct {
	
	private String deviceId;
	/**
	 * Both are filled from intent extras in initData; if an extra is absent the value stays null
	 * and is sent as null in the bind request.
	 */
	private String unionId = null;
	private String openId = null;
	
	@BindView(R.id.et_user_code)
	EditText et_user_code;    //用户账号
	@BindView(R.id.et_login_name)
	EditText etName;                //登陆手机号
	@BindView(R.id.btn_bindlogin)
	Button btnLogin;                //确认绑定登陆按钮
	@BindView(R.id.et_code)
	EditText et_code;               //验证码
	@BindView(R.id.et_pasword1)
	EditText etpwd1;                //输入密码
	@BindView(R.id.et_pasword2)
	EditText etpwd2;				//密码确认
	@BindView(R.id.tv_gain_code)
	TextView tvGain;                //获取验证码

	private String userName;
	private String password;
	private String phoneNumber;
	private WeChatInfo weChatInfo;  // 微信账号信息
	/**
	 * Eleven digits: a 1, then one of 3, 4, 5, 7, 8 or 9, then nine more digits. For example
	 * 13012345678 passes and 12012345678 fails.
	 */
	private String phoneRegex = "^1(3|4|5|7|8|9)\\d{9}$";
	/**
	 * Six to sixteen letters or digits, not all digits and not all letters: abc123 passes, while
	 * 123456 and abcdef fail.
	 */
	private String passwordRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";

	public UserInfo userInfo;

	@Override
	public void initViews() {
		setContentView(R.layout.act_bind_phone);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		setTitleText("完善信息");
		initBackButton();
		unionId = getIntent().getStringExtra("unionid");
		openId = getIntent().getStringExtra("openId");
		weChatInfo = getIntent().getParcelableExtra("weChatInfo");
		LogUtils.logError("接收的WeChatInfo： "+weChatInfo);
		deviceId = CommonUtils.getMacAddress();

	}

	@OnClick({R.id.tv_gain_code,R.id.btn_bindlogin})
	public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.tv_gain_code:
				/*
				*   点击获取验证码，判断输入的手机号是否已注册
						1)如果是注册用户给提示且提示不能获取验证码
						2)如果不是注册用户，获取验证码
				* */
				phoneNumber = etName.getText().toString().trim();
				// Only a matching number reaches the server. The trimmed value also stays in
				// phoneNumber, which the existence check later passes to the countdown.
				if(phoneNumber.matches(phoneRegex)){
					checkPhoneRegistered(phoneNumber);
				}else{
					ToastUtils.showShortToast(this,"请输入正确的手机号码");
				}
				break;
			// Only the account name and the first password field are checked and sent. Each empty
			// field shows its own toast and stops the bind.
			case R.id.btn_bindlogin:
				userName = et_user_code.getText().toString().trim();
				if(TextUtils.isEmpty(userName)){
					ToastUtils.showShortToast(this,"请输入用户名");
					break;
				}

				password =  etpwd1.getText().toString().trim();
				if(TextUtils.isEmpty(password)){
					ToastUtils.showShortToast(this,"请输入梧桐密码");
					break;
				}

				bindWeChatUser(userName,password);
				break;
		}
	}

	/*
	* 绑定微信账号用户
	* */
	private void bindWeChatUser(String user,String pwd) {
		// Starts from the shared login parameter map, drops userCode in favour of userName, and
		// adds the password and both ids.
		HashMap<String,String> mapp = LoginInputBean.UserMap();
		mapp.remove("userCode");
		mapp.put("userName",user);
		mapp.put("passWord",pwd);
		mapp.put("unionId",unionId);
		mapp.put("openId",openId);

		HttpHelper.getWithParams("https://usercenter.courier.example/WebAPIV46/api/Oauth/BindUser",
				new HttpHelper.ResultCallback<String>() {
					@Override
					public void onSuccess(String result) throws JSONException {
						LogUtils.logError("微信绑定用户结果 ：\n" + result);
						// The response is parsed by hand. If Status, UserInfo, StatusCode or
						// StatusMessage is missing, getBoolean or getString throws JSONException
						// out of onSuccess.
						JSONObject resultObject = new JSONObject(result);
						boolean status = resultObject.getBoolean("Status");
						//登录用户信息
						String message = resultObject.getString("UserInfo");
						resultObject.getString("StatusCode");
						String statusMessage = resultObject.getString("StatusMessage");
						//自动登录
						if (status && message != null) {
							userInfo = JsonUtils.fromJson(message, UserInfo.class);
							LoginManager.getInstance().saveLoginInfo(BindPhoneActivity.this, userInfo, null, "wx");
							goToMainPage();
						} else {
							// When Status is false, the server's StatusMessage is shown and the
							// user stays on this screen.
							ToastUtils.showShortToast(BindPhoneActivity.this, "微信绑定失败 ：" + statusMessage);
						}
					}

					@Override
					public void onError(Exception e) {
						ToastUtils.showShortToast(BindPhoneActivity.this, "微信绑定用户异常 ：\n" + e);
						LogUtils.logError("微信绑定用户异常 ：\n" + e);
					}
				}, mapp);
	}

	private void goToMainPage() {
		PrefsUtils.putString(this, "unionid", unionId);
		//获取生日信息
		LoginManager.getInstance().fetchUserDetail(userInfo.getCode(), new OnItemSelectedListener<String>() {
			@Override
			public void onItemSelected(String birthday, int position) {
				if (getResources().getString(R.string.happy_birthday).equals(birthday)) {
					EventBus.getDefault().post(new MessageEvent(getResources().getString(R.string.happy_birthday), 100));
				}
			}
		});
		Intent intent = new Intent(this, MainActivity.class);
		// Finishing before starting MainActivity takes this screen off the back stack, so pressing
		// back on the main page does not return here.
		finish();
		startActivity(intent);
	}

	/**
	 * 检查手机号是否存在
	 */
	public void checkPhoneRegistered(final String phone) {
		try {
			// The lookup fields travel as one JSON string under "parameters", added to the common
			// parameter map.
			Map<String, String> map = CommonParams.getCommonParams();
			Map<String, String> mm = new HashMap<>();
			mm.put("User_Name", phone);
			mm.put("User_From", "STOWEB");
			JSONObject parameters = new JSONObject(mm);
			map.put("parameters", parameters.toString());
			HttpHelper.getWithParams("https://webusercenter.courier.example//api/User/ExistsUser", new HttpHelper.ResultCallback<BaseResult>() {
				@Override
				public void onSuccess(BaseResult result) {
					try {
						LogUtils.logError("检查是否注册： "+result);
						// A true Status means the number already exists, so no code is sent.
						// Otherwise CodeCountdown, given tvGain, sends the code to phoneNumber.
						if (result.Status) {
							ToastUtils.showShortToast(BindPhoneActivity.this,"此账号已经被绑定");
						}else{
							CodeCountdown.getInstance(tvGain).sendVerificationCode(phoneNumber,BindPhoneActivity.this);
						}
					} catch (Exception e) {
						e.getStackTrace();
					}

				}

				@Override
				public void onError(Exception e) {

					ToastUtils.showShortToast(BindPhoneActivity.this, "检查手机号异常 ：\n" + e);
					LogUtils.logError("检查手机号异常 ：\n" + e);
				}
			}, map);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShortToast(this, e.toString());
		}
	}
}
