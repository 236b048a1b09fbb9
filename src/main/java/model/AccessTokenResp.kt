package model

/** WeChat's OAuth token reply: the same object as app.model.WxAccessToken. */
typealias AccessTokenResp = app.model.WxAccessToken
