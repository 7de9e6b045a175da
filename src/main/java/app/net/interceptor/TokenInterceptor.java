/*
 * Adds authentication and app-version headers to each request it intercepts and keeps the stored
 * token in step with the server. It logs the request URL and body, resolves a token from the
 * stored "token" key or the current user info, and sends the request with Authorization,
 * product-id, version-name and version-code headers. It then saves any Authorization header the
 * server returns and rebuilds the response around a re-read body.
 */
package app.net.interceptor;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.UserInfor;

import app.util.AdSdkHelper;

import base.text.MessageBuilder;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 拦截器，将请求的token和一些信息封装
 */
public class TokenInterceptor implements Interceptor {
	public final Charset UTF8=Charset.forName("UTF-8");

	@Override
	public Response intercept(Chain chain) throws IOException {
		Charset charset=UTF8;
		// get request info
		Request request = chain.request();
		//request 基本请求信息
		Response response = null;
		RequestBody requestBody = request.body();
		Buffer buffer = new Buffer();
		// The body is copied into a local buffer only for logging, so the request is still sent
		// with its own body. A request without a body, such as a GET, logs an empty one.
		if (requestBody != null) requestBody.writeTo(buffer);
		Log.d("OkHttpInterceptor", MessageBuilder.of("request url:").append(request.url()).toString());
		MediaType contentType = requestBody != null ? requestBody.contentType() : null;
		if (contentType!=null) {
			// A charset in the request's Content-Type is used for the log; without one, or without
			// a body, the text is read as UTF-8.
			charset=contentType.charset(UTF8);
		}
		//以某种编码解析这段数据
		Log.d("OkHttpInterceptor", MessageBuilder.of("request body:").append(buffer.readString(charset)).toString());

		// add token
		String token = AdSdkHelper.getString("token");
		// An empty stored token falls back to the user info's token, which is then cached under
		// "token" so later requests find it directly.
		if (TextUtils.isEmpty(token)) {
			final UserInfor userInfor = IApplication.instance.getUserInfor();
			if (userInfor != null && !TextUtils.isEmpty(userInfor.getToken())) {
				token = userInfor.getToken();
				AdSdkHelper.putString("token", token);
			}
		}
		// Adds the scheme once: a stored "abc" becomes "Bearer abc", while a value containing
		// "Bearer" anywhere is sent unchanged. A null token stays null, and the header below gets
		// an empty string.
		if (token != null && !token.contains("Bearer")) {
			token = MessageBuilder.concat("Bearer ", token);
		}
		PackageManager packageManager = IApplication.instance.getPackageManager();
		String packageName = null;
		PackageInfo packageInfo = null;
		try {
			packageName = IApplication.instance.getPackageName();
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = packageInfo != null ? packageInfo.versionName : null;
		Request.Builder requestBuilder = request.newBuilder();
		requestBuilder.addHeader("Authorization", TextUtils.isEmpty(token) ? "" : token);// 将令牌封装到每个需要身份验证的请求头中去
		requestBuilder.addHeader("product-id", "0006");
		requestBuilder.addHeader("version-name", TextUtils.isEmpty(versionName) ? "" : versionName);
		requestBuilder.addHeader("version-code", "" + AdSdkHelper.getVersionCode(IApplication.instance));
		request = requestBuilder.build();
		Log.d("OkHttpInterceptor", "token:" + (TextUtils.isEmpty(token) ? "" : "***"));
		response = chain.proceed(request);

		// save new token
		String newToken = response.header("Authorization");
		// A non-empty Authorization header on any response replaces the stored token as-is; the
		// next request adds "Bearer " only if it is missing.
		if (!TextUtils.isEmpty(newToken)) {
			AdSdkHelper.putString("token", newToken);
		}

		// get response info
		final MediaType mediaType = response.body().contentType();
		// string() consumes the body, so a new body is built below from the same text and media
		// type; otherwise callers would get an already-read body.
		final String body = response.body().string();
		Log.d("OkHttpInterceptor", MessageBuilder.join("response body:", body, " mediaType:").append(mediaType).toString());
		Response.Builder responseBuilder = response.newBuilder();
		responseBuilder.body(ResponseBody.create(mediaType, body));
		response = responseBuilder.build();
		return response;
	}
}
