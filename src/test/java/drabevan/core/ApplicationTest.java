/*
 * Starts the whole application in-process and checks, over real HTTP on port 9000, a rendered
 * template, a missing template's 500 message and an unrouted path's 404.
 */
package drabevan.core;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;

public class ApplicationTest {

	@Test
	public void servesTemplatesAndTheirFailures() throws Exception {
		Application.main( new String[0] );
		assertEquals( "200 <h1>Hello, world!</h1>\n", get( "/hello.do/" ) );
		assertEquals( "500 Compiled template views/missing.rocker.html not found", get( "/missing.do/" ) );
		// No route matches, so the 404 body is empty and only the separating space remains.
		assertEquals( "404 ", get( "/hello" ) );
	}

	/**
	 * Joins status and body as "status body" so a single assertEquals checks both.
	 */
	private String get( String path ) throws Exception {
		HttpResponse<String> response = HttpClient.newHttpClient().send( HttpRequest.newBuilder( URI.create( "http://localhost:9000" + path ) ).build(), HttpResponse.BodyHandlers.ofString() );
		return response.statusCode() + " " + response.body();
	}
}
