package model

import app.model.UserInfo

/** The backend's reply to a login: the signed-in user. */
data class LoginResp(val code: String, val message: String, val data: UserInfo?, val success: Boolean)
