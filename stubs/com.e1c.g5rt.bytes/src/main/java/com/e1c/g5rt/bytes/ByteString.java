// Stand-in for the outside bytes library: an immutable sequence of bytes.
package com.e1c.g5rt.bytes;

import java.util.Arrays;
import java.util.Base64;

public final class ByteString
{
	private final byte[] bytes;

	private ByteString(byte[] bytes)
	{
		this.bytes = bytes;
	}

	public static ByteString of(byte[] bytes)
	{
		if (bytes == null)
			throw new IllegalArgumentException("bytes must not be null");
		return new ByteString(bytes.clone());
	}

	public byte[] toByteArray()
	{
		return bytes.clone();
	}

	public String toBase64String()
	{
		return Base64.getEncoder().encodeToString(bytes);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ByteString && Arrays.equals(bytes, ((ByteString)obj).bytes);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(bytes);
	}
}
