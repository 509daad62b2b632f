/*
 * Finds every HttpHandler bean through Weld, turns each one's WebResource method and path into a
 * regex, and serves them with Undertow on localhost:9000. Each request is matched as "METHOD path"
 * against the routes; the first match in HashMap iteration order gets its Matcher attached, so
 * handlers can read named path parameters, and no match gives 404.
 */
package drabevan.core;

import io.undertow.Undertow;
import io.undertow.server.HttpHandler;
import io.undertow.server.HttpServerExchange;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jboss.weld.environment.se.Weld;

import drabevan.core.modules.http.WebResource;
import drabevan.urouting.RoutingMethodParameterReader;

public class Application {

	static final Map<Pattern, HttpHandler> routes = new HashMap<>();

	public static void main( String[] args ) {
		for( HttpHandler handler : new Weld().initialize().select( HttpHandler.class ) ) {
			WebResource resource = handler.getClass().getAnnotation( WebResource.class );
			String route = resource.method() + " " + resource.path().replaceAll( "/$", "" );
			// Example: "GET /users/{id}/" loses its trailing slash, is quoted as \QGET
			// /users/{id}\E, and becomes \QGET /users/\E(?<id>[^/]+)\Q\E/?, so an optional
			// trailing slash also matches.
			routes.put( Pattern.compile( Pattern.quote( route ).replaceAll( "\\{(\\w+)\\}", "\\\\E(?<$1>[^/]+)\\\\Q" ) + "/?" ), handler );
		}
		Undertow.builder().addHttpListener( 9000, "localhost" ).setHandler( Application::route ).build().start();
	}

	static void route( HttpServerExchange exchange ) throws Exception {
		for( Map.Entry<Pattern, HttpHandler> route : routes.entrySet() ) {
			Matcher matcher = route.getKey().matcher( exchange.getRequestMethod() + " " + exchange.getRequestPath() );
			if( matcher.matches() ) {
				exchange.putAttachment( RoutingMethodParameterReader.MATCHER, matcher );
				route.getValue().handleRequest( exchange );
				return;
			}
		}
		exchange.setStatusCode( 404 ).endExchange();
	}
}
