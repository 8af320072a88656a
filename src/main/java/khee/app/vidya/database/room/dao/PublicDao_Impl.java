/*
 * Reads and writes two tables, one for news items and one for their categories, through a single
 * RoomDatabase. The constructor builds four statement adapters bound to that database. The insert,
 * delete and update methods each run one adapter inside its own transaction, so a multi-row call
 * keeps either all of its rows or none. Each query method acquires a pooled RoomSQLiteQuery, binds
 * its arguments, runs it and turns the cursor into entities. All three News queries share readNews
 * for the column-to-field copy, and categories pass through one converter instance on both write
 * and read.
 */
package khee.app.vidya.database.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import khee.app.vidya.database.room.DataTypeConverter;
import khee.app.vidya.database.room.entities.News;
import khee.app.vidya.database.room.entities.NewsCategory;

/**
 * Implements PublicDao over the News_Table and news_category_table tables of __db. A category's
 * news list is stored as JSON text through DataTypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PublicDao_Impl extends PublicDao {
  // Database that every statement and query in this class runs against; it also opens and ends the
  // transactions used by the write methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  // One converter instance serves both the category insert binding and the category read in
  // getAllNewsCategories, so text written by one side is parsed by the same object on the other.
  private final DataTypeConverter __dataTypeConverter = new DataTypeConverter();

  private final EntityInsertionAdapter<NewsCategory> __insertionAdapterOfNewsCategory;

  private final EntityDeletionOrUpdateAdapter<News> __deletionAdapterOfNews;

  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  public PublicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE means a row that clashes with an existing row on a unique key replaces the old row,
    // where a plain INSERT would fail.
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `News_Table` (`newsId`,`categoryId`,`instituteId`,`newsPosition`,`views`,`title`,`subtitle`,`image`,`website`,`favorite`,`intituteName`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Placeholders are filled in the column order of the INSERT text, starting at index 1. Int
        // fields are bound as longs, and each null String is bound as SQL NULL because bindString
        // does not accept null.
        stmt.bindLong(1, value.getNewsId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getInstituteId());
        stmt.bindLong(4, value.getNewsPosition());
        stmt.bindLong(5, value.getViews());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebsite());
        }
        stmt.bindLong(10, value.getFavorite());
        if (value.getIntituteName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIntituteName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
      }
    };
    // Category rows also replace any existing row they clash with. The nested news list is not
    // written to News_Table; it is stored in the category's own newsList column.
    this.__insertionAdapterOfNewsCategory = new EntityInsertionAdapter<NewsCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news_category_table` (`categoryId`,`name`,`image`,`newsList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsCategory value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        final String _tmp;
        // The whole list becomes one text value before binding; if the converter returns null, the
        // column is stored as NULL.
        _tmp = __dataTypeConverter.fromNewsToString(value.getNewsList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    // Only the newsId is bound, so a delete needs just a News with the right id; its other fields
    // are ignored.
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `News_Table` WHERE `newsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        stmt.bindLong(1, value.getNewsId());
      }
    };
    // There are fourteen placeholders: the first thirteen set every column and the last selects
    // the row. Both the first and the last come from getNewsId, so the row keeps its id.
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `News_Table` SET `newsId` = ?,`categoryId` = ?,`instituteId` = ?,`newsPosition` = ?,`views` = ?,`title` = ?,`subtitle` = ?,`image` = ?,`website` = ?,`favorite` = ?,`intituteName` = ?,`updatedAt` = ?,`createdAt` = ? WHERE `newsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        stmt.bindLong(1, value.getNewsId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getInstituteId());
        stmt.bindLong(4, value.getNewsPosition());
        stmt.bindLong(5, value.getViews());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWebsite());
        }
        stmt.bindLong(10, value.getFavorite());
        if (value.getIntituteName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIntituteName());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
        // This is the WHERE argument; an item whose newsId is not in the table changes nothing and
        // raises no error.
        stmt.bindLong(14, value.getNewsId());
      }
    };
  }

  @Override
  public void insertAllNews(final List<News> newsList) {
    // Room's check that this blocking method is not called while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // All rows are inserted in one transaction. If the third of five rows throws, endTransaction
    // runs without the success flag and the first two rows are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(newsList);
      // Reached only after every row is inserted; without this flag, endTransaction rolls the
      // whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllNewsCategoryList(final List<NewsCategory> newsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the same all-or-nothing transaction as insertAllNews, run over the category
      // adapter.
      __insertionAdapterOfNewsCategory.insert(newsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final News newsItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's newsId and runs the DELETE; an id that is not present deletes
      // nothing.
      __deletionAdapterOfNews.handle(newsItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNewsItem(final News news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs in its own transaction like the other writes, so an exception while binding or
      // executing leaves the table unchanged.
      __updateAdapterOfNews.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<News> loadAllNewsList() {
    // The query has no ORDER BY, so the list follows whatever order SQLite returns rows in.
    final String _sql = "SELECT * FROM News_Table";
    // Takes zero arguments. The query object comes from Room's pool and must go back, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copy, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readNews(_cursor);
    } finally {
      // Close and release run even if reading throws, so neither the cursor nor the pooled query
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NewsCategory> getAllNewsCategories() {
    final String _sql = "SELECT * FROM news_category_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws here instead
      // of producing wrong data row by row.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfNewsList = CursorUtil.getColumnIndexOrThrow(_cursor, "newsList");
      // The list is sized from the row count so it does not grow while filling. An empty table
      // gives an empty list because moveToNext returns false at once.
      final List<NewsCategory> _result = new ArrayList<NewsCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsCategory _item;
        final int _tmpCategoryId;
        // categoryId is read with getInt, so a NULL stored there comes back as 0.
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final ArrayList<News> _tmpNewsList;
        final String _tmp;
        // A NULL column reaches the converter as null, not as an empty string.
        if (_cursor.isNull(_cursorIndexOfNewsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNewsList);
        }
        // The converter is declared with List<News>; Gson builds an ArrayList for it.
        _tmpNewsList = (ArrayList<News>) __dataTypeConverter.fromStringToNews(_tmp);
        // NewsCategory is built through its four-value constructor, while readNews fills each News
        // through setters after a no-argument constructor.
        _item = new NewsCategory(_tmpCategoryId,_tmpName,_tmpImage,_tmpNewsList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<News> getNewsListByCategoryId(final int categoryId) {
    final String _sql = "SELECT * FROM News_Table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes categoryId at index 1; an id with no rows gives an empty list.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readNews(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The array holds news ids despite the parameter name: they are matched against newsId, not
  // categoryId.
  @Override
  public List<News> getAllNewsItemsByIds(final int[] categoryIds) {
    // One placeholder per id, e.g. three ids give "IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM News_Table WHERE newsId IN (");
    // With an empty array, no placeholders are appended and no arguments are bound.
    final int _inputSize = categoryIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, plus one per id, so three ids need three bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order to indexes 1, 2, 3 and so on. A repeated id still returns its
    // row once, because IN only tests membership.
    for (int _item : categoryIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readNews(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The News rows of a query's cursor, column by column. */
  private static List<News> readNews(final Cursor _cursor) {
    // Every caller selects all columns, so the same thirteen names are found on each cursor; a
    // cursor lacking any of them throws here.
    final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteId");
    final int _cursorIndexOfNewsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "newsPosition");
    final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
    final int _cursorIndexOfIntituteName = CursorUtil.getColumnIndexOrThrow(_cursor, "intituteName");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final List<News> _result = new ArrayList<News>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final News _item;
      // Each row gets a fresh News, filled field by field in the loop below.
      _item = new News();
      final int _tmpNewsId;
      // Integer columns are read with getInt, so a NULL in any of them arrives as 0.
      _tmpNewsId = _cursor.getInt(_cursorIndexOfNewsId);
      _item.setNewsId(_tmpNewsId);
      final int _tmpCategoryId;
      _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
      _item.setCategoryId(_tmpCategoryId);
      final int _tmpInstituteId;
      _tmpInstituteId = _cursor.getInt(_cursorIndexOfInstituteId);
      _item.setInstituteId(_tmpInstituteId);
      final int _tmpNewsPosition;
      _tmpNewsPosition = _cursor.getInt(_cursorIndexOfNewsPosition);
      _item.setNewsPosition(_tmpNewsPosition);
      final int _tmpViews;
      _tmpViews = _cursor.getInt(_cursorIndexOfViews);
      _item.setViews(_tmpViews);
      final String _tmpTitle;
      // Text columns are checked with isNull first so that an SQL NULL stays null on the News.
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      }
      _item.setTitle(_tmpTitle);
      final String _tmpSubtitle;
      if (_cursor.isNull(_cursorIndexOfSubtitle)) {
        _tmpSubtitle = null;
      } else {
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
      }
      _item.setSubtitle(_tmpSubtitle);
      final String _tmpImage;
      if (_cursor.isNull(_cursorIndexOfImage)) {
        _tmpImage = null;
      } else {
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
      }
      _item.setImage(_tmpImage);
      final String _tmpWebsite;
      if (_cursor.isNull(_cursorIndexOfWebsite)) {
        _tmpWebsite = null;
      } else {
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
      }
      _item.setWebsite(_tmpWebsite);
      final int _tmpFavorite;
      _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
      _item.setFavorite(_tmpFavorite);
      final String _tmpIntituteName;
      if (_cursor.isNull(_cursorIndexOfIntituteName)) {
        _tmpIntituteName = null;
      } else {
        _tmpIntituteName = _cursor.getString(_cursorIndexOfIntituteName);
      }
      _item.setIntituteName(_tmpIntituteName);
      final String _tmpUpdatedAt;
      if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
      }
      _item.setUpdatedAt(_tmpUpdatedAt);
      final String _tmpCreatedAt;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
      }
      _item.setCreatedAt(_tmpCreatedAt);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * DataTypeConverter is created here, not provided by the database builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
