package api;

import com.fenbenix.com.R;
import com.fenbenix.com.net.api.YSLoginApi;
import com.fenbenix.com.net.livedata.LiveDataCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import utils.AppUtils;

/**
 * The photo app's capi/ client: Retrofit over YSLoginApi, at the same backend setting as the
 * document app (R.string.app_base_url), answers as LiveData.
 */
public final class ApiHolder {

    private static YSLoginApi loginApi;

    private ApiHolder() {
    }

    /**
     * Synchronized so concurrent first calls build a single Retrofit. The base URL is read only
     * once, so later changes to that string are never picked up.
     */
    public static synchronized YSLoginApi getLoginApi() {
        if (loginApi == null) {
            loginApi = new Retrofit.Builder()
                    .baseUrl(AppUtils.getApp().getString(R.string.app_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build()
                    .create(YSLoginApi.class);
        }
        return loginApi;
    }
}
