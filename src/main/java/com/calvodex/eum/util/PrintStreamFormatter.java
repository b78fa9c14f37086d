package com.calvodex.eum.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Logger;

public class PrintStreamFormatter extends PrintStream
{

	private Logger logger = null;
	private ByteArrayOutputStream line = new ByteArrayOutputStream();

	/**
	 * Writes to the given stream until a logger is set; from then on each line is one record of
	 * that logger.
	 * @param stream the stream that this one replaces
	 */
	public PrintStreamFormatter(PrintStream stream)
	{
		super(stream,true);
	}

	public void setLogger(Logger logger)
	{
		this.logger = logger;
	}

	public synchronized void write(int b)
	{
		if(logger==null) {
			super.write(b);
		} else if(b=='\n') {
			String msg = line.toString();
			line.reset();
			logger.info(msg);
		} else if(b!='\r') {
			line.write(b);
		}
	}

	public synchronized void write(byte[] buf,int off,int len)
	{
		for(int i=off;i<off+len;i++) {
			write(buf[i]);
		}
	}

}
