/*
 * Connects the platform's channel interface to the PDManager SDK. init reads channel parameters
 * into a PDInfo and into login and payment plugin lists, then passes this object to the SDK as its
 * result handler. The game-facing calls (login, pay, share, QR login, game events) are forwarded
 * to PDManager, and results come back as JSON strings through onCommonResult. onCommonResult
 * switches on state_code and passes each outcome to PlatformCallbackHandle, or, for billing
 * started by rechargeBilling, to a stored RechargeCallback. Fields set by earlier calls shape
 * later behaviour: mGameInfo from gameStarted, the goods item and order id from pay, and the
 * static isLogin from a login result. For that reason init has to run before any other entry
 * point.
 */
package com.obvanix.sdk.platform.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.CallbackManager;
import com.obvanix.pd.PDManager;
import com.obvanix.pd.config.PDGanmeInfo;
import com.obvanix.pd.config.PDInfo;
import com.obvanix.sdk.channel.platform.PlatformChannel;
import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.InstanceCore;
import com.obvanix.sdk.channel.platform.core.PlatformCallbackHandle;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.core.callback.PDCsmCallback;
import com.obvanix.sdk.channel.platform.core.result.Result;
import com.obvanix.sdk.channel.platform.interfaces.ChannelAccessible;
import com.obvanix.sdk.channel.platform.interfaces.QrcodeCallback;
import com.obvanix.sdk.channel.platform.tools.ClassUtils;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.RechargeUtils.interfaces.RechargeCallback;
import com.obvanix.sdk.channel.platform.tools.ResourcesUtil;
import com.obvanix.sdk.channel.platform.tools.SignUtils;
import com.obvanix.sdk.game.platform.PlatformGame;
import com.obvanix.sdk.mbi.manager.MBILogManager;
import com.obvanix.sdk.mbi.manager.MBIServiceManager;
import com.obvanix.utils.CallBack.OnPDHandleCallback;
import com.obvanix.utils.CallBack.PDPayProductListCallback;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.config.PDLoginPluginConfig;
import com.obvanix.utils.config.PDPayItem;
import com.obvanix.utils.config.PDPayPluginConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements both the channel contract the game calls and OnPDHandleCallback. This lets init hand
 * this same instance to PDManager.init and receive every SDK result in onCommonResult.
 */
public class ChannelAccessImpl implements ChannelAccessible, OnPDHandleCallback {

	private Activity mActivity;
	private Context mContext;
	private PlatformConfig mPlatformConfig;
	/**
	 * Static, so it is shared across instances. rechargeBilling replaces it, and onCommonResult
	 * reads it only while isRecharge is true.
	 */
	private static RechargeCallback mRechargeCallback;

	/**
	 * Selects where a pay result goes. pay clears it, so codes 108, 109 and 110 reach
	 * PlatformCallbackHandle.callBackPay; rechargeBilling sets it, so they reach
	 * mRechargeCallback. It reflects only the latest billing call, so a result that arrives after
	 * a newer call is routed the newer call's way.
	 */
	private static boolean isRecharge;
	/**
	 * Set by gameStarted and cleared by logout. While it is null, pay results carry an empty game
	 * uid, and state code 135 returns without calling the game.
	 */
	private ChannelGameInfo mGameInfo;
	/**
	 * The goods item and order id of the latest pay or rechargeBilling call, echoed back to the
	 * game in callBackPay. payGiftCard does not change them.
	 */
	private GoodsItem mgoodsItem;
	private String morderId;
	/**
	 * 0 means no floatwindow_offset channel param was given. init sets it to 1 once it parses an
	 * offset, and onResume then passes floatwindow_offset to showFloatWindow.
	 */
	private int float_window_default_flag = 0;
	private int floatwindow_offset;
	private String faceBook_FanPage_Flag;
	private String Facebook_Fanpage_Android_Uri;
	private String Facebook_Fanpage_Http_Url;
	/**
	 * Set by a customer-service result (112) or by an offline-message notice in cmsCallback.
	 * checkForIM opens customer service only while it is set, then clears it.
	 */
	private boolean isHit = false;
	private CallbackManager facebookCallMa;
	private static boolean isLogin;
	private PDGanmeInfo mpdGanmeInfo = new PDGanmeInfo();
	PDInfo mPDInfo = new PDInfo();
	/**
	 * Any value other than "0" (case-insensitive) lets onResume and onPause show and hide the
	 * float window for a logged-in user. init overwrites it from floatball_show_flag.
	 */
	private String myfloatball_flag = "1";

	private Dialog mLanguedialog;
	/**
	 * Passed to PDManager.init so the SDK reports its results to this object.
	 */
	private ChannelAccessImpl myThis = this;
	private String mOOAPCustParmas = "";

	private Dialog mydialog;
	private AlertDialog UserWarningdialog;
	private TextView privacy_tv, useragreement_tv;
	private ImageButton privacy_ib, useragreement_ib;

	private String myShowSpinner_flag, myShowEmail_flag;

	// 处理 显示登陆界面
	// UI配置
	private Boolean showLoginUI_flag = false;
	/**
	 * Selection view inflated once by addLoginview and then reused. It is attached to the
	 * activity's content frame on each login that does not use the SDK's own UI, and removed by
	 * removeLoginSelectView after a successful login. showLoginUI_flag above is true only when the
	 * channel param showLoginUi_flag is "1".
	 */
	private View myloginSelectView;
	private Button Gest_Login_Btn;
	private Button Facebook_Login_Btn;
	private Button Google_login_Btn;
	private Button Langue_setting_Btn;
	// 多语言环境
	private Locale mBaseLocale;

	private LinearLayout pd_sdk_inter_login_userinfo_ll;

	private ImageView back;
	private Button btnUserConfirm;
	private Button btnGuestCancel;

	/**
	 * Deferred login action. CheckforUserChecked runs it at once when both consent toggles are
	 * selected; otherwise it runs when the player presses confirm in the dialog.
	 */
	private interface CheckCallback {
		public void onfinish();
	}

	// 支付接口
	@Override
	public void pay(Activity activity, String orderId, GoodsItem goodsItem) {

		// Marks this as an ordinary purchase, so the SDK's 108/109/110 result goes to
		// PlatformCallbackHandle.callBackPay and not to a recharge callback.
		isRecharge = false;

		mgoodsItem = goodsItem;
		morderId = orderId;
		Bundle ext = new Bundle();
		// The goods fields and order id are packed into a serializable PDPayItem under the key
		// "pdpayItem". rechargeBilling and payGiftCard use the same key and layout.
		PDPayItem item = new PDPayItem(goodsItem.getGoodsName(), goodsItem.getGoodsNumber(), goodsItem.getGoodsId(),
				goodsItem.getGoodsRegisterId(), goodsItem.getGoodsPrice(), orderId);
		ext.putSerializable("pdpayItem", item);
		// Only starts the purchase; the outcome arrives later through onCommonResult.
		PDManager.getInstance().dopay(activity, ext);

	}

	/**
	 * Sends the same request as pay. It also stores the callback in the static mRechargeCallback
	 * and sets isRecharge, so the next 108/109/110 result calls onSuccess, onFailed or onCancel on
	 * that callback instead of the game's pay handler.
	 */
	public void rechargeBilling(Activity activity, String orderId, GoodsItem goodsItem, RechargeCallback callback) {

		mRechargeCallback = callback;
		isRecharge = true;

		mgoodsItem = goodsItem;
		morderId = orderId;
		Bundle ext = new Bundle();
		PDPayItem item = new PDPayItem(goodsItem.getGoodsName(), goodsItem.getGoodsNumber(), goodsItem.getGoodsId(),
				goodsItem.getGoodsRegisterId(), goodsItem.getGoodsPrice(), orderId);
		ext.putSerializable("pdpayItem", item);
		PDManager.getInstance().dopay(activity, ext);

	}

	/**
	 * Token and user id from the latest successful login (state code 102). They are also stored in
	 * InstanceCore.
	 */
	String token, userId;

	/**
	 * Parses each SDK result as JSON and switches on its integer state_code. Example:
	 * {"state_code":109} after rechargeBilling with a callback calls onFailed. The same code after
	 * pay calls callBackPay with Result.FAILED, the game uid or "", and the stored order and
	 * goods. Unknown codes fall to default. A parse or missing-key exception is caught, and the
	 * raw string is logged afterwards.
	 */
	@Override
	public void onCommonResult(String result) {

		try {

			JSONObject json = new JSONObject(result);
			Bundle bundle;
			int act = json.getInt("state_code");
			switch (act) {
			case 108:

				// A recharge result with no stored callback is only logged; the game's pay
				// callback is not called either.
				if (isRecharge && mRechargeCallback != null) {

					mRechargeCallback.onSuccess("补单成功");

					break;
				} else if (isRecharge && mRechargeCallback == null) {
					PlatformLog.e("补单回调为空，无法进行补单");
					break;
				}

				// Reached only for an ordinary pay, that is, when isRecharge is false.
				PlatformCallbackHandle.callBackPay(Result.SUCCESS, mGameInfo == null ? "" : mGameInfo.getGameUid(), morderId, mgoodsItem);

				break;

			case 109:

				if (isRecharge && mRechargeCallback != null) {

					mRechargeCallback.onFailed("补单失败");

					break;
				} else if (isRecharge && mRechargeCallback == null) {
					PlatformLog.e("补单回调为空，无法进行补单");
					break;
				}

				PlatformCallbackHandle.callBackPay(Result.FAILED, mGameInfo == null ? "" : mGameInfo.getGameUid(), morderId, mgoodsItem);

				break;

			case 110:

				if (isRecharge && mRechargeCallback != null) {

					mRechargeCallback.onCancel("补单取消");

					break;
				} else if (isRecharge && mRechargeCallback == null) {
					PlatformLog.e("补单回调为空，无法进行补单");
					break;
				}

				PlatformCallbackHandle.callBackPay(Result.CANCEL, mGameInfo == null ? "" : mGameInfo.getGameUid(), morderId, mgoodsItem);

				break;

			// 登陆成功
			case 102:

				// The hand-drawn selection view exists only when the SDK's own login UI is off. It
				// is removed here only if it is currently on screen.
				if (!showLoginUI_flag) {
					if (myloginSelectView != null && myloginSelectView.isShown()) {
						removeLoginSelectView();

					}
				}

				// isLogin is static; logout sets it back to false. It gates the float ball in
				// onResume and onPause, and QR login.
				isLogin = true;

				// getString throws if token or userid is missing. That exception goes to the outer
				// catch, and the login callback below is never reached.
				token = json.getString("token");
				userId = json.getString("userid");

				if (json.has("nickname")) {
					json.getString("nickname");
				}

				// Login result for the game: client ip, device id, debug flag as "1" or "0",
				// channel id, a fixed opcode "10001", and the token and oid from the SDK.
				Bundle loginresult = new Bundle();
				loginresult.putString("userip", mPlatformConfig.getIp());
				loginresult.putString("deviceid", mPlatformConfig.getDeviceId());
				loginresult.putString("isdebug", mPlatformConfig.getDebugMode() == 1 ? "1" : "0");
				loginresult.putString("channel_id", mPlatformConfig.getChannelId());
				loginresult.putString("opcode", "10001");

				// Stored in InstanceCore so other platform code can read the session token and
				// uid.
				InstanceCore.setPd_token(token);
				InstanceCore.setPd_uid(userId);

				loginresult.putString("token", token);
				loginresult.putString("oid", userId);

				// mba Printer
				MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "6", "");

				PlatformCallbackHandle.callBackLogin(Result.SUCCESS, loginresult);
				break;

			// 登陆失败
			case 103:
				// A login failure carries an empty bundle.
				bundle = new Bundle();
				PlatformCallbackHandle.callBackLogin(Result.FAILED, bundle);
				break;

			// init 失败
			case 101:
				PlatformCallbackHandle.callBackInit(Result.FAILED);
				break;
			// 登出成功
			case 104:
				PlatformCallbackHandle.callBackLogout(Result.SUCCESS);
				break;
			// 登出失败
			case 105:
				PlatformCallbackHandle.callBackLogout(Result.FAILED);
				break;

			case 120:
				PlatformCallbackHandle.callBackUnBindGuest(Result.SUCCESS);
				break;

			case 121:
				PlatformCallbackHandle.callBackUnBindGuest(Result.FAILED);
				break;

			case 116:
				PlatformCallbackHandle.callBackBindGuest(Result.SUCCESS);
				break;

			case 117:
				PlatformCallbackHandle.callBackBindGuest(Result.FAILED);
				break;

			case 118:
				PlatformCallbackHandle.callBackBindGuest(Result.CANCEL);
				break;

			case 112: // 客服按钮点击
				// Sets isHit before opening customer service, so a following 111 result opens it
				// once more through checkForIM and then clears the flag.
				isHit = true;
				PlatformChannel.callCustomerService(mActivity);
				break;

			case 111: // 小红点未处理
				checkForIM();
				break;

			case 113: // 二维码成功
				MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "13", "");
				PlatformCallbackHandle.callBackQrcode(Result.SUCCESS);
				break;

			case 114: // 二维码失败
				PlatformCallbackHandle.callBackQrcode(Result.FAILED);
				break;

			case 115: // 二维码取消
				PlatformCallbackHandle.callBackQrcode(Result.CANCEL);
				break;

			case 130:
				PlatformCallbackHandle.callBackPayGiftCard(Result.SUCCESS, "");
				break;

			case 131:
				PlatformCallbackHandle.callBackPayGiftCard(Result.FAILED, "");
				break;
			// 需要sku 。
			case 135:
				// Gift-card sku results are passed to the game only after gameStarted. Otherwise
				// the method returns here and skips the final log line.
				if (mGameInfo == null) {
					PlatformLog.d("没有startGame，不会回调游戏");
					return;
				}
				// The sku is kept in a field as well as passed to the game.
				sku = json.getString("sku");
				PlatformCallbackHandle.callBackGiftCardInfo(Result.SUCCESS, sku);
				break;

			default:
				break;
			}
		} catch (Exception e) {
		}

		PDLog.d(result);
	}

	/**
	 * The last sku received with state code 135.
	 */
	private String sku = "";

	/**
	 * Starts a gift-card purchase. The sku goes in PDPayItem's order id slot, and the result
	 * returns as 130, 131 or 135 through onCommonResult. isRecharge, mgoodsItem and morderId are
	 * left unchanged.
	 */
	public void payGiftCard(final Activity activity, final String sku, GoodsItem goodsItem) {
		PlatformLog.d("Acme处理payGiftCard ->start");
		Bundle ext = new Bundle();
		PDPayItem item = new PDPayItem(goodsItem.getGoodsName(), goodsItem.getGoodsNumber(), goodsItem.getGoodsId(),
				goodsItem.getGoodsRegisterId(), goodsItem.getGoodsPrice(), sku);

		ext.putSerializable("pdpayItem", item);
		PDManager.getInstance().dopayGiftCard(activity, ext);
		PlatformLog.d("Acme处理payGiftCard ->end");
	}

	// 给一个返回标志，如果为ture 那么就执行。
	private void checkForIM() {

		// Opens customer service only if a prior 112 result or offline-message notice set isHit.
		// Clearing it afterwards means one notice opens customer service at most once.
		if (isHit) {

			PlatformChannel.callCustomerService(mActivity);
			isHit = false;
		}

	}

	// 开放第三方登陆插件接口
	private void doInitZlLoginPlugin() {
		try {
			// Builds one PDLoginPluginConfig for each comma-separated name in
			// pd_login_plugin_type. Each reads "<name>.login.isused", appid, appkey, appsecret and
			// reserve1 to reserve3. Example: "google,fb" yields two configs;
			// google.login.isused="0" disables the first, and a missing isused leaves it enabled.
			List<PDLoginPluginConfig> pdLoginPluginList = new ArrayList<PDLoginPluginConfig>();
			String loginPluginTypes = PlatformConfig.getChannelParam("pd_login_plugin_type");
			if (loginPluginTypes != null && loginPluginTypes.length() >= 1) {
				String[] types = loginPluginTypes.split(",");
				// A value made only of commas, such as ",,", splits to an empty array, so no list
				// is handed over.
				if (types.length == 0) {
					return;
				}
				for (int i = 0; i < types.length; i++) {
					PDLoginPluginConfig config = new PDLoginPluginConfig();
					String type = types[i];
					String isused = PlatformConfig.getChannelParam(String.format("%s.login.isused", type));
					config.setPDLoginPluginName(type);
					// Any value other than exactly "0", including null, counts as in use.
					config.setPDLoginPluginUsed(!"0".equals(isused));
					String appid = PlatformConfig.getChannelParam(String.format("%s.login.appid", type));
					// Each optional key that is absent leaves its setter uncalled.
					if (appid != null) {
						config.setPDLoginPluginAppId(appid);
					}
					String appkey = PlatformConfig.getChannelParam(String.format("%s.login.appkey", type));
					if (appkey != null) {
						config.setPDLoginPluginAppKey(appkey);
					}
					String appsecret = PlatformConfig.getChannelParam(String.format("%s.login.appsecret", type));
					if (appsecret != null) {
						config.setPDLoginPluginAppSecret(appsecret);
					}
					String reserve1 = PlatformConfig.getChannelParam(String.format("%s.login.reserve1", type));
					if (reserve1 != null) {
						config.setPDLoginPluginReserve1(reserve1);
					}
					String reserve2 = PlatformConfig.getChannelParam(String.format("%s.login.reserve2", type));
					if (reserve2 != null) {
						config.setPDLoginPluginReserve2(reserve2);
					}
					String reserve3 = PlatformConfig.getChannelParam(String.format("%s.login.reserve3", type));
					if (reserve3 != null) {
						config.setPDLoginPluginReserve3(reserve3);
					}
					pdLoginPluginList.add(config);
				}
				// The list is handed over only when the type param is non-empty. Any exception
				// during the build is caught, and nothing is set.
				PDManager.getInstance().setLoginPluginConfig(pdLoginPluginList);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Asks the SDK for the localized product list built from the game's GoodList string, and
	 * reports the result through callBackProductData.
	 */
	public void handleGoodsListData(final String GoodList) {

		PlatformLog.d("找到channel goodsData 。。。handle");
		PDManager.getInstance().PDGetProductlist(mActivity, GoodList, new PDPayProductListCallback() {
			@Override
			public void onProductListSuccess(String errorMsg, String languageProductList) {
				PlatformLog.d("onProductListSuccess :" + errorMsg);
				PlatformCallbackHandle.callBackProductData(Result.SUCCESS, languageProductList);
			}

			@Override
			public void onProductListFailed(String errorMsg) {
				PlatformLog.d("onProductListFailed :" + errorMsg);
				PlatformLog.d("但是回调游戏是成功 :" + errorMsg);
				PlatformCallbackHandle.callBackProductData(Result.SUCCESS, GoodList);
			}
		});

	}

	/**
	 * Maps the type string to the SDK's integer login type: login_guest 1, login_google 2,
	 * login_fb 3, login_twitter 4, login_line 5. Any other string keeps 0, the same type login()
	 * uses alongside its selection view. The SDK call uses mContext set in init.
	 */
	public void doLoginWithType(Activity activity, String type, Boolean autoLogin) {

		Bundle bundle = new Bundle();

		int loginType = 0;

		switch (type) {
		case "login_google":

			loginType = 2;

			break;

		case "login_fb":

			loginType = 3;

			break;

		case "login_guest":

			loginType = 1;
			break;

		case "login_twitter":
			loginType = 4;

			break;
		case "login_line":
			loginType = 5;
			break;

		default:
			break;
		}

		PDManager.getInstance().login(mContext, bundle, loginType);

	}

	/**
	 * The outcome comes back as state code 120 or 121 in onCommonResult.
	 */
	public void doUnbindGuest(Activity activity) {
		Bundle bundle = new Bundle();
		PDManager.getInstance().unbindGuest(activity, bundle);
	}

	/**
	 * Returns true only for ids 0 and 10 through 14; every other id gives false.
	 */
	@Override
	public boolean apiAvailable(int apiId) {

		switch (apiId) {
		case 0:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			return true;
		default:
			return false;

		}
	}

	// 处理第三方支付插件
	private void doInitZlPaymentPlugin() {
		// Same scheme as doInitZlLoginPlugin, keyed by pd_payment_plugin_type. The per-plugin keys
		// drop the ".login" part, e.g. "<name>.appid", and isused other than "0" again means
		// enabled.
		try {
			List<PDPayPluginConfig> pdPayPluginList = new ArrayList<>();
			String payPluginTypes = PlatformConfig.getChannelParam("pd_payment_plugin_type");
			if (payPluginTypes != null && payPluginTypes.length() >= 1) {
				String[] types = payPluginTypes.split(",");
				if (types.length == 0) {
					return;
				}
				for (int i = 0; i < types.length; i++) {
					PDPayPluginConfig config = new PDPayPluginConfig();
					String type = types[i];
					String isused = PlatformConfig.getChannelParam(String.format("%s.isused", type));
					config.setPDPayPluginName(type);
					config.setPDPayPluginUsed(!"0".equals(isused));
					String appid = PlatformConfig.getChannelParam(String.format("%s.appid", type));
					if (appid != null) {
						config.setPDPayPluginAppId(appid);
					}
					String appkey = PlatformConfig.getChannelParam(String.format("%s.appkey", type));
					if (appkey != null) {
						config.setPDPayPluginAppKey(appkey);
					}
					String appsecret = PlatformConfig.getChannelParam(String.format("%s.appsecret", type));
					if (appsecret != null) {
						config.setPDPayPluginAppSecret(appsecret);
					}
					String reserve1 = PlatformConfig.getChannelParam(String.format("%s.reserve1", type));
					if (reserve1 != null) {
						config.setPDPayPluginReserve1(reserve1);
					}
					String reserve2 = PlatformConfig.getChannelParam(String.format("%s.reserve2", type));
					if (reserve2 != null) {
						config.setPDPayPluginReserve2(reserve2);
					}
					String reserve3 = PlatformConfig.getChannelParam(String.format("%s.reserve3", type));
					if (reserve3 != null) {
						config.setPDPayPluginReserve3(reserve3);
					}
					pdPayPluginList.add(config);
				}
				// Set only when the type param is non-empty. Exceptions while building are caught,
				// and nothing is set.
				PDManager.getInstance().setPayPluginConfig(pdPayPluginList);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Stores the activity as both mActivity and mContext and turns channel params into PDInfo
	 * flags. It then registers the login and payment plugin configs before calling PDManager.init
	 * with this object as the callback. Debug server URLs are applied only after that init call,
	 * and the system bars are hidden last.
	 */
	@Override
	public void init(Activity activity, PlatformConfig platformConfig) {

		mPlatformConfig = platformConfig;
		this.mContext = activity;
		this.mActivity = activity;
		String appKey = PlatformConfig.getChannelParam("app_key");
		String googlelogid = PlatformConfig.getChannelParam("google_id");
		String offset = PlatformConfig.getChannelParam("floatwindow_offset");
		if (TextUtils.isEmpty(offset)) { // 默认使用中心流程，不需要偏移 0
			PlatformLog.e("没有配置悬浮球位置,使用默认配置");
		} else {
			// A non-numeric offset makes Integer.parseInt throw NumberFormatException, and the
			// exception propagates out of init.
			floatwindow_offset = Integer.parseInt(offset);
			// 如果有配置就偏移
			float_window_default_flag = 1;

		}

		// 新增 处理true false
		String showLoginUi_flag = PlatformConfig.getChannelParam("showLoginUi_flag");

		// A missing flag counts as "0", so the class shows its own selection view. Only "1", in
		// any case, hands the login UI to the SDK.
		if (showLoginUi_flag == null) {

			showLoginUi_flag = "0";

		} else {
			showLoginUi_flag = PlatformConfig.getChannelParam("showLoginUi_flag");
		}

		showLoginUI_flag = showLoginUi_flag.equalsIgnoreCase("1");

		// 处理悬浮球配置 分离需求
		String floatballshowflag = PlatformConfig.getChannelParam("floatball_show_flag");

		// A missing floatball_show_flag defaults to "1", which keeps the float window enabled.
		if (floatballshowflag == null) {
			myfloatball_flag = "1";
		} else {
			myfloatball_flag = PlatformConfig.getChannelParam("floatball_show_flag");
		}

		String debug = PlatformConfig.getChannelParam("debug_mode");

		// debug_mode "1", in any case, turns on debug mode. That also enables the debug server URL
		// overrides further down.
		boolean DebugModle = debug.equalsIgnoreCase("1");

		mPDInfo.setAppKey(appKey);
		mPDInfo.setDebugMoudle(DebugModle);
		mPDInfo.setChannelId(mPlatformConfig.getChannelId());
		mPDInfo.setECID(PlatformConfig.getChannelParam("ecid"));
		mPDInfo.setGoogleLoginID(googlelogid);

		mPDInfo.setSdkVersionName(mPlatformConfig.getSdkVersionName());
		mPDInfo.setSdkVersionCode(Integer.toString(mPlatformConfig.getSdkVersionCode()));
		mPDInfo.setDomainArea(PlatformConfig.getChannelParam("PD_DOMAIN_AREA"));

		// 处理多语言登陆加密参数
		mPDInfo.setVerifyCodePublicKey(PlatformConfig.getChannelParam("verifyCodePublicKey"));

		// get game fullscreen flag

		String fullscreenFlag = mPlatformConfig.getFullScreen_flag();
		// Only "1", in any case, selects fullscreen.
		boolean bfullScreen = fullscreenFlag.equalsIgnoreCase("1");

		PlatformLog.d("channel get fullscreen flag is:" + bfullScreen);
		mPDInfo.setFullScreen(bfullScreen); // 进行全屏配置

		// get game landscape flag

		if (mPlatformConfig.isLandscape()) {

			mPDInfo.setScreenlandscape(true);

		} else {

			mPDInfo.setScreenlandscape(false);
		}

		// get game pdView showText flag

		String topTextTitle = PlatformConfig.getChannelParam("flag_show_text_title");

		// flag_show_text_title "1" turns the title text on; other values leave the PDInfo default.
		if (topTextTitle.equalsIgnoreCase("1")) {
			mPDInfo.setBshowTextTitle(true);
		}

		// get game google login status flag
		String GoogleLoginStatus = PlatformConfig.getChannelParam("check_pgs_loginstatus");
		// Set only when the param exists, so a missing value leaves the PDInfo default.
		if (GoogleLoginStatus != null) {
			boolean BcheckGoogleLoginStatus = GoogleLoginStatus.equalsIgnoreCase("1");
			mPDInfo.setCheckPGSLoginStatus(BcheckGoogleLoginStatus);
		}

		// user confirm flag
		String appUserFlag = PlatformConfig.getChannelParam("app_user_confirm_flag");
		if (appUserFlag != null) {
			boolean BappUserConfirmFlag = appUserFlag.equalsIgnoreCase("1");
			mPDInfo.setAppUserConfirmFlag(BappUserConfirmFlag);
		}

		// 近来处理spinner_flag的情况
		myShowSpinner_flag = PlatformConfig.getChannelParam("spinnerUIshow_flag");

		// Missing spinner and email flags default to "0". Only exactly "1" (case-sensitive here)
		// turns each view on.
		if (myShowSpinner_flag == null) {
			myShowSpinner_flag = "0";
		} else {
			myShowSpinner_flag = PlatformConfig.getChannelParam("spinnerUIshow_flag");
		}

		myShowEmail_flag = PlatformConfig.getChannelParam("showEmailUI_flag");

		if (myShowEmail_flag == null) {
			myShowEmail_flag = "0";
		} else {
			myShowEmail_flag = PlatformConfig.getChannelParam("showEmailUI_flag");
		}

		if (myShowSpinner_flag.equals("1")) {

			mPDInfo.setShowSpinnerView(true);
		}

		if (myShowEmail_flag.equals("1")) {

			mPDInfo.setShowEmail(true);
		}

		// 开启登录插件接口
		doInitZlLoginPlugin();
		// 开启支付插件接口
		doInitZlPaymentPlugin();

		// From here on, SDK results reach onCommonResult.
		PDManager.getInstance().init(mContext, mPDInfo, myThis);
		// Loads the fan page flag and URIs that doOpenFBFanPage reads later.
		checkForFacebook();

		if (DebugModle){

			String serverUrl = PlatformConfig.getChannelParam("debug_account_url");

			// Each debug URL override is applied only when its param exists.
			if (serverUrl != null) {

				PDManager.getInstance().PDSetDebugAccountURL(serverUrl);

			}

			// add user center server URL
			serverUrl = PlatformConfig.getChannelParam("debug_center_url");

			if (serverUrl != null) {

				PDManager.getInstance().PDSetDebugUserCenterURL(serverUrl);

			}

			// add billing  server URL
			serverUrl = PlatformConfig.getChannelParam("debug_billing_url");

			if (serverUrl != null) {

				PDManager.getInstance().PDSetDebugBillingURL(serverUrl);

			}

			// add payment web server URL
			serverUrl = PlatformConfig.getChannelParam("debug_payment_web_url");

			if (serverUrl != null) {

				PDManager.getInstance().PDSetDebugPaymentWebURL(serverUrl);

			}

		}

		// 隐藏导航栏与状态栏。
		mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	// 检查FaceBookFanpage Flag
	private void checkForFacebook() {

		// Fan page URIs are read only when the flag is present and not "0". doOpenFBFanPage also
		// requires the flag to be exactly "1".
		faceBook_FanPage_Flag = PlatformConfig.getChannelParam("facebook_fanpage_flag");

		if (TextUtils.isEmpty(faceBook_FanPage_Flag) || faceBook_FanPage_Flag.equalsIgnoreCase("0")) {

			PlatformLog.d("facebook fanspage flag close ！");

		} else {

			Facebook_Fanpage_Android_Uri = PlatformConfig.getChannelParam("facebook_fanpage_android_uri");
			Facebook_Fanpage_Http_Url = PlatformConfig.getChannelParam("facebook_fanpage_http_url");
		}

	}

	/**
	 * With showLoginUI_flag set, calls the SDK's own login entry. Otherwise it attaches the
	 * selection view and calls the SDK with login type 0. A button on that view then issues a
	 * second login with type 1, 3 or 2 once consent is given.
	 */
	@Override
	public void login(Activity activity, boolean autologin) {

		Bundle bundle = new Bundle();

		if (showLoginUI_flag) {

			PDManager.getInstance().login(mContext, bundle);
		} else {
			addLoginview();
			PDManager.getInstance().login(mContext, bundle, 0);
		}

	}

	/**
	 * Inflates and wires the selection view only on first use, then attaches it to
	 * android.R.id.content on every call.
	 */
	private void addLoginview() {
		// 新方式显示登陆界面
		if (myloginSelectView == null) {

			myloginSelectView = LayoutInflater.from(mContext)
					.inflate(ResourcesUtil.getLayout("pd_sdk_international_login_select_dialog"), null);

			Gest_Login_Btn = (Button) myloginSelectView
					.findViewById(mContext.getResources().getIdentifier("pd_guest_btn", "id", mContext.getPackageName()));
			Facebook_Login_Btn = (Button) myloginSelectView
					.findViewById(mContext.getResources().getIdentifier("pd_facebook_btn", "id", mContext.getPackageName()));
			Google_login_Btn = (Button) myloginSelectView
					.findViewById(mContext.getResources().getIdentifier("pd_google_btn", "id", mContext.getPackageName()));
			Langue_setting_Btn = (Button) myloginSelectView
					.findViewById(mContext.getResources().getIdentifier("pd_langue_btn", "id", mContext.getPackageName()));

			pd_sdk_inter_login_userinfo_ll = (LinearLayout) myloginSelectView.findViewById(
					mContext.getResources().getIdentifier("pd_inter_login_user_ll", "id", mContext.getPackageName()));
			privacy_ib = (ImageButton) myloginSelectView.findViewById(
					mContext.getResources().getIdentifier("pd_inter_user_privacy_ib", "id", mContext.getPackageName()));
			privacy_tv = (TextView) myloginSelectView.findViewById(
					mContext.getResources().getIdentifier("pd_inter_user_privacy_tv", "id", mContext.getPackageName()));
			useragreement_ib = (ImageButton) myloginSelectView.findViewById(mContext.getResources().getIdentifier(
					"pd_inter_user_agreement_ib", "id", mContext.getPackageName()));
			useragreement_tv = (TextView) myloginSelectView.findViewById(
					mContext.getResources().getIdentifier("pd_inter_user_agreement_tv", "id", mContext.getPackageName()));

			// Both consent toggles start selected, so CheckforUserChecked lets a login through
			// until the player deselects one.
			privacy_ib.setSelected(true);
			useragreement_ib.setSelected(true);

			String text = mContext.getString(mContext.getResources().getIdentifier("pd_sdk_inter_user_privacy_policy_tips",
					"string", mContext.getPackageName()));
			String hintText = mContext.getString(mContext.getResources().getIdentifier(
					"pd_sdk_inter_user_privacy_policy_tips_hint", "string", mContext.getPackageName()));

			String text2 = mContext.getString(mContext.getResources().getIdentifier(
					"pd_sdk_inter_user_user_agreement_tips", "string", mContext.getPackageName()));
			String hintText2 = mContext.getString(mContext.getResources().getIdentifier(
					"pd_sdk_inter_user_user_agreement_tips_hint", "string", mContext.getPackageName()));

			SpannableString spannable = new SpannableString(text);
			// The clickable span covers the hint text where it occurs inside the tip. Example: a
			// hint of length 6 found at index 10 makes characters 10 to 16 clickable.
			int index = text.indexOf(hintText);
			int len = hintText.length();
			spannable.setSpan(new PDClickable(new OnClickListener() {

				@Override
				public void onClick(View v) {
					PlatformLog.d("玩家点击隐私说明");
					openweb("privacy");
				}
			}), index, index + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			privacy_tv.setText(spannable);
			// 开始响应点击事件。
			privacy_tv.setMovementMethod(LinkMovementMethod.getInstance());

			SpannableString spannable2 = new SpannableString(text2);
			int index2 = text2.indexOf(hintText2);
			int len2 = hintText2.length();
			spannable2.setSpan(new PDClickable(new OnClickListener() {

				@Override
				public void onClick(View v) {

					PlatformLog.d("玩家同意说明");

					openweb("agreement");

				}
			}), index2, index2 + len2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			useragreement_tv.setText(spannable2);
			// 开始响应点击事件。
			useragreement_tv.setMovementMethod(LinkMovementMethod.getInstance());

			// Each toggle flips its selected state; that state is the consent record read by
			// CheckforUserChecked.
			privacy_ib.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (privacy_ib.isSelected()) {

						privacy_ib.setSelected(false);
					} else {

						privacy_ib.setSelected(true);
					}
				}
			});

			useragreement_ib.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (useragreement_ib.isSelected()) {

						useragreement_ib.setSelected(false);
					} else {

						useragreement_ib.setSelected(true);
					}
				}
			});

			// Each login button goes through CheckforUserChecked. The SDK login runs at once if
			// both toggles are selected, or after the player confirms the dialog.
			Gest_Login_Btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					PlatformLog.d("选择了游客登录");

					final Bundle bundle = new Bundle();

					CheckforUserChecked(new CheckCallback() {

						@Override
						public void onfinish() {

							PDManager.getInstance().login(mContext, bundle, 1);

						}
					});
				}
			});
			Facebook_Login_Btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					PlatformLog.d("选择了facebook平台登录");

					final Bundle bundle = new Bundle();

					CheckforUserChecked(new CheckCallback() {

						@Override
						public void onfinish() {

							PDManager.getInstance().login(mContext, bundle, 3);
						}
					});

				}
			});
			Google_login_Btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					PlatformLog.d("选择了google平台登录");

					final Bundle bundle = new Bundle();

					CheckforUserChecked(new CheckCallback() {

						@Override
						public void onfinish() {
							PDManager.getInstance().login(mContext, bundle, 2);

						}
					});

				}
			});
			// Only shows a toast; no language change happens here.
			Langue_setting_Btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					PlatformLog.d("点击了设置");
					Toast.makeText(mContext, ResourcesUtil.getString("pd_sdk_inter_setlangue"), Toast.LENGTH_LONG)
							.show();
				}
			});

		}

		FrameLayout contentParent = (FrameLayout) mActivity.getWindow().getDecorView()
				.findViewById(android.R.id.content);
		contentParent.addView(myloginSelectView);

	}
	
	// 添加重置账号功能。
	public void reSetGuest(Activity activity) {
		// Asks the SDK to reset the guest account, using the activity passed in.
		Bundle bundle = new Bundle();
		PDManager.getInstance().resetGuest(activity, bundle);
	}

	/**
	 * Runs the callback at once when both toggles are selected; otherwise the confirm dialog
	 * decides. addLoginview must have run first, because the toggles are created there.
	 */
	private void CheckforUserChecked(CheckCallback callback) {

		if (useragreement_ib.isSelected() && privacy_ib.isSelected()) {

			callback.onfinish();
		} else {
			showUserInfoDialog(callback);
		}
	}

	/**
	 * Builds a new non-cancelable confirm dialog each time, with the policy and agreement texts
	 * fully clickable. Confirm runs the deferred login, reselects both toggles so later logins
	 * skip the dialog, and dismisses it. Cancel and back only dismiss.
	 */
	private void showUserInfoDialog(final CheckCallback callback) {

		View view = LayoutInflater.from(mActivity)
				.inflate(ResourcesUtil.getLayout("pd_sdk_dialog_user_login_confirm"), null);

		UserWarningdialog = new AlertDialog.Builder(mActivity, ResourcesUtil.getStyle("pd_sdk_main_dialog")).create();

		UserWarningdialog.setCancelable(false);

		btnUserConfirm = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_guest_login_confirm"));
		btnGuestCancel = (Button) view.findViewById(ResourcesUtil.getId("pd_sdk_guest_login_cancel"));
		back = (ImageView) view.findViewById(ResourcesUtil.getId("pd_sdk_login_guest_back"));
		TextView policyTv = (TextView) view.findViewById(ResourcesUtil.getId("pd_agreemengt_tv"));
		TextView policy2Tv = (TextView) view.findViewById(ResourcesUtil.getId("pd_inter_policy_tv"));

		String text = mContext.getString(mContext.getResources().getIdentifier(
				"pd_sdk_inter_user_confirm_dialog_policy_text", "string", mContext.getPackageName()));
		String text2 = mContext.getString(mContext.getResources().getIdentifier(
				"pd_sdk_inter_user_confirm_dialog_agreemengt_text", "string", mContext.getPackageName()));

		SpannableString spannable = new SpannableString(text);
		spannable.setSpan(new PDClickable(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PlatformLog.d("玩家点击隐私说明");
				openweb("privacy");
			}
		}), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		policy2Tv.setText(spannable);
		// 开始响应点击事件。
		policy2Tv.setMovementMethod(LinkMovementMethod.getInstance());

		SpannableString spannable2 = new SpannableString(text2);
		spannable2.setSpan(new PDClickable(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PlatformLog.d("玩家点击隐私说明");
				openweb("agreement");
			}
		}), 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		policyTv.setText(spannable2);

		// 开始响应点击事件。
		policyTv.setMovementMethod(LinkMovementMethod.getInstance());

		btnUserConfirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				callback.onfinish();
				privacy_ib.setSelected(true);
				useragreement_ib.setSelected(true);
				UserWarningdialog.dismiss();
			}
		});

		btnGuestCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UserWarningdialog.dismiss();
			}
		});

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UserWarningdialog.dismiss();
			}
		});

		// The dialog is shown first; its window is then sized from the
		// pd_sdk_dialog_guest_comfirm_w and _h dimens and given the inflated view.
		UserWarningdialog.show();
		WindowManager.LayoutParams params = UserWarningdialog.getWindow().getAttributes();

		params.width = mActivity.getResources()
				.getDimensionPixelSize(com.obvanix.utils.PDUtils.ResourcesUtil.getDimen("pd_sdk_dialog_guest_comfirm_w"));
		params.height = mActivity.getResources()
				.getDimensionPixelSize(com.obvanix.utils.PDUtils.ResourcesUtil.getDimen("pd_sdk_dialog_guest_comfirm_h"));
		UserWarningdialog.getWindow().setAttributes(params); // 必须放在show()
		// 方法后面
		UserWarningdialog.getWindow().setContentView(view);
	}

	/**
	 * Removes the selection view from the content frame, logging any exception instead of
	 * throwing. The view object is kept so addLoginview can attach it again.
	 */
	private void removeLoginSelectView() {
		FrameLayout contentParent = (FrameLayout) mActivity.getWindow().getDecorView()
				.findViewById(android.R.id.content);
		try {
			contentParent.removeView(myloginSelectView);
		} catch (Exception e) {
			e.printStackTrace();
			PlatformLog.e("清除login select view 失败");
		}
	}

	@Override
	public void zdcCenter(Activity activity) {
	}

	@Override
	public void serviceCenter(Activity activity) {
	}

	/**
	 * Besides the SDK logout, clears mGameInfo and isLogin, so the float window stays hidden and
	 * QR login fails until the next login result. The 104 or 105 outcome comes back through
	 * onCommonResult.
	 */
	@Override
	public void logout(Activity activity) {

		PDManager.getInstance().logout(activity);

		mGameInfo = null;
		isLogin = false;

	}

	/**
	 * Reports exit success to the game at once, without calling the SDK.
	 */
	@Override
	public void exit(Activity activity) {
		PlatformCallbackHandle.callBackExit(Result.SUCCESS);
	}

	// ganame Status Event

	@Override
	public void gameStarted(Activity activity, ChannelGameInfo gameInfo) {
		// 传递游戏信息
		mGameInfo = gameInfo;
		// Copies every role field into the shared mpdGanmeInfo, which doSetExtData later updates
		// in place.
		mpdGanmeInfo.setRoleLevel(gameInfo.getRoleLevel());
		mpdGanmeInfo.setRolename(gameInfo.getRoleName());
		mpdGanmeInfo.setRoleId(gameInfo.getRoleId());
		mpdGanmeInfo.setServerId(gameInfo.getServerId());
		mpdGanmeInfo.setServerName(gameInfo.getServerName());
		mpdGanmeInfo.setChannelOid(gameInfo.getChannelOid());
		mpdGanmeInfo.setVipLevel(gameInfo.getVipLevel());
		mpdGanmeInfo.setGameUid(gameInfo.getGameUid());
		mpdGanmeInfo.setBalance(gameInfo.getBalance());
		mpdGanmeInfo.setPartyName(gameInfo.getPartyName());
		mpdGanmeInfo.setPushInfo(gameInfo.getPushInfo());
		mpdGanmeInfo.setToken(gameInfo.getToken());
		// Uses updateUserInfo type 0 here; doSetExtData uses 1 for RoleLevelUp and 2 for
		// CreateRole.
		PDManager.getInstance().updateUserInfo(mpdGanmeInfo, 0);
		PDManager.getInstance().PDOnGameStarted(mActivity, mpdGanmeInfo);
	}

	@Override
	public boolean payHistory(Activity activity) {
		// Returns false without contacting the SDK.
		return false;
	}

	@Override
	public void resourceClear(Activity activity) {
	}

	@Override
	public void switchUser(Activity activity) {
	}

	@Override
	public void userCenter(Activity activity) {
		PDManager.getInstance().usercenter(activity);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void floatWindow(Activity activity, boolean show, int positionX, int positionY) {

		// Ignores show and the position and opens the user center instead.
		userCenter(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Forwards the result to the SDK first, then to the Facebook share helper if its instance
		// exists. Exceptions from either are logged and not rethrown.
		try {

			PDManager.getInstance().PDSDKonActivityResult(requestCode, resultCode, data);

			// FacebookSharePlugin 回调方法处理
			if (FaceBookShareUtils.getInstance() != null) {
				FaceBookShareUtils.getInstance().onActivityResult(activity, requestCode, resultCode, data);
			}

		} catch (Exception e) {
			PlatformLog.e("onActivityResult channel error");
			PlatformLog.e(e);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onResume(Activity activity) {

		// The float window is shown only for a logged-in user whose float ball flag is not "0".
		// The configured offset is used when init parsed one.
		if (!myfloatball_flag.equalsIgnoreCase("0") && isLogin) {

			if (float_window_default_flag != 0) {

				PDManager.getInstance().showFloatWindow(activity, floatwindow_offset);

			} else {

				PDManager.getInstance().showFloatWindow(activity);

			}
		}

		PDManager.getInstance().PDSDKonResume(activity);

		// The customer-service listener is added here and removed in onPause, so offline messages
		// reach cmsCallback only between resume and pause.
		PlatformChannel.addCustomerServiceListen(activity, cmsCallback);
	}

	@Override
	public void onPause(Activity activity) {

		// Mirrors onResume: hides the float window under the same condition and removes the same
		// cmsCallback instance.
		if (!myfloatball_flag.equalsIgnoreCase("0") && isLogin) {

			PDManager.getInstance().hideFloatWindow(activity);
		}

		PDManager.getInstance().PDSDKonPause(activity);

		PlatformChannel.removeCustomerServiceListen(activity, cmsCallback);
	}

	@Override
	public void onStop(Activity activity) {

		PDManager.getInstance().PDSDKonStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		PDManager.getInstance().PDSDKonDestroy(activity);

	}

	@Override
	public void onRestart(Activity activity) {

		PDManager.getInstance().PDSDKonRestart(activity);
	}

	@Override
	public void extCommonAPI(Activity activity, Bundle bundle) {

	}

	// 将游戏数据传过去进行处理吧。
	@Override
	public String doSetExtData(Activity activity, String gamedata, String opcode) {

		// Handles game data by opcode. RoleLevelUp and CreateRole parse six string keys into
		// mpdGanmeInfo and push it with updateUserInfo type 1 or 2. isGooglePC returns "True" or
		// "False", and other opcodes return "". Bad JSON or a missing key returns "" before
		// updateUserInfo, but keys read before the failure stay set on mpdGanmeInfo.
		JSONObject GameData = null;

		switch (opcode) {
		case "RoleLevelUp":

			try {
				GameData = new JSONObject(gamedata);

				String uid = GameData.getString("GameUid");
				mpdGanmeInfo.setGameUid(uid);

				String loginRoleId = GameData.getString("RoleId");
				mpdGanmeInfo.setRoleId(loginRoleId);

				String loginRoleName = GameData.getString("RoleName");
				mpdGanmeInfo.setRolename(loginRoleName);

				String loginServerId = GameData.getString("ServerId");
				mpdGanmeInfo.setServerId(loginServerId);

				String loginServerName = GameData.getString("ServerName");
				mpdGanmeInfo.setServerName(loginServerName);

				String level = GameData.getString("RoleLevel");
				mpdGanmeInfo.setRoleLevel(level);

			} catch (Exception e) {
				e.printStackTrace();
				PDLog.e("拓展数据解析错误");
				return "";
			}
			PDManager.getInstance().updateUserInfo(mpdGanmeInfo, 1);
			break;
		case "CreateRole":

			try {
				GameData = new JSONObject(gamedata);

				String uid = GameData.getString("GameUid");
				mpdGanmeInfo.setGameUid(uid);

				String loginRoleId = GameData.getString("RoleId");
				mpdGanmeInfo.setRoleId(loginRoleId);

				String loginRoleName = GameData.getString("RoleName");
				mpdGanmeInfo.setRolename(loginRoleName);

				String loginServerId = GameData.getString("ServerId");
				mpdGanmeInfo.setServerId(loginServerId);

				String loginServerName = GameData.getString("ServerName");
				mpdGanmeInfo.setServerName(loginServerName);

				String level = GameData.getString("RoleLevel");
				mpdGanmeInfo.setRoleLevel(level);
			} catch (Exception e) {
				e.printStackTrace();
				PDLog.e("拓展数据解析错误");
				return "";
			}
			PDManager.getInstance().updateUserInfo(mpdGanmeInfo, 2);
			break;
		case "isGooglePC":
			String isPcFlag = "False";
			try {

				PackageManager manager = mActivity.getPackageManager();
				// The result is the package manager's answer for this system feature name; any
				// exception yields "False".
				boolean isPC = manager.hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE");
				PlatformLog.i("isPC Flag :" + isPC);

				isPcFlag = isPC ? "True" : "False";

				return isPcFlag;

			} catch (Exception e) {
				e.printStackTrace();
				PDLog.e("拓展数据解析错误");
				isPcFlag = "False";
				return isPcFlag;
			}
		default:
			break;

		}
		return "";
	}

	/**
	 * Static; it reaches the SDK singleton directly, so it needs no instance.
	 */
	public static void closeTips(Activity activity) {
		PDManager.getInstance().hideTipsPoint();
	}

	@Override
	public void onStart(Activity activity) {
		PDManager.getInstance().PDSDKonStart(activity);

	}

	// 做一个回调

	private PDCsmCallback cmsCallback = new PDCsmCallback() {
		// Runs on an offline customer-service message. It sets isHit so the next 111 result opens
		// customer service, and shows the tip dot.
		@Override
		public boolean onRevOfflineMessages() {
			PlatformLog.d("添加红点");
			isHit = true;
			PDManager.getInstance().callTipsPoint();
			return false;
		}
	};

	// add HandleShare Function

	public void doShare(Activity activity, String shareData) {

		PlatformLog.d("分享的数据为 ：" + shareData);

		// Parses sharePlatform, Text and ImagePath first; bad JSON or a missing key returns
		// without sharing. Platform 7 goes to TwitterShareUtils, 8 to InsShareUtils and 9 to
		// KakaoShareUtils; any other number goes to FaceBookShareUtils. Each helper receives the
		// raw JSON string.
		JSONObject shareDataJson;
		int sharePlatform = 0;

		try {
			shareDataJson = new JSONObject(shareData);

			sharePlatform = shareDataJson.getInt("sharePlatform");
			shareDataJson.getString("Text");
			shareDataJson.getString("ImagePath");

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// 调用不同的分享功能。
		switch (sharePlatform) {
		case 7:
			PlatformLog.d("新的twitter分享实现,使用通用intent");
			TwitterShareUtils.getInstance().doTwitterShare(activity, shareData);
			break;

		case 8:
			InsShareUtils.getInstance().doInsShare(activity, shareData);
			break;

		case 9:
			KakaoShareUtils.getInstance().doKakaoShare(activity, shareData);
			break;

		default:
			FaceBookShareUtils.getInstance().setActivity(activity);
			FaceBookShareUtils.getInstance().doShare(shareData);
			break;
		}

	}

	// add QR code function
	public void doStartQRLogin(final Activity activity, final String customParams) {

		// On success, the reader callback starts SDK QR login with the scanned uuid and the
		// caller's customParams, and the final outcome arrives as 113, 114 or 115 in
		// onCommonResult. Failure and cancel from the reader are reported to the game directly.
		QrcodeCallback qrcodeCallback = new QrcodeCallback() {
			@Override
			public void onSuccess(String uuid, int state) {
				Bundle bundle = new Bundle();
				bundle.putString("customParam", customParams);
				bundle.putString("uuid", uuid);
				PDManager.getInstance().doStartQRLogin(activity, bundle);
			}

			@Override
			public void onFailed(String uuid, int state) {
				PlatformCallbackHandle.callBackQrcode(Result.FAILED);
			}

			@Override
			public void onCancel(String uuid, int state) {
				PlatformCallbackHandle.callBackQrcode(Result.CANCEL);
			}
		};

		// Mba Printer
		MBILogManager.printGameEventLog(MBIServiceManager.getContext(), "11", "");
		// 添加判断，只有登陆成功状态下，才能打开二维码登陆。
		if (!isLogin) {
			// The event log above is written even when this early failure is taken.
			PlatformCallbackHandle.callBackQrcode(Result.FAILED);
			return;
		}

		// Loads the QR reader by class name through reflection. It passes mActivity from init
		// rather than the activity argument.
		ClassUtils.invokeStaticMethod("com.obvanix.plugin.qrcode.QrcodeAccessImpl", "callQrcodeReader",
				new Object[] { mActivity, qrcodeCallback }, Activity.class, QrcodeCallback.class);
	}

	// add sdk send ad event

	@Override
	public void onPrintAdGameEvent(Activity activity, String eventname, String eventValue) {

		// eventValue is converted to a map by SignUtils.getMap and logged to AppsFlyer under
		// eventname.
		AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), eventname, SignUtils.getMap(eventValue));
	}

	public String UserLoginType(Activity activity) {
		// Returns the SDK's string unchanged, after logging it.
		String ret = PDManager.getInstance().UserLoginType(activity);
		PlatformLog.d("查询到目前的登陆类型为：" + ret);
		return ret;
	}

	public void doBindGuest(Activity activity, String Ui_type) {
		Bundle bundle = new Bundle();
		// Ui_type is passed as bind_guest_type; the outcome returns as 116, 117 or 118 in
		// onCommonResult.
		bundle.putString("bind_guest_type", Ui_type);
		PDManager.getInstance().bindGuest(activity, bundle);
	}

	public void doOpenFBFanPage(Activity activity) {

		// Requires init to have loaded the URIs. It opens the Android URI when some activity can
		// handle it, and otherwise the http URL.
		if (!"1".equalsIgnoreCase(faceBook_FanPage_Flag)) {
			PlatformLog.e("facebook Fanpage flag is not open");
			return;
		}

		// 建立一个uri 
		Uri faceBooKUri = Uri.parse(Facebook_Fanpage_Android_Uri);
		// android intent 
		Intent faceBookintent = new Intent(Intent.ACTION_VIEW, faceBooKUri);
		// 验证是否注册了facebook 
		if (mActivity.getPackageManager().queryIntentActivities(faceBookintent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
			// 有注册了facebook打开facebook 
			mActivity.startActivity(faceBookintent);
		} else {
			// 没有注册了facebook打开URL网址端口
			Uri faceBookWeb = Uri.parse(Facebook_Fanpage_Http_Url);
			Intent faceBook_WebIntent = new Intent(Intent.ACTION_VIEW, faceBookWeb);
			mActivity.startActivity(faceBook_WebIntent);
		}

	}

	/**
	 * Guard for openweb: false for one second after each open, so repeated taps in that second are
	 * dropped.
	 */
	private boolean canShowWeb = true;

	private void openweb(String type) {

		if(canShowWeb){   //防止打开多次

			int Flag = 1;
			// type is "privacy" or "agreement", coming from the span and dialog click handlers.
			PlatformGame.getGameHandle().callWebView(mActivity, "", Flag, 1, type, "");
			canShowWeb = false;
			// The reset is posted on the main looper, so it runs on the UI thread one second
			// later.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					canShowWeb=true;
				}
			}, 1000);
		}
	}

}
