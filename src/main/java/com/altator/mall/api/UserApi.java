package com.altator.mall.api;

import com.altator.mall.model.BankCard;
import com.altator.mall.model.BankCardList;
import com.altator.mall.model.HttpRes2;
import com.altator.mall.model.HttpResult;
import com.altator.mall.model.IdCard;
import com.altator.mall.model.User;
import com.altator.mall.model.Withdraw;

import java.util.List;
import java.util.Map;

import okhttp3.as;

import retrofit2.b.f;
import retrofit2.b.n;
import retrofit2.b.s;
import retrofit2.b.t;

import rx.i;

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
    @f(a = "usershop/user/loginOut.htm")
    i<HttpResult<HttpResult>> logout();

    /**
     * 验证邀请码.
     *
     * @return 验证结果.
     */
    @f(a = "usershop/user/manager/validateInviteCode.htm")
    i<HttpResult> validateInviteCode(@s(a = "inviteCode") String inviteCode);

    /**
     * 获取短信.
     *
     * @return json字符串去解析成实体.
     */
    @retrofit2.b.e
    @n(a = "usershop/user/getCheckCode.htm")
    i<HttpResult> getCheckCode(@retrofit2.b.d Map<String, Object> param);
    
    /**
     * 注册.
     * @param requestBody 待注册用户对象json
     * @return 用户对象
     */
    @n(a = "usershop/user/manager/registerExperienceUser.htm")
    i<HttpResult<User>> registerExperienceUser(@retrofit2.b.a_2 as requestBody);
    
    
    /**
     * 加载用户信息.
     *
     * @return json字符串去解析成实体.
     */
    @f(a = "usershop/user/manager/getUserInfo.htm")
    i<HttpResult<User>> getUserInfo();

    /**
     * 登录.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.b.e
    @n(a = "usershop/user/login.htm")
    i<HttpResult<User>> login(@retrofit2.b.d Map<String, Object> map);


    /**
     * 上传个人头像.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/manager/uploadUserPhoto.htm")
    i<HttpResult<User>> uploadUserPhoto(@retrofit2.b.a_2 as requestBody);

    /**
     * 获取用户证件信息.
     *
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/manager/getUserCardInfo.htm")
    i<HttpResult<IdCard>> getUserCardInfo();

    /**
     * 移动端登录.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.b.e
    @n(a = "mobile/login/user/login.action")
    i<HttpResult<User>> loginByMobile(@retrofit2.b.d Map<String, Object> map);

    /**
     * 编辑用户信息.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/manager/editUserInfo.htm")
    i<HttpResult> editUserInfo(@retrofit2.b.a_2 as requestBody);

    /**
     * 获取意见反馈类型.
     *
     * @return json字符串去解析成实体.
     */
    @f(a = "usershop/user/suggestion/getSuggestionType.htm")
    i<HttpResult<List<String>>> getSuggestionTypes();

    /**
     * 注册新用户.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.b.e
    @n(a = "mobile/login/PQLogin/userRegist.action")
    i<HttpResult<User>> registerUser(@retrofit2.b.d Map<String, Object> map);

    /**
     * 提现支付验证.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/withdraw/payVerify.htm")
    i<HttpResult> payVerify(@retrofit2.b.a_2 as requestBody);

    /**
     * 重置密码.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.b.e
    @n(a = "mobile/login/user/resetPassword.action")
    i<HttpResult> resetPassword(@retrofit2.b.d Map<String, Object> map);

    /**
     * 上传身份证.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/manager/uploadUserCard.htm")
    i<HttpResult<User>> uploadUserCard(@retrofit2.b.a_2 as requestBody);

    /**
     * 检测验证码.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.b.e
    @n(a = "usershop/user/manager/checkVerifyCode.htm")
    i<HttpResult> checkVerifyCode(@retrofit2.b.d Map<String, Object> map);

    /**
     * 保存用户持卡信息.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/manager/saveUserCardInfo.htm")
    i<HttpResult> saveUserCardInfo(@retrofit2.b.a_2 as requestBody);

    /**
     * 获取银行卡列表.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @f(a = "usershop/bank/card/getBankCardList.htm")
    i<HttpResult<BankCardList>> getBankCardList(@t Map<String, Object> map);

    /**
     * 添加银行卡.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/bank/card/addBankCardInfo.htm")
    i<HttpResult> addBankCardInfo(@retrofit2.b.a_2 as requestBody);

    /**
     * 删除银行卡.
     *
     * @param map map集合请求参数
     * @return json字符串去解析成实体.
     */
    @retrofit2.b.e
    @n(a = "usershop/bank/card/deleteBankCardInfo.htm")
    i<HttpResult> deleteBankCardInfo(@retrofit2.b.d Map<String, Object> map);

    /**
     * 获取支持的银行卡列表.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/bank/card/getBankList.htm")
    i<HttpResult<List<BankCard>>> getBankList(@retrofit2.b.a_2 as requestBody);

    /**
     * 存储Push信息.
     */
    @f(a = "usershop/push/um/addPushToken.htm")
    i<HttpRes2> addPushToken(@t Map<String, Object> param);



    /**
     * 反馈意见.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/suggestion/addSuggestionInfo.htm")
    i<HttpResult> addSuggestionInfo(@retrofit2.b.a_2 as requestBody);

    /**
     * 反馈意见-上传图片.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/suggestion/uploadSuggestionImg.htm")
    i<HttpResult<IdCard>> uploadSuggestionImg(@retrofit2.b.a_2 as requestBody);

    /**
     * 提现申请.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/user/withdraw/apply.htm")
    i<HttpResult<Withdraw>> applyWithdraw(@retrofit2.b.a_2 as requestBody);

    /**
     * 获取手机验证码.
     *
     * @param requestBody 请求参数
     * @return json字符串去解析成实体.
     */
    @n(a = "usershop/sms/getVerifyCode.htm")
    i<HttpResult> getVerifyCode(@retrofit2.b.a_2 as requestBody);
}
