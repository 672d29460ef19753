/*
 * Stand-in for the web services and the township grid web folder that the program reads, which
 * can't be had here. It is a small HTTP server that answers each request with the file
 * DIR/<host>/<path> of the requested URL, or 404 when there is none. The program reaches it as
 * its HTTP proxy: -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT.
 *
 * Start: java stubs/DataServer.java PORT DIR
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DataServer
{
	public static void main(String[] args) throws Exception
	{
		Path dir = Paths.get(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);

		server.createContext("/", exchange -> {
			// A proxy request carries the whole URL; a direct one names its host in the header.
			URI uri = exchange.getRequestURI();
			String host = (uri.getHost() != null) ? uri.getHost()
				: exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
			Path file = dir.resolve(host + uri.getPath());
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;

			exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
			if (body != null)
			{
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
			exchange.close();
		});
		server.start();
		System.out.println("DataServer serving " + dir + " on port " + args[0]);
	}
}
