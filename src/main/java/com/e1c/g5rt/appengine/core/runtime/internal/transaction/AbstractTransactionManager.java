/*
 * Drives transactions on a single lazily obtained tree-SQL connection and tells listeners how they
 * end. Nesting is tracked by the connection, and listeners are notified only when the main
 * transaction ends. Early listeners are notified first, then per-transaction ones, after which the
 * per-transaction list is emptied while early listeners stay registered for later transactions.
 * Committing a main transaction runs beforeCommit callbacks, unless it is rollback-only, under a
 * flag that blocks new transactions. It then commits and reports afterCommit or afterRollback.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.transaction;

import com.e1c.annotations.Nullable;
import com.e1c.g5.treesql.execution.ITreeSqlConnection;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.NoActiveTransactionException;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionListener;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionScope;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.google.common.base.Preconditions;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Consumer;

/**
 * Сущность отвечающая за транзакционность
 */
@RuntimeComponent
public abstract class AbstractTransactionManager implements TransactionManager {

    /**
     * Per-transaction listeners, added only while a transaction is active and cleared when the
     * main transaction commits or rolls back.
     */
    private final List<TransactionListener> listeners = new ArrayList<>(0);
    /**
     * Listeners that persist across transactions; nothing in this class removes them.
     */
    private final List<TransactionListener> earlyListeners = new ArrayList<>(0);
    private final Lazy<ITreeSqlConnection> connectionLazy;
    /**
     * Stays null until getConnection first runs; isTransactionActive relies on that to answer
     * without fetching a connection.
     */
    private ITreeSqlConnection connection;
    /**
     * True only while beforeCommit callbacks run. During that time beginTransaction fails with
     * IllegalStateException.
     */
    private boolean committing = false;

    protected AbstractTransactionManager(Lazy<ITreeSqlConnection> connectionLazy) {
        G5Preconditions.checkArgumentNotNull(connectionLazy);
        this.connectionLazy = connectionLazy;
    }

    /**
     * Начинает транзакцию и создает для нее новый {@link TransactionScope}.
     * @return - созданный {@link TransactionScope}
     */
    public TransactionScope beginTransactionScope() {
        beginTransaction();
        return new TransactionScope(this);
    }

    /**
     * Запускает транзакцию
     */
    public void beginTransaction() {
        Preconditions.checkState(!committing);
        getConnection().beginTransaction();
    }

    /**
     * Коммитит транзакцию
     */
    public void commitTransaction() {
        // A nested commit only closes its level on the connection, and listeners wait for the main
        // one.
        if (getConnection().isMainTransaction()) {
            // Read before commit because it decides both whether beforeCommit runs and which
            // after-callback follows. A rollback-only main transaction skips beforeCommit and
            // reports afterRollback.
            boolean isRollbackOnly = getConnection().isRollbackOnly();

            if (!isRollbackOnly) {
                committing = true;
                try {
                    notifyListeners(TransactionListener::beforeCommit);
                } finally {
                    // Reset in finally so that a throwing beforeCommit listener does not leave
                    // beginTransaction blocked. In that case the commit below is not reached and
                    // the listeners are kept.
                    committing = false;
                }
            }

            getConnection().commit();

            notifyListeners(isRollbackOnly ? TransactionListener::afterRollback : TransactionListener::afterCommit);

            clearListeners();
        } else {
            getConnection().commit();
        }
    }

    /**
     * Откатывает транзакцию
     */
    public void rollbackTransaction() {
        ensureActiveTransaction();

        // Captured before rollback so the listener decision reflects the level being rolled back,
        // not the connection's state afterwards.
        boolean isMainTransaction = getConnection().isMainTransaction();
        getConnection().rollback();

        if (isMainTransaction) {
            notifyListeners(TransactionListener::afterRollback);

            clearListeners();
        }
    }

    private void notifyListeners(Consumer<TransactionListener> action) {
        // Iterating over copies lets a callback register further listeners without breaking the
        // loop; listeners added during a callback are not notified in this round.
        for (TransactionListener listener : new ArrayList<>(earlyListeners)) {
            action.accept(listener);
        }

        for (TransactionListener listener : new ArrayList<>(listeners)) {
            action.accept(listener);
        }
    }

    /**
     * Добавляет к текущей транзакции новый {@link TransactionListener}
     * @param listener - reference to the {@link TransactionListener} to register
     */
    @Override public void addListener(TransactionListener listener) {
        // Rejects null and requires an active transaction, so every listener here belongs to a
        // running transaction.
        G5Preconditions.checkArgumentNotNull(listener);
        ensureActiveTransaction();
        listeners.add(listener);
    }

    public void registerEarlyListener(TransactionListener listener) {
        G5Preconditions.checkArgumentNotNull(listener);
        earlyListeners.add(listener);
    }

    /**
     * Получаем id текущей транзакции
     * @return id транзакции
     */
    @Nullable @Override public String getTransactionId() {
        // Returns null rather than throwing when no transaction is active.
        if (this.isTransactionActive()) {
            return getConnection().getTransactionId();
        } else {
            return null;
        }
    }

    /**
     * @return - является ли транзакция главной
     */
    public boolean isMainTransaction() {
        ensureActiveTransaction();
        return getConnection().isMainTransaction();
    }

    /**
     * Проверка на то, что транзакция существует
     */
    public void ensureActiveTransaction() {
        if (!isTransactionActive())
            throw new NoActiveTransactionException();
    }

    /**
     * @return - признак начала транзакции
     */
    @Override public boolean isTransactionActive() {
        // If the connection was never fetched, no transaction can have started through this
        // manager, so false is returned without creating a connection.
        if (null == connection)
            return false;
        return this.getConnection().isTransactionStarted();
    }

    /**
     * Получение SQL-соединения
     * @return - {@link ITreeSqlConnection}
     */
    private ITreeSqlConnection getConnection() {
        if (null == connection) {
            connection = connectionLazy.get();
        }
        return connection;
    }

    /**
     * Обнуление списка листенеров
     */
    private void clearListeners() {
        this.listeners.clear();
    }
}
