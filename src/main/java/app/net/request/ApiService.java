/*
 * Declares the server's endpoints for Retrofit: login and user info, countdown events, their
 * categories and follows, version checks, ads and file downloads. All but the two GETs are POSTs
 * whose JSON reply is wrapped in Response<T>, which BaseObserver splits by its code into success
 * or failure. The two GETs return the raw ResponseBody instead. Each method returns a cold
 * Observable, so no request is sent until it is subscribed.
 */
package app.net.request;

import com.lb.timecountdown.bean.AdConfigBean;
import com.lb.timecountdown.bean.BaseListBean;
import com.lb.timecountdown.bean.EventBean;
import com.lb.timecountdown.bean.LabelListBean;
import com.lb.timecountdown.bean.LatestVersionBean;
import com.lb.timecountdown.bean.PhoneCode;
import com.lb.timecountdown.bean.UserInfor;
import com.lb.timecountdown.bean.Wallpaper;
import com.lb.timecountdown.bean.request.AdConfigRequest;
import com.lb.timecountdown.bean.request.BaseListRequest;
import com.lb.timecountdown.bean.request.DeviceRequest;
import com.lb.timecountdown.bean.request.EditUserRequest;
import com.lb.timecountdown.bean.request.LabelRequest;
import com.lb.timecountdown.bean.request.LatestVersionRequest;
import com.lb.timecountdown.bean.request.LoginRequest;
import com.lb.timecountdown.bean.request.PageRequest;
import com.lb.timecountdown.bean.request.SendCodeRequest;
import com.lb.timecountdown.bean.request.TemporaryLoginRequest;
import com.lb.timecountdown.db.entity.EventItem;
import com.lb.timecountdown.db.entity.EventLabel;
import com.lb.timecountdown.db.entity.FocusItem;
import com.lb.timecountdown.net.bean.Response;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths starting with "/" resolve from the host root of the base URL, dropping any path the base
 * URL carries, while the two GET paths without a leading slash are appended to that path.
 * downloadFile passes its path with encoded = true, so "img/a.png" keeps its slash unescaped and
 * is requested as the base URL plus img/a.png.
 */
public interface ApiService {
	

	/**
	 * A raw Map body is written by Gson as a JSON object of its entries, so this needs the Gson
	 * converter that only the token client registers.
	 */
	@POST("/api/v1/get_wallpaper_list")
	Observable<Response<List<Wallpaper>>> getWallpaperList(@Body Map request);



	/**
	 * 登录获取用户信息
	 */
	@POST("/api/v1/login")
	Observable<Response<UserInfor>> login(@Body LoginRequest request);

	/**
	 * 发送验证码
	 */
	@POST("/api/v1/send_code")
	Observable<Response<PhoneCode>> sendCode(@Body SendCodeRequest request);

	/**
	 * 登录获取用户信息
	 */
	@POST("/api/v1/temporary_login")
	Observable<Response<UserInfor>> temporaryLogin(@Body TemporaryLoginRequest request);

	/**
	 * 获取用户信息
	 */
	@POST("/api/v1/me")
	Observable<Response<UserInfor>> getUserInfo();

	/**
	 * 编辑用户信息
	 */
	@POST("/api/v1/edit_user_info")
	Observable<Response<String>> editUserInfo(@Body EditUserRequest request);

	/**
	 * 上传token
	 */
	@POST("/api/v1/upload_device_token")
	Observable<Response<String>> uploadDeviceToken(@Body DeviceRequest request);

	/**
	 * 批量事件列表
	 */
	@POST("/api/v1/batch_set_count_down")
	Observable<Response<String>> batchSetCountDown(@Body BaseListRequest<EventItem> request);

	/**
	 * 设置事件
	 */
	@POST("/api/v1/set_count_down")
	Observable<Response<EventItem>> setCountDown(@Body EventBean request);

	/**
	 * Returns one page of events inside BaseListBean, whereas setCountDown above answers with a
	 * single EventItem.
	 */
	@POST("/api/v1/get_count_down_list")
	Observable<Response<BaseListBean<EventItem>>> getCountDownList(@Body PageRequest request);

	/**
	 * The Map entries are sent as given in a JSON object; the reply carries only a String as data,
	 * so the outcome is read from the Response code and message.
	 */
	@POST("/api/v1/del_count_down")
	Observable<Response<String>> delCountDown(@Body Map request);

	//标签
	/**
	 * 批量标签列表
	 */
	@POST("/api/v1/batch_set_count_down_cate")
	Observable<Response<String>> batchSetCountDownCate(@Body BaseListRequest<EventLabel> request);

	/**
	 * Takes no body; Retrofit still sends this POST with an empty request body.
	 */
	@POST("/api/v1/get_count_down_cate_list")
	Observable<Response<LabelListBean>> getCountDownCateList();

	/**
	 * Replies with the category as an EventLabel, unlike the batch upload above, which gets a
	 * String.
	 */
	@POST("/api/v1/set_count_down_cate")
	Observable<Response<EventLabel>> setCountDownCate(@Body LabelRequest request);

	/**
	 * Same Map-body form as delCountDown, applied to a category.
	 */
	@POST("/api/v1/del_count_down_cate")
	Observable<Response<String>> delCountDownCate(@Body Map request);


	//关注
	/**
	 * 批量关注列表
	 */
	@POST("/api/v1/batch_set_count_down_focus")
	Observable<Response<String>> batchSetCountDownFocus(@Body BaseListRequest<FocusItem> request);

	/**
	 * 设置时间关注
	 */
	@POST("/api/v1/set_count_down_focus")
	Observable<Response<FocusItem>> setCountDownFocus(@Body FocusItem request);

	/**
	 * 获取关注列表
	 */
	@POST("/api/v1/get_count_down_focus_list")
	Observable<Response<BaseListBean<FocusItem>>> getCountDownFocusList(@Body PageRequest request);

	/**
	 * 检测更新版卡
	 */
	@POST("/api/v1/get_latest_version")
	Observable<Response<LatestVersionBean>> getLatestVersion(@Body LatestVersionRequest request);

	/**
	 * 获取广告列表
	 */
	@POST("/api/v1/get_ad_list")
	Observable<Response<List<AdConfigBean>>> getAdList(@Body AdConfigRequest request);

	/**
	 * 获取二维码
	 */
	@GET("static/common_image/qrcode_0006.png")
	Observable<ResponseBody> downloadQrcode();

	/**
	 * 资源下载
	 */
	@GET("{url}")
	Observable<ResponseBody> downloadFile(@Path(value = "url", encoded = true) String path);





}
