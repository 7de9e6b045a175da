package app.net.request;

import app.sync.SyncConfig;
import app.net.interceptor.TokenInterceptor;

import f.x;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Two lazily built clients share the base URL and the 10-second timeouts. Only the token client
 * adds TokenInterceptor and the Gson converter.
 */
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
				// Rechecked under the lock so that concurrent callers build only one client.
				if (tokenService == null) {
					x okHttpClient = new x();
					x.b_2 builder = new x.b_2(okHttpClient);
					// The same 10 seconds is used for all three timeout settings.
					long timeout = 10;
					builder.b(timeout, TimeUnit.SECONDS);
					builder.a(timeout, TimeUnit.SECONDS);
					builder.c(timeout, TimeUnit.SECONDS);
					builder.e.add(new TokenInterceptor());
					okHttpClient = new x(builder);
					Retrofit retrofit = new Retrofit.Builder().client(okHttpClient).baseUrl(SyncConfig.tag)
							.addCallAdapterFactory(new d.g.a.a.a.f_2(null))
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
					x client = new x();
					x.b_2 builder = new x.b_2(client);
					long timeout = 10;
					builder.b(timeout, TimeUnit.SECONDS);
					builder.a(timeout, TimeUnit.SECONDS);
					builder.c(timeout, TimeUnit.SECONDS);
					client = new x(builder);
					// Has no converter factory, so only Retrofit's built-in body types work here;
					// endpoints that parse JSON need getTokenService.
					Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(SyncConfig.tag)
							.addCallAdapterFactory(new d.g.a.a.a.f_2(null))
							.build();
					plainService = retrofit.create(ApiService.class);
				}
			}
		}
		return plainService;
	}



}
