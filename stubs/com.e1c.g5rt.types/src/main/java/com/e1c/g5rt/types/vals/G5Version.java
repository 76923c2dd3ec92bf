// Stand-in for the outside type system: a version value such as 1.2.3.
package com.e1c.g5rt.types.vals;

import java.util.Arrays;

import com.e1c.g5rt.utils.common.G5Preconditions;

public final class G5Version
	implements Comparable<G5Version>
{
	private final int[] parts;

	private G5Version(int[] parts)
	{
		this.parts = parts;
	}

	/** Parses dot-separated non-negative numbers; IllegalArgumentException otherwise. */
	public static G5Version of(String text)
	{
		G5Preconditions.checkArgumentNotNull(text, "text");
		String[] items = text.split("\\.", -1);
		int[] parts = new int[items.length];
		for (int i = 0; i < items.length; i++)
		{
			if (!items[i].matches("\\d{1,9}"))
				throw new IllegalArgumentException("Bad version: " + text);
			parts[i] = Integer.parseInt(items[i]);
		}
		return new G5Version(parts);
	}

	@Override
	public int compareTo(G5Version other)
	{
		return Arrays.compare(parts, other.parts);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof G5Version && Arrays.equals(parts, ((G5Version)obj).parts);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(parts);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++)
			sb.append(i == 0 ? "" : ".").append(parts[i]);
		return sb.toString();
	}
}
