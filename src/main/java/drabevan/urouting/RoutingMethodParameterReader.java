/*
 * Reads named path parameters from the regex Matcher that Application.route attaches under MATCHER
 * before it calls the handler.
 */
package drabevan.urouting;

import io.undertow.server.HttpServerExchange;
import io.undertow.util.AttachmentKey;

import java.util.regex.Matcher;

public class RoutingMethodParameterReader {

	public static final AttachmentKey<Matcher> MATCHER = AttachmentKey.create( Matcher.class );

	public <T> T getPathParam( HttpServerExchange exchange, String name, Class<T> type ) {
		return type.cast( exchange.getAttachment( MATCHER ).group( name ) );
	}
}
