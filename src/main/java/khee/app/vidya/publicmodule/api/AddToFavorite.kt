/*
 * Request body that Gson serializes to send one item's numeric type and id; both fields stay zero
 * until set.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest

data class AddToFavorite(@SerializedName("ItemType")
                         var itemType: Int = 0,
                         @SerializedName("ItemIds")
                         var itemId: Int = 0
): BaseRequest()
