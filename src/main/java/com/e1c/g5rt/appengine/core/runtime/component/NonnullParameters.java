package com.e1c.g5rt.appengine.core.runtime.component;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Carries the non-null default for parameters; declares no members.
 */
@ParametersAreNonnullByDefault
interface NonnullParameters
{
}
