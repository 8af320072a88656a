/*
 * Room DAO for the news and news-category tables, with the implementation generated by Room.
 * Inserts use REPLACE, so saving a fetched list again overwrites rows whose primary key (newsId or
 * categoryId) already exists instead of failing.
 */
package khee.app.vidya.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import khee.app.vidya.database.room.entities.News
import khee.app.vidya.database.room.entities.NewsCategory

@Dao
abstract class PublicDao() {

    @Query("SELECT * FROM News_Table")
    abstract fun loadAllNewsList():List<News>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllNews(newsList: List<News>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNewsItem(news: News)

    @Delete
    abstract fun delete(newsItem: News)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllNewsCategoryList(newsList:List<NewsCategory>)

    @Query("SELECT * FROM news_category_table")
    abstract fun getAllNewsCategories():List<NewsCategory>

    /**
     * Filters on the stored categoryId column; a category with no rows yields an empty list.
     */
    @Query("SELECT * FROM News_Table WHERE categoryId = :categoryId")
    abstract fun getNewsListByCategoryId(categoryId: Int): List<News?>?

    @Query("SELECT * FROM News_Table WHERE newsId IN (:categoryIds)")
    abstract fun getAllNewsItemsByIds(categoryIds: IntArray): List<News?>?
}
