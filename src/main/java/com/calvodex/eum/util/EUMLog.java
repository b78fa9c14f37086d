/*
 * Sends agent log messages either to java.util.logging loggers or, when the logger.class property
 * names a class, to that object's debug(Object) method through reflection. The static block picks
 * the route and then builds one file-backed Logger per entry in a name-to-file properties map,
 * storing each in ObjectHolder under its name. The log methods look loggers up by module name, or
 * use the "default" entry. A "console" logger also replaces System.out and System.err with
 * PrintStreamFormatter streams bound to it.
 */
package com.calvodex.eum.util;

import com.calvodex.eum.agent.util.ObjectHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

public class EUMLog
{

	public static boolean useJavaLog=true;
	public static Object logObj = null;
	private static String loggerClass = System.getProperty("logger.class");

	public static PrintStream out;
	static {
		// Wraps the raw stdout descriptor rather than System.out, so consolePrint still reaches
		// standard output after System.out is replaced; autoflush is on.
		FileOutputStream fdOut = new FileOutputStream(FileDescriptor.out);
		out = new PrintStream(new BufferedOutputStream(fdOut,128), true);
		if(loggerClass!=null && !loggerClass.equals(""))
			{
				// useJavaLog stays false even if the class fails to load, so initializeLog then
				// builds no file loggers.
				useJavaLog=false;
				try
				{
					ClassLoader cl = Thread.currentThread().getContextClassLoader();
					// newInstance needs an accessible no-argument constructor.
					logObj = cl.loadClass(loggerClass).newInstance();
					logInServer("Logger in Agent DC Initiated");
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				useJavaLog = true;
			}
			try
			{
				initializeLog();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
	}
	
	/**
	 * Initialize the log files.
	 */
	public static void initializeLog()
	{	
		// When this property is "true", no logger is registered at all.
		if(System.getProperty("useZohoLogs")!=null && System.getProperty("useZohoLogs").equals("true")) {
			return;
		}
		try
		{
			// Logger.getLogger returns the same instance per name, so building twice would add a
			// second FileHandler to each logger.
			if(!ObjectHolder.isLoggerInitialized && useJavaLog) {
				Properties nameVsFile = null;
				if(System.getProperty("log.prop.file")!=null) {
					 nameVsFile = Util.getFileAsProperties(System.getProperty("log.prop.file"));
				} else {
					 nameVsFile = Util.getFileAsProperties(System.getProperty("eum.home")+File.separator+"conf"+File.separator+"logger.prop");
				}		
				// A missing or empty file gives two loggers, AGENT writing to agentlog files and
				// default writing to serverout files.
				if(nameVsFile==null || nameVsFile.size()==0) {
					nameVsFile = new Properties();
					nameVsFile.put("AGENT","agentlog");
					nameVsFile.put("default","serverout");
				}
				// Always added, so a completed setup always redirects System.out and System.err.
				nameVsFile.put("console","console");
				Enumeration en = nameVsFile.keys();
				while(en.hasMoreElements()) {
					String name = (String)en.nextElement();
					Logger l = getnewLogger(name,nameVsFile.getProperty(name));
					ObjectHolder.getInstance().setLogger(name,l);
				}
				ObjectHolder.isLoggerInitialized = true;
			}			
		}	
		catch(Exception e)
		{
			e.printStackTrace();
		}			
	}
	
	public static void logInServer(String msgStr){
		try
		{
			// getMethod only finds a public debug(Object).
			Method debug = logObj.getClass().getMethod("debug",Object.class);
			debug.invoke(logObj,"[ EUM ]"+msgStr);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void log(String module,String msg){
		try
			{
				if(useJavaLog)
				{
					try
					{
						// Exceptions from the lookup or from logging are printed, not rethrown.
						ObjectHolder.getInstance().getLogger(module).info(msg);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					logInServer(msg);
				}
			}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void log(String msg){
	try
		{
			if(useJavaLog)
			{
				try
				{
					ObjectHolder.getInstance().getLogger("default").info(msg);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				logInServer(msg);
			}
		}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	}
	
	public static void consolePrint(String msg){
		out.print(msg);
	}
	public static void consolePrintln(String msg){
		out.println(msg);
	}
	
	/**
	 * Get a new logger.
	 * @param module the module name
	 * @param fName the log file name
	 * @return the Logger object
	 */
	public static Logger getnewLogger(String module,String fName)
	{		
		Logger logg = null;
		try
		{			
			String serverHome = System.getProperty("eum.home");
			if(serverHome==null) {
				serverHome = ".";
			}
			File f = new File(serverHome+File.separator+"logs");
			if(! f.exists() ) {
				f.mkdir();
			}
			int logfileCount = 10;
			// A non-numeric value falls back to 10.
			if(System.getProperty("log.filecount")!=null) {
				try {
					logfileCount = Integer.parseInt(System.getProperty("log.filecount"));	
				} catch(Exception e) {
					logfileCount = 10;
				}
			}
			// %g is the rotation generation, so with the defaults serverout0.txt to serverout9.txt
			// each hold about 10,000,000 bytes, and existing files are appended to.
			FileHandler hand = new FileHandler(serverHome+File.separator+"logs"+File.separator+fName+"%g.txt" ,10000000,logfileCount,true);
			hand.setFormatter(new EUMLogFormatter());
			logg = Logger.getLogger(module); 
			logg.addHandler(hand);
			// Keeps records out of parent handlers such as the root console handler.
			logg.setUseParentHandlers(false);
			if(module.equalsIgnoreCase("console")) {
				PrintStreamFormatter psfout = new PrintStreamFormatter(System.out);
				psfout.setLogger(logg);
				PrintStreamFormatter psferr = new PrintStreamFormatter(System.err);
				psferr.setLogger(logg);
				System.setOut(psfout);
				System.setErr(psferr);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Null if any step above threw.
		return logg;
	}
	
	public static void main(String arg[])
	{
		
	}
	
}
