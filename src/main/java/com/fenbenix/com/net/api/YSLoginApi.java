/*
 * Declares the app's backend calls as a Retrofit service interface. Every method is a form-encoded
 * POST to a path under capi/, built from a caller-supplied map of field names to values, and each
 * answers with LiveData wrapping YSApiResponse. Retrofit generates the implementation at runtime,
 * so a method needs only its annotations and return type. The LiveData return type needs a
 * matching call adapter factory registered on the Retrofit instance, otherwise Retrofit fails when
 * it creates the call. Methods typed with a raw YSApiResponse carry no typed payload, while the
 * rest parse theirs into the named model classes, for example YSUser for the login calls.
 */
package com.fenbenix.com.net.api;

import androidx.lifecycle.LiveData;

import com.fenbenix.com.model.YSBanner;
import com.fenbenix.com.model.YSChannelSwitchInfo;
import com.fenbenix.com.model.YSDetectInfo;
import com.fenbenix.com.model.YSDetection;
import com.fenbenix.com.model.YSImageResultInfo;
import com.fenbenix.com.model.YSIndexInfo;
import com.fenbenix.com.model.YSIntegralBean;
import com.fenbenix.com.model.YSIntegralRuleBean;
import com.fenbenix.com.model.YSInviteUrlBean;
import com.fenbenix.com.model.YSProduct;
import com.fenbenix.com.model.YSSettingInfo;
import com.fenbenix.com.model.YSSpecInfo;
import com.fenbenix.com.model.YSTagInfo;
import com.fenbenix.com.model.YSTempInfo;
import com.fenbenix.com.model.YSUser;
import com.fenbenix.com.model.YSUserIntegral;
import com.fenbenix.com.model.YSVideoResultInfo;
import com.fenbenix.com.model.YSWxOrder;
import com.fenbenix.com.net.livedata.YSApiResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface YSLoginApi {

    //微信登录
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/wxRegisterLogin")
    LiveData<YSApiResponse<YSUser>> wxRegisterLogin(@FieldMap Map<String, String> formInfo);

    //小米登录
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/tpRegisterLogin")
    LiveData<YSApiResponse<YSUser>> xiaomiRegisterLogin(@FieldMap Map<String, String> formInfo);

    //第三方登录
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/tpRegisterLogin")
    LiveData<YSApiResponse<YSUser>> tpRegisterLogin(@FieldMap Map<String, String> formInfo);

    //获取用户信息
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getUserInfo")
    LiveData<YSApiResponse<YSUser>> getUserInfo(@FieldMap Map<String, String> formInfo);

    //检查是否需要更新
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/detection")
    LiveData<YSApiResponse<YSDetection>> getVersionInfo(@FieldMap Map<String, String> formInfo);

    //获取所有会员方案
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getProductList")
    LiveData<YSApiResponse<List<YSProduct>>> getProductList(@FieldMap Map<String, String> formInfo);

    //生成微信支付订单
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/wxPalceAnOrder")
    LiveData<YSApiResponse<YSWxOrder>> wxPlaceAnOrder(@FieldMap Map<String, String> formInfo);

    //查询订单
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/autoQueryOrder")
    LiveData<YSApiResponse> autoQueryOrder(@FieldMap Map<String, String> formInfo);

    //上传人脸素材
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/userUploadFaceMaterial")
    LiveData<YSApiResponse> userUploadFaceMaterial(@FieldMap Map<String, String> formInfo);

    //人脸识别
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/faceIdentify")
    LiveData<YSApiResponse> faceIdentify(@FieldMap Map<String, String> formInfo);

    //获取规格列表
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getSpcList")
    LiveData<YSApiResponse<List<YSSpecInfo>>> getSpcList(@FieldMap Map<String, String> formInfo);

    //确认支付
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/confirmPayment")
    LiveData<YSApiResponse> confirmPayment(@FieldMap Map<String, String> formInfo);

    //身份证校验
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/checkIdCard")
    LiveData<YSApiResponse> checkIdCard(@FieldMap Map<String, String> formInfo);

    //统计
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/dataReport")
    LiveData<YSApiResponse<Integer>> dataReport(@FieldMap Map<String, String> formInfo);

    //删除账号
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/delAccount")
    LiveData<YSApiResponse> delAccount(@FieldMap Map<String, String> formInfo);

    //获取类型列表
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getTeTypeList")
    LiveData<YSApiResponse<YSTagInfo>> getTeTypeList(@FieldMap Map<String, String> formInfo);

    //获取模版列表
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getTeTemplateList")
    LiveData<YSApiResponse<YSTempInfo>> getTeTemplateList(@FieldMap Map<String, String> formInfo);

    //人脸检测，获取人脸信息
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/teToFaceDetect")
    LiveData<YSApiResponse<YSDetectInfo>> teToFaceDetect(@FieldMap Map<String, String> formInfo);

    //获取首页列表
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getTeIndexList")
    LiveData<YSApiResponse<YSIndexInfo>> getTeIndexList(@FieldMap Map<String, String> formInfo);

    //人脸融合
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/BdFaceMerge")
    LiveData<YSApiResponse<YSImageResultInfo>> teToFaceFusion(@FieldMap Map<String, String> formInfo);

    //美颜
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/teToFaceBeautify")
    LiveData<YSApiResponse<YSImageResultInfo>> teToFaceBeautify(@FieldMap Map<String, String> formInfo);

    //唇色
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/teToFaceLipcolourize")
    LiveData<YSApiResponse<YSImageResultInfo>> teToFaceLipcolourize(@FieldMap Map<String, String> formInfo);

    //性别变化
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/teToFaceGender")
    LiveData<YSApiResponse<YSImageResultInfo>> teToFaceGender(@FieldMap Map<String, String> formInfo);

    //人脸视频融合
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/teToFaceVideoFusion")
    LiveData<YSApiResponse<YSVideoResultInfo>> teToFaceVideoFusion(@FieldMap Map<String, String> formInfo);

    //视频融合
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/videoInTheFace")
    LiveData<YSApiResponse<YSVideoResultInfo>> videoInTheFace(@FieldMap Map<String, String> formInfo);

    //获取视频融合任务结果
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/videoInTheFaceResult")
    LiveData<YSApiResponse<YSVideoResultInfo>> videoInTheFaceResult(@FieldMap Map<String, String> formInfo);

    //获取用户积分
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getUserInfo2")
    LiveData<YSApiResponse<YSUserIntegral>> getUserIntegral(@FieldMap Map<String, String> formInfo);

    //获取推广链接
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getPromoteUrl")
    LiveData<YSApiResponse<YSInviteUrlBean>> getPromoteUrl(@FieldMap Map<String, String> formInfo);

    //积分
    @FormUrlEncoded
    @POST("capi/integral")
    LiveData<YSApiResponse<String>> integral(@FieldMap Map<String, String> formInfo);

    //获取客户端配置信息
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/getClientConfig")
    LiveData<YSApiResponse<YSSettingInfo>> getSetting(@FieldMap Map<String, String> formInfo);

    //获取积分记录
    @FormUrlEncoded
    @POST("capi/getIntegralRecords")
    LiveData<YSApiResponse<List<YSIntegralBean>>> getIntegralRecords(@FieldMap Map<String, String> formInfo);

    //获取积分兑换规则
    @FormUrlEncoded
    @POST("capi/getConvertRule")
    LiveData<YSApiResponse<List<YSIntegralRuleBean>>> getConvertRule(@FieldMap Map<String, String> formInfo);

    //分析视频链接
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/analysisLink")
    LiveData<YSApiResponse<String>> getVideoUrl(@FieldMap Map<String, String> formInfo);

    //图片处理
    @FormUrlEncoded
    @POST("capi/imageProcessing")
    LiveData<YSApiResponse<String>> imageProcessing(@FieldMap Map<String, String> formInfo);

    //广告推广
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/advertiseInfo")
    LiveData<YSApiResponse<List<YSBanner>>> advertiseInfo(@FieldMap Map<String, String> formInfo);

    //获取渠道开关
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/queryChannelSwitch")
    LiveData<YSApiResponse<YSChannelSwitchInfo>> queryChannelSwitch(@FieldMap Map<String, String> formInfo);

    //绑定邀请码
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/bindingInviteCode")
    LiveData<YSApiResponse> bindingInviteCode(@FieldMap Map<String, String> formInfo);

    //人脸对比
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("capi/compareFace")
    LiveData<YSApiResponse<String>> compareFace(@FieldMap Map<String, String> formInfo);

}
