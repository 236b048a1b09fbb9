/*
 * Holds one user's account, profile and membership values as an immutable record with a
 * hand-written text form.
 */
package app.model

/**
 * Equality, hashing and copy come from all sixteen constructor properties, so two instances match
 * only when every field matches.
 */
data class UserInfo(
    val id: String,
    val sid: String,
    val spId: String,
    val scId: String,
    val appType: Int,
    val phone: String,
    val wxId: String?,
    val nickname: String,
    val portrait: String,
    val sex: Int,
    val status: Int,
    val soleMark: String,
    val memberStatus: Int,
    val expireTime: String,
    val uid: String?,
    val usession: String?
) {
    /**
     * Nullable wxId, uid and usession are still printed inside quotes, so a null appears as
     * 'null'.
     */
    override fun toString(): String {
        return "UserInfo(id='$id', sid='$sid', spId='$spId', scId='$scId', appType=$appType, phone='$phone', wxId='$wxId', nickname='$nickname', portrait='$portrait', sex=$sex, status=$status, soleMark='$soleMark', memberStatus=$memberStatus, expireTime='$expireTime', uid='$uid', usession='$usession')"
    }
}
