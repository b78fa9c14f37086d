/*
 * Holds one shared, eagerly created instance that maps names to Logger objects; setLogger adds or
 * replaces a name's logger, and getLogger returns null for a name never set.
 */
package com.calvodex.eum.agent.util;

import java.util.Hashtable;
import java.util.logging.Logger;

public class ObjectHolder
{

	public static boolean isLoggerInitialized = false;
	private static ObjectHolder instance = new ObjectHolder();
	/**
	 * Hashtable locks each call and throws NullPointerException on a null name or logger.
	 */
	private Hashtable<String,Logger> loggers = new Hashtable<String,Logger>();

	public static ObjectHolder getInstance()
	{
		return instance;
	}

	public void setLogger(String name,Logger logger)
	{
		loggers.put(name,logger);
	}

	public Logger getLogger(String name)
	{
		return loggers.get(name);
	}

}
