import com.calvodex.eum.util.EUMLog;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

// Plays the host's part: a URLClassLoader over target/stubs, set before EUMLog loads.
public class LogExample
{

	public static void main(String arg[]) throws Exception
	{
		URL stubs = new File("target/stubs").toURI().toURL();
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[]{stubs},LogExample.class.getClassLoader()));
		for(String msg : arg) {
			EUMLog.log("AGENT",msg);
			EUMLog.log(msg);
			System.out.println(msg);
		}
		EUMLog.consolePrintln("Done: " + arg.length + " message(s) logged");
	}

}
