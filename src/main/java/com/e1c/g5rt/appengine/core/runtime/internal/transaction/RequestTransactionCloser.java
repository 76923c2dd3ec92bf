package com.e1c.g5rt.appengine.core.runtime.internal.transaction;

import com.e1c.g5.treesql.execution.ITreeSqlConnection;
import com.e1c.g5rt.appengine.core.runtime.api.AppRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.runtime.api.spi.RequestCloseListener;

import dagger.Lazy;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Класс для отслеживания автоматического закрытия транзакции при закрытии запроса
 */
@RuntimeComponent
public final class RequestTransactionCloser extends AbstractTransactionManager implements
    RequestCloseListener
{

    private static final Logger logger = LoggerFactory.getLogger(RequestTransactionCloser.class);

    @Inject
    RequestTransactionCloser(Lazy<ITreeSqlConnection> connectionLazy,
        AppRuntime appRuntime)
    {
        super(connectionLazy);
        // Registers itself during construction, so every built instance receives request-close
        // callbacks.
        appRuntime.addListener(this);
    }

    @Override public void beforeClose(AppRuntime appRuntime) {
        // A transaction still open at request close is rolled back rather than left on the
        // connection; nested levels are rolled back one by one down to the main one.
        while (isTransactionActive()) {
            // The guard avoids looking up the transaction id when warnings are off.
            if (logger.isWarnEnabled())
                logger.warn("Active transaction on request close! Rollback "
                    + "transaction {}", getTransactionId());
            rollbackTransaction();
        }
    }
}
