/*
 * Implements the billing DAO through Room. The pack and purchase inserts and clears are suspend
 * calls, each running one of two shared task classes in a transaction. Each task receives this
 * object and an integer argument, plus the list for inserts, and reaches the adapters, statements
 * and database through the static accessors. The pack advantages insert is the single blocking
 * method and uses its adapter directly.
 */
package alnera.ru.storage.database.dao.billing;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import alnera.ru.storage.models.billing.PackAdvantagesEntity;
import alnera.ru.storage.models.billing.PackEntity;
import alnera.ru.storage.models.billing.PurchaseEntity;

import valvovia.billing2.BillingDeleteTask;
import valvovia.billing2.BillingInsertTask;
import valvovia.epg.MultiTypeInsertionAdapter;
import valvovia.epg.SqlStatement;

/**
 * Room DAO for the pack, purchase and PackAdvantages tables. The pack table is the primary one of
 * the shared insert and delete tasks, purchase the secondary one.
 */
@SuppressWarnings("unchecked")
public final class BillingDao_Impl implements BillingDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<PackEntity> __insertionAdapterOfPackEntity;

  private final EntityInsertionAdapter<PurchaseEntity> __insertionAdapterOfPurchaseEntity;

  private final EntityInsertionAdapter<PackAdvantagesEntity> __insertionAdapterOfPackAdvantagesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearPacks;

  private final SharedSQLiteStatement __preparedStmtOfClearPurchases;

  public BillingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapters 2 to 4 and statements 5 and 6 continue the numbering used in EpgCacheDao_Impl and
    // EpgDao_Impl, so no two adapters or statements share a number.
    this.__insertionAdapterOfPackEntity = new MultiTypeInsertionAdapter(__db, 2);
    this.__insertionAdapterOfPurchaseEntity = new MultiTypeInsertionAdapter(__db, 3);
    this.__insertionAdapterOfPackAdvantagesEntity = new MultiTypeInsertionAdapter(__db, 4);
    this.__preparedStmtOfClearPacks = new SqlStatement(__db, 5);
    this.__preparedStmtOfClearPurchases = new SqlStatement(__db, 6);
  }

  // Accessors used by the shared insert and delete tasks.
  public static RoomDatabase getDatabase(BillingDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getPrimaryInsertAdapter(BillingDao_Impl impl) {
    return impl.__insertionAdapterOfPackEntity;
  }

  public static EntityInsertionAdapter getSecondaryInsertAdapter(BillingDao_Impl impl) {
    return impl.__insertionAdapterOfPurchaseEntity;
  }

  public static SharedSQLiteStatement getPrimaryDeleteStatement(BillingDao_Impl impl) {
    return impl.__preparedStmtOfClearPacks;
  }

  public static SharedSQLiteStatement getSecondaryDeleteStatement(BillingDao_Impl impl) {
    return impl.__preparedStmtOfClearPurchases;
  }

  @Override
  public Object insertPacks(final List<PackEntity> packs,
      final Continuation<? super Unit> $completion) {
    // The list and the argument 0 are the only inputs that set this call apart from
    // insertPurchases, which passes 1.
    return CoroutinesRoom.execute(__db, true, new BillingInsertTask(this, packs, 0), $completion);
  }

  @Override
  public Object insertPurchases(final List<PurchaseEntity> purchases,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new BillingInsertTask(this, purchases, 1), $completion);
  }

  @Override
  public void insertPackAdvantages(@NonNull final List<PackAdvantagesEntity> advantages) {
    // Fails fast inside an inherited suspending transaction context. The list goes in within one
    // transaction, so a failing row undoes the rest.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackAdvantagesEntity.insert(advantages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearPacks(final Continuation<? super Unit> $completion) {
    // clearPacks and clearPurchases differ only in the 0 or 1 given to BillingDeleteTask.
    return CoroutinesRoom.execute(__db, true, new BillingDeleteTask(this, 0), $completion);
  }

  @Override
  public Object clearPurchases(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new BillingDeleteTask(this, 1), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are used by these queries.
    return Collections.emptyList();
  }
}
