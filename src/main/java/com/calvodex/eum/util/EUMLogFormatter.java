package com.calvodex.eum.util;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class EUMLogFormatter extends Formatter
{

	/**
	 * One line per record: time, level and message.
	 */
	public String format(LogRecord record)
	{
		return String.format("[%1$tF %1$tT.%1$tL] %2$s: %3$s%n",record.getMillis(),record.getLevel(),formatMessage(record));
	}

}
