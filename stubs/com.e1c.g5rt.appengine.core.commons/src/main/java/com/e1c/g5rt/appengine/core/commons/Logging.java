// Stand-in for the outside application-engine commons: the shared logger.
package com.e1c.g5rt.appengine.core.commons;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Logging
{
	public static final Logger LOGGER = LoggerFactory.getLogger(Logging.class.getPackageName());

	private Logging()
	{
	}
}
