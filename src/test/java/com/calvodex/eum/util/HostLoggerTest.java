/*
 * Checks that when logger.class names Recorder, EUMLog passes each message to Recorder.debug with
 * the "[ EUM ]" prefix.
 */
package com.calvodex.eum.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class HostLoggerTest
{

	public static class Recorder
	{
		/**
		 * Static, so every Recorder that EUMLog creates adds to this one list.
		 */
		static List<Object> messages = new ArrayList<Object>();

		public void debug(Object msg)
		{
			messages.add(msg);
		}
	}

	@Test
	public void messagesGoToTheHostLogger()
	{
		System.setProperty("logger.class",Recorder.class.getName());
		EUMLog.log("plain message");
		EUMLog.log("AGENT","agent message");
		// The first entry is expected from setting up the host logger, before the two logged
		// messages.
		assertEquals(Arrays.asList("[ EUM ]Logger in Agent DC Initiated","[ EUM ]plain message","[ EUM ]agent message"),Recorder.messages);
	}

}
