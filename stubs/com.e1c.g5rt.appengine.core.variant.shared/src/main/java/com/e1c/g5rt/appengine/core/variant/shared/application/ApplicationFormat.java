// Stand-in for the outside shared API: the known application formats.
package com.e1c.g5rt.appengine.core.variant.shared.application;

public final class ApplicationFormat extends ApplicationFormatVersion
{
	public static final ApplicationFormat VERSION_01_01_002 = new ApplicationFormat(1, 1, 2);
	public static final ApplicationFormat VERSION_02_00_001 = new ApplicationFormat(2, 0, 1);
	public static final ApplicationFormat VERSION_02_00_019 = new ApplicationFormat(2, 0, 19);
	public static final ApplicationFormat VERSION_02_01_000 = new ApplicationFormat(2, 1, 0);
	/**
	 * The newest format.
	 */
	public static final ApplicationFormat CURRENT = VERSION_02_01_000;

	private ApplicationFormat(int major, int minor, int patch)
	{
		super(major * 1_000_000L + minor * 1_000L + patch);
	}
}
