/*
 * Builds two lazily created Retrofit ApiService instances over OkHttp, both with 10-second
 * connect, read and write timeouts and the base URL from SyncConfig.serverUrl. Only the token
 * service goes through TokenInterceptor and converts with Gson. Both builders lock on
 * ApiClient.class, and each service is built once, then reused.
 */
package app.net.request;

import app.sync.SyncConfig;
import app.net.interceptor.TokenInterceptor;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
	//有token的实例
	public static ApiService tokenService;
	//无token的实例
	public static ApiService plainService;

	/**
	 * 有token的实例
	 */
	public static ApiService getTokenService() {
		if (tokenService == null) {
			synchronized (ApiClient.class) {
				if (tokenService == null) {
					OkHttpClient okHttpClient = new OkHttpClient();
					OkHttpClient.Builder builder = okHttpClient.newBuilder();
					long timeout = 10;
					builder.connectTimeout(timeout, TimeUnit.SECONDS);
					builder.readTimeout(timeout, TimeUnit.SECONDS);
					builder.writeTimeout(timeout, TimeUnit.SECONDS);
					// Every call through this service gets the interceptor's headers and has its
					// response body read into memory.
					builder.addInterceptor(new TokenInterceptor());
					okHttpClient = builder.build();
					Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(SyncConfig.serverUrl)
							.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
							.addConverterFactory(GsonConverterFactory.create())
							.build();
					tokenService = retrofit.create(ApiService.class);
				}
			}
		}
		return tokenService;
	}
	
	/**
	 * 无token的实例
	 */
	public static ApiService getPlainService() {
		if (plainService == null) {
			synchronized (ApiClient.class) {
				if (plainService == null) {
					OkHttpClient client = new OkHttpClient();
					OkHttpClient.Builder builder = client.newBuilder();
					long timeout = 10;
					builder.connectTimeout(timeout, TimeUnit.SECONDS);
					builder.readTimeout(timeout, TimeUnit.SECONDS);
					builder.writeTimeout(timeout, TimeUnit.SECONDS);
					client = builder.build();
					// With no converter factory only Retrofit's built-in ResponseBody handling
					// applies, so this service suits methods that return Observable<ResponseBody>
					// and take no bean or Map body, such as the download methods.
					Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(SyncConfig.serverUrl)
							.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
							.build();
					plainService = retrofit.create(ApiService.class);
				}
			}
		}
		return plainService;
	}



}
