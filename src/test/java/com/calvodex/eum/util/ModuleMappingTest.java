/*
 * Checks that a property file mapping module names to file names sends each module's messages to
 * its own file under the logs directory.
 */
package com.calvodex.eum.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class ModuleMappingTest
{

	@Test
	public void eachModuleLogsToItsOwnFile() throws Exception
	{
		File home = Files.createTempDirectory("eum").toFile();
		File prop = new File(home,"modules.prop");
		// Each line maps a module to a file base name; for example, ALPHA=alphalog leads to
		// logs/alphalog0.txt, which is read below.
		Files.write(prop.toPath(),"ALPHA=alphalog\nBETA=betalog\n".getBytes());
		System.setProperty("eum.home",home.getPath());
		// Both properties are set before the first EUMLog call in this test.
		System.setProperty("log.prop.file",prop.getPath());
		EUMLog.log("ALPHA","alpha message");
		EUMLog.log("BETA","beta message");
		String alpha = new String(Files.readAllBytes(new File(home,"logs/alphalog0.txt").toPath()));
		assertTrue(alpha.contains("alpha message"));
		// This shows that the two modules do not share a file.
		assertFalse(alpha.contains("beta message"));
		assertTrue(new String(Files.readAllBytes(new File(home,"logs/betalog0.txt").toPath())).contains("beta message"));
	}

}
