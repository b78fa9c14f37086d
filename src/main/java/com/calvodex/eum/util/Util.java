package com.calvodex.eum.util;

import java.io.FileInputStream;
import java.util.Properties;

public class Util
{

	/**
	 * Load a file as properties.
	 * @param fileName the file to load
	 * @return the properties, or null if the file could not be read
	 */
	public static Properties getFileAsProperties(String fileName)
	{
		Properties props = new Properties();
		try(FileInputStream in = new FileInputStream(fileName))
		{
			props.load(in);
		}
		catch(Exception e)
		{
			return null;
		}
		return props;
	}

}
