package auth;

/**
 * Outcome of a token request: success carries the token, failure a message.
 */
public interface TokenCallback {

     /**
      * 获取token成功
      * @param token  token
      */
     void onTokenSuccess(String token);


     /**
      * 获取token失败
      * @param errorMsg   errorMsg失败信息
      */
     void onTokenFailed(String errorMsg);

}
