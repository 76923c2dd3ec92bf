/*
 * Hook the registry calls before starting operations and registering events, so the current
 * transaction can be recorded.
 */
package com.e1c.g5rt.appengine.core.runtime.internal.eventlog;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;

@RuntimeComponent
public interface TransactionIdCapturer
{
	void captureTransactionId();
}
