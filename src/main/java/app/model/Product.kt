/*
 * Immutable product record where pprice, lpPrice and subPrice stay text while pday, ptype, status
 * and sort are integers; the data class bases equality, hashing and copy on all sixteen
 * constructor fields.
 */
package app.model

data class Product(
    val id: String,
    val sid: String,
    val spId: String,
    val scId: String,
    val appType: String,
    val smType: String,
    val pName: String,
    val pprice: String,
    val lpPrice: String,
    val subPrice: String,
    val pday: Int,
    val ptype: Int,
    val status: Int,
    val sort: Int,
    val iosProductId: String,
    val ctime: String
) {
    override fun toString(): String {
        // Only pName, iosProductId and ctime are quoted; the price strings print bare.
        return "Product(id=$id, sid=$sid, spId=$spId, scId=$scId, appType=$appType, smType=$smType, " +
            "pName='$pName', pprice=$pprice, lpPrice=$lpPrice, subPrice=$subPrice, pday=$pday, " +
            "ptype=$ptype, status=$status, sort=$sort, iosProductId='$iosProductId', ctime='$ctime')"
    }
}
