// Stand-in for a host server's logger, named by -Dlogger.class=HostLogger: the host and its
// logger are not part of this project. It prints each message that it gets to standard output.
public class HostLogger
{

	public void debug(Object msg)
	{
		System.out.println(msg);
	}

}
