/*
 * Gson request body identifying a single item by its numeric type and id, both zero unless set.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName

import khee.app.vidya.api.BaseRequest

data class AddView(@SerializedName("ItemType")
                   var itemType: Int = 0,
                   @SerializedName("ItemId")
                   var itemId: Int = 0): BaseRequest()
