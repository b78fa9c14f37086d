/*
 * Logs each command-line argument under the AGENT module, the default log and standard output.
 */
import com.calvodex.eum.util.EUMLog;

public class LogExample
{

	public static void main(String arg[])
	{
		for(String msg : arg) {
			EUMLog.log("AGENT",msg);
			EUMLog.log(msg);
			System.out.println(msg);
		}
		EUMLog.consolePrintln("Done: " + arg.length + " message(s) logged");
	}

}
