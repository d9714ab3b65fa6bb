package com.altator.mall.api;

import com.altator.mall.model.BankCard;
import com.altator.mall.model.BankCardList;
import com.altator.mall.model.ErrorCodeResult;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.IdCard;
import com.altator.mall.model.User;
import com.altator.mall.model.Withdraw;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 *用户管理.
 *
 */
public interface UserApi {

    /**
     * 注销.
     *
     * @return json字符串去解析成实体.
     */
    @GET(value = "usershop/user/loginOut.htm")
    Observable<HttpResult<HttpResult>> logout();

    /**
     * 验证邀请码.
     *
     * @return 验证结果.
     */
    @GET(value = "usershop/user/manager/validateInviteCode.htm")
    Observable<HttpResult> validateInviteCode(@Query(value = "inviteCode") String inviteCode);

    /**
     * 获取短信.
     *
     * @return json字符串去解析成实体.
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/user/getCheckCode.htm")
    Observable<HttpResult> getCheckCode(@retrofit2.http.FieldMap Map<String, Object> param);
    
    /**
     * 注册.
     * @param requestBody 待注册用户对象json
     * @return 用户对象
     */
    @POST(value = "usershop/user/manager/registerExperienceUser.htm")
    Observable<HttpResult<User>> registerExperienceUser(@retrofit2.http.Body RequestBody requestBody);
    
    
    /**
     * 加载用户信息.
     *
     * @return json字符串去解析成实体.
     */
    @GET(value = "usershop/user/manager/getUserInfo.htm")
    Observable<HttpResult<User>> getUserInfo();

    /**
     * 登录.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/user/login.htm")
    Observable<HttpResult<User>> login(@retrofit2.http.FieldMap Map<String, Object> map);


    /**
     * 上传个人头像.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/manager/uploadUserPhoto.htm")
    Observable<HttpResult<User>> uploadUserPhoto(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 获取用户证件信息.
     *
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/manager/getUserCardInfo.htm")
    Observable<HttpResult<IdCard>> getUserCardInfo();

    /**
     * 移动端登录.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "mobile/login/user/login.action")
    Observable<HttpResult<User>> loginByMobile(@retrofit2.http.FieldMap Map<String, Object> map);

    /**
     * 编辑用户信息.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/manager/editUserInfo.htm")
    Observable<HttpResult> editUserInfo(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 获取意见反馈类型.
     *
     * @return json字符串去解析成实体.
     */
    @GET(value = "usershop/user/suggestion/getSuggestionType.htm")
    Observable<HttpResult<List<String>>> getSuggestionTypes();

    /**
     * 注册新用户.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "mobile/login/PQLogin/userRegist.action")
    Observable<HttpResult<User>> registerUser(@retrofit2.http.FieldMap Map<String, Object> map);

    /**
     * 提现支付验证.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/withdraw/payVerify.htm")
    Observable<HttpResult> payVerify(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 重置密码.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "mobile/login/user/resetPassword.action")
    Observable<HttpResult> resetPassword(@retrofit2.http.FieldMap Map<String, Object> map);

    /**
     * 上传身份证.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/manager/uploadUserCard.htm")
    Observable<HttpResult<User>> uploadUserCard(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 检测验证码.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/user/manager/checkVerifyCode.htm")
    Observable<HttpResult> checkVerifyCode(@retrofit2.http.FieldMap Map<String, Object> map);

    /**
     * 保存用户持卡信息.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/manager/saveUserCardInfo.htm")
    Observable<HttpResult> saveUserCardInfo(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 获取银行卡列表.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @GET(value = "usershop/bank/card/getBankCardList.htm")
    Observable<HttpResult<BankCardList>> getBankCardList(@QueryMap Map<String, Object> map);

    /**
     * 添加银行卡.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/bank/card/addBankCardInfo.htm")
    Observable<HttpResult> addBankCardInfo(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 删除银行卡.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.http.FormUrlEncoded
    @POST(value = "usershop/bank/card/deleteBankCardInfo.htm")
    Observable<HttpResult> deleteBankCardInfo(@retrofit2.http.FieldMap Map<String, Object> map);

    /**
     * 获取支持的银行卡列表.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/bank/card/getBankList.htm")
    Observable<HttpResult<List<BankCard>>> getBankList(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 存储Push信息.
     */
    @GET(value = "usershop/push/um/addPushToken.htm")
    Observable<ErrorCodeResult> addPushToken(@QueryMap Map<String, Object> param);



    /**
     * 反馈意见.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/suggestion/addSuggestionInfo.htm")
    Observable<HttpResult> addSuggestionInfo(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 反馈意见-上传图片.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/suggestion/uploadSuggestionImg.htm")
    Observable<HttpResult<IdCard>> uploadSuggestionImg(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 提现申请.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/user/withdraw/apply.htm")
    Observable<HttpResult<Withdraw>> applyWithdraw(@retrofit2.http.Body RequestBody requestBody);

    /**
     * 获取手机验证码.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @POST(value = "usershop/sms/getVerifyCode.htm")
    Observable<HttpResult> getVerifyCode(@retrofit2.http.Body RequestBody requestBody);
}
