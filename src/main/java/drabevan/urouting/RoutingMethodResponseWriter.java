/*
 * Copies a Response onto an Undertow exchange: status code, then Content-Type header, then the
 * entity string as the body. The status and header are set before send because sending starts the
 * response.
 */
package drabevan.urouting;

import io.undertow.server.HttpServerExchange;
import io.undertow.util.Headers;

import drabevan.urouting.api.Response;

public class RoutingMethodResponseWriter {

	public void write( HttpServerExchange exchange, Response response ) {
		exchange.setStatusCode( response.statusCode() );
		exchange.getResponseHeaders().put( Headers.CONTENT_TYPE, response.contentType() );
		exchange.getResponseSender().send( response.entity() );
	}
}
