/*
 * Fetches the recommended categories with a Request that carries no fields of its own. Each
 * Category in the reply holds an id, a name, an image and a list of recommended entries.
 */
package khee.app.vidya.publicmodule.api

import com.google.gson.annotations.SerializedName
import khee.app.vidya.api.BaseRequest
import khee.app.vidya.api.BaseResponse
import java.io.Serializable

data class GetRecommendedCategoryList(

        @SerializedName("CategoryList")
        val categoryList: List<Category> = listOf()

) : BaseResponse() {

    /**
     * Implements Serializable so a Category can be passed where java.io.Serializable is required.
     */
    data class Category(

            @SerializedName("Id")
            val id: Int = 0,

            @SerializedName("Name")
            val name: String = "",

            @SerializedName("Image")
            val image: String = "",

            @SerializedName("RecommendedList")
            val recommendedList: List<GetRecommendedList.Recommended>?

    ):Serializable

    class Request():BaseRequest()
}
