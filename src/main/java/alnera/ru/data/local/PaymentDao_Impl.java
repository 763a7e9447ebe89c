/*
 * Implements PaymentDao on a RoomDatabase. Rows are read through one cursor converter, and writes
 * go through a reusable insert adapter and a shared delete statement, each in its own transaction.
 * getPaymentData returns LiveData that re-runs the SELECT whenever the payment table changes.
 * replace runs the interface's clear-then-insert body inside an outer transaction, so both commit
 * or roll back together.
 */
package alnera.ru.data.local;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import alnera.ru.domain.models.config.PaymentData;

/**
 * Room DAO for the payment table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentDao_Impl implements PaymentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentData> __insertionAdapterOfPaymentData;

  private final SharedSQLiteStatement __preparedStmtOfClear;


  public PaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentData = new EntityInsertionAdapter<PaymentData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next key: a PaymentData
        // built with id 0 gets a fresh id. One built with id 5 is stored as 5, and the statement
        // aborts with a constraint error if 5 already exists.
        return "INSERT OR ABORT INTO `payment` (`id`,`paymentMethod`,`paymentMethodUrl`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentData value) {
        // Parameter positions 1 to 3 follow the column list in createQuery, so the two must change
        // together.
        stmt.bindLong(1, value.getId());
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaymentMethod());
        }
        if (value.getPaymentMethodUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentMethodUrl());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment";
        return _query;
      }
    };
  }

  // Looks columns up by name, so it does not depend on the order SELECT * returns them in, and
  // throws if one is missing.
  private PaymentData __entityCursorConverter_PaymentData(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
    final int _cursorIndexOfPaymentMethodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodUrl");
    final PaymentData _entity;
    final int _tmpId;
    _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpPaymentMethod;
    if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
      _tmpPaymentMethod = null;
    } else {
      _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
    }
    final String _tmpPaymentMethodUrl;
    if (_cursor.isNull(_cursorIndexOfPaymentMethodUrl)) {
      _tmpPaymentMethodUrl = null;
    } else {
      _tmpPaymentMethodUrl = _cursor.getString(_cursorIndexOfPaymentMethodUrl);
    }
    _entity = new PaymentData(_tmpId,_tmpPaymentMethod,_tmpPaymentMethodUrl);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<PaymentData>> getPaymentData() {
    final String _sql = "SELECT * FROM payment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the payment table: the callable runs when the LiveData becomes active and again
    // after each change to that table; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"payment"}, false, new Callable<List<PaymentData>>() {
      @Override
      public List<PaymentData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count sizes the list; an empty table gives an empty list, not null.
          final List<PaymentData> _result = new ArrayList<PaymentData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_PaymentData(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final PaymentData payment) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls the insert back, so an insert that
    // throws leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentData.insert(payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally, so it goes
    // back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void replace(final PaymentData payment) {
    __db.beginTransaction();
    try {
      // Runs the interface body, clear then insert; their own transactions nest inside this one,
      // so a failed insert also undoes the delete.
      PaymentDao.DefaultImpls.replace(this, payment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
