package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.g5rt.appengine.core.mdd.common.types.TypeKey;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

/**
 * Creates values API.
 *
 */
@RuntimeComponent
public interface ValueResolver
{
	/**
	 * @param typeKey target type key
	 *
	 * @return value API
	 */
	public <T extends IG5TypeHolder> T resolve(TypeKey typeKey);
}
