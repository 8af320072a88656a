/*
 * Request body that names an item type and a single Int id, sent under the plural key ItemIds.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest

data class RemoveFromFavorite(
    @SerializedName("ItemType")
    var itemType:Int =0,
    @SerializedName("ItemIds")
    var itemId:Int = 0,
): BaseRequest()
