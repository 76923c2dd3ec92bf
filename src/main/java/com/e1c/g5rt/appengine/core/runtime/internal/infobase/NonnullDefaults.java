package com.e1c.g5rt.appengine.core.runtime.internal.infobase;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Declares no members; it exists only to carry the annotation.
 */
@ParametersAreNonnullByDefault
interface NonnullDefaults
{
	// by default all parameters are nonnull
}
