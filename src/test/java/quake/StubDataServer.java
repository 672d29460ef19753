package quake;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/**
 * Starts stubs/DataServer.java once for the test JVM and points the JVM's HTTP proxy at it, as
 * the README's start command does for the program.
 */
public class StubDataServer
{
	private static Process server = null;

	public static synchronized void start() throws Exception
	{
		// Later calls reuse the running server.
		if (server != null) return;

		// Port 0 asks the system for a free port. Closing the socket frees it for the server.
		ServerSocket socket = new ServerSocket(0);
		String sPort = "" + socket.getLocalPort();
		socket.close();

		String sJava = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// Runs the single-file source with the test JVM's own java launcher.
		server = new ProcessBuilder(sJava, "stubs/DataServer.java", sPort, "stubs/data")
			.redirectErrorStream(true).start();
		// Stops the server when the test JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		// The server prints one line once it listens.
		new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();

		// Set only after the server listens, so no request goes out before it can answer.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", sPort);
	}
}
