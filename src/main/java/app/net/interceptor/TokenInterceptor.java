package app.net.interceptor;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.lb.timecountdown.application.IApplication;
import com.lb.timecountdown.bean.UserInfor;

import app.util.AdSdkHelper;

import base.text.MessageBuilder;

import f.a0;
import f.b0;
import f.c0;
import f.e0.f.f_2;
import f.u;
import f.v;
import f.z;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 拦截器，将请求的token和一些信息封装
 */
public class TokenInterceptor implements u {
	public final Charset UTF8=Charset.forName("UTF-8");

	@Override
	public b0 a(u.a_2 chain) throws IOException {
		Charset charset=UTF8;
		// get request info
		z request = ((f_2) chain).f;
		//request 基本请求信息
		b0 response = null;
		a0 requestBody = request.d_4;
		g.f_2 buffer = new g.f_2();
		// The body is copied into a local buffer only for logging, so the request is still sent
		// with its own body.
		requestBody.writeTo(buffer);
		Log.d("OkHttpInterceptor", MessageBuilder.of("request url:").append(request.a).toString());
		v contentType = requestBody.contentType();
		// Without a content type, the body is logged as UTF-8.
		if (contentType!=null) {
			charset=contentType.a(UTF8);
		}
		//以某种编码解析这段数据
		Log.d("OkHttpInterceptor", MessageBuilder.of("request body:").append(buffer.readString(charset)).toString());

		// add token
		String token = AdSdkHelper.getString("token");
		// A stored token wins; otherwise the current user's token is used and saved, so later
		// requests skip this lookup.
		if (TextUtils.isEmpty(token)) {
			final UserInfor userInfor = IApplication.instance.getUserInfor();
			if (userInfor != null && !TextUtils.isEmpty(userInfor.getToken())) {
				token = userInfor.getToken();
				AdSdkHelper.putString("token", token);
			}
		}
		// The prefix is added only once, so a token already carrying it, such as one saved from a
		// response header, is not doubled.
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
		// A failed package lookup gives an empty version-name header rather than stopping the
		// request.
		String versionName = packageInfo != null ? packageInfo.versionName : null;
		z.a_2 requestBuilder = new z.a_2(request);
		requestBuilder.c.a("Authorization", TextUtils.isEmpty(token) ? "" : token);// 将令牌封装到每个需要身份验证的请求头中去
		requestBuilder.c.a("product-id", "0006");
		requestBuilder.c.a("version-name", TextUtils.isEmpty(versionName) ? "" : versionName);
		requestBuilder.c.a("version-code", "" + AdSdkHelper.getVersionCode(IApplication.instance));
		request = requestBuilder.a();
		// Logs only whether a token exists, never its value.
		Log.d("OkHttpInterceptor", "token:" + (TextUtils.isEmpty(token) ? "" : "***"));
		response = ((f_2) chain).a(request);

		// save new token
		String newToken = response.f_5.a("Authorization");
		if (!TextUtils.isEmpty(newToken)) {
			AdSdkHelper.putString("token", newToken);
		}

		// get response info
		final v mediaType = response.g.contentType();
		// The body is read into a string here, so the returned response gets a new body built from
		// that string and the same media type.
		final String body = response.g.string();
		Log.d("OkHttpInterceptor", MessageBuilder.join("response body:", body, " mediaType:").append(mediaType.a).toString());
		b0.a_2 responseBuilder = new b0.a_2(response);
		responseBuilder.g = c0.create(mediaType, body);
		response = responseBuilder.a();
		return response;
	}
}
