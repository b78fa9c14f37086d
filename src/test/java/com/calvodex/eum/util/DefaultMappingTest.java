/*
 * Checks where EUMLog writes when no module property file is given: default and AGENT messages go
 * to their own files under a temporary home, and console output goes to console0.txt.
 */
package com.calvodex.eum.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.junit.BeforeClass;
import org.junit.Test;

public class DefaultMappingTest
{

	private static File home;

	@BeforeClass
	public static void setUp() throws Exception
	{
		// A fresh directory keeps files from earlier runs out of the checks.
		home = Files.createTempDirectory("eum").toFile();
		System.setProperty("eum.home",home.getPath());
		// Class.forName initializes EUMLog only after eum.home is set, so any static setup in that
		// class sees the temporary directory.
		Class.forName(EUMLog.class.getName());
	}

	/**
	 * Reads the whole log file that has the given name under home/logs.
	 */
	private static String read(String name) throws Exception
	{
		return new String(Files.readAllBytes(new File(home,"logs"+File.separator+name).toPath()));
	}

	@Test
	public void defaultModulesLogToTheirFiles() throws Exception
	{
		EUMLog.log("server message");
		EUMLog.log("AGENT","agent message");
		assertTrue(read("serverout0.txt").contains("server message"));
		assertTrue(read("agentlog0.txt").contains("agent message"));
	}

	@Test
	public void consoleOutputLandsInConsoleLog() throws Exception
	{
		System.out.println("printed line");
		// printStackTrace writes to System.err, so this checks that the error stream reaches the
		// console log as well.
		new Exception("trace me").printStackTrace();
		EUMLog.consolePrintln("terminal line");
		String console = read("console0.txt");
		assertTrue(console.contains("INFO: printed line"));
		assertTrue(console.contains("INFO: java.lang.Exception: trace me"));
		// Text passed to consolePrintln is expected on the terminal only, not in the console log.
		assertFalse(console.contains("terminal line"));
	}

	@Test
	public void secondInitializeAddsNoHandler() throws Exception
	{
		EUMLog.initializeLog();
		// The logger named "default" must keep exactly one handler, so a second initializeLog call
		// adds none.
		assertEquals(1,Logger.getLogger("default").getHandlers().length);
	}

	@Test
	public void unknownModuleTraceLandsInConsoleLog() throws Exception
	{
		EUMLog.log("NOWHERE","lost message");
		assertTrue(read("console0.txt").contains("INFO: java.lang.NullPointerException"));
	}

}
