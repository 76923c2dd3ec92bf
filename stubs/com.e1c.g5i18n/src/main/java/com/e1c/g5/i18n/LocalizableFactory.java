// Stand-in for the outside i18n library: implements a @Localizable interface from its @RuString texts.
package com.e1c.g5.i18n;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class LocalizableFactory
{
	private LocalizableFactory()
	{
	}

	public static <T> T create(Class<T> iface)
	{
		if (iface == null || !iface.isInterface() || !iface.isAnnotationPresent(Localizable.class))
			throw new IllegalArgumentException("Not a @Localizable interface: " + iface);
		InvocationHandler handler = new InvocationHandler()
		{
			@Override
			public Object invoke(Object proxy, Method method, Object[] args)
			{
				if (method.getDeclaringClass() == Object.class)
				{
					switch (method.getName())
					{
						case "equals":
							return proxy == args[0];
						case "hashCode":
							return System.identityHashCode(proxy);
						default:
							return "Localizable " + iface.getName();
					}
				}
				RuString text = method.getAnnotation(RuString.class);
				if (text == null)
					throw new IllegalStateException("No @RuString on " + method);
				return format(text.value(), args == null ? new Object[0] : args);
			}
		};
		return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface }, handler));
	}

	/**
	 * Replaces each {N} with argument N; other text is kept as is.
	 */
	private static String format(String pattern, Object[] args)
	{
		StringBuilder result = new StringBuilder(pattern.length());
		int i = 0;
		while (i < pattern.length())
		{
			char c = pattern.charAt(i);
			int close = c == '{' ? pattern.indexOf('}', i) : -1;
			if (close > i + 1 && close < i + 10 && pattern.substring(i + 1, close).chars().allMatch(Character::isDigit))
			{
				int index = Integer.parseInt(pattern.substring(i + 1, close));
				if (index < args.length)
				{
					result.append(args[index]);
					i = close + 1;
					continue;
				}
			}
			result.append(c);
			i++;
		}
		return result.toString();
	}
}
