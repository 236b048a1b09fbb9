package model

import app.model.UserInfo

/** The backend's reply to getUserInfo. */
data class UserInfoResponse(val code: String, val message: String, val data: UserInfo?, val success: Boolean)
